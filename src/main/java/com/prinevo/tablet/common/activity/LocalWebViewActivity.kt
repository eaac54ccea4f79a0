package com.prinevo.tablet.common.activity

import android.content.Context
import android.content.Intent

/**
 * Shows the HTML it is started with (e.g. a page read from the assets) under the given title.
 */
class LocalWebViewActivity : WebViewActivity() {

    override fun initData() {
        super.initData()
        agentWeb.urlLoader.loadDataWithBaseURL(null, intent.getStringExtra(CODE_KEY) ?: "", "text/html", "UTF-8", null)
    }

    companion object {
        const val CODE_KEY = "CODE_KEY"

        fun createIntent(context: Context, title: String, code: String): Intent =
            Intent(context, LocalWebViewActivity::class.java).putExtra(TITLE_KEY, title).putExtra(CODE_KEY, code)
    }
}
