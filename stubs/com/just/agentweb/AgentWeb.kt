// Stand-in for AgentWeb (com.just.agentweb), which no registry here serves: only the members this app calls.
// Builds a real android.webkit.WebView (with a thin progress bar on top when useDefaultIndicator is called)
// inside the given parent and loads into it.
package com.just.agentweb

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment

class AgentWeb private constructor(webView: WebView, container: View) {

    val urlLoader: UrlLoader = UrlLoader(webView)
    val webLifeCycle: WebLifeCycle = WebLifeCycle(webView, container)

    class UrlLoader internal constructor(private val webView: WebView) {
        fun loadUrl(url: String) {
            webView.loadUrl(url)
        }

        fun loadDataWithBaseURL(baseUrl: String?, data: String, mimeType: String?, encoding: String?, historyUrl: String?) {
            webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl)
        }
    }

    class WebLifeCycle internal constructor(private val webView: WebView, private val container: View) {
        fun onResume() {
            webView.onResume()
        }

        fun onPause() {
            webView.onPause()
        }

        /** Takes the WebView out of its parent and releases it. */
        fun onDestroy() {
            (container.parent as? ViewGroup)?.removeView(container)
            webView.stopLoading()
            webView.destroy()
        }
    }

    class AgentBuilder internal constructor(private val context: Context) {
        private var parent: ViewGroup? = null
        private var layoutParams: ViewGroup.LayoutParams? = null
        private var indicator = false
        private var webViewClient: WebViewClient? = null
        private var webChromeClient: WebChromeClient? = null
        private val javaObjects = LinkedHashMap<String, Any>()

        fun setAgentWebParent(parent: ViewGroup, layoutParams: ViewGroup.LayoutParams): AgentBuilder {
            this.parent = parent
            this.layoutParams = layoutParams
            return this
        }

        /** A thin progress bar over the top of the page while it loads. */
        fun useDefaultIndicator(): AgentBuilder {
            indicator = true
            return this
        }

        /** An object the page's JavaScript reaches as window.[name], from the first page on. */
        fun addJavascriptInterface(name: String, o: Any): AgentBuilder {
            javaObjects[name] = o
            return this
        }

        fun setWebViewClient(client: WebViewClient): AgentBuilder {
            webViewClient = client
            return this
        }

        fun setWebChromeClient(client: WebChromeClient): AgentBuilder {
            webChromeClient = client
            return this
        }

        @SuppressLint("SetJavaScriptEnabled")
        fun createAgentWeb(): PreAgentWeb {
            val parent = checkNotNull(parent) { "setAgentWebParent must be called first" }
            val webView = WebView(context)
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            webView.webViewClient = webViewClient ?: WebViewClient()
            val chromeClient = webChromeClient ?: WebChromeClient()
            webView.webChromeClient = chromeClient
            javaObjects.forEach { (name, o) -> webView.addJavascriptInterface(o, name) }

            val frame = FrameLayout(context)
            frame.addView(webView, FrameLayout.LayoutParams(-1, -1))
            if (indicator) {
                val bar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply {
                    max = 100
                    visibility = View.GONE
                }
                val height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, context.resources.displayMetrics)
                frame.addView(bar, FrameLayout.LayoutParams(-1, height.toInt(), Gravity.TOP))
                chromeClient.indicator = bar
            }
            parent.addView(frame, layoutParams)
            return PreAgentWeb(AgentWeb(webView, frame))
        }
    }

    class PreAgentWeb internal constructor(private val agentWeb: AgentWeb) {
        fun ready(): PreAgentWeb = this

        /** Loads [url]; an empty url leaves the page blank (the app then pushes HTML through urlLoader). */
        fun go(url: String?): AgentWeb {
            if (!url.isNullOrEmpty()) agentWeb.urlLoader.loadUrl(url)
            return agentWeb
        }
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity): AgentBuilder = AgentBuilder(activity)

        @JvmStatic
        fun with(fragment: Fragment): AgentBuilder = AgentBuilder(fragment.requireActivity())
    }
}
