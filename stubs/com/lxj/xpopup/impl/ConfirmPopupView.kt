// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: only the members this app calls.
package com.lxj.xpopup.impl

import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener

/**
 * A title, a message and cancel/confirm buttons, in the app's own layout (bindLayoutId). The layout supplies
 * the views by id: tv_title, tv_content, tv_cancel, tv_confirm (and optionally xpopup_divider2 between the
 * buttons). An empty title or message hides its view. Either button runs its listener, then dismisses.
 */
open class ConfirmPopupView(context: Context, private val bindLayoutId: Int) : CenterPopupView(context) {

    internal var title: CharSequence? = null
    internal var content: CharSequence? = null
    internal var cancelText: CharSequence? = null
    internal var confirmText: CharSequence? = null
    internal var confirmListener: OnConfirmListener? = null
    internal var cancelListener: OnCancelListener? = null
    internal var isHideCancel = false

    override fun getImplLayoutId(): Int = bindLayoutId

    override fun onCreate() {
        appView<TextView>("tv_title")?.let { showText(it, title) }
        appView<TextView>("tv_content")?.let { showText(it, content) }
        appView<TextView>("tv_cancel")?.apply {
            if (!cancelText.isNullOrEmpty()) text = cancelText
            if (isHideCancel) visibility = View.GONE
            setOnClickListener {
                cancelListener?.onCancel()
                dismiss()
            }
        }
        if (isHideCancel) appView<View>("xpopup_divider2")?.visibility = View.GONE
        appView<TextView>("tv_confirm")?.apply {
            if (!confirmText.isNullOrEmpty()) text = confirmText
            setOnClickListener {
                onConfirmClick()
                dismiss()
            }
        }
    }

    internal open fun onConfirmClick() {
        confirmListener?.onConfirm()
    }

    private fun showText(view: TextView, text: CharSequence?) {
        if (text.isNullOrEmpty()) view.visibility = View.GONE else view.text = text
    }

    /** A view of the app's layout, looked up by its id name (the app's R holds the ids). */
    internal fun <T : View> appView(name: String): T? {
        val id = resources.getIdentifier(name, "id", context.packageName)
        return if (id == 0) null else findViewById(id)
    }
}
