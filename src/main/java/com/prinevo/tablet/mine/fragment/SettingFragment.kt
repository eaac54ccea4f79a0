/*
 * Account settings: one row opens the password change screen and the button logs out; nothing is
 * loaded.
 */
package com.prinevo.tablet.mine.fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.prinevo.tablet.common.activity.ModifyPwdActivity
import com.prinevo.tablet.common.fragment.XFragment
import com.prinevo.tablet.common.utils.ARouterConst
import com.prinevo.tablet.mine.databinding.FragmentSettingBinding
import com.zjy.xbase.utils.ActivityUtils

/**
 * 帐号设置: change the password, or log out.
 */
@Route(path = ARouterConst.SETTING_FRAGMENT_URL)
class SettingFragment : XFragment<FragmentSettingBinding>() {
    override fun initData() {
    }

    override fun initObserver() {
    }

    override fun setListener() {
        binding.llChangePwd.setOnClickListener { ActivityUtils.startActivity(ModifyPwdActivity::class.java) }
        // loginOut comes from XFragment and is called without a confirmation here.
        binding.mbLoginOut.setOnClickListener { loginOut() }
    }

    override fun initFinished() {
    }
}
