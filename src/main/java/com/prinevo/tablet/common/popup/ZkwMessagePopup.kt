/*
 * Shows a centered message dialog from popup_zkw_message whose only action, the confirm button,
 * closes it without notifying any caller.
 */
package com.prinevo.tablet.common.popup

import android.content.Context
import com.google.android.material.button.MaterialButton
import com.lxj.xpopup.core.CenterPopupView
import com.prinevo.tablet.common.R

class ZkwMessagePopup(context: Context) : CenterPopupView(context) {

    /**
     * Resolved on first use, after the layout is inflated.
     */
    private val mbConfirm by lazy {
        findViewById<MaterialButton>(R.id.mbConfirm)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_zkw_message
    }

    override fun onCreate() {
        mbConfirm.setOnClickListener {
            dismiss()
        }
    }
}
