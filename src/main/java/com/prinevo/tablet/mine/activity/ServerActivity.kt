/*
 * Shows the services screen, with a title bar whose left button finishes the activity. A tap on
 * PersonalServices routes through ARouter to the personal-services screen.
 */
package com.prinevo.tablet.mine.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.prinevo.tablet.common.activity.XActivity
import com.prinevo.tablet.common.databinding.ActivityServerBinding
import com.prinevo.tablet.common.utils.ARouterConst

@Route(path = ARouterConst.SERVER_ACTIVITY)
class ServerActivity : XActivity<ActivityServerBinding>() {
    override fun initObserver() {
    }

    override fun initData() {
        getTitleBar()?.let {
            it.title = "服务"
            it.setOnTitleBarListener(object : OnTitleBarListener {
                override fun onLeftClick(titleBar: TitleBar?) {
                    super.onLeftClick(titleBar)
                    finish()
                }
            })
        }
    }

    override fun setListener() {
        binding.PersonalServices.setOnClickListener{
            // This literal path has to equal the value of ARouterConst.SERVER_PERSONAL_ACTIVITY,
            // which PersonalServerActivity registers under, or navigation finds no target.
            ARouter.getInstance().build("/mine/activity/PersonalServerActivity").navigation()
        }

    }

    override fun initFinished() {

    }

}
