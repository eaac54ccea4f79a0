/*
 * Forwards the agree and refuse taps to one optional listener. The buttons do not dismiss the
 * popup themselves, so the listener decides what follows.
 */
package com.prinevo.tablet.common.popup

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import com.prinevo.tablet.common.R
import com.prinevo.tablet.common.activity.ProtocolActivity
import com.prinevo.tablet.common.fragment.ProtocolFragment

/**
 * Asks for consent to the user agreement and the privacy policy; both texts open in ProtocolActivity.
 */
class PrivacyPolicyPopup(context: Context) : CenterPopupView(context) {

    interface OnClickListener {
        fun onAgree()
        fun onRefuse()
    }

    /**
     * This stays null until setOnClickListener is called, and button taps before then do nothing.
     */
    private var listener: OnClickListener? = null

    fun setOnClickListener(listener: OnClickListener) {
        this.listener = listener
    }

    override fun getImplLayoutId(): Int = R.layout.popup_privacy_policy

    override fun onCreate() {
        super.onCreate()
        // Each link passes its own ProtocolFragment type constant, so a single activity shows
        // either text. The activity is started from the popup's context.
        findViewById<View>(R.id.tvUserAgreement).setOnClickListener {
            context.startActivity(ProtocolActivity.createIntent(context, ProtocolFragment.TYPE_YHXY))
        }
        findViewById<View>(R.id.tvPrivacyPolicy).setOnClickListener {
            context.startActivity(ProtocolActivity.createIntent(context, ProtocolFragment.TYPE_YSZC))
        }
        findViewById<View>(R.id.mbAgree).setOnClickListener { listener?.onAgree() }
        findViewById<View>(R.id.mbRefuse).setOnClickListener { listener?.onRefuse() }
    }
}
