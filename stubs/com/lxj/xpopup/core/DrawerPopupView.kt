// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: only the members this app calls.
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity
import com.lxj.xpopup.enums.PopupPosition

/** A full-height panel at the window's left edge, or the right with popupPosition(PopupPosition.Right). */
open class DrawerPopupView(context: Context) : BasePopupView(context) {

    override fun contentLayoutParams(): LayoutParams = LayoutParams(
        LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
        if (info().popupPosition == PopupPosition.Right) Gravity.END else Gravity.START
    )
}
