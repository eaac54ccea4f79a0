/*
 * Drives the welcome screen. initData asks the view model for the first-index data; a status of
 * "0" then triggers a second request that fills in the background image and company contact and
 * payment settings. When INIT_DATA_SUCCESS_EVENT arrives on EventBus, the privacy popup is shown,
 * unless a stored flag says it was already handled. Agreeing, or an existing flag, shows the skip
 * button and starts a one-second countdown timer. jumpToMainOrLogin is reached by skipping, by the
 * countdown hitting zero or by tapping the image link; it stores the flag, stops the timer and
 * opens login or main.
 */
package com.prinevo.tablet.common.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.gyf.immersionbar.ImmersionBar
import com.prinevo.tablet.common.R
import com.prinevo.tablet.common.bean.BaseEventBean
import com.prinevo.tablet.common.databinding.ActivityPreBinding
import com.prinevo.tablet.common.net.Api
import com.prinevo.tablet.common.popup.PrivacyPolicyPopup
import com.prinevo.tablet.common.utils.AppUtil
import com.prinevo.tablet.common.utils.CommonUtil
import com.prinevo.tablet.common.viewmodel.PreVM
import com.zjy.xbase.utils.ActivityUtils
import com.zjy.xbase.utils.ScreenUtils
import com.zjy.xbase.utils.StringUtils
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 欢迎页
 */
class PreActivity : XActivity<ActivityPreBinding>() {

    private val vm: PreVM by lazy { getViewModel(this, PreVM::class.java) }

    private var timer: Timer? = null

    private val privacyPolicyPopup by lazy {
        PrivacyPolicyPopup(this@PreActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen must run before super.onCreate for the AndroidX splash screen to
        // take effect.
        installSplashScreen()
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        vm.firstIndex()
    }

    override fun initObserver() {
        // Landscape screens use padImgUrl and portrait screens use imgUrl; the image is
        // centre-cropped into ivBg.
        vm.imageMode.observe(this) {
            val imgUrl: String?
            if (ScreenUtils.isLandscape()) {
                imgUrl = it.data.padImgUrl
            } else {
                imgUrl = it.data.imgUrl
            }
            // The request carries a Referer header set to Api.BASE_URL.
            val glideUrl =
                GlideUrl(imgUrl, LazyHeaders.Builder().addHeader("Referer", Api.BASE_URL).build())
            Glide.with(this).load(
                glideUrl
            ).centerCrop().into(binding.ivBg)
        }
        vm.firstIndexRequestState.observe(this) {
            if (it.status == "0") {
                // Uses constCompanyId when it is non-empty and otherwise falls back to companyId.
                // For example, constCompanyId "" and companyId "12" requests data for "12".
                vm.getData(if (StringUtils.isEmpty(AppUtil.getInitDataBean().constCompanyId)) AppUtil.getInitDataBean().companyId else AppUtil.getInitDataBean().constCompanyId)
            }
        }
        vm.gongZhongHaoModel.observe(this) {
            IS_ADD_GZH = true
            // Address, phone and email keep their current values when the server sends them empty.
            // The WeChat, merchant, Alipay and registration fields are overwritten
            // unconditionally, and the merged bean is saved through updateInitDataBean.
            AppUtil.getInitDataBean().apply {
                address =
                    if (StringUtils.isEmpty(it.data.address)) address else it.data.address
                phone =
                    if (StringUtils.isEmpty(it.data.companyPhone)) phone else it.data.companyPhone
                email =
                    if (StringUtils.isEmpty(it.data.emails)) email else it.data.emails
                wxAppId = it.data.xweixinInformation.appappId
                wxAppSecret = it.data.xweixinInformation.appappsecret
                merchantKey = it.data.merchantKey
                aliPayInstall = it.data.isAliPayInstall
                appRegistrationNumber = it.data.internetContentProvider
            }.run { AppUtil.updateInitDataBean(this) }
        }
        vm.countDownTime.observe(this) {
            // Fires on every tick posted by the timer. A value of 0 or less leaves the screen;
            // jumpToMainOrLogin also cancels the timer, so no further ticks are scheduled.
            binding.btnSkip.text = "跳过${vm.countDownTime.value}"
            if (vm.countDownTime.value!! <= 0) {
                jumpToMainOrLogin("")
            }
        }
    }

    override fun setListener() {
        binding.btnSkip.setOnClickListener {
            // Disabling the button prevents a second tap from starting the target activity again.
            binding.btnSkip.isEnabled = false
            jumpToMainOrLogin("")
        }
        privacyPolicyPopup.setOnClickListener(object : PrivacyPolicyPopup.OnClickListener {
            override fun onAgree() {
                privacyPolicyPopup.dismiss()
                binding.btnSkip.visibility = View.VISIBLE
                initTimer()
            }

            // The confirm dialog's first action ("查看") reopens the privacy popup, and its second
            // action ("退出APP") finishes the activity.
            override fun onRefuse() {
                privacyPolicyPopup.dismiss()
                dialogUtil.showPopup(
                    CommonUtil.processXPopupBuilder(dialogUtil.builder)
                        .hasNavigationBar(false)
                        .asConfirm(
                            "",
                            "若您不同意用户协议和隐私政策，我们将无法继续为您提供服务。",
                            "退出APP",
                            "查看",
                            {
                                this@PreActivity.showPrivacyPolicyDialog()
                            },
                            {
                                this@PreActivity.finish()
                            },
                            false,
                            R.layout.popup_center_confirm
                        )
                )
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun initDataSuccess(bean: BaseEventBean) {
        if (bean.type == INIT_DATA_SUCCESS_EVENT) {
            binding.llPreParent.visibility = View.GONE
            showPrivacyPolicyDialog()
        }
    }

    private fun showPrivacyPolicyDialog() {
        // The key is only written true in jumpToMainOrLogin, so the popup keeps appearing until
        // the user has left this screen once.
        if (!sp.getBoolean("SHOW_PROTOCOL_DIALOG_KEY", false)) {
            dialogUtil.showPopup(CommonUtil.processXPopupBuilder(dialogUtil.builder)
                .hasNavigationBar(false)
                .maxHeight(
                    ScreenUtils.getScreenHeight().times(
                        if (ScreenUtils.isLandscape()) {
                            0.8
                        } else {
                            0.5
                        }
                    ).toInt()
                )
                .asCustom(privacyPolicyPopup))
        } else {
            binding.btnSkip.visibility = View.VISIBLE
            initTimer()
        }
    }

    private fun initTimer() {
        val link = vm.imageMode.value?.data?.link
        // The background becomes clickable only once the countdown starts, and only when the image
        // data carries a non-empty link.
        if (null != link && !StringUtils.isEmpty(link)) {
            binding.ivBg.setOnClickListener {
                jumpToMainOrLogin(link)
            }
        }
        // Cancelling first keeps two timers from decrementing the same counter when initTimer is
        // called twice.
        cancelTimer()
        timer = Timer()
        timer?.schedule(object : TimerTask() {
            override fun run() {
                // TimerTask runs on the Timer's own thread, hence postValue. A null count stays
                // null, and the first tick comes after 1000 ms.
                vm.countDownTime.postValue(vm.countDownTime.value?.minus(1))
            }
        }, 1000, 1000)
    }

    private fun cancelTimer() {
        if (null != timer) {
            // A cancelled Timer cannot be rescheduled, which is why initTimer always creates a new
            // one.
            timer?.cancel()
        }
    }

    private fun jumpToMainOrLogin(outLink: String) {
        sp.put(
            "SHOW_PROTOCOL_DIALOG_KEY",
            true
        )
        cancelTimer()
        // INIT_SDK_EVENT is posted before navigation, whichever target is chosen.
        EventBus.getDefault().post(BaseEventBean(type = "INIT_SDK_EVENT"))
        val clz: Class<*>
        // Goes to login when either token or userId is empty, and to main only when both are
        // present.
        if (StringUtils.isEmpty(token) || StringUtils.isEmpty(userId)) {
            clz = LoginActivity::class.java
        } else {
            clz = MainActivity::class.java
        }
        val intent = Intent(this@PreActivity, clz)
        // NEW_TASK with CLEAR_TASK removes this activity and anything beneath it, so Back does not
        // return here.
        intent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        ActivityUtils.startActivity(intent)
        // The web page is started after the main or login screen, so it opens on top of it.
        if (!StringUtils.isEmpty(outLink)) {
            ActivityUtils.startActivity(WebViewActivity.createIntent(this, outLink))
        }
    }

    override fun initFinished() {
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(!isDarkMode())
            .transparentStatusBar()
            .transparentNavigationBar()
            .titleBarMarginTop(binding.btnSkip)
            .autoDarkModeEnable(true)
            .init()
    }

    override fun onDestroy() {
        // Stops the timer so no ticks are posted after the activity is gone.
        cancelTimer()
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bean: BaseEventBean) {
        if (bean.type == GET_STATE_EVENT) {
            // Repeats the same company-id request as the firstIndex observer.
            vm.getData(if (StringUtils.isEmpty(AppUtil.getInitDataBean().constCompanyId)) AppUtil.getInitDataBean().companyId else AppUtil.getInitDataBean().constCompanyId)
        }
    }

    companion object {
        /**
         * Set true when company info arrives and never reset in this class.
         */
        var IS_ADD_GZH = false
        const val GET_STATE_EVENT = "GET_STATE_EVENT"
        const val INIT_DATA_SUCCESS_EVENT = "INIT_DATA_SUCCESS_EVENT"
    }

}
