package com.prinevo.tablet.common.activity

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.widget.LinearLayout
import com.just.agentweb.AgentWeb
import com.prinevo.tablet.common.databinding.ActivityWebviewBinding
import com.prinevo.tablet.common.ext.initBackTitleBar

/**
 * Shows the web page of the URL it is started with.
 */
open class WebViewActivity : XActivity<ActivityWebviewBinding>() {

    lateinit var agentWeb: AgentWeb

    override fun initData() {
        initBackTitleBar(intent.getStringExtra(TITLE_KEY))
        agentWeb = AgentWeb.with(this)
            .setAgentWebParent(binding.llAgent, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            .useDefaultIndicator()
            .addJavascriptInterface("android", SignBridge())
            .createAgentWeb()
            .ready()
            .go(intent.getStringExtra(URL_KEY))
    }

    override fun initObserver() {
    }

    override fun setListener() {
    }

    override fun initFinished() {
    }

    /** What a contract or sign page calls once it is signed: its caller gets RESULT_DATA_KEY true. */
    inner class SignBridge {
        @JavascriptInterface
        fun signSuccess() = runOnUiThread {
            setResult(RESULT_OK, Intent().putExtra("RESULT_DATA_KEY", true))
            finish()
        }
    }

    override fun onDestroy() {
        if (this::agentWeb.isInitialized) {
            agentWeb.webLifeCycle.onDestroy()
        }
        super.onDestroy()
    }

    companion object {
        const val URL_KEY = "URL_KEY"
        const val TITLE_KEY = "TITLE_KEY"

        fun createIntent(context: Context, url: String): Intent =
            Intent(context, WebViewActivity::class.java).putExtra(URL_KEY, url)

        /**
         * A page opened for a result (the contract page): every page can report back through
         * window.android.signSuccess() once the contract is signed, so the intent is the plain
         * one; leaving the page reports nothing.
         */
        @Suppress("UNUSED_PARAMETER")
        fun createIntent(context: Context, url: String, forResult: Boolean): Intent = createIntent(context, url)
    }
}
