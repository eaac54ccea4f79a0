/*
 * Signs a user in with phone and password or with phone and SMS code. Listeners copy every input
 * into LoginVM's observable fields, login() checks those fields before calling vm.login, and the
 * SMS and login answers come back through the observers set up in initObserver. A code login is
 * refused until a code was sent to the number now entered. On success the token, user id and phone
 * go into sp, an event asks listeners to reload them, and MainActivity replaces this screen.
 */
package com.prinevo.tablet.common.activity

import android.content.Intent
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import com.hjq.toast.ToastUtils
import com.prinevo.tablet.common.bean.BaseEventBean
import com.prinevo.tablet.common.bean.LoginReqBean
import com.prinevo.tablet.common.databinding.ActivityLoginBinding
import com.prinevo.tablet.common.fragment.ProtocolFragment
import com.prinevo.tablet.common.utils.AppUtil
import com.prinevo.tablet.common.viewmodel.LoginVM
import com.zjy.xbase.utils.StringUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * 登录: by password or by SMS code, after agreeing to the user agreement and the privacy policy.
 */
class LoginActivity : XActivity<ActivityLoginBinding>() {

    private val vm: LoginVM by lazy { getViewModel(this, LoginVM::class.java) }

    /** constCompanyId when it is non-empty, otherwise companyId, as PreActivity does. */
    private val companyId: String
        get() = AppUtil.initDataBean.run { if (StringUtils.isEmpty(constCompanyId)) companyId else constCompanyId }

    override fun initData() {
        binding.vm = vm
        showLoginType()
    }

    override fun initObserver() {
        // Status "0" is success; only then is a code login unlocked through sendSmsStatus and the
        // send button put into its countdown.
        vm.sendSmsModel.observe(this) {
            if (it.status == "0") {
                vm.sendSmsStatus = true
                ToastUtils.show("验证码已发送")
                countDown()
            }
        }
        vm.passwordVisibleStateChangedEvent.observe(this) {
            // Swapping the transformation method can move the cursor, so it is put back at the end
            // of the text.
            binding.etPassWord.transformationMethod = if (vm.isPasswordVisible.get() == true)
                HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
            binding.etPassWord.setSelection(binding.etPassWord.length())
        }
        vm.loginModel.observe(this) {
            if (it.status == "0") {
                // This phone is what initFinished and ModifyPwdActivity prefill next time.
                sp.put("TOKEN_KEY", it.data.token)
                sp.put("USER_ID_KEY", it.data.userId)
                sp.put("LAST_LOGIN_PHONE_KEY", it.data.mobile)
                // Posted before leaving so listeners reload the new token from sp; finish() keeps
                // back from returning here.
                EventBus.getDefault().post(BaseEventBean("RELOAD_TOKEN_AND_USERID_EVENT"))
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
        }
    }

    override fun setListener() {
        // login() reads only vm, so these watchers keep vm's fields equal to what is typed or
        // checked.
        binding.etPhone.doAfterTextChanged { vm.phone.set(it.toString()) }
        binding.etPassWord.doAfterTextChanged { vm.password.set(it.toString()) }
        binding.etCode.doAfterTextChanged { vm.code.set(it.toString()) }
        binding.tvAgreement.setOnCheckedChangeListener { _, checked -> vm.userAgreementStatus.set(checked) }
        binding.tvPrivacy.setOnCheckedChangeListener { _, checked -> vm.privacyPolicyStatus.set(checked) }
        binding.tvUserAgreement.setOnClickListener {
            startActivity(ProtocolActivity.createIntent(this, ProtocolFragment.TYPE_YHXY))
        }
        binding.tvPrivacyPolicy.setOnClickListener {
            startActivity(ProtocolActivity.createIntent(this, ProtocolFragment.TYPE_YSZC))
        }
        binding.ivEye.setOnClickListener { vm.togglePasswordVisibility() }
        binding.tvChangeLoginType.setOnClickListener {
            vm.curLoginType = if (vm.curLoginType == LOGIN_TYPE_PWD) LOGIN_TYPE_CODE else LOGIN_TYPE_PWD
            showLoginType()
        }
        binding.mbSendSms.setOnClickListener {
            val phone = vm.phone.get() ?: ""
            // Only the length is checked: any 11 characters pass, 10 or 12 are refused before a
            // request.
            if (phone.length != 11) {
                ToastUtils.show("请输入正确的手机号")
                return@setOnClickListener
            }
            // Remembered so login() can refuse a code login when the phone was edited after
            // sending.
            vm.lastSendSmsMobile = phone
            vm.sendMobile(mapOf("mobile" to phone, "companyId" to companyId))
        }
        binding.mbLogin.setOnClickListener { login() }
    }

    override fun initFinished() {
        // If setListener has already attached its watcher, this text also reaches vm.phone.
        binding.etPhone.setText(sp.getString("LAST_LOGIN_PHONE_KEY"))
    }

    private fun showLoginType() {
        val byPassword = vm.curLoginType == LOGIN_TYPE_PWD
        binding.llPsw.visibility = if (byPassword) View.VISIBLE else View.GONE
        binding.ll2.visibility = if (byPassword) View.GONE else View.VISIBLE
        binding.tvChangeLoginType.text = if (byPassword) "验证码登录" else "密码登录"
    }

    /** The send button counts vm.count down from 60 s and is enabled again at 0. */
    private fun countDown() {
        // The button stays disabled during the countdown. With vm.count at 60 the label shows 60s,
        // 59s down to 1s a second apart, then count is reset to 60 and the button works again.
        binding.mbSendSms.isEnabled = false
        lifecycleScope.launch {
            while ((vm.count.get() ?: 0) > 0) {
                binding.mbSendSms.text = "${vm.count.get()}s"
                delay(1000)
                vm.count.set((vm.count.get() ?: 0) - 1)
            }
            vm.count.set(60)
            binding.mbSendSms.text = "获取验证码"
            binding.mbSendSms.isEnabled = true
        }
    }

    private fun login() {
        val phone = vm.phone.get() ?: ""
        val password = vm.password.get() ?: ""
        val code = vm.code.get() ?: ""
        val byPassword = vm.curLoginType == LOGIN_TYPE_PWD
        // Only the first failing check is shown. In code mode with an 11-digit phone and no code
        // sent, the message is 请先获取验证码 even with the boxes unchecked; password mode never looks at
        // the code.
        val message = when {
            phone.length != 11 -> "请输入正确的手机号"
            byPassword && password.isEmpty() -> "请输入密码"
            !byPassword && (!vm.sendSmsStatus || phone != vm.lastSendSmsMobile) -> "请先获取验证码"
            !byPassword && code.isEmpty() -> "请输入验证码"
            vm.userAgreementStatus.get() != true || vm.privacyPolicyStatus.get() != true -> "请阅读并同意用户协议和隐私政策"
            else -> null
        }
        if (message != null) {
            ToastUtils.show(message)
            return
        }
        showLoadingDialog()
        // Password and code are both sent whatever the mode; curLoginType travels with them.
        vm.login(LoginReqBean(phone, password, code, companyId, vm.curLoginType))
    }

    companion object {
        const val LOGIN_TYPE_PWD = "LOGIN_TYPE_PWD"
        const val LOGIN_TYPE_CODE = "LOGIN_TYPE_CODE"
    }
}
