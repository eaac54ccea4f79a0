/*
 * Robolectric tests that drive DoExerciseActivity and its report screen through their views on a
 * landscape tablet. They check what the server recorded through BaseVM.client. setUp logs in,
 * stores the token and phone, and launches the app. open then starts an exercise screen and waits
 * for its questions and current page. Helpers find the visible page through the ViewPager2's inner
 * RecyclerView and tap views by resource name. They run the looper briefly after each tap so that
 * dialogs and page changes settle before the next assertion.
 */
package com.prinevo.tablet

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.prinevo.tablet.common.bean.LoginReqBean
import com.prinevo.tablet.common.bean.SaveUpdateBean
import com.prinevo.tablet.common.utils.ExerciseCommonUtil
import com.prinevo.tablet.common.viewmodel.BaseVM
import com.prinevo.tablet.question.activity.DoExerciseActivity
import com.prinevo.tablet.question.activity.ExerciseEvaluationActivity
import com.prinevo.tablet.question.viewmodel.DoExerciseFragmentVM
import com.zjy.xbase.utils.SPUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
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
import org.robolectric.shadows.ShadowToast

/** Doing exercises on a tablet: the paper "sub2" of the seed holds one question of each kind, graded by the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class ExerciseTest {
    @get:Rule
    val settles = Host.settles()
    private lateinit var token: String
    /**
     * Read on each use, so each test gets the application of its own run.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val client get() = BaseVM.client

    @Before
    fun setUp() {
        Host.start()
        token = runBlocking { client.login(LoginReqBean("13800000000", "123456", "", "bxt", "LOGIN_TYPE_PWD")) }.data.token
        SPUtils.getInstance().put("TOKEN_KEY", token)
        SPUtils.getInstance().put("LAST_LOGIN_PHONE_KEY", "13800000000")
        Host.launch(Host.launcherIntent())
    }

    /**
     * Launches an exercise screen for a paper type and query id, with optional record ids and a
     * start page.
     */
    private fun open(type: String, queryId: String, continueDialog: Boolean = false, idMap: Map<String, String> = emptyMap(), page: Int = -1): DoExerciseActivity {
        val a = Host.launch(DoExerciseActivity.createIntent(app, type, false, queryId, idMap, "练习", true, continueDialog, 1, page))
        // With the continue dialog expected, the dialog comes before the questions, so the caller
        // does its own waiting.
        if (!continueDialog) assertTrue(Host.runUntil({ vm(a).dataBeans.isNotEmpty() && page(a) != null }, 5000))
        return a as DoExerciseActivity
    }

    private fun vm(a: Activity) = ViewModelProvider(a as DoExerciseActivity)[DoExerciseFragmentVM::class.java]
    /**
     * Resolves a view id by name at run time, in the app's package.
     */
    private fun id(name: String) = app.resources.getIdentifier(name, "id", app.packageName)
    private fun pager(a: Activity) = Host.find(a, "pager") as ViewPager2
    /**
     * ViewPager2 keeps its pages in an inner RecyclerView, its first child. The holder at the
     * current item is the visible page, or null before that page is bound.
     */
    private fun page(a: Activity): View? =
        (pager(a).getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager(a).currentItem)?.itemView
    private fun View.list(): RecyclerView = findViewById(id("rvQuestion"))
    private fun RecyclerView.row(i: Int): View = findViewHolderForAdapterPosition(i)!!.itemView
    /** taps a shown view */
    private fun click(a: Activity, name: String) {
        Host.find(a, name)!!.run { assertTrue(name, isShown); performClick() }
        Host.runUntil({ false }, 300)
    }
    /**
     * Moves one page on and waits until the pager reaches it and its page view is bound.
     */
    private fun next(a: Activity) {
        val to = pager(a).currentItem + 1
        click(a, "mbNextQuestion")
        assertTrue(Host.runUntil({ pager(a).currentItem == to && page(a) != null }, 3000))
    }
    private fun dialogText(a: Activity) = (Host.find(a, "tv_content") as TextView).text.toString()

    @Test
    fun answersSavesFavouritesAndSubmitsAMixedPaperForTheServerToGrade() {
        val a = open(DoExerciseActivity.TYPE_1, "sub2")
        // The six questions of sub2 in paper order: single choice, shared stem, multiple choice,
        // question stem, true or false, and a question in words.
        assertEquals(listOf("单选题", "共用题干", "多选题", "问答题干", "判断题", "问答题型"), vm(a).dataBeans.map { it.types })
        // The first option row of q4 is A.
        page(a)!!.list().row(0).performClick() // q4: A, right
        click(a, "ivCollect")
        next(a)
        // q5 has two units, each with its own option list: the first unit takes row 1 (B) and the
        // second takes row 0 (A).
        page(a)!!.list().run { row(0).list().row(1).performClick(); row(1).list().row(0).performClick() } // q5's units: B wrong, A right
        next(a)
        // Rows 0 and 1 of q8 select A and B.
        page(a)!!.list().run { row(0).performClick(); row(1).performClick() } // q8: AB, right
        next(a)
        // The question-stem page holds its text box inside the first row of its list.
        page(a)!!.list().row(0).findViewById<EditText>(id("etAnswer")).setText("变色范围落在突跃内")
        next(a)
        // The second move skips the true-or-false page, which is left unanswered.
        next(a)
        // On this page the text box sits directly in the page view.
        page(a)!!.findViewById<EditText>(id("etAnswer")).setText("明确指征")
        // each page is saved on leaving it; the favourite is kept
        assertTrue(Host.runUntil({
            // The set holds q4, q5, q8 and q11, and not the page still open, whose answer is not
            // saved until that page is left.
            runBlocking { client.questionBankUserFinishList(token, "sub2") }.data.map { it.bankId }.toSet() == setOf("q4", "q5", "q8", "q11")
        }, 5000))
        // A type of 1 lists the favourites, which hold only q4, starred earlier.
        assertEquals(listOf("q4"), runBlocking { client.questionBankUserFinishListBank(token, "sub2", 1) }.data.map { it.id })
        // the wrong answer to q5 joins q8 (seeded) in the wrong-question book
        assertEquals(setOf("q8", "q5"), runBlocking { client.questionBankUserFinishListBank(token, "sub2", 0) }.data.map { it.id }.toSet())

        click(a, "mbSubmit")
        click(a, "tv_confirm")
        val report = Host.launchNext(3000)!!
        // the score is what the server graded right, each unit on its own (q4 1 + q5's second unit 1 + q8 2; answers in words score none)
        val graded = runBlocking { client.questionBankUserFinishList(token, "sub2") }.data.filter { it.iscorrect == 1 }.sumOf { f ->
            vm(a).dataBeans.first { it.id == f.bankId }.run { if ("问答" in types) 0.0 else (unitList.find { it.id == f.bankUnitId }?.scores ?: scores).toDouble() }
        }
        assertEquals(4.0, graded, 0.0)
        assertEquals("得分4/总分6", (Host.find(report, "tvScoreDes") as TextView).text.toString())
        // The report shows 5 questions done.
        assertEquals("5", (Host.find(report, "tvDoCount") as TextView).text.toString())
    }

    @Test
    fun anUnansweredSubmitAndLeavingAfterAnsweringAskFirst() {
        val a = open(DoExerciseActivity.TYPE_1, "sub2")
        // Submitting with nothing answered still asks for confirmation first.
        click(a, "mbSubmit")
        assertEquals("是否提交试卷？", dialogText(a))
        click(a, "tv_cancel")
        assertFalse(vm(a).isSubmit)
        // Cancelling leaves the paper unsubmitted and starts no report.
        assertNull(shadowOf(app).nextStartedActivity)

        page(a)!!.list().row(0).performClick()
        // The back key is sent straight to the activity to reach its leave handling.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        Host.runUntil({ false }, 300)
        assertEquals("是否退出答题？", dialogText(a))
        click(a, "tv_confirm")
        // After an answer, leaving asks first, and confirming finishes the screen.
        assertTrue(a.isFinishing)
    }

    @Test
    fun continuesFromTheLastSavedAnswerAndLocksItsOptionsWhileTheAnalysisShows() {
        // Seeds the server with saved answers: B for q4 and a text answer for q13.
        runBlocking { client.saveupdate(SaveUpdateBean("q4", myAnswer = "B", userId = token, token = token)) }
        runBlocking { client.saveupdate(SaveUpdateBean("q13", myQaAnswer = "明确指征", userId = token, token = token)) }
        val a = open(DoExerciseActivity.TYPE_1, "sub2", continueDialog = true)
        assertTrue(Host.runUntil({ Host.find(a, "tv_content") != null }, 5000))
        assertEquals("是否定位到上次做题位置？", dialogText(a))
        click(a, "tv_confirm")
        // Confirming the dialog moves the pager to item 1.
        assertTrue(Host.runUntil({ pager(a).currentItem == 1 && page(a) != null }, 5000))
        // q4's saved answer B comes back into its question.
        assertEquals("B", vm(a).dataBeans[0].newMyAnswer.get())

        click(a, "mbPreQuestion")
        assertTrue(Host.runUntil({ pager(a).currentItem == 0 }, 3000))
        click(a, "mbSeeAnalysis")
        assertEquals("收起解析", (Host.find(a, "mbSeeAnalysis") as TextView).text.toString())
        // Tapping option A while the analysis shows changes nothing.
        page(a)!!.list().row(0).performClick()
        val options = vm(a).dataBeans[0].answer
        assertEquals(listOf(false, true), options.take(2).map { it.isSelected })
        // Only B stays selected, and the states mark A right and B wrong.
        assertEquals(listOf(ExerciseCommonUtil.OPTION_STATE_RIGHT, ExerciseCommonUtil.OPTION_STATE_WRONG), options.take(2).map { it.state.get() })
        // the saved text answer is back in its box
        pager(a).currentItem = 5
        assertTrue(Host.runUntil({ page(a)?.findViewById<EditText>(id("etAnswer"))?.text.toString() == "明确指征" }, 3000))
    }

    @Test
    fun removesAQuestionFromTheWrongQuestionBook() {
        // Opens sub1's wrong-question book, which holds the seeded wrong answer to q2.
        val a = open(DoExerciseActivity.TYPE_3_1, "sub1") // the seeded wrong answer to q2
        page(a)!!.findViewById<View>(id("tvRemove")).performClick()
        assertTrue(Host.runUntil({ a.isFinishing }, 5000))
        assertEquals("移除错题成功", ShadowToast.getTextOfLatestToast())
        // The server's wrong-question list for sub1 is empty afterwards.
        assertTrue(runBlocking { client.questionBankUserFinishListBank(token, "sub1", 0) }.data.isEmpty())
    }

    @Test
    fun reportsAnErrorInAQuestion() {
        val a = open(DoExerciseActivity.TYPE_1, "sub2")
        page(a)!!.findViewById<View>(id("tvErrorCorrection")).performClick()
        val c = Host.launchNext(3000)!!
        click(c, "mbSubmit")
        // Submitting the correction with no text is refused with a toast.
        assertEquals("请填写纠错内容", ShadowToast.getTextOfLatestToast())
        (Host.find(c, "etContent") as EditText).setText("选项B有误")
        click(c, "mbSubmit")
        // With text filled in, the submit closes the correction screen.
        assertTrue(Host.runUntil({ c.isFinishing }, 5000))
    }

    @Test
    fun theQuestionCardMarksTheAnsweredAndJumpsToAQuestion() {
        val a = open(DoExerciseActivity.TYPE_1, "sub2")
        page(a)!!.list().row(0).performClick()
        click(a, "mbQuestionCard")
        val card = Host.find(a, "llCardParent")!!
        val number = { n: String -> Host.withText(card, n).single() as TextView }
        // The current question's number is shown in brackets.
        assertEquals("[1]", number("[1]").text.toString()) // the current question, answered
        // White text marks the answered question; question 4, unanswered, is not white.
        assertEquals(android.graphics.Color.WHITE, number("[1]").currentTextColor)
        assertNotEquals(android.graphics.Color.WHITE, number("4").currentTextColor)
        number("4").performClick()
        // Tapping number 4 moves the pager to item 3, since items count from 0.
        assertTrue(Host.runUntil({ pager(a).currentItem == 3 }, 3000))
    }

    @Test
    fun theFontSizeScalesTheScreensTextAndIsKept() {
        val a = open(DoExerciseActivity.TYPE_1, "sub2")
        val submit = Host.find(a, "mbSubmit") as TextView
        val before = submit.textSize
        try {
            click(a, "iv_font_scale")
            val menu = shadowOf(app).latestPopupWindow.contentView as android.view.ViewGroup
            (0 until menu.childCount).map { menu.getChildAt(it) as TextView }.first { it.text == "大" }.performClick()
            // Choosing the large size scales the text by 1.2: a 14 px size becomes 16.8 px, within
            // 0.01 of it. The scale is also stored under font_scale.
            assertEquals(before * 1.2f, submit.textSize, 0.01f)
            assertEquals(1.2f, SPUtils.getInstance().getFloat("font_scale"), 0f)
        } finally {
            // The scale is reset in finally, so even a failed assertion leaves the default size
            // for later code.
            com.prinevo.tablet.question.manager.FontScaleManager.setFontScale(1.0f)
        }
    }

    @Test
    fun thePensDrawingIsKeptPerUserAndQuestion() {
        // The user id is part of the drawing file name, as in u1_q4.png.
        SPUtils.getInstance().put("USER_ID_KEY", "u1")
        val a = open(DoExerciseActivity.TYPE_1, "sub2")
        click(a, "iv_pen")
        val paint = Host.find(a, "paintView") as com.prinevo.tablet.common.widget.PaintView
        assertTrue(Host.runUntil({ paint.width > 0 }, 3000))
        // Three touch events draw a stroke through (20,20), (60,60) and (100,100): each step adds
        // 40 to x and y.
        listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_UP).forEachIndexed { i, action ->
            paint.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, 20f + 40f * i, 20f + 40f * i, 0))
        }
        click(a, "tvClose")
        // Closing the pen saves the drawing of q4 for user u1.
        assertTrue(java.io.File(app.filesDir, "drawing/u1_q4.png").exists())
        // the next question has a drawing of its own
        click(a, "mbNextQuestion")
        click(a, "iv_pen")
        click(a, "tvClose")
        // After moving on, the pen's drawing is kept in a file of its own for q5.
        assertTrue(java.io.File(app.filesDir, "drawing/u1_q5.png").exists())
    }

    @Test
    @Config(qualifiers = "w800dp-h1280dp")
    fun doAgainFromTheReportStartsThePaperAfresh() {
        val a = open(DoExerciseActivity.TYPE_1, "sub2")
        page(a)!!.list().row(0).performClick()
        click(a, "mbSubmit")
        click(a, "tv_confirm")
        val report = Host.launchNext(3000)!!
        // Do again finishes the report screen.
        click(report, "mbDoAgain")
        assertTrue(report.isFinishing)
        // The report's result is handed back to the exercise activity, as the framework would do
        // on return.
        shadowOf(a).receiveResult(report.intent, 0, shadowOf(report).resultIntent)
        val again = shadowOf(app).nextStartedActivity
        assertEquals(DoExerciseActivity::class.java.name, again.component!!.className)
        assertEquals(DoExerciseActivity.TYPE_1, again.getStringExtra("TYPE_KEY"))
        // A fresh TYPE_1 exercise screen is started and the old one finishes.
        assertTrue(a.isFinishing)
    }

    @Test
    fun anIntelligentPaperIsDoneAgainInPlaceWithItsAnswersCleared() {
        // The intelligent paper is opened with a specialty name stored in SPUtils.
        SPUtils.getInstance().put("SMALL_SPECIALTY_NAME_KEY", "药学")
        val a = open(DoExerciseActivity.TYPE_2, "")
        val ids = vm(a).dataBeans.map { it.id }
        page(a)!!.list().row(0).performClick()
        click(a, "mbSubmit")
        click(a, "tv_confirm")
        val report = Host.launchNext(3000)!!
        click(report, "mbDoAgain")
        // Handing the report's result back resets the paper in the same activity.
        shadowOf(a).receiveResult(report.intent, 0, shadowOf(report).resultIntent)
        assertFalse(a.isFinishing)
        assertFalse(vm(a).isSubmit)
        assertEquals(ids, vm(a).dataBeans.map { it.id })
        // The same questions remain, unsubmitted, with every option cleared.
        assertTrue(vm(a).dataBeans.none { q -> q.answer.any { it.isSelected } })
    }

    @Test
    fun theReviewOfAnAnswerRecordMarksTheUsersOwnAnswer() {
        // Opens an answer-record review through a three-level record id map, starting at page 1.
        val a = open(DoExerciseActivity.TYPE_10, "", idMap = mapOf("firstId" to "r1", "secondId" to "r11", "threeId" to "r111"), page = 1)
        // q2 was answered A: shown wrong beside the right C
        assertEquals(listOf(ExerciseCommonUtil.OPTION_STATE_WRONG, ExerciseCommonUtil.OPTION_STATE_NORMAL, ExerciseCommonUtil.OPTION_STATE_RIGHT),
            vm(a).dataBeans.first { it.id == "q2" }.answer.take(3).map { it.state.get() })
    }

    @Test
    fun theAnalysisVideosWatchedTrafficIsReportedOnPause() {
        val a = open(DoExerciseActivity.TYPE_1, "sub2")
        click(a, "mbSeeAnalysis")
        // The analysis video is the first child of the page's analysis container; it is looked up
        // again on each call because the page builds it after the tap.
        val video = { (page(a)!!.findViewById<android.view.ViewGroup>(id("llAnalysisViewParent"))).getChildAt(0) as com.prinevo.tablet.common.widget.video.SimpleCoverVideoView }
        assertTrue(Host.runUntil({ runCatching { video() }.isSuccess }, 3000))
        video().startPlayLogic()
        // Playback runs 2.5 s before the pause and resume.
        Host.runUntil({ false }, 2500)
        Host.pauseAndResume(a)
        // The server's traffic records include one for q4, reported when the screen paused.
        assertTrue(Host.runUntil({ Host.server().records("flows").contains("\"ref\":\"q4\"") }, 5000))
    }

    @Test
    fun thePosterShowsTheUsersFigures() {
        // Opens the report screen directly, with its figures passed in the intent.
        val report = Host.launch(ExerciseEvaluationActivity.createIntent(app, DoExerciseActivity.TYPE_1, 60, 6, 3, 5, 3f, 6f, 1, emptyMap()))
        click(report, "tvPoster")
        // The poster fills in the user's nickname once it has loaded, so the test polls for it.
        assertTrue(Host.runUntil({ (Host.find(report, "tvNickName") as? TextView)?.text == "学员小王" }, 5000))
        assertEquals("3", (Host.find(report, "tvDayCount") as TextView).text.toString())
    }
}
