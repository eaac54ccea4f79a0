// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: only the members this app calls.
package com.lxj.xpopup

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.impl.BottomListPopupView
import com.lxj.xpopup.impl.ConfirmPopupView
import com.lxj.xpopup.impl.InputConfirmPopupView
import com.lxj.xpopup.impl.LoadingPopupView
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.lxj.xpopup.interfaces.OnInputConfirmListener
import com.lxj.xpopup.interfaces.OnSelectListener
import com.lxj.xpopup.interfaces.XPopupCallback
import com.lxj.xpopup.interfaces.XPopupImageLoader

class XPopup private constructor() {

    /** Collects the options, then makes the popup (as...); the popup is shown with show(). */
    class Builder(private val context: Context) {

        private val popupInfo = PopupInfo()

        fun dismissOnTouchOutside(dismiss: Boolean): Builder = apply { popupInfo.isDismissOnTouchOutside = dismiss }

        fun dismissOnBackPressed(dismiss: Boolean): Builder = apply { popupInfo.isDismissOnBackPressed = dismiss }

        fun isDestroyOnDismiss(destroy: Boolean): Builder = apply { popupInfo.isDestroyOnDismiss = destroy }

        fun hasShadowBg(hasShadowBg: Boolean): Builder = apply { popupInfo.hasShadowBg = hasShadowBg }

        fun hasStatusBar(hasStatusBar: Boolean): Builder = apply { popupInfo.hasStatusBar = hasStatusBar }

        fun hasNavigationBar(hasNavigationBar: Boolean): Builder = apply { popupInfo.hasNavigationBar = hasNavigationBar }

        fun maxWidth(maxWidth: Int): Builder = apply { popupInfo.maxWidth = maxWidth }

        fun maxHeight(maxHeight: Int): Builder = apply { popupInfo.maxHeight = maxHeight }

        fun atView(atView: View): Builder = apply { popupInfo.atView = atView }

        fun popupPosition(position: PopupPosition): Builder = apply { popupInfo.popupPosition = position }

        fun setPopupCallback(callback: XPopupCallback): Builder = apply { popupInfo.xPopupCallback = callback }

        fun isDarkTheme(isDarkTheme: Boolean): Builder = apply { popupInfo.isDarkTheme = isDarkTheme }

        fun animationDuration(duration: Int): Builder = apply { popupInfo.animationDuration = duration }

        /** Popups here cannot be dragged away, which is what the app asks for. */
        fun enableDrag(enable: Boolean): Builder = this

        // The popup is drawn inside the activity's own window, whose bars the activity has already set up
        // (ImmersionBar); these bar options have nothing to change there.
        fun statusBarBgColor(color: Int): Builder = this

        fun navigationBarColor(color: Int): Builder = this

        fun isLightStatusBar(isLight: Boolean): Builder = this

        fun isLightNavigationBar(isLight: Boolean): Builder = this

        fun asCustom(popupView: BasePopupView): BasePopupView {
            popupView.popupInfo = popupInfo
            return popupView
        }

        fun asLoading(): LoadingPopupView = LoadingPopupView(context).also { it.popupInfo = popupInfo }

        fun asConfirm(
            title: CharSequence?, content: CharSequence?, cancelBtnText: CharSequence?, confirmBtnText: CharSequence?,
            confirmListener: OnConfirmListener?, cancelListener: OnCancelListener?, isHideCancel: Boolean,
            bindLayoutId: Int
        ): ConfirmPopupView = ConfirmPopupView(context, bindLayoutId).also {
            // With bindLayoutId 0 this popup inflates no layout and so shows no views, whereas
            // XPopup falls back to its built-in confirm layout.
            it.title = title
            it.content = content
            it.cancelText = cancelBtnText
            it.confirmText = confirmBtnText
            it.confirmListener = confirmListener
            it.cancelListener = cancelListener
            it.isHideCancel = isHideCancel
            it.popupInfo = popupInfo
        }

        fun asInputConfirm(
            title: CharSequence?, content: CharSequence?, inputContent: CharSequence?, hint: CharSequence?,
            confirmListener: OnInputConfirmListener?, cancelListener: OnCancelListener?, bindLayoutId: Int
        ): InputConfirmPopupView = InputConfirmPopupView(context, bindLayoutId).also {
            // As with asConfirm, a bindLayoutId of 0 gives no views here, where XPopup would use
            // its built-in input-confirm layout.
            it.title = title
            it.content = content
            it.inputContent = inputContent
            it.hint = hint
            it.inputConfirmListener = confirmListener
            it.cancelListener = cancelListener
            it.popupInfo = popupInfo
        }

        fun asBottomList(title: CharSequence?, data: Array<String>, selectListener: OnSelectListener?): BottomListPopupView =
            BottomListPopupView(context).also {
                it.title = title
                it.data = data
                it.selectListener = selectListener
                it.popupInfo = popupInfo
            }

        /** A full-window view of the image at [url], loaded by [imageLoader]. */
        fun asImageViewer(srcView: ImageView?, url: Any, imageLoader: XPopupImageLoader): ImageViewerPopupView =
            ImageViewerPopupView(context).also {
                // srcView is ignored here, while XPopup uses it as the view the viewer opens from
                // and closes back into.
                it.url = url
                it.imageLoader = imageLoader
                it.popupInfo = popupInfo
            }
    }
}
