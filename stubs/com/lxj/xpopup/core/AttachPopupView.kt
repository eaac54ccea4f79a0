// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: only the members this app calls.
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity
import com.lxj.xpopup.enums.PopupPosition

/**
 * A popup placed next to its anchor (XPopup.Builder.atView): above it with PopupPosition.Top, below with
 * PopupPosition.Bottom, otherwise below when it fits there. It is centred on the anchor and kept on screen.
 */
open class AttachPopupView(context: Context) : BasePopupView(context) {

    override fun contentLayoutParams(): LayoutParams =
        LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.START)

    override fun positionContent() {
        val anchor = info().atView ?: return
        val box = popupContainer
        val a = IntArray(2).also { anchor.getLocationInWindow(it) }
        val o = IntArray(2).also { getLocationInWindow(it) }
        val ax = a[0] - o[0]
        val ay = a[1] - o[1]
        val below = ay + anchor.height
        val above = when (info().popupPosition) {
            PopupPosition.Top -> true
            PopupPosition.Bottom -> false
            else -> below + box.height > height && ay - box.height >= 0
        }
        box.x = (ax + (anchor.width - box.width) / 2).coerceIn(0, maxOf(0, width - box.width)).toFloat()
        box.y = (if (above) ay - box.height else below).toFloat()
    }
}
