/*
 * Base screen for data-binding activities: it keeps the stored token and user id, listens on the
 * default EventBus for app-wide events, and applies dark or light styling to the status bar, title
 * bars and dialogs. onCreate reads the session values from SPUtils and registers with EventBus
 * before calling super.onCreate, then styles the window. onResume rereads the session values and
 * onDestroy unregisters. Network results reach subclasses through process or processRequestState,
 * which turn server status codes into callbacks, toasts or events for the subscriber method here,
 * such as ending the session through loginOut.
 */
package com.prinevo.tablet.common.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.TitleBar
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.util.XPopupUtils
import com.prinevo.tablet.common.R
import com.prinevo.tablet.common.bean.BaseEventBean
import com.prinevo.tablet.common.callback.BaseCallBack
import com.prinevo.tablet.common.model.BaseModel
import com.prinevo.tablet.common.net.RequestState
import com.prinevo.tablet.common.utils.AppUtil
import com.prinevo.tablet.common.utils.CommonUtil
import com.prinevo.tablet.common.viewmodel.RegVM
import com.zjy.xbase.activity.BaseActivity
import com.zjy.xbase.utils.ActivityUtils
import com.zjy.xbase.utils.DeviceUtils
import com.zjy.xbase.utils.DialogUtils
import com.zjy.xbase.utils.SPUtils
import com.zjy.xbase.utils.ScreenUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class XActivity<T : ViewDataBinding> : BaseActivity<T>() {
    /**
     * Built on first use, with back press and outside taps disabled. The width cap is 80% of the
     * screen width in portrait and 50% in landscape, so a 1000 px wide screen gives 800 or 500 px.
     * The orientation is read only once, at first access.
     */
    val dialogUtil by lazy {
        DialogUtils(this).apply {
            setInfo(PopupInfo().apply {
                isDismissOnBackPressed = false
                isDismissOnTouchOutside = false
                maxWidth = if (ScreenUtils.isPortrait())
                    (XPopupUtils.getScreenWidth(this@XActivity) * 0.8).toInt()
                else (XPopupUtils.getScreenWidth(this@XActivity) * 0.5).toInt()
            })
        }
    }

    /**
     * Subclasses may override this, and the title bar choice, the status bar font and the dialog
     * theme all follow it.
     */
    open fun isDarkMode(): Boolean = CommonUtil.isDarkMode()

    /**
     * Returns the title bar that matches the current mode, or null when the layout has no view
     * with that id.
     */
    open fun getTitleBar(): TitleBar? = findViewById(
        if (isDarkMode()) R.id.titleBar_Night else R.id.titleBar_Light
    )

    /**
     * Created only when a TRANSLATION_IP event arrives, since that branch is its only use in this
     * class.
     */
    private val regVM: RegVM by lazy {
        getViewModel(this, RegVM::class.java)
    }

    /**
     * One loading popup per activity, shared by every show and hide call. It ignores touches and
     * back presses, so it stays up until hideLoadingDialog dismisses it.
     */
    private val loadingDialog by lazy {
        CommonUtil.processXPopupBuilder(XPopup.Builder(this))
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asLoading()
    }

    val sp: SPUtils by lazy { SPUtils.getInstance() }
    /**
     * Empty until onCreate reads it. It is refreshed in onResume and on the reload event, so
     * subclasses see values saved after this screen was created.
     */
    var token: String = ""
    var userId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate, so any code the base onCreate runs already sees the session
        // values.
        token = sp.getString("TOKEN_KEY")
        userId = sp.getString("USER_ID_KEY")
        // The check avoids a second register of the same subscriber, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        super.onCreate(savedInstanceState)
        // Phones are locked to portrait, while tablets keep any orientation.
        if (!DeviceUtils.isTablet()) {
            ScreenUtils.setPortrait(this)
        }

        //进入页面时始终隐藏软键盘
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        // Reuses the lazily built PopupInfo, so its width cap and dismiss flags are kept when the
        // theme is set.
        dialogUtil.setInfo(dialogUtil.popupInfo.apply {
            isDarkTheme = isDarkMode()
        })
        // Both run after super.onCreate. If a title bar id is not found, the safe calls in
        // initTitleBar do nothing.
        initImmersionBar()
        initTitleBar()

    }

    open fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(!isDarkMode())
            .statusBarColor(R.color.status_bar_color)
            .navigationBarColor(R.color.status_bar_color)
            .autoDarkModeEnable(true).init()
    }

    /**
     * Shows the bar that matches the mode and hides the other one.
     */
    private fun initTitleBar() {
        if (isDarkMode()) {
            findViewById<TitleBar>(R.id.titleBar_Light)?.visibility = View.GONE
            findViewById<TitleBar>(R.id.titleBar_Night)?.visibility = View.VISIBLE
        } else {
            findViewById<TitleBar>(R.id.titleBar_Night)?.visibility = View.GONE
            findViewById<TitleBar>(R.id.titleBar_Light)?.visibility = View.VISIBLE
        }
    }

    fun showLoadingDialog() {
        loadingDialog.show()
    }

    /**
     * Shows the dialog only if it is hidden, then sets the title, so repeated calls change the
     * text without showing the dialog again.
     */
    fun showLoadingDialog(title: String) {
        if (!loadingDialog.isShow) {
            loadingDialog.show()
        }
        loadingDialog.setTitle(title)
    }

    fun hideLoadingDialog() {
        if (loadingDialog.isShow) {
            loadingDialog.dismiss()
        }
    }


    /**
     * Values compared against BaseEventBean.type in the subscriber below.
     */
    companion object {
        const val RE_LOGIN_EVENT = "RE_LOGIN"
        const val SHOW_ERR_MSG_EVENT = "SHOW_ERR_MSG"
        const val RELOAD_TOKEN_AND_USERID_EVENT = "RELOAD_TOKEN_AND_USERID_EVENT"
        const val HIDE_LOADING_DIALOG_EVENT = "CLOSE_WAITING_DIALOG"
        const val TRANSLATION_IP = "TRANSLATION_IP"
    }

    /**
     * Runs on the main thread for each BaseEventBean posted to the default bus, in every
     * registered screen. Types that match no branch do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun hideLoadingDialog(bean: BaseEventBean) {
        when (bean.type) {
            RE_LOGIN_EVENT -> {
                ToastUtils.show("当前登录已失效，请重新登录")
                loginOut()
            }

            SHOW_ERR_MSG_EVENT -> ToastUtils.show(bean.data)
            RELOAD_TOKEN_AND_USERID_EVENT -> {
                token = sp.getString("TOKEN_KEY")
                userId = sp.getString("USER_ID_KEY")
            }

            HIDE_LOADING_DIALOG_EVENT -> {
                hideLoadingDialog()
            }
            // Turns on debug mode, stores a replacement API base URL both in memory and in
            // preferences, then asks regVM to fetch the URL.
            TRANSLATION_IP -> {
                AppUtil.debugModeBean.setDebugMode(true)
                AppUtil.debugModeBean.setReplaceBaseUrl("http://api-host.example/")
                sp.put("REPLACE_API_BASE_URL_KEY", "http://api-host.example/")
                regVM.getURL()
            }

        }
    }

    /**
     * Skipped when the login screen is already on top, or when the session was already ended (no
     * token), so the re-login event heard by every open screen, or repeated, opens one login screen.
     */
    @Synchronized
    fun loginOut() {
        if (ActivityUtils.getTopActivity() !is LoginActivity && sp.getString("TOKEN_KEY").isNotEmpty()) {
            // These values are read before sp.clear and written back afterwards, so they survive
            // the logout.
            val lastLoginPhone = sp.getString("LAST_LOGIN_PHONE_KEY")
            val bigSpecialty = sp.getString("BIG_SPECIALTY_KEY")
            val bigSpecialtyName = sp.getString("BIG_SPECIALTY_NAME_KEY")
            val smallSpecialty = sp.getString("SMALL_SPECIALTY_KEY")
            val smallSpecialtyName = sp.getString("SMALL_SPECIALTY_NAME_KEY")
            sp.clear()
            sp.put("LAST_LOGIN_PHONE_KEY", lastLoginPhone)
            // The last phone is also stored under a second key.
            sp.put("LAST_LOGIN_PHONE_MAJOR_KEY", lastLoginPhone)
            sp.put("BIG_SPECIALTY_KEY", bigSpecialty)
            sp.put("BIG_SPECIALTY_NAME_KEY", bigSpecialtyName)
            sp.put("SMALL_SPECIALTY_KEY", smallSpecialty)
            sp.put("SMALL_SPECIALTY_NAME_KEY", smallSpecialtyName)
            AppUtil.updateInitDataBean(AppUtil.initDataBean)
            val intent = Intent(this, LoginActivity::class.java)
            // NEW_TASK together with CLEAR_TASK removes every existing screen of the task, so the
            // login screen is the only one left.
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }
    }

    @Deprecated(message = "推荐使用requestWithResult扩展方法+MutableResult<RequestState<T>>+processRequestState方法处理数据")
    fun <m : BaseModel> process(
        callBack: BaseCallBack<m>,
        onSuccess: () -> Unit = { },
        onFailed: () -> Unit = { }
    ) {
        if (callBack.isSuccess) {
            // Status "0" runs onSuccess. Status "1" posts RE_LOGIN when the message contains 登录过期,
            // and SHOW_ERR_MSG otherwise. Any other status does nothing, and onFailed runs only
            // when callBack itself reports failure.
            when (callBack.data.status) {
                "0" -> onSuccess.invoke() // 请求成功
                "1" -> {// 请求失败
                    EventBus.getDefault().post(
                        BaseEventBean(
                            if (callBack.data.message.contains("登录过期")) RE_LOGIN_EVENT
                            else SHOW_ERR_MSG_EVENT,
                            callBack.data.message
                        )
                    )
                }
            }
        } else {
            ToastUtils.show(callBack.message)
            onFailed.invoke()
        }
    }

    /**
     * Passes four handlers to RequestState.map: loading, success, error and completion. A model
     * whose status is not "0" counts as neither success nor error, so it calls neither onSuccess
     * nor onError. For example, status "2" with showToast false gives no feedback apart from any
     * onComplete call.
     */
    fun <m : BaseModel> processRequestState(
        requestState: RequestState<m>,
        onLoading: () -> Unit = {},
        onSuccess: (model: m) -> Unit = {},
        onError: () -> Unit = {},
        onComplete: () -> Unit = {},
        showToast: Boolean = true
    ) {
        requestState.map(
            {
                onLoading()
            }, { model ->
                // status非0时不回调onSuccess，按需提示服务端消息
                if (model.status == "0") {
                    onSuccess(model)
                } else if (showToast) {
                    ToastUtils.show(model.message)
                }
            }, { error ->
                if (showToast) {
                    ToastUtils.show(error)
                }
                onError()
            }, {
                onComplete()
            })
    }

    /**
     * Rereads the session values each time the screen comes back to the front.
     */
    override fun onResume() {
        super.onResume()
        token = sp.getString("TOKEN_KEY")
        userId = sp.getString("USER_ID_KEY")
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops bus events from reaching a screen that is
        // being destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }
}
