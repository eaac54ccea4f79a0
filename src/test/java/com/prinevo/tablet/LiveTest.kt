/*
 * Exercises the live-course screen opened through ShowFragmentActivity with
 * TYPE_ALL_LIVE_FRAGMENT. setUp logs in and stores the token, phone and major keys in SPUtils. It
 * then launches the launcher activity and the live screen, waits for today's running live, and
 * drains already started activities so later checks only see what a test starts. The helpers
 * search the live screen's view tree for visible text by prefix, climb from a text to its
 * RecyclerView row, and read the calendar's marked days by reflection. Tests move the calendar or
 * switch sub-major, then wait for lists, toasts, started activities, server records or EventBus
 * download events.
 */
package com.prinevo.tablet

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.easefun.polyv.livecloudclass.SimpleJumpActivity
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.lxj.xpopup.core.BasePopupView
import com.prinevo.tablet.common.activity.ShowFragmentActivity
import com.prinevo.tablet.common.activity.SingleVideoPlayActivity
import com.prinevo.tablet.common.activity.WebViewActivity
import com.prinevo.tablet.common.bean.DownLoadHandoutsCompleteBean
import com.prinevo.tablet.common.bean.LoginReqBean
import com.prinevo.tablet.common.utils.PathUtil
import com.prinevo.tablet.common.viewmodel.BaseVM
import com.prinevo.tablet.home.R
import com.zjy.xbase.utils.EncryptUtils
import com.zjy.xbase.utils.SPUtils
import java.io.File
import java.net.URL
import java.time.Duration
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The live tab against the server stand-in: calendar, a day's lives, the live room, playbacks and handouts. */
@RunWith(RobolectricTestRunner::class)
class LiveTest {
    @get:Rule
    val settles = Host.settles()
    /**
     * The application, which the tests use to read started activities through its shadow.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The live screen launched in setUp; every lookup made by text, row and marks searches this
     * activity.
     */
    private lateinit var live: Activity

    @Before
    fun setUp() {
        Host.start()
        val token = runBlocking { BaseVM.client.login(LoginReqBean("13800000000", "123456", "", "bxt", "LOGIN_TYPE_PWD")) }.data.token
        SPUtils.getInstance().run {
            put("TOKEN_KEY", token)
            put("LAST_LOGIN_PHONE_KEY", "13800000000")
            put("BIG_SPECIALTY_KEY", "t1")
            put("BIG_SPECIALTY_NAME_KEY", "执业药师")
            put("SMALL_SPECIALTY_KEY", "s1")
            put("SMALL_SPECIALTY_NAME_KEY", "药学")
        }
        Host.launch(Host.launcherIntent())
        live = Host.launch(ShowFragmentActivity.createIntent(app, "TYPE_ALL_LIVE_FRAGMENT"))
        // Tests start only once today's running live is listed, so today's list has loaded.
        assertTrue(Host.runUntil({ text("药理学全天答疑直播") != null }, 10000))
        // Drains the record of activities started so far, so that nextStartedActivity and
        // launchNext only return activities a test starts.
        while (shadowOf(app).nextStartedActivity != null) continue
    }

    /**
     * Checks the view itself first, then each child depth-first in order, and returns the first
     * match or null.
     */
    private fun find(v: View, test: (View) -> Boolean): View? =
        if (test(v)) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), test) } }

    /**
     * Matches by prefix, so text("药动学精讲（下）（已看") finds a title that has a watch note added after
     * it.
     */
    private fun text(prefix: String) = find(live.window.decorView) { it is TextView && it.isShown && it.text.startsWith(prefix) }

    /** the row of the live list (or of the handout popup) that shows this title */
    private fun row(title: String): View {
        // The !! fails when no visible text starts with the title. The loop then climbs the
        // parents until it reaches the direct child of a RecyclerView.
        var row = text(title)!!
        while (row.parent !is RecyclerView) row = row.parent as View
        return row
    }

    private fun button(title: String, id: Int): View = row(title).findViewById(id)

    private fun subMajor(name: String) {
        // Assumes the current sub-major label 药学 is showing; tapping it opens the list of
        // sub-majors.
        text("药学")!!.performClick()
        // The wait result is not asserted; the tap on the next line fails if the name never
        // appears.
        Host.runUntil({ text(name) != null }, 5000)
        text(name)!!.performClick()
    }

    @Suppress("UNCHECKED_CAST")
    private fun marks() = CalendarView::class.java.getDeclaredField("schemes").run {
        isAccessible = true
        (get(Host.find(live, "calendarView")) as Set<Calendar>).map { LocalDate.of(it.year, it.month, it.day) }.toSet()
    }

    @Test
    fun calendarMarksTheDaysWithLivesAndADayShowsItsLives() {
        val today = LocalDate.now()
        // Lives exist today, one and two days ago, and one and three days ahead. Only the days in
        // the current month are marked. For example, on the last day of a month, +1 and +3 fall in
        // the next month and are dropped here.
        assertEquals(listOf(0L, -1, -2, 1, 3).map { today.plusDays(it) }.filter { it.month == today.month }.toSet(), marks())
        assertNull(text("教育学答疑直播"))     // another major's live
        val next = today.plusMonths(1)
        // Moving to the next month selects that month's first day.
        Host.find(live, "tvMonthNext").performClick()
        // the next month's first day is selected: its list replaces today's
        assertTrue(Host.runUntil({ marks() == listOf(1L, 3).map { today.plusDays(it) }.filter { it.month == next.month }.toSet() && text("药理学全天答疑直播") == null }, 5000))
        // The label pads the month to two digits, so month 4 shows as 04.
        assertEquals(String.format("%d-%02d", next.year, next.monthValue), (Host.find(live, "tvMonthDes") as TextView).text)
        val yesterday = today.minusDays(1)
        (Host.find(live, "calendarView") as CalendarView).scrollToCalendar(yesterday.year, yesterday.monthValue, yesterday.dayOfMonth)
        // Selecting yesterday lists its recorded live in place of today's running one.
        assertTrue(Host.runUntil({ text("药动学精讲") != null && text("药理学全天答疑直播") == null }, 5000))
        // the month change asks for its marks 500 ms later: let that answer come before the sub-major changes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // The condition never holds, so this only runs the screen for another 500.
        Host.runUntil({ false }, 500)
        // another sub-major (no live yesterday, one today): the list empties and its marks replace the others
        subMajor("中药学")
        // The new sub-major marks only today, and only if today is in yesterday's month. On the
        // first of a month, yesterday falls in the previous month, so the expected set is empty.
        assertTrue(Host.runUntil({ text("药动学精讲") == null && text("暂无数据") != null && marks() == setOf(today).filter { it.month == yesterday.month }.toSet() }, 5000))
    }

    @Test
    fun entersARunningLiveRoomOnly() {
        // Tapping today's running live starts SimpleJumpActivity, whose channelId extra must be
        // ch_3000001.
        row("药理学全天答疑直播").performClick()
        val room = Host.launchNext(5000)
        assertTrue(room is SimpleJumpActivity)
        assertEquals("ch_3000001", room!!.intent.getStringExtra("channelId"))
        // The room is closed before the calendar is moved so that the live screen is active again.
        Host.close(room)
        // tomorrow's live has not started: no room
        val tomorrow = LocalDate.now().plusDays(1)
        (Host.find(live, "calendarView") as CalendarView).scrollToCalendar(tomorrow.year, tomorrow.monthValue, tomorrow.dayOfMonth)
        Host.runUntil({ text("药物分析入门") != null }, 5000)
        row("药物分析入门").performClick()
        // The wait result is not asserted; the next line checks the toast itself.
        Host.runUntil({ ShadowToast.getTextOfLatestToast() == "暂未开播" }, 5000)
        assertEquals("暂未开播", ShadowToast.getTextOfLatestToast())
        // A live that has not started shows a toast and starts no activity.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aLiveOfAnUnsignedClassOpensTheContractPageThenTheRoom() {
        subMajor("中药学")
        Host.runUntil({ text("中药鉴定学答疑直播") != null }, 5000)
        // This live belongs to a class whose contract is unsigned, so tapping it opens the
        // contract page for ub2 instead of the room.
        row("中药鉴定学答疑直播").performClick()
        val web = Host.launchNext(5000) as WebViewActivity
        assertTrue(web.intent.getStringExtra(WebViewActivity.URL_KEY)!!.startsWith("https://portal.example/contract/contractnew.html?id=ub2&"))
        Host.pageReportsSigning(web)
        assertTrue(Host.runUntil({ web.isFinishing }, 3000))
        // The finished page's result is handed to the live screen explicitly. Only after that
        // result does the room for ch_3000007 start.
        shadowOf(live).receiveResult(web.intent, Activity.RESULT_OK, shadowOf(web).resultIntent)
        assertEquals("ch_3000007", Host.launchNext(5000)!!.intent.getStringExtra("channelId"))
    }

    @Test
    fun playsAPlaybackAndShowsItsWatchRecord() {
        val yesterday = LocalDate.now().minusDays(1)
        (Host.find(live, "calendarView") as CalendarView).scrollToCalendar(yesterday.year, yesterday.monthValue, yesterday.dayOfMonth)
        Host.runUntil({ text("药动学精讲") != null }, 5000)
        // tvPlayBackList on the live's row opens its list of playbacks.
        button("药动学精讲", R.id.tvPlayBackList).performClick()
        Host.runUntil({ text("药动学精讲（下）") != null }, 5000)
        text("药动学精讲（下）")!!.performClick()
        val player = Host.launchNext(5000)!!
        // The condition never holds, so the player runs for 3500 before backing out.
        Host.runUntil({ false }, 3500)
        player.onBackPressed()
        Host.close(player)
        // The player's result, sent with SingleVideoPlayActivity.RESULT_CODE, is delivered to the
        // live screen. The server's playbackRecords must then contain videoId lv22.
        shadowOf(live).receiveResult(player.intent, SingleVideoPlayActivity.RESULT_CODE, shadowOf(player).resultIntent)
        assertTrue(Host.runUntil({ Host.server().records("playbackRecords").contains("\"videoId\":\"lv22\"") }, 5000))
        // the list of playbacks, opened again, shows the stored watch record
        button("药动学精讲", R.id.tvPlayBackList).performClick()
        // Reopening the list shows the stored record as a suffix on the playback's title.
        assertTrue(Host.runUntil({ text("药动学精讲（下）（已看") != null }, 5000))
    }

    /**
     * Collects each DownLoadHandoutsCompleteBean event as a pair: the URL of the task and the
     * handout URL the event reports.
     */
    class Completions {
        val urls = mutableListOf<Pair<String, String>>()

        /**
         * Delivered on the main thread, so the test's runUntil loop sees each event as the looper
         * runs.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun on(bean: DownLoadHandoutsCompleteBean) {
            urls.add(bean.task.url to bean.handoutsUrl)
        }
    }

    @Test
    fun downloadsTwoHandoutsAtOnce() {
        button("药理学全天答疑直播", R.id.tvHandoutsList).performClick()
        assertTrue(Host.runUntil({ text("药理学总论.pdf") != null }, 5000))
        val content = Host.find(live, "rvHandouts")!!.parent as View     // as wide as the app asked
        // The popup content must be exactly as wide as the popup's maxWidth.
        assertEquals((content.parent.parent as BasePopupView).popupInfo!!.maxWidth, content.width)
        val completions = Completions().also { EventBus.getDefault().register(it) }
        // The two taps happen without a wait between them, so both downloads are in progress at
        // the same time.
        button("药理学总论.pdf", com.prinevo.tablet.common.R.id.tvDes).performClick()
        button("药动学笔记.pdf", com.prinevo.tablet.common.R.id.tvDes).performClick()
        // Waits up to 15000 for both completions; more than two would also fail.
        assertTrue(Host.runUntil({ completions.urls.size == 2 }, 15000))
        for ((url, reported) in completions.urls) {
            assertEquals(url, reported)     // each completion names its own handout
            // Each file is named by the MD5 string of its URL plus .pdf in
            // PathUtil.getAbsolutePath(2, true). Its bytes must equal those fetched straight from
            // the URL.
            val file = File(PathUtil.getAbsolutePath(2, true), EncryptUtils.encryptMD5ToString(url) + ".pdf")
            assertTrue(URL(url).readBytes().contentEquals(file.readBytes()))
        }
        Host.runUntil({ false }, 200)
        // After a short run, the first handout's label reads 已下载.
        assertEquals("已下载", (button("药理学总论.pdf", com.prinevo.tablet.common.R.id.tvDes) as TextView).text)
    }

    @Test
    fun opensATappedHandout() {
        button("药理学全天答疑直播", R.id.tvHandoutsList).performClick()
        Host.runUntil({ text("第一章习题.pdf") != null }, 5000)
        row("第一章习题.pdf").performClick()
        // Passes either when the screen shows the no-viewer message or when a viewer activity has
        // been started.
        assertTrue(Host.runUntil({ text("没有可以预览此文件的应用") != null || shadowOf(app).peekNextStartedActivity() != null }, 10000))
        // Either way, the tapped handout must have been copied as h3.pdf into
        // PathUtil.getAbsolutePath(2, false).
        assertTrue(File(PathUtil.getAbsolutePath(2, false), "h3.pdf").exists())     // the copy handed to a viewer
    }
}
