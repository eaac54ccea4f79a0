/*
 * Drives the home tab of MainActivity and the screens it opens under Robolectric, against the
 * server that Host points the app at. Each test starts from setUp. It resets shared state with
 * Host.start, logs in to get a token, writes the token, user id and a major into SPUtils, and runs
 * the launcher start so the app's start-up has already happened. The helpers find lists by id
 * name, poll with Host.runUntil while data loads in the background, and catch the next started
 * Intent. Screens opened through Host.launch are tracked, so the settles rule closes them after
 * each test.
 */
package com.prinevo.tablet

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.easefun.polyv.livecloudclass.SimpleJumpActivity
import com.prinevo.tablet.common.activity.LocalWebViewActivity
import com.prinevo.tablet.common.activity.MainActivity
import com.prinevo.tablet.common.activity.SelectMajorActivity
import com.prinevo.tablet.common.activity.ShowFragmentActivity
import com.prinevo.tablet.common.activity.VideoPlayerActivity
import com.prinevo.tablet.common.activity.WebViewActivity
import com.prinevo.tablet.common.bean.LoginReqBean
import com.prinevo.tablet.common.viewmodel.BaseVM
import com.prinevo.tablet.home.activity.AllExaminationCalendarActivity
import com.prinevo.tablet.home.activity.AllHotCourseActivity
import com.prinevo.tablet.home.activity.AllInformationActivity
import com.prinevo.tablet.home.activity.AllListeningActivity
import com.prinevo.tablet.home.activity.ComplaintActivity
import com.zjy.xbase.utils.SPUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** The home tab of the main screen and the screens it opens, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * After each test, every activity opened through Host.launch is closed and the looper idles
     * for a second, so late callbacks do not reach the next test's setUp.
     */
    @get:Rule
    val settles = Host.settles()
    /**
     * Set in setUp; tests pass it to direct client calls to read the server's state for this user.
     */
    private lateinit var token: String
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Host.start()
        // Login must come after Host.start, which points Api at the server and resets it to the
        // seed data.
        token = runBlocking { BaseVM.client.login(LoginReqBean("13800000000", "123456", "", "bxt", "LOGIN_TYPE_PWD")) }.data.token
        // Written after Host.start has cleared SPUtils; t1/s1 is the major that the home checks
        // below expect.
        major("t1", "执业药师", "s1", "药学")
        SPUtils.getInstance().put("TOKEN_KEY", token)
        SPUtils.getInstance().put("USER_ID_KEY", "u1")
        Host.launch(Host.launcherIntent())
        // Empties the queue of started intents, so the later reads of nextStartedActivity see only
        // what the test itself causes.
        shadowOf(app).clearNextStartedActivities()
    }

    /**
     * Writes the four major keys; a test calls it again to switch to s2 before building
     * MainActivity.
     */
    private fun major(bigId: String, big: String, smallId: String, small: String) = SPUtils.getInstance().run {
        put("BIG_SPECIALTY_KEY", bigId); put("BIG_SPECIALTY_NAME_KEY", big)
        put("SMALL_SPECIALTY_KEY", smallId); put("SMALL_SPECIALTY_NAME_KEY", small)
    }

    /**
     * Host.find returns null for an unknown id, so a missing view fails at this cast instead of
     * counting as empty.
     */
    private fun rv(a: Activity, id: String) = Host.find(a, id) as RecyclerView

    /**
     * A list with no adapter yet counts as 0, so conditions such as "> 0" keep polling.
     */
    private fun count(a: Activity, id: String) = rv(a, id).adapter?.itemCount ?: 0

    /**
     * Built directly rather than through Host.launch, so it is not closed by the rule; a filled
     * information list is the sign that the home data has arrived.
     */
    private fun home(): ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup().also { main ->
        assertTrue(Host.runUntil({ count(main.get(), "rvInformation") > 0 }, 10000))
    }

    /** taps a row of a list and returns the screen it started */
    private fun tapRow(a: Activity, id: String, row: Int = 0, wait: Long = 5000): Intent? {
        // Robolectric binds no rows until the list is measured and laid out; 2000×2000 makes the
        // row exist, and !! fails if it still is not bound.
        rv(a, id).run { measure(2000, 2000); layout(0, 0, 2000, 2000); findViewHolderForAdapterPosition(row)!!.itemView.performClick() }
        var next: Intent? = null
        // With wait = 0 this idles the looper about once and usually returns null, for taps that
        // start no screen.
        Host.runUntil({ shadowOf(app).nextStartedActivity?.also { next = it } != null }, wait)
        return next
    }

    @Test
    fun homeShowsTheChosenMajorsSections() {
        val main = home().get()
        assertEquals("药学", (Host.find(main, "tvCurrentSpecialty") as TextView).text)
        // The s1 major has two hot courses; the empty-major test expects 0 for the same list.
        assertEquals(2, count(main, "rvHotCourse"))
        assertTrue(count(main, "rvLive") > 0)
        assertTrue(count(main, "rvListening") > 0)
        // the seeded user has a reply to an opinion not yet read
        assertTrue(Host.runUntil({ Host.find(main, "tvUnReadMsg")!!.isShown }, 5000))
        assertTrue(Host.find(main, "llHotCourse")!!.isShown && Host.find(main, "llListening")!!.isShown)
        // Lives are present, so the empty-live text stays hidden.
        assertFalse(Host.find(main, "tvNoLive")!!.isShown)
    }

    @Test
    fun changingTheMajorReloadsTheHomeAndAnEmptyMajorShowsTheEmptyState() {
        // The controller is kept so the home can be paused and resumed after the major changes.
        val controller = home()
        val main = controller.get()
        Host.find(main, "clChangeSpecialty")!!.performClick()
        val select = Host.launchNext(5000) as SelectMajorActivity
        // Waits for the first big major's small list before switching the big major.
        assertTrue(Host.runUntil({ count(select, "rvSmallSpecialty") == 2 }, 5000))
        tapRow(select, "rvBigSpecialty", 1)
        // Both majors show two small specialties, so the count alone cannot tell the switch
        // happened; row 1's text "中学" does.
        assertTrue(Host.runUntil({ count(select, "rvSmallSpecialty") == 2 && rv(select, "rvSmallSpecialty").run {
            measure(2000, 2000); layout(0, 0, 2000, 2000); (findViewHolderForAdapterPosition(1)!!.itemView as TextView).text == "中学" } }, 5000))
        tapRow(select, "rvSmallSpecialty", 1)
        // Choosing a small specialty finishes the picker and saves its id, s4 here.
        assertTrue(select.isFinishing)
        assertEquals("s4", SPUtils.getInstance().getString("SMALL_SPECIALTY_KEY"))
        // The home reloads only when it comes back to the foreground, as after returning from the
        // picker.
        controller.pause().resume()
        assertTrue(Host.runUntil({ Host.find(main, "tvNoHotCourse")!!.isShown }, 5000))
        assertEquals("中学", (Host.find(main, "tvCurrentSpecialty") as TextView).text)
        assertEquals(0, count(main, "rvHotCourse"))
        assertTrue(Host.find(main, "tvNoLive")!!.isShown && Host.find(main, "tvNoListening")!!.isShown)
    }

    @Test
    fun homeLinksOpenTheirScreens() {
        val main = home().get()
        // Maps each link's view id to the screen it must start; the id doubles as the failure
        // message.
        val links = mapOf(
            "tvAllInformation" to AllInformationActivity::class.java, "tvAllLive" to ShowFragmentActivity::class.java,
            "tvAllHotCourse" to AllHotCourseActivity::class.java, "tvAllListening" to AllListeningActivity::class.java,
            "tvComplaint" to ComplaintActivity::class.java, "llToAllExaminationCalendarParent" to AllExaminationCalendarActivity::class.java
        )
        links.forEach { (id, screen) ->
            Host.find(main, id)!!.performClick()
            // These clicks start their screen at once, so the intent is read without waiting.
            val next = shadowOf(app).nextStartedActivity
            assertEquals(id, screen.name, next.component!!.className)
            // The all-lives link shares ShowFragmentActivity, so the type extra is what tells it
            // apart.
            if (id == "tvAllLive") assertEquals("TYPE_ALL_LIVE_FRAGMENT", next.getStringExtra(ShowFragmentActivity.TYPE_KEY))
        }
        val news = tapRow(main, "rvInformation")!!
        assertEquals(LocalWebViewActivity::class.java.name, news.component!!.className)
        assertTrue(news.getStringExtra(LocalWebViewActivity.CODE_KEY)!!.isNotEmpty())
    }

    @Test
    fun enteringARecentLiveSavesTheSeeRecord() {
        val main = home().get()
        val room = tapRow(main, "rvLive")!!
        assertEquals(SimpleJumpActivity::class.java.name, room.component!!.className)
        assertEquals("ch_3000001", room.getStringExtra("channelId"))
        // The room activity is built, finished and its result handed back to MainActivity; that
        // return is what makes the home save the viewing record.
        val jump = Robolectric.buildActivity(SimpleJumpActivity::class.java, room).setup().get()
        jump.finish()
        shadowOf(main).receiveResult(room, Activity.RESULT_OK, shadowOf(jump).resultIntent)
        // Saving is asynchronous, so the server's seeRecords log is polled for the live l1.
        assertTrue(Host.runUntil({ Host.server().records("seeRecords").contains("\"liveStreamingId\":\"l1\"") }, 5000))
    }

    @Test
    fun aRecentLiveOfAnUnsignedClassOpensTheContractPageThenTheRoom() {
        // With this major the first live row first opens the contract page instead of the room.
        major("t1", "执业药师", "s2", "中药学")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(Host.runUntil({ count(main, "rvLive") > 0 }, 10000))
        val sign = tapRow(main, "rvLive")!!
        val web = Host.launch(sign) as WebViewActivity
        // Calls the page's JavaScript bridge as the page would; the returned result then lets the
        // home open channel ch_3000007.
        Host.pageReportsSigning(web)
        shadowOf(main).receiveResult(sign, Activity.RESULT_OK, shadowOf(web).resultIntent)
        assertEquals("ch_3000007", shadowOf(app).nextStartedActivity.getStringExtra("channelId"))
    }

    @Test
    fun freeListeningPlaysTheHomeListAndKnowledgeVideosPlayTheirList() {
        val main = home().get()
        val intent = tapRow(main, "rvListening", 1)!!
        val player = Host.launch(intent) as VideoPlayerActivity
        // The player's list matching the home list's size shows it was given the home list, and
        // its title must match tapped row 1.
        assertTrue(Host.runUntil({ count(player, "rv") == count(main, "rvListening") }, 5000))
        assertEquals(
            (rv(main, "rvListening").findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(com.prinevo.tablet.home.R.id.tvTitle)).text,
            (Host.find(player, "tvTitle") as TextView).text
        )
    }

    @Test
    fun allScreensListTheMajorsItemsAndComplaintsAreSent() {
        val hot = Host.launch(AllHotCourseActivity.createIntent(app, 1))
        assertTrue(Host.runUntil({ count(hot, "rv") == 2 }, 5000))
        val news = Host.launch(Intent(app, AllInformationActivity::class.java))
        assertTrue(Host.runUntil({ count(news, "rv") > 2 }, 5000))
        val listening = Host.launch(Intent(app, AllListeningActivity::class.java))
        assertTrue(Host.runUntil({ count(listening, "rv") > 0 }, 5000))

        val complaint = Host.launch(Intent(app, ComplaintActivity::class.java))
        assertTrue(Host.runUntil({ count(complaint, "rv") == 1 }, 5000))
        // Opening the complaints list clears the unread reply that the home shows as tvUnReadMsg.
        assertEquals(0, runBlocking { BaseVM.client.unReadCount(token) }.count)
        (Host.find(complaint, "etContent") as EditText).setText("讲义希望提供打印版")
        Host.find(complaint, "mbCommit")!!.performClick()
        // Sending adds the new complaint as a second row.
        assertTrue(Host.runUntil({ count(complaint, "rv") == 2 }, 5000))
    }

    @Test
    fun examCalendarSetsMyExamAndFiltersByMajor() {
        val calendar = Host.launch(Intent(app, AllExaminationCalendarActivity::class.java))
        assertTrue(Host.runUntil({ count(calendar, "rv") == 4 }, 5000))
        tapRow(calendar, "rv")
        // Tapping the first exam sets it as the user's exam, read back as a countdown of "30" for
        // t1/s1.
        assertTrue(Host.runUntil({ runBlocking { BaseVM.client.getCountdown(token, "t1", "s1") }.data?.countdown == "30" }, 5000))
        Host.find(calendar, "llBigSpecialty")!!.performClick()
        // The major list opens in a popup over the window, so it is found only once shown.
        assertTrue(Host.runUntil({ Host.find(calendar, "rvMajor") != null && count(calendar, "rvMajor") == 3 }, 5000))
        tapRow(calendar, "rvMajor", 2)
        // Picking the third big major leaves one exam and shows that major's name.
        assertTrue(Host.runUntil({ count(calendar, "rv") == 1 }, 5000))
        assertEquals("教师资格", (Host.find(calendar, "tvBigSpecialty") as TextView).text)
    }

    @Test
    fun examCalendarRequestsThatFailCloseTheLoadingAndTellItOnce() {
        val calendar = Host.launch(Intent(app, AllExaminationCalendarActivity::class.java))
        assertTrue(Host.runUntil({ count(calendar, "rv") == 4 }, 5000))
        // Points requests at an unreachable port and rebuilds the client; both are restored even
        // when an assertion fails.
        Host.offline {
            tapRow(calendar, "rv", wait = 0)
            assertTrue(Host.loading(calendar))
            // A failed request must still close the loading popup.
            assertTrue(Host.runUntil({ !Host.loading(calendar) }, 10000))
            val toasts = ShadowToast.shownToastCount()
            Host.find(calendar, "llBigSpecialty")!!.performClick()
            assertTrue(Host.runUntil({ ShadowToast.shownToastCount() > toasts }, 10000))
            // Idles one more second so that a second toast for the same failure would show up and
            // fail the exact count.
            Host.runUntil({ false }, 1000)
            assertEquals(toasts + 1, ShadowToast.shownToastCount())
        }
    }
}
