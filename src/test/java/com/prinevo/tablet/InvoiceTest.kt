/*
 * Drives the invoice screens under Robolectric, using the server reached through BaseVM.client.
 * setUp logs in through that client, stores the token where the app reads it and launches the app.
 * Each test then opens InvoiceActivity, or reaches it from the service centre, taps views and
 * waits with Host.runUntil for rows, toasts or started activities. The helpers find each tab's
 * fragment by the tag "f" plus its index, and read its RecyclerView only while that list is shown.
 * They also flatten the visible text of a row into one "|"-separated string for assertions to
 * search. tearDown depends on save, which the tests also use to create invoices directly.
 */
package com.prinevo.tablet

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prinevo.tablet.common.activity.WebViewActivity
import com.prinevo.tablet.common.bean.AddInvoiceBean
import com.prinevo.tablet.common.bean.LoginReqBean
import com.prinevo.tablet.common.viewmodel.BaseVM
import com.prinevo.tablet.mine.activity.InvoiceActivity
import com.prinevo.tablet.mine.activity.PersonalServerActivity
import com.prinevo.tablet.mine.R
import com.prinevo.tablet.mine.activity.ServerActivity
import com.prinevo.tablet.mine.adapter.InvoicesListAdapter
import com.zjy.xbase.utils.SPUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Invoices (mine part): the service centre leads to them; list, apply, modify, revoke and view against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class InvoiceTest {
    @get:Rule
    val settles = Host.settles()
    /**
     * The wait limit passed to every Host.runUntil and Host.launchNext call in this class, whether
     * it waits for a list, a tab switch or a started activity.
     */
    private val T = 20000L
    /**
     * Set in setUp from the login reply and reused by tearDown, save and the direct listInvoice
     * checks, so the client calls and the screens act for the same user.
     */
    private lateinit var token: String
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Host.start()
        // Logs in straight through the client before any screen exists, so the token is known in
        // advance. Storing it under TOKEN_KEY on the next line is what makes the launched screens
        // send requests as this user.
        token = runBlocking { BaseVM.client.login(LoginReqBean("13800000000", "123456", "", "bxt", "LOGIN_TYPE_PWD")) }.data.token
        SPUtils.getInstance().put("TOKEN_KEY", token)
        // The launcher activity is started once before each test launches its own screen on top of
        // it.
        Host.launch(Host.launcherIntent())
    }

    /** the stand-in's data outlives a test: revoke what a test added, leaving the seeded invoice */
    @After
    fun tearDown() = runBlocking {
        // Lists every invoice, drops inv1, and passes each remaining one to save with its own
        // order, title and id plus delete flag 1. For example, the invoice that
        // appliedInvoiceShowsInAllAndApplying adds for order BXT202503050002 is revoked here,
        // leaving only inv1.
        BaseVM.client.listInvoice(token, null).data.filter { it.id != "inv1" }.forEach { save(it.userBuyCourseId, it.invoiceRise.toString(), it.id, 1) }
    }

    /**
     * Fills AddInvoiceBean positionally, leaving the other fields blank or zero. Without an id
     * this creates an invoice, which tab 1 then lists. With an id and delete = 1 it revokes that
     * invoice.
     */
    private suspend fun save(order: String, title: String, id: String? = null, delete: Int? = null) =
        BaseVM.client.saveOrUpdateInvoice(AddInvoiceBean(order, "", "", "", "", 0.0, token, 1, title, "", id, delete))

    @Test
    fun serviceCentreLeadsToInvoices() {
        val server = Host.launch(Intent(app, ServerActivity::class.java))
        // The view named PersonalServices is tapped on ServerActivity and again on
        // PersonalServerActivity to reach the invoices.
        Host.find(server, "PersonalServices")!!.performClick()
        val personal = Host.launchNext(T)
        assertTrue("$personal", personal is PersonalServerActivity)
        Host.find(personal!!, "PersonalServices")!!.performClick()
        val invoices = Host.launchNext(T) as InvoiceActivity
        // Three tabs: index 0 lists the seeded invoice and new applications, index 1 lists new
        // applications, and index 2 lists the completed invoice.
        assertEquals(3, invoices.binding.tabLayout.tabCount)
    }

    @Test
    fun tabsListInvoicesByStatus() {
        val a = open()
        // single() also fails when tab 0 shows no rows or more than one, so this checks that only
        // the seeded invoice is listed at the start.
        assertTrue(rows(a, 0).single().contains("抬头名称：王小明"))
        tab(a, 1)
        // With nothing to list, tab 1 is expected to hide its RecyclerView, not show it empty. The
        // ?. comparison only holds once the view exists and is hidden.
        assertTrue(Host.runUntil({ page(a, 1).findViewById<View>(R.id.rvList)?.isShown == false }, T))
        tab(a, 2)
        assertTrue(Host.runUntil({ rows(a, 2).singleOrNull()?.contains("已完成") == true }, T))
    }

    @Test
    fun appliedInvoiceShowsInAllAndApplying() {
        val a = open()
        page(a, 0).findViewById<View>(R.id.btnInvoice).performClick()
        pickOrder(a, "BXT202503050002")
        (Host.find(a, "et_start") as EditText).setText("李四")
        Host.find(a, "tv_yes")!!.performClick()
        // Passes only when the success toast has appeared, tab 0 holds two items and the first
        // visible row names the new order, so the new invoice is listed above the seeded one.
        assertTrue(Host.runUntil({ ShadowToast.getTextOfLatestToast() == "申请成功！" && count(a, 0) == 2 && "BXT202503050002" in rows(a, 0)[0] }, T))
        tab(a, 1)
        assertTrue(Host.runUntil({ rows(a, 1).singleOrNull()?.contains("BXT202503050002") == true }, T))
    }

    @Test
    fun modifiedInvoiceShowsItsNewTitle() {
        // Creates a pending application for ub3 before the screen opens, so tab 1 has exactly one
        // row to modify.
        runBlocking { save("ub3", "旧抬头") }
        val a = open()
        tab(a, 1)
        assertTrue(Host.runUntil({ count(a, 1) == 1 }, T))
        page(a, 1).findViewById<View>(R.id.tv_modify).performClick()
        val title = Host.find(a, "et_start") as EditText
        // The edit popup opens pre-filled with the invoice's current title.
        assertEquals("旧抬头", title.text.toString())
        title.setText("新抬头")
        Host.find(a, "tv_yes")!!.performClick()
        assertTrue(Host.runUntil({ rows(a, 1).singleOrNull()?.contains("抬头名称：新抬头") == true }, T))
    }

    @Test
    fun revokedInvoiceLeavesTheList() {
        runBlocking { save("ub3", "张三") }
        val a = open()
        tab(a, 1)
        assertTrue(Host.runUntil({ count(a, 1) == 1 }, T))
        page(a, 1).findViewById<View>(R.id.tv_revoke).performClick()
        assertTrue(Host.runUntil({ rows(a, 1).isEmpty() }, T))
        // After the revoke the server holds only inv1 again, so tearDown finds nothing to revoke.
        assertEquals(listOf("inv1"), runBlocking { BaseVM.client.listInvoice(token, null) }.data.map { it.id })
    }

    @Test
    fun issuedInvoiceOpensItsUrl() {
        val a = open()
        page(a, 0).findViewById<View>(R.id.tv_view_invoice).performClick()
        val web = Host.launchNext(T) as WebViewActivity
        // The condition never holds, so this simply runs the screen for 300 and lets the page
        // start loading before its URL is checked.
        Host.runUntil({ false }, 300)
        // The expected PDF address is built from the test server's own URL, so it depends on the
        // port Host started the server on.
        val url = Host.serverUrl() + "files/handouts/invoice_inv1.pdf"
        assertEquals(url, shadowOf(findWebView(web.window.decorView)!!).lastLoadedUrl)
    }

    @Test
    fun anInvoiceWhoseCourseHasNoImageIsListed() {
        val a = open()
        val rv = list(a, 0)!!
        (rv.adapter as InvoicesListAdapter).datas[0].courseImg = "" // a course without a cover, as the server may send it
        rv.adapter!!.notifyItemChanged(0)
        Host.runUntil({ false }, 300)
        assertTrue(rows(a, 0).single().contains("抬头名称：王小明"))
    }

    @Test
    fun popupRefusesWhatItChecks() {
        val a = open()
        page(a, 0).findViewById<View>(R.id.btnInvoice).performClick()
        // Confirming before any order is picked is refused with a toast.
        Host.find(a, "tv_yes")!!.performClick()
        assertEquals("请选择订单", ShadowToast.getTextOfLatestToast())
        pickOrder(a, "BXT202503010001")   // already invoiced
        assertEquals("已开票", ShadowToast.getTextOfLatestToast())
        pickOrder(a, "BXT202503080003")
        Host.find(a, "tv_yes")!!.performClick()
        assertEquals("请输入发票抬头", ShadowToast.getTextOfLatestToast())
        // Switching to the company option makes the tax number required, so a title alone is
        // refused next.
        Host.find(a, "radioButton2")!!.performClick()
        (Host.find(a, "et_start") as EditText).setText("某某公司")
        Host.find(a, "tv_yes")!!.performClick()
        assertEquals("请输入纳税人识别号", ShadowToast.getTextOfLatestToast())
        // None of the refused attempts reached the server: only the seeded invoice exists.
        assertEquals(1, runBlocking { BaseVM.client.listInvoice(token, null) }.data.size)
    }

    @Test
    fun companyTitleFillsInFromTheLastApplication() {
        // Both values are stored before the screen opens, so the popup can offer them.
        SPUtils.getInstance().put("COMPANY_NAME", "某某药房有限公司")
        SPUtils.getInstance().put("COMPANY_CODE", "91110000000000000X")
        val a = open()
        page(a, 0).findViewById<View>(R.id.btnInvoice).performClick()
        Host.runUntil({ Host.find(a, "et_start")?.isShown == true }, T)
        Host.find(a, "radioButton2")!!.performClick()
        (Host.find(a, "et_start") as EditText).setText("药房")
        // Typing part of the stored name after choosing the company option fills in the full name
        // and the tax code.
        assertEquals("某某药房有限公司", (Host.find(a, "et_start") as EditText).text.toString())
        assertEquals("91110000000000000X", (Host.find(a, "et_number") as EditText).text.toString())
    }

    private fun open(): InvoiceActivity {
        val a = Host.launch(Intent(app, InvoiceActivity::class.java)) as InvoiceActivity
        // open returns only after tab 0 shows at least one row, so every caller starts from a
        // loaded list.
        assertTrue(Host.runUntil({ rows(a, 0).isNotEmpty() }, T))
        return a
    }

    /**
     * requireView throws if that tab's fragment has no view yet, so callers either select the tab
     * first or use tab 0.
     */
    private fun page(a: InvoiceActivity, i: Int): View = a.supportFragmentManager.findFragmentByTag("f$i")!!.requireView()

    private fun tab(a: InvoiceActivity, i: Int) {
        a.binding.tabLayout.getTabAt(i)!!.select()
        // Tab selection completes later on the main thread: this waits until that tab's fragment
        // is resumed but does not assert that it happened.
        Host.runUntil({ a.supportFragmentManager.findFragmentByTag("f$i")?.isResumed == true }, T)
    }

    /**
     * Returns null when the fragment, its view or its list is missing, or when the list is hidden;
     * count and rows then report 0 and an empty list.
     */
    private fun list(a: InvoiceActivity, i: Int) =
        a.supportFragmentManager.findFragmentByTag("f$i")?.view?.findViewById<RecyclerView>(R.id.rvList)?.takeIf { it.isShown }

    /** how many rows a tab lists, and the text of those on screen */
    private fun count(a: InvoiceActivity, i: Int) = list(a, i)?.adapter?.itemCount ?: 0

    /**
     * Only the children currently attached to the RecyclerView are read, in layout order, so index
     * 0 is the first row on screen.
     */
    private fun rows(a: InvoiceActivity, i: Int) = list(a, i)?.let { rv -> (0 until rv.childCount).map { texts(rv.getChildAt(it)) } } ?: emptyList()

    /** opens the order picker from the popup and taps the order with that number */
    private fun pickOrder(a: InvoiceActivity, ordersNo: String) {
        // Taps Rl_order while it is shown, otherwise ll_value, so the picker can be reopened after
        // an order has been picked, as popupRefusesWhatItChecks does after a refused pick.
        Host.find(a, if (Host.find(a, "Rl_order")!!.isShown) "Rl_order" else "ll_value")!!.performClick()
        // A lambda is used because the picker list fills asynchronously, so each call rereads the
        // current children.
        val row = { (Host.find(a, "rvCompany") as RecyclerView?)?.run { (0 until childCount).map { getChildAt(it) } }?.firstOrNull { ordersNo in texts(it) } }
        assertTrue(Host.runUntil({ row() != null }, T))
        row()!!.performClick()
        // Waits for the picker to close; the result is not asserted.
        Host.runUntil({ Host.find(a, "rvCompany") == null }, T)
    }

    /**
     * A hidden or fully transparent view and its subtree add nothing. Each visible TextView adds
     * its text followed by "|", so a row with visible texts A and B yields "A|B|".
     */
    private fun texts(v: View): String = when {
        !v.isShown || v.alpha == 0f -> ""
        v is TextView -> v.text.toString() + "|"
        v is ViewGroup -> (0 until v.childCount).joinToString("") { texts(v.getChildAt(it)) }
        else -> ""
    }

    /**
     * Searches depth-first and returns the first WebView found under v, or null.
     */
    private fun findWebView(v: View): WebView? = when (v) {
        is WebView -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findWebView(v.getChildAt(it)) }
        else -> null
    }
}
