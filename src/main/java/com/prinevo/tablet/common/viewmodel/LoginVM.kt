/*
 * Keeps the login screen's form state (phone, code, password, agreement flags, password
 * visibility) in observable fields and runs its network calls through fire. Each request method
 * calls client and hands the response to a single-event live data that the view observes.
 * checkAuditState saves its result to shared preferences instead.
 */
package com.prinevo.tablet.common.viewmodel

import androidx.databinding.ObservableField
import com.kunminx.architecture.domain.message.MutableResult
import com.prinevo.tablet.common.bean.BaseEventBean
import com.prinevo.tablet.common.bean.LoginReqBean
import com.prinevo.tablet.common.collections.SingleEventMutableLiveData
import com.prinevo.tablet.common.ext.request
import com.prinevo.tablet.common.model.BaseModel
import com.prinevo.tablet.common.model.GongZhongHaoModel
import com.prinevo.tablet.common.model.LoginModel
import com.prinevo.tablet.common.utils.AppUtil
import com.zjy.xbase.utils.AppUtils
import com.zjy.xbase.utils.SPUtils
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus

class LoginVM : BaseVM() {
    val sp by lazy {
        SPUtils.getInstance()
    }

    //记录最后一次发送短信的手机号
    var lastSendSmsMobile = ""

    // 手机号码绑定
    var phone = ObservableField<String>()
    var code = ObservableField<String>()

    // 获取手机号码状态
    var sendSmsStatus: Boolean = false
    var sendSmsModel = SingleEventMutableLiveData<BaseModel>()
    /**
     * Countdown value for the code resend timer, starting at 60.
     */
    var count: ObservableField<Int> = ObservableField(60)

    // 密码登录
    var password = ObservableField<String>()
    // 增加用户协议，隐私协议
    var userAgreementStatus = ObservableField<Boolean>()
    var privacyPolicyStatus = ObservableField<Boolean>()

    var loginModel = SingleEventMutableLiveData<LoginModel>()
    // 当前登录的类型, 初始为密码登录
    var curLoginType: String = "LOGIN_TYPE_PWD"

    /**
     * Set to true 200 ms after each password visibility toggle.
     */
    var passwordVisibleStateChangedEvent = MutableResult<Boolean>()
    // 密码可见状态
    var isPasswordVisible = ObservableField<Boolean>(false)

    var gongZhongHaoModel = SingleEventMutableLiveData<GongZhongHaoModel>()

    fun togglePasswordVisibility() {
        // A null value counts as false, so the first toggle on an unset field makes the password
        // visible.
        isPasswordVisible.set(!(isPasswordVisible.get() ?: false))
        request( {
            delay(200)
        } , {
            passwordVisibleStateChangedEvent.value = true
        })
    }

    /**
     * 获取验证码
     */
    fun sendMobile(map: Map<String, Any>) {
        fire({
            val data = client.sendmobile(map)
            // process handles the response before it is posted, so observers only see it after
            // that step.
            process(data)
            sendSmsModel.postValue(data)
        })
    }
    /**
     * 登录
     */
    fun login(loginReqBean: LoginReqBean) {
        fire({
            val data = client.login(loginReqBean)
            process(data)
            loginModel.postValue(data)
        })
    }

    fun checkAuditState( ) {
        fire({
            // The company id comes from the app-wide init data and the version code from the
            // installed app.
            val companyId = AppUtil.initDataBean.constCompanyId
            val appVersionCode = AppUtils.getAppVersionCode().toString()
            val data = client.checkAuditState(companyId,appVersionCode,2)
            // Only the response's count is kept, under AUDIT_STATE_KEY, and nothing is posted to
            // the view.
            sp.put("AUDIT_STATE_KEY", data.count )
        })
    }

    fun getDataGongZhongHaoModel(companyId: String){
        // INIT_DATA_SUCCESS_EVENT is posted from finallyBlock, separately from the model being
        // posted inside the request block.
        fire({
            val data = client.gongzhonghao("" ,companyId)
            gongZhongHaoModel.postValue(data)
        }, finallyBlock = {
            EventBus.getDefault().post( BaseEventBean("INIT_DATA_SUCCESS_EVENT") )
        })
    }
}
