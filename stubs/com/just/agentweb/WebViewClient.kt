// Stand-in for AgentWeb (com.just.agentweb), which no registry here serves: only the members this app calls.
package com.just.agentweb

/** The client type AgentWeb takes; it is the platform WebViewClient. */
open class WebViewClient : android.webkit.WebViewClient()
