/*
 * Shows a centered permission dialog from popup_permission: agree dismisses it and then invokes
 * the constructor callback, while cancel just dismisses it without calling back.
 */
package com.prinevo.tablet.common.popup

import android.content.Context
import com.google.android.material.button.MaterialButton
import com.lxj.xpopup.core.CenterPopupView
import com.prinevo.tablet.common.R

class PermissionPopup(context: Context, private val ignoreClickListener: () -> Unit) :
    CenterPopupView(context) {

    /**
     * Lazy so the button is looked up only once the layout exists, on first use in onCreate.
     */
    private val mbAgree: MaterialButton by lazy {
        findViewById<MaterialButton>(R.id.mbAgree)
    }
    private val mbCancel: MaterialButton by lazy {
        findViewById<MaterialButton>(R.id.mbCancel)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_permission
    }

    override fun onCreate() {
        super.onCreate()
        mbAgree.setOnClickListener {
            dismissWith {
                ignoreClickListener()
            }
        }

        mbCancel.setOnClickListener {
            dismiss()
        }
    }
}
