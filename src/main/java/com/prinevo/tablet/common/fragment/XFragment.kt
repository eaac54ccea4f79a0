/*
 * Base class for view-binding fragments that adds session fields, a loading popup, a shared dialog
 * helper and EventBus handling. token and userId are read from SPUtils when the view is created,
 * on each resume, and when a RELOAD_TOKEN_AND_USERID_EVENT arrives. The fragment registers with
 * EventBus in onViewCreated and unregisters in onDestroy, so its subscriber receives events only
 * in between. Request results go through processRequestState, or the deprecated process. loginOut
 * clears preferences except a few kept keys and restarts at LoginActivity.
 */
package com.prinevo.tablet.common.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.viewbinding.ViewBinding

import com.hjq.toast.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.impl.LoadingPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.prinevo.tablet.common.activity.LoginActivity
import com.prinevo.tablet.common.bean.BaseEventBean
import com.prinevo.tablet.common.callback.BaseCallBack
import com.prinevo.tablet.common.model.BaseModel
import com.prinevo.tablet.common.net.RequestState
import com.prinevo.tablet.common.utils.AppUtil
import com.prinevo.tablet.common.utils.CommonUtil
import com.zjy.xbase.fragment.BaseFragment
import com.zjy.xbase.utils.ActivityUtils
import com.zjy.xbase.utils.DialogUtils
import com.zjy.xbase.utils.SPUtils
import com.zjy.xbase.utils.ScreenUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class XFragment<T : ViewBinding> : BaseFragment<T>() {
    /**
     * Both stay empty until onViewCreated reads them from preferences.
     */
    var token: String = ""
    var userId: String = ""

    /*基类使用*/
    val dialogUtil: DialogUtils by lazy {
        // Orientation is read once, on first use of the helper, so a later rotation keeps the
        // first width ratio.
        val isPortrait = ScreenUtils.isPortrait()
        val radio = if (isPortrait) 0.8 else 0.5
        DialogUtils(requireContext())
            .apply {
                val info = PopupInfo()
                info.isDismissOnBackPressed = false
                info.isDismissOnTouchOutside = false
                // Example: a 1200-pixel-wide screen in landscape gives a max width of 600 (ratio
                // 0.5), and an 800-pixel-wide portrait screen gives 640.
                info.maxWidth = (XPopupUtils.getScreenWidth(requireContext()) * radio).toInt()
                setInfo(info)
            }
    }

    /*基类使用*/
    private val loadingDialog: LoadingPopupView by lazy {
        // Touch-outside and back are disabled, so the popup stays until hideLoadingDialog
        // dismisses it, either directly or through a CLOSE_WAITING_DIALOG event.
        CommonUtil.processXPopupBuilder(XPopup.Builder(requireContext()))
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asLoading()
    }

    /*基类使用*/
    val sp: SPUtils by lazy { SPUtils.getInstance() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        token = sp.getString("TOKEN_KEY")
        userId = sp.getString("USER_ID_KEY")

        // EventBus throws if the same subscriber registers twice, which matters when the view is
        // created again for the same fragment.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        super.onViewCreated(view, savedInstanceState)

        // Runs after super.onViewCreated and sets the shared PopupInfo's dark-theme flag each time
        // the view is created.
        dialogUtil.setInfo(dialogUtil.getPopupInfo().apply {
            this.isDarkTheme = isDarkMode()
        })
    }

    /*基类使用*/
    fun isDarkMode(): Boolean = CommonUtil.isDarkMode()

    fun showLoadingDialog() {
        loadingDialog.show()
    }

    fun showLoadingDialog(title: String) {
        // Showing is skipped when the popup is already visible, but the title is updated either
        // way.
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
     * Delivered on the main thread, so it may touch the popup. Other event types are ignored here,
     * and subclasses may override this handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun hideLoadingDialog(bean: BaseEventBean) {
        when (bean.type) {
            "CLOSE_WAITING_DIALOG" -> {
                hideLoadingDialog()
            }

            "RELOAD_TOKEN_AND_USERID_EVENT" -> {
                token = sp.getString("TOKEN_KEY")
                userId = sp.getString("USER_ID_KEY")
            }
        }
    }

    @Synchronized
    fun loginOut() {
        if (ActivityUtils.getTopActivity() !is LoginActivity) {
            val lastLoginPhone = sp.getString("LAST_LOGIN_PHONE_KEY")
            val bigS = sp.getString("BIG_SPECIALTY_KEY")
            val bigSName = sp.getString("BIG_SPECIALTY_NAME_KEY")
            val smallS = sp.getString("SMALL_SPECIALTY_KEY")
            val smallSName = sp.getString("SMALL_SPECIALTY_NAME_KEY")

            // The five kept values are read before the clear and written back after it. The last
            // phone number is stored under two keys.
            sp.clear()

            sp.put("LAST_LOGIN_PHONE_KEY", lastLoginPhone)
            sp.put("LAST_LOGIN_PHONE_MAJOR_KEY", lastLoginPhone)
            sp.put("BIG_SPECIALTY_KEY", bigS)
            sp.put("BIG_SPECIALTY_NAME_KEY", bigSName)
            sp.put("SMALL_SPECIALTY_KEY", smallS)
            sp.put("SMALL_SPECIALTY_NAME_KEY", smallSName)

            AppUtil.updateInitDataBean(AppUtil.initDataBean)

            Intent(requireContext(), LoginActivity::class.java).apply {
                // NEW_TASK together with CLEAR_TASK removes the existing activities in the task,
                // so back cannot return to the logged-in screens.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(this)
            }
        }
    }

    /**推荐使用requestWithResult扩展方法+MutableResult<RequestState<T>>+processRequestState方法处理数据*/
    @Deprecated("推荐使用requestWithResult扩展方法+MutableResult<RequestState<T>>+processRequestState方法处理数据")
    fun <m : BaseModel> process(
        callBack: BaseCallBack<m>,
        onSuccess: (() -> Unit) = {},
        onFailed: (() -> Unit) = {}
    ) {
        if (callBack.isSuccess()) {
            // Status 0 runs onSuccess. Status 1 posts RE_LOGIN when the message contains 登录过期, and
            // SHOW_ERR_MSG otherwise. Any other status does nothing. onFailed runs only when the
            // call itself failed, after its message is toasted.
            when (callBack.data.status) {
                "0" -> {
                    onSuccess()
                }

                "1" -> {
                    EventBus.getDefault().post(
                        BaseEventBean(
                            if (callBack.data.message.contains("登录过期")) {
                                "RE_LOGIN"
                            } else {
                                "SHOW_ERR_MSG"
                            },
                            callBack.data.message
                        )
                    )
                }
            }
        } else {
            ToastUtils.show(callBack.message)
            onFailed()
        }
    }

    fun <m : BaseModel> processRequestState(
        requestState: RequestState<m>,
        onLoading: (() -> Unit) = {},
        onSuccess: ((m) -> Unit) = {},
        onError: (() -> Unit) = {},
        onComplete: (() -> Unit) = {},
        showToast: Boolean = true,
    ) {
        // The four lambdas are passed to RequestState.map in the order onLoading, onSuccess,
        // onError, onComplete. The error lambda toasts its argument's text only when showToast is
        // true, then calls onError.
        requestState.map(
            { onLoading() },
            { onSuccess(it) },
            {
                if (showToast) {
                    ToastUtils.show(it.toString())
                }
                onError()
            },
            { onComplete() }
        )
    }

    override fun onResume() {
        super.onResume()
        // Read again on every resume, so values written elsewhere while this fragment was paused
        // are picked up.
        token = sp.getString("TOKEN_KEY")
        userId = sp.getString("USER_ID_KEY")
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching a destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }
}
