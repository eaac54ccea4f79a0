/*
 * Runs the question module's screens end to end: the wrong-question book, the answer-record and
 * favourites trees, past papers, the learning rank and the daily check-in. Most tests end by
 * checking which mode, rank ids and questions the app hands to the exercise screen. setUp logs in
 * through the API client and writes the token, user and chosen specialties into preferences before
 * opening the launcher screen, so each screen starts as for a logged-in user. rows and texts read
 * what is on screen, row waits for a row with a given text, and tap clicks it. exercise catches
 * the next started exercise screen and reads its intent and view model.
 */
package com.prinevo.tablet

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.haibin.calendarview.CalendarView
import com.prinevo.tablet.common.activity.MainActivity
import com.prinevo.tablet.common.activity.ShowFragmentActivity
import com.prinevo.tablet.common.bean.LoginReqBean
import com.prinevo.tablet.common.utils.ARouterConst
import com.prinevo.tablet.common.viewmodel.BaseVM
import com.prinevo.tablet.question.R
import com.prinevo.tablet.question.activity.DailyClockActivity
import com.prinevo.tablet.question.activity.DoExerciseActivity
import com.prinevo.tablet.question.activity.NewShowQuestionActivity
import com.prinevo.tablet.question.adapter.SignInListAdapter
import com.prinevo.tablet.question.viewmodel.DoExerciseFragmentVM
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zjy.xbase.utils.SPUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

/** The question tab, its knowledge-point trees, the redo pages, past papers and the daily check-in, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class QuestionTabTest {
    @get:Rule
    val settles = Host.settles()
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var token: String

    @Before
    fun setUp() {
        Host.start()
        token = runBlocking { BaseVM.client.login(LoginReqBean("13800000000", "123456", "", "bxt", "LOGIN_TYPE_PWD")) }.data.token
        mapOf("TOKEN_KEY" to token, "USER_ID_KEY" to "u1", "LAST_LOGIN_PHONE_KEY" to "13800000000", "BIG_SPECIALTY_KEY" to "t1",
            "BIG_SPECIALTY_NAME_KEY" to "执业药师", "SMALL_SPECIALTY_KEY" to "s1", "SMALL_SPECIALTY_NAME_KEY" to "药学")
            .forEach { (k, v) -> SPUtils.getInstance().put(k, v) }
        Host.launch(Host.launcherIntent())
    }

    /**
     * Only children currently attached to the RecyclerView are seen, so a row scrolled out of view
     * is not found.
     */
    private fun rows(a: Activity, id: String = "rvList") = (Host.find(a, id) as RecyclerView).let { rv ->
        (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    /**
     * Depth-first, so the texts come in layout order. Any TextView subclass counts, and views that
     * are neither TextView nor ViewGroup add nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> listOf()
    }

    /**
     * A list with no adapter yet counts as 0 items, so waits on the count keep polling instead of
     * failing.
     */
    private fun feed(a: Activity) = (Host.find(a, "rvSignIn") as RecyclerView).adapter?.itemCount ?: 0

    /** the shown row holding the text, once it is shown */
    private fun row(a: Activity, text: String, id: String = "rvList"): View {
        // The text doubles as the assertion message, so a failed wait names the row that never
        // appeared.
        assertTrue(text, Host.runUntil({ rows(a, id).any { text in texts(it) } }, 10000))
        return rows(a, id).first { text in texts(it) }
    }

    /** taps the shown row holding the text, then lets the screen settle */
    private fun tap(a: Activity, text: String, id: String = "rvList") {
        row(a, text, id).performClick()
        // A fixed 300 ms wait, so that a branch expands or the next screen starts before the
        // following step looks for it.
        Host.runUntil({ false }, 300)
    }

    /** the exercise screen the app opened: its mode, rank ids and the questions it loaded */
    private fun exercise(): Triple<String?, String?, List<String>> {
        // The cast fails the test if the next started screen is not the exercise screen.
        val dea = Host.launchNext(10000) as DoExerciseActivity
        val vm = ViewModelProvider(dea)[DoExerciseFragmentVM::class.java]
        // a set with earlier answers first asks whether to go back to the last position
        Host.runUntil({ vm.dataBeans.isNotEmpty() || Host.find(dea, "tv_confirm")?.performClick() == true }, 10000)
        // Waits again, because the first wait may have ended on the confirm click before any
        // question loaded.
        Host.runUntil({ vm.dataBeans.isNotEmpty() }, 10000)
        // The ids are sorted so the assertions do not depend on load order.
        return Triple(dea.intent.getStringExtra("TYPE_KEY"), dea.intent.getStringExtra("QUERY_ID_MAP_KEY"), vm.dataBeans.map { it.id }.sorted())
    }

    @Test
    fun questionTabOpensTheWrongQuestionBookWhoseLeafOpensItsQuestions() {
        val main = Host.launch(Intent(app, MainActivity::class.java))
        assertTrue(Host.runUntil({ Host.find(main, "mbWrongTopic") != null }, 10000))
        Host.find(main, "mbWrongTopic")!!.performClick()
        val book = Host.launchNext(10000)!!
        tap(book, "药理学")
        tap(book, "药理学总论")
        // The leaf row shows a count of 1, which matches the single question q2 it opens below.
        assertTrue(texts(rows(book).first { "药效学" in texts(it) }).contains("1"))
        tap(book, "药效学")
        val (type, ids, questions) = exercise()
        // The book opens the exercise in TYPE_7, with this leaf's rank id r111 among the query
        // ids.
        assertEquals("TYPE_7", type)
        assertTrue(ids!!.contains("r111"))
        assertEquals(listOf("q2"), questions)
        // back in the book, another chapter opens at the first tap (药理学 closes first, to make room)
        Host.pauseAndResume(book)
        Host.runUntil({ false }, 1000) // the tree's update on the return lands first
        tap(book, "药理学")
        tap(book, "药物分析")
        // row fails the test if the other branch's child never appears, so an open that did not
        // happen is caught.
        row(book, "分析基础")
    }

    @Test
    fun answerRecordPageIsRedone() {
        val tree = Host.launch(NewShowQuestionActivity.createIntent(app, 2))
        tap(tree, "药理学")
        // The branch row shows 2 answered at 50% correct, matching the two questions q1 and q2
        // that the redo loads.
        assertTrue(rows(tree).any { "已做2/正确率50%" in texts(it) })
        tap(tree, "药理学总论")
        tap(tree, "药效学")
        // Checks isShown rather than mere presence, since the button can sit in the layout while
        // hidden.
        assertTrue(Host.runUntil({ Host.find(tree, "tv_redo")?.isShown == true }, 10000))
        Host.find(tree, "tv_redo")!!.performClick()
        val (type, _, questions) = exercise()
        // The redo opens in TYPE_9 with both answered questions of the leaf.
        assertEquals("TYPE_9", type)
        assertEquals(listOf("q1", "q2"), questions)
    }

    @Test
    @Config(qualifiers = "xlarge-land")
    fun answerRecordLeafTappedOnItsIndicatorOpensThatLeaf() {
        val tree = Host.launch(NewShowQuestionActivity.createIntent(app, 2))
        fun indicator(text: String) {
            // Clicks the row's open/close indicator rather than the row itself.
            row(tree, text).findViewById<View>(R.id.flOpenAndClose).performClick()
            Host.runUntil({ false }, 300)
        }
        fun look(): Pair<String?, List<String>> {
            // Opens the chosen leaf through tv_no_redo and returns only its query ids and
            // questions, dropping the mode.
            assertTrue(Host.runUntil({ Host.find(tree, "tv_no_redo")?.isShown == true }, 10000))
            Host.find(tree, "tv_no_redo")!!.performClick()
            return exercise().let { (_, ids, questions) -> ids to questions }
        }
        // one branch loads at a time, the other leaf's row shown before the first leaf is tapped
        listOf("药理学", "药理学总论").forEach { indicator(it) }
        row(tree, "药效学")
        listOf("药物分析", "分析基础").forEach { indicator(it) }
        // The last indicator tapped was 分析基础, so its rank r21 with q7 and q8 is expected.
        val (ids, questions) = look()
        assertTrue(ids!!.contains("r21"))
        assertEquals(listOf("q7", "q8"), questions)
        // Tapping the first leaf's indicator must move the selection back, so the next look gives
        // r111 with q1 and q2.
        indicator("药效学")
        val (otherIds, otherQuestions) = look()
        assertTrue(otherIds!!.contains("r111"))
        assertEquals(listOf("q1", "q2"), otherQuestions)
    }

    @Test
    fun emptyTreeShowsTheEmptyState() {
        // Set before the screen starts, so the tree is asked for a specialty name that yields no
        // entries.
        SPUtils.getInstance().put("SMALL_SPECIALTY_NAME_KEY", "中药学")
        val tree = Host.launch(NewShowQuestionActivity.createIntent(app, 0))
        // Searches the whole window, since the empty-state text is not a list row.
        assertTrue(Host.runUntil({ texts(tree.window.decorView).contains("暂无数据") }, 10000))
    }

    @Test
    fun pastExamPapersOpenTheirQuestions() {
        // Opens the practice screen by its route, then catches the screen that starts.
        ARouter.getInstance().build(ARouterConst.PRACTICE_ACTIVITY_URL).withString("TYPE_KEY", "TYPE_PREVIOUS_EXAM_PAPERS").navigation()
        val practice = Host.launchNext(10000)!!
        // Exactly two papers are listed. Tapping one opens TYPE_1 with all three of its questions.
        assertTrue(Host.runUntil({ rows(practice).size == 2 }, 10000))
        tap(practice, "2023年真题")
        val (type, _, questions) = exercise()
        assertEquals("TYPE_1", type)
        assertEquals(listOf("q1", "q2", "q3"), questions)
    }

    @Test
    fun learningRankListsTheCompanysUsers() {
        val rank = Host.launch(ShowFragmentActivity.createIntent(app, "TYPE_LEARNING_RANK_FRAGMENT"))
        assertTrue(Host.runUntil({ rows(rank).size == 3 }, 10000))
        // The first row gives rank, nickname, then sign-in days and question count, in layout
        // order.
        assertEquals(listOf("1", "学员小王", "打卡3天  做题4道"), texts(rows(rank)[0]))
    }

    @Test
    @Config(qualifiers = "xlarge-land")
    fun onATabletTheRankingOpensBesideTheDailyClock() {
        val clock = Host.launch(DailyClockActivity.createIntent(app, true))
        // Drains the screens started while the clock opened, so the later null check sees only
        // what the ranking tap starts.
        while (shadowOf(app).nextStartedActivity != null) continue
        Host.find(clock, "llRanking")!!.performClick()
        assertTrue(Host.runUntil({ Host.find(clock, "rvList") != null && rows(clock).size == 3 }, 10000))
        // Nothing new was started, so the ranking list was shown inside the clock screen.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun favouritesTreeLeafOpensTheFavourites() {
        val tree = Host.launch(NewShowQuestionActivity.createIntent(app, 1))
        tap(tree, "药物分析")
        tap(tree, "分析基础")
        val (type, _, questions) = exercise()
        // The favourites leaf opens TYPE_8 with only q7.
        assertEquals("TYPE_8", type)
        assertEquals(listOf("q7"), questions)
    }

    @Test
    fun completedDailyPracticeMarksTodayAndJoinsTheFeed() {
        ARouter.getInstance().build(ARouterConst.DAILY_CLOCK_ACTIVITY_URL).navigation()
        var clock: Activity = Host.launchNext(10000) as DailyClockActivity
        // The feed starts with six sign-ins, whose ids si1 to si6 are excluded later to find this
        // user's new entry.
        assertTrue("feed ${feed(clock)}", Host.runUntil({ feed(clock) == 6 }, 10000))
        // Zero-padded year, month and day joined without separators, the string form compared
        // against the marked days.
        val today = LocalDate.now().run { "%04d%02d%02d".format(year, monthValue, dayOfMonth) }
        // Reads the calendar view's private schemes field by reflection, and compares each marked
        // entry by its string form.
        val schemes = CalendarView::class.java.getDeclaredField("schemes").apply { isAccessible = true }
        val marked = { a: Activity -> (schemes.get(Host.find(a, "calendarView")) as Set<*>).map { it.toString() } }
        // Other days are marked but today is not, so a later mark on today comes from the practice
        // submitted below.
        assertTrue(marked(clock).isNotEmpty() && today !in marked(clock))
        Host.find(clock, "mbStartSignIn")!!.performClick()
        // The check-in button starts the exercise screen in TYPE_4. The intent is only inspected,
        // not launched.
        assertEquals("TYPE_4", shadowOf(app).nextStartedActivity.getStringExtra("TYPE_KEY"))
        // the practice is submitted as the exercise screen submits it
        runBlocking { BaseVM.client.submit(mapOf("userId" to token, "totalTime" to 30L, "totalbank" to 3, "truebank" to 2, "isExercise" to 1, "doneBank" to 3, "qaTotalBank" to 0)) }
        // A new clock screen, so the calendar and feed load again after the submit.
        clock = Host.launch(DailyClockActivity.createIntent(app, true))
        assertTrue(Host.runUntil({ today in marked(clock) }, 10000))
        // Seven entries: the six earlier sign-ins plus today's.
        assertTrue(Host.runUntil({ feed(clock) == 7 }, 10000))
        // today's avatars, once each, also after a pull to refresh
        val heads = runBlocking { BaseVM.client.getHomePage(token) }.data.headImgList.size
        val avatars = { (Host.find(clock, "avHead") as ViewGroup).childCount }
        assertTrue(heads > 0 && avatars() == heads)
        // autoRefresh must report that a refresh started. After it settles the avatar count must
        // not change, so the row is not filled twice.
        assertTrue((Host.find(clock, "srlParent") as SmartRefreshLayout).autoRefresh())
        Host.runUntil({ false }, 2000)
        assertEquals(heads, avatars())
        // today's sign-in of this user is in the feed; a like on it (the row is bound again, in a new holder, with the server's answer)
        val feedView = Host.find(clock, "rvSignIn") as RecyclerView
        // This user's entry is the one whose id is not among si1 to si6.
        val mine = (feedView.adapter as SignInListAdapter).datas.indexOfFirst { it.id !in (1..6).map { n -> "si$n" } }
        assertEquals("学员小王", (feedView.adapter as SignInListAdapter).datas[mine].nickname)
        // Scrolling binds the row, and findViewHolderForAdapterPosition gives null until it is
        // laid out.
        feedView.scrollToPosition(mine)
        val row = { feedView.findViewHolderForAdapterPosition(mine)?.itemView }
        assertTrue(Host.runUntil({ row() != null }, 10000))
        // Looked up anew on each call, because after the like the row is bound again in a new
        // holder. The id is resolved by name.
        val praise = { row()!!.findViewById<TextView>(app.resources.getIdentifier("ivPraise", "id", app.packageName)) }
        praise().performClick()
        // The like counts once the server's answer is bound: the text reads 赞 1 and the view is
        // selected.
        assertTrue(Host.runUntil({ praise().run { text.toString() == "赞 1" && isSelected } }, 10000))
    }
}
