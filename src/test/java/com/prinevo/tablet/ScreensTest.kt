/*
 * Opens two common screens by type after the launcher screen has started. The protocol page must
 * load HTML with its name filled in and no ## marker left. The fragment host must fall back to its
 * empty fragment for a type it does not know.
 */
package com.prinevo.tablet

import android.webkit.WebView
import com.prinevo.tablet.common.activity.ProtocolActivity
import com.prinevo.tablet.common.activity.ShowFragmentActivity
import com.prinevo.tablet.common.fragment.EmptyFragment
import com.prinevo.tablet.common.fragment.ProtocolFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The common screens that other parts open by type. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    @get:Rule
    val settles = Host.settles()
    @Before
    fun setUp() {
        Host.start()
        Host.launch(Host.launcherIntent())
    }

    @Test
    fun protocolPageFillsInTheCompany() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Host.launch(ProtocolActivity.createIntent(app, ProtocolFragment.TYPE_YSZC))
        // Gives the page 500 ms to put its HTML into the WebView.
        Host.runUntil({ false }, 500)
        val web = findWebView(activity.window.decorView)!!
        // Robolectric's WebView shadow keeps the last data given to loadDataWithBaseURL.
        val html = shadowOf(web).lastLoadDataWithBaseURL.data
        assertTrue(html.contains("伴学堂"))
        assertFalse(html.contains("##"))
    }

    @Test
    fun unknownFragmentTypeShowsTheEmptyScreen() {
        val activity = Host.launch(ShowFragmentActivity.createIntent(RuntimeEnvironment.getApplication(), "TYPE_NOT_THERE"))
        Host.runUntil({ false }, 200)
        assertTrue((activity as ShowFragmentActivity).supportFragmentManager.fragments.any { it is EmptyFragment })
    }

    /**
     * Depth-first search that returns the first WebView found, or null if the tree has none.
     */
    private fun findWebView(v: android.view.View): WebView? = when (v) {
        is WebView -> v
        is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findWebView(v.getChildAt(it)) }
        else -> null
    }
}
