/*
 * Shows one of two agreement documents in a web view, chosen by the TYPE_KEY argument (TYPE_YHXY
 * or TYPE_YSZC). initData reads the matching URL from AppUtil.initDataBean. A non-empty URL is
 * loaded directly through AgentWeb. Otherwise an HTML template from assets is filled with app and
 * company fields and a dark- or light-mode style, then loaded as data. Either path creates the
 * AgentWeb instance, and the lifecycle overrides forward to it only once that has happened.
 */
package com.prinevo.tablet.common.fragment

import android.util.Log
import android.view.ViewGroup
import android.widget.LinearLayout

import com.just.agentweb.AgentWeb
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.prinevo.tablet.common.bean.InitDataBean
import com.prinevo.tablet.common.databinding.FragmentProtocolBinding
import com.prinevo.tablet.common.utils.AppUtil
import com.zjy.xbase.utils.StringUtils

/**
 * Uses binding.llAgent as the parent container that AgentWeb fills with its web view.
 */
class ProtocolFragment : XFragment<FragmentProtocolBinding>() {
    companion object {
        private const val TAG = "ProtocolFragment"
        const val TYPE_KEY = "TYPE_KEY"
        const val TYPE_YHXY = "TYPE_YHXY"
        const val TYPE_YSZC = "TYPE_YSZC"
    }

    /**
     * Set only inside showRemoteData or showLocalData. It stays uninitialized when the argument is
     * missing or matches neither type.
     */
    private lateinit var agentWeb: AgentWeb

    /**
     * Caches the object returned by the first read of AppUtil.initDataBean, and the placeholder
     * values come from that object.
     */
    private val bean: InitDataBean by lazy { AppUtil.initDataBean }

    override fun setListener() {
    }

    override fun initData() {
        binding.llAgent.apply {
            // Deferred with post so the view's layoutParams exist; the container then fills its
            // parent.
            post {
                val loadParam = layoutParams
                loadParam.width = ViewGroup.LayoutParams.MATCH_PARENT
                loadParam.height = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams = loadParam
            }
        }

        // With no argument, or a value other than the two types, nothing is loaded and the
        // container stays empty.
        arguments?.getString(TYPE_KEY)?.let {
            val yhxyUrl = AppUtil.initDataBean.yhxyUrl
            val yszcUrl = AppUtil.initDataBean.yszcUrl

            // Example: TYPE_YSZC uses the bundled template when StringUtils.isEmpty reports
            // yszcUrl empty, and loads any other yszcUrl remotely.
            when (it) {
                TYPE_YHXY -> {
                    if (StringUtils.isEmpty(yhxyUrl)) {
                        showLocalData(it)
                    } else {
                        showRemoteData(yhxyUrl)
                    }
                }

                TYPE_YSZC -> {
                    if (StringUtils.isEmpty(yszcUrl)) {
                        showLocalData(it)
                    } else {
                        showRemoteData(yszcUrl)
                    }
                }
            }
        }
    }

    /*加载远程数据*/
    private fun showRemoteData(url: String) {
        // AgentWeb adds its web view to llAgent at full size, with the default progress indicator
        // and plain clients, then navigates to url.
        agentWeb = AgentWeb
            .with(this)
            .setAgentWebParent(binding.llAgent, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            .useDefaultIndicator()
            .setWebViewClient(object : WebViewClient() {})
            .setWebChromeClient(object : WebChromeClient() {})
            .createAgentWeb()
            .ready()
            .go(url)
    }

    /*加载本地数据*/
    private fun showLocalData(type: String) {
        // Each branch yields a filled template. The ##style## token is replaced afterwards,
        // whichever branch ran.
        val html = when (type) {
            TYPE_YHXY -> {
                readAssetFile("yhxy.html").replace("##appName##", bean.appName)
            }

            else -> {
                // These two companyId values select yszc_my.html. Every other companyId uses
                // yszc.html.
                val yszc = if (AppUtil.initDataBean.companyId == "kczx" || AppUtil.initDataBean.companyId == "zcbx") {
                    readAssetFile("yszc_my.html")
                } else {
                    readAssetFile("yszc.html")
                }

                // Tokens are replaced literally. If the asset could not be read, the text is empty
                // and the page shows nothing.
                yszc.replace("##companyName##", bean.companyName)
                    .replace("##appName##", bean.appName)
                    .replace("##address##", bean.address)
                    .replace("##phone##", bean.phone)
                    .replace("##email##", bean.email)
            }
        }.replace(
            "##style##",
            if (isDarkMode()) {
                "background-color:#000000;color:#FFFFFF"
            } else {
                "background-color:#FFFFFF;color:#000000"
            }
        )

        // The web view is built the same way as for remote content, and the HTML is pushed in by
        // loadDataWithBaseURL below.
        agentWeb = AgentWeb
            .with(this)
            .setAgentWebParent(binding.llAgent, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            .useDefaultIndicator()
            .setWebViewClient(object : WebViewClient() {})
            .setWebChromeClient(object : WebChromeClient() {})
            .createAgentWeb()
            .ready()
            .go("")

        // A null base URL loads the page as about:blank, so relative links in the template do not
        // resolve against any site.
        agentWeb.urlLoader.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
    }

    /**
     * Returns the whole asset as text and closes the reader through use. On any exception, such as
     * a missing file or requireContext failing when detached, it logs and returns an empty string.
     */
    private fun readAssetFile(fileName: String): String {
        try {
            requireContext().assets.open(fileName).bufferedReader().use {
                return it.readText()
            }
        } catch (e: Exception) {
            Log.i(TAG, "ReadAssetsFileFailed: $e")
        }

        return ""
    }

    override fun initFinished() {
    }

    override fun initObserver() {
    }

    override fun onResume() {
        // Each lifecycle hook checks isInitialized because the agent exists only after one of the
        // show methods has run.
        if (this::agentWeb.isInitialized) {
            agentWeb.webLifeCycle.onResume()
        }
        super.onResume()
    }

    override fun onPause() {
        if (this::agentWeb.isInitialized) {
            agentWeb.webLifeCycle.onPause()
        }
        super.onPause()
    }

    override fun onDestroy() {
        if (this::agentWeb.isInitialized) {
            agentWeb.webLifeCycle.onDestroy()
        }
        super.onDestroy()
    }
}
