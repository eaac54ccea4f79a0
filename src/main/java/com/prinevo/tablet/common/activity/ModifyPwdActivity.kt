/*
 * Changes the password: the phone, prefilled with the last login phone, gets a code through
 * ModifyPwdVM, and the new password is sent with that code, the company id and the current token.
 */
package com.prinevo.tablet.common.activity

import com.hjq.toast.ToastUtils
import com.prinevo.tablet.common.bean.ChangePwdBean
import com.prinevo.tablet.common.databinding.ActivityModifyPwdBinding
import com.prinevo.tablet.common.utils.AppUtil
import com.prinevo.tablet.common.viewmodel.ModifyPwdVM

/**
 * 修改密码: a code sent to the phone, then the new password twice (api/user/update).
 */
class ModifyPwdActivity : XActivity<ActivityModifyPwdBinding>() {
    private val vm by lazy { getViewModel(this, ModifyPwdVM::class.java) }

    override fun initData() {
        binding.vm = vm
        binding.etPhone.setText(sp.getString("LAST_LOGIN_PHONE_KEY"))
    }

    override fun initObserver() {
    }

    override fun setListener() {
        binding.mbSendSms.setOnClickListener {
            // The phone is sent as typed; no length check is made here.
            vm.sendMobile(binding.etPhone.text.toString(), AppUtil.initDataBean.companyId)
        }
        binding.mbChange.setOnClickListener {
            val password = binding.etPassWord.text.toString()
            // Both password fields must match exactly; a mismatch stops before any request.
            if (password != binding.etNewPassword.text.toString()) {
                ToastUtils.show("两次输入的密码不一致")
                return@setOnClickListener
            }
            vm.update(ChangePwdBean(binding.etPhone.text.toString(), password, binding.etCode.text.toString(), null,
                AppUtil.initDataBean.companyId, token)) {
                // The toast and closing happen in the callback vm.update is given.
                ToastUtils.show("修改成功")
                finish()
            }
        }
    }

    override fun initFinished() {
    }
}
