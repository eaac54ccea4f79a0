/*
 * Titles the screen from the type extra and puts a ProtocolFragment for that type into flParent.
 */
package com.prinevo.tablet.common.activity

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import com.prinevo.tablet.common.R
import com.prinevo.tablet.common.databinding.ActivityProtocolBinding
import com.prinevo.tablet.common.ext.initBackTitleBar
import com.prinevo.tablet.common.fragment.ProtocolFragment

/**
 * Shows the user agreement (TYPE_YHXY) or the privacy policy (TYPE_YSZC) in a ProtocolFragment.
 */
class ProtocolActivity : XActivity<ActivityProtocolBinding>() {

    override fun initData() {
        val type = intent.getStringExtra(ProtocolFragment.TYPE_KEY)
        // Any type other than TYPE_YHXY, a missing one included, gets the privacy-policy title.
        initBackTitleBar(if (type == ProtocolFragment.TYPE_YHXY) "用户协议" else "隐私政策")
        // The type is handed on as the fragment's argument under the same key, so the fragment
        // receives the same value.
        supportFragmentManager.beginTransaction()
            .replace(R.id.flParent, ProtocolFragment().apply { arguments = bundleOf(ProtocolFragment.TYPE_KEY to type) })
            .commit()
    }

    override fun initObserver() {
    }

    override fun setListener() {
    }

    override fun initFinished() {
    }

    companion object {
        /**
         * Puts the type under ProtocolFragment.TYPE_KEY, the key initData reads.
         */
        fun createIntent(context: Context, type: String): Intent =
            Intent(context, ProtocolActivity::class.java).putExtra(ProtocolFragment.TYPE_KEY, type)
    }
}
