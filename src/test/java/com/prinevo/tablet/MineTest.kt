/*
 * Exercises MainActivity's mine tab and the screens it leads to, using the server reached through
 * BaseVM.client. setUp logs in as the first test user, stores the token and last phone in SPUtils,
 * and launches the launcher activity followed by MainActivity. Other screens are opened directly
 * by passing a TYPE_ string to ShowFragmentActivity.createIntent through screen. Views are found
 * by resource name through Host.find. The text and rows helpers return null and -1 for a missing
 * view, so waits keep polling instead of throwing. The contract tests share signThenOpen, which
 * confirms the prompt, lets the page report signing and hands its result back to the screen that
 * asked.
 */
package com.prinevo.tablet

import android.app.Activity
import android.content.pm.ApplicationInfo
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prinevo.tablet.common.activity.LoginActivity
import com.prinevo.tablet.common.activity.MainActivity
import com.prinevo.tablet.common.activity.ModifyPwdActivity
import com.prinevo.tablet.common.activity.ShowFragmentActivity
import com.prinevo.tablet.common.activity.SingleVideoPlayActivity
import com.prinevo.tablet.common.activity.WebViewActivity
import com.prinevo.tablet.common.bean.LoginReqBean
import com.prinevo.tablet.common.net.Api
import com.prinevo.tablet.common.utils.AppUtil
import com.prinevo.tablet.common.utils.DaoUtil
import com.prinevo.tablet.common.viewmodel.BaseVM
import com.prinevo.tablet.home.activity.MyFeedBackActivity
import com.prinevo.tablet.mine.adapter.MyCourseListAdapter
import com.prinevo.tablet.mine.fragment.ContractFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.zjy.xbase.utils.SPUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The mine tab and the screens its menu opens, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class MineTest {
    @get:Rule
    val settles = Host.settles()
    /**
     * The MainActivity started in setUp. Tests that use screen work on another activity while this
     * one stays open behind it.
     */
    private lateinit var main: Activity
    /**
     * Reassigned in the paging test, where a second user logs in, so later client calls in that
     * test use the second user's courses.
     */
    private lateinit var token: String

    @Before
    fun setUp() {
        Host.start()
        // Logs in through the client before any screen exists; TOKEN_KEY and LAST_LOGIN_PHONE_KEY
        // then make the screens act for this user.
        token = runBlocking { BaseVM.client.login(LoginReqBean("13800000000", "123456", "", "bxt", "LOGIN_TYPE_PWD")) }.data.token
        SPUtils.getInstance().put("TOKEN_KEY", token)
        SPUtils.getInstance().put("LAST_LOGIN_PHONE_KEY", "13800000000")
        Host.launch(Host.launcherIntent())
        // Launched fully qualified as android.content.Intent, because this file does not import
        // Intent.
        main = Host.launch(android.content.Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
    }

    /**
     * Null when the view is missing or is not a TextView, so a wait comparing it to a string keeps
     * polling.
     */
    private fun text(a: Activity, id: String) = (Host.find(a, id) as? TextView)?.text?.toString()

    /**
     * Returns -1 when the list or its adapter is missing, which keeps "not there yet" apart from
     * an empty list with 0 rows.
     */
    private fun rows(a: Activity, id: String) = (Host.find(a, id) as? RecyclerView)?.adapter?.itemCount ?: -1

    @Test
    fun mineTabShowsTheUserAndTheContractEntry() {
        assertTrue(Host.runUntil({ text(main, "tvNickName") == "学员小王" }, 10000))
        // Read once after the nickname appears, because both come from the same user data.
        assertEquals("30", text(main, "tvLearningTime"))
        assertTrue(Host.runUntil({ Host.find(main, "mbContract")!!.visibility == View.VISIBLE }, 5000))
        // Loading the tab also saves the user's real name in SPUtils under USER_REAL_NAME_KEY.
        assertEquals("王小明", SPUtils.getInstance().getString("USER_REAL_NAME_KEY"))
    }

    @Test
    fun portraitMenuOpensAboutUsWithTheCompany() {
        Host.find(main, "mbAboutUs")!!.performClick()
        // mbAboutUs starts a ShowFragmentActivity that shows the app name and service phone.
        val shown = Host.launchNext(5000)
        assertTrue(shown is ShowFragmentActivity)
        assertTrue(Host.runUntil({ text(shown!!, "tvAppName") == "伴学堂教育" }, 10000))
        assertEquals("400-800-0000", text(shown!!, "tvPhone"))
    }

    @Test
    fun aboutUsWithoutTheServerShowsTheErrorState() = Host.offline {
        val a = screen("TYPE_ABOUT_US_FRAGMENT")
        assertTrue(Host.runUntil({ Host.find(a, "mbRetry")?.isShown == true }, 10000))
    }

    @Test
    fun clockInRowOpensTheDailyClock() {
        Host.find(main, "mbClockIn")!!.performClick()
        // mbClockIn starts DailyClockActivity from the question module.
        assertTrue(Host.launchNext(10000) is com.prinevo.tablet.question.activity.DailyClockActivity)
    }

    @Test
    @Config(qualifiers = "land")
    fun landscapeMenuShowsTheContractsBesideIt() {
        Host.runUntil({ text(main, "tvNickName") == "学员小王" }, 10000)
        Host.find(main, "mbContract")!!.performClick()
        // In landscape, the contract list opens inside MainActivity, next to the menu, instead of
        // starting another activity.
        Host.runUntil({ rows(main, "rvContract") > 0 }, 10000)
        assertEquals("电子合同", text(main, "tvFunTitle"))
        assertEquals(1, rows(main, "rvContract"))
        // ContractFragment sits two child fragment managers below MainActivity's own fragments, so
        // the search flattens two levels.
        assertTrue((main as MainActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .flatMap { it.childFragmentManager.fragments }.any { it is ContractFragment })
    }

    @Test
    fun aLongPressOnTheVersionSwitchesTheApiHostInDebugBuilds() {
        // Sets FLAG_DEBUGGABLE on the package info Robolectric reports, so the long press treats
        // the app as a debug build.
        shadowOf(main.packageManager).getInternalMutablePackageInfo(main.packageName).applicationInfo!!.run {
            flags = flags or ApplicationInfo.FLAG_DEBUGGABLE // a debug build
        }
        Host.find(main, "tvVersion")!!.performLongClick()
        assertTrue(Host.runUntil({ shown(main, "其他").isNotEmpty() }, 3000))
        shown(main, "其他")[0].performClick()
        assertTrue(Host.runUntil({ Host.find(main, "et_input") != null }, 3000))
        val input = Host.find(main, "et_input") as EditText
        // The input starts with Api.BASE_URL_API.
        assertEquals(Api.BASE_URL_API, input.text.toString())
        input.setText(Host.serverUrl().uppercase())
        Host.find(main, "tv_confirm")!!.performClick()
        assertEquals("操作完成(仅本次运行生效)", ShadowToast.getTextOfLatestToast())
        assertEquals(Host.serverUrl().lowercase(), AppUtil.debugModeBean.replaceBaseUrl)
    }

    @Test
    fun checkUpdateOffersTheNewerVersion() {
        Host.find(main, "mbCheckUpdate")!!.performClick()
        // The offered version text must mention 2.0.0.
        assertTrue(Host.runUntil({ text(main, "tvVersionDes")?.contains("2.0.0") == true }, 10000))
    }

    @Test
    fun feedbackListsOpinionsAndTakesAReply() {
        val feedback = Host.launch(android.content.Intent(RuntimeEnvironment.getApplication(), MyFeedBackActivity::class.java))
        assertTrue(Host.runUntil({ rows(feedback, "rvList") == 1 }, 10000))
        val list = Host.find(feedback, "rvList") as RecyclerView
        // The list is measured and laid out by hand so that findViewHolderForAdapterPosition can
        // return the first row's holder.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(Host.runUntil({ rows(feedback, "rvReply") == 1 }, 10000))
        (Host.find(feedback, "etReply") as EditText).setText("谢谢")
        Host.find(feedback, "mbSend")!!.performClick()
        // Sending 谢谢 adds one reply to the single existing one.
        assertTrue(Host.runUntil({ rows(feedback, "rvReply") == 2 }, 10000))
    }

    @Test
    fun anEmptyFormNoCodeOrAWrongCodeShowsTheServersMessage() {
        val pwd = Host.launch(android.content.Intent(RuntimeEnvironment.getApplication(), ModifyPwdActivity::class.java))
        // Three rounds on the same screen. The first submits nothing. The second fills both
        // passwords with an empty code. The third uses code 000000. Each round waits for its own
        // toast.
        for ((code, message) in listOf(null to "请输入新密码", "" to "请输入验证码", "000000" to "验证码错误")) {
            if (code != null) {
                (Host.find(pwd, "etCode") as EditText).setText(code)
                (Host.find(pwd, "etPassWord") as EditText).setText("654321")
                (Host.find(pwd, "etNewPassword") as EditText).setText("654321")
            }
            Host.find(pwd, "mbChange")!!.performClick()
            assertTrue(Host.runUntil({ ShadowToast.getTextOfLatestToast() == message }, 10000))
        }
        // The screen stays open after all three refusals.
        assertFalse(pwd.isFinishing)
    }

    /**
     * Opens ShowFragmentActivity on the fragment that type names.
     */
    private fun screen(type: String) = Host.launch(ShowFragmentActivity.createIntent(RuntimeEnvironment.getApplication(), type))

    @Test
    fun learnCenterShowsStudyTimeAndItsTwoLists() {
        val a = screen("TYPE_LEARN_CENTER_FRAGMENT")
        // Today's study time must show 30.
        assertTrue(Host.runUntil({ text(a, "tvToday") == "30" }, 10000))
        val pager = Host.find(a, "pager") as androidx.viewpager2.widget.ViewPager2
        assertEquals(2, pager.adapter!!.itemCount)
        Host.find(a, "mbSingle")!!.performClick()
        // mbSingle switches the two-page pager to its second page, index 1.
        assertEquals(1, pager.currentItem)
    }

    @Test
    fun myCoursesListTheBoughtCoursesAndGoOnWatching() {
        val a = screen("TYPE_MY_COURSE_FRAGMENT")
        // The first user has four bought courses.
        assertTrue(Host.runUntil({ rows(a, "rvCourse") == 4 }, 10000))
        assertTrue(Host.runUntil({ Host.find(a, "clContinueToSee")!!.visibility == View.VISIBLE }, 5000))
        Host.find(a, "llContinueToSee")!!.performClick()
        val next = Host.launchNext(5000)
        assertTrue(next is com.prinevo.tablet.mine.activity.ClassCourseActivity)
        // Continuing to watch opens ClassCourseActivity, which lists two class courses.
        assertTrue(Host.runUntil({ rows(next!!, "rvClassCourse") == 2 }, 10000))
    }

    @Test
    fun myCoursesRefreshOnEveryPullAndLoadPageByPageUntilNoMoreData() {
        // Logs in as the second test user, whose bought courses fill three pages. The new token is
        // saved before the screen opens, so the screen loads that user's list.
        token = runBlocking { BaseVM.client.login(LoginReqBean("13800000001", "123456", "", "bxt", "LOGIN_TYPE_PWD")) }.data.token
        SPUtils.getInstance().put("TOKEN_KEY", token)
        val a = screen("TYPE_MY_COURSE_FRAGMENT")
        // The adapter counts 11 items: a page of 10 plus a footer.
        assertTrue(Host.runUntil({ rows(a, "rvCourse") == 11 }, 10000)) // a page of 10 and the footer
        val refresh = Host.find(a, "refresh") as SmartRefreshLayout
        val list = (Host.find(a, "rvCourse") as RecyclerView).adapter as MyCourseListAdapter
        repeat(2) { // each pull down finishes with the first page loaded again
            val before = list.getData()[0]
            assertTrue(refresh.autoRefresh())
            // The first item must be a different object from the one before the pull, showing the
            // list was replaced by a fresh first page instead of kept or appended to.
            assertTrue(Host.runUntil({ refresh.state == RefreshState.None && list.getData().size == 10 && list.getData()[0] !== before }, 10000))
        }
        listOf(20, 21).forEach { size -> // pulls up: pages 2 and 3 (of one row, the last)
            assertTrue(refresh.autoLoadMore())
            // Each pull up appends one page, giving 20 and then 21 items.
            assertTrue(Host.runUntil({ refresh.state == RefreshState.None && list.getData().size == size }, 10000))
        }
        // autoLoadMore returns false once the last page has been loaded.
        assertFalse(refresh.autoLoadMore()) // no more data
        val all = (1..3).flatMap { runBlocking { BaseVM.client.userBuyCourseSelect(token, "bxt", 1, it) }.data!! }
        // The ids shown must equal pages 1 to 3 fetched directly, in the same order, with nothing
        // duplicated or missing.
        assertEquals(all.map { it.id }, list.getData().map { it.id })
    }

    @Test
    fun aCourseWithAnUnsignedContractOpensOnceThePageReportsItSigned() {
        val a = screen("TYPE_MY_COURSE_FRAGMENT")
        assertTrue(Host.runUntil({ rows(a, "rvCourse") == 4 }, 10000))
        val list = Host.find(a, "rvCourse") as RecyclerView
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(a.resources.getIdentifier("tvCourseName", "id", a.packageName))?.text == "中药鉴定学" }.performClick()
        signThenOpen(a)
    }

    /** the contract prompt shown over [a]: 去签约 opens the signing page, whose reported signing opens the class course */
    private fun signThenOpen(a: Activity) {
        // Waits for the contract prompt's confirm button.
        assertTrue(Host.runUntil({ Host.find(a, "tv_confirm") != null }, 3000))
        Host.find(a, "tv_confirm")!!.performClick()
        val web = Host.launchNext(5000) as WebViewActivity
        Host.pageReportsSigning(web)
        assertTrue(Host.runUntil({ web.isFinishing }, 3000))
        // The finished page's result is handed to a explicitly; only then does ClassCourseActivity
        // start.
        shadowOf(a).receiveResult(web.intent, Activity.RESULT_OK, shadowOf(web).resultIntent)
        assertTrue(Host.launchNext(5000) is com.prinevo.tablet.mine.activity.ClassCourseActivity)
    }

    @Test
    fun theLearningCentresUnsignedClassCourseAsksForTheContractFirst() {
        val a = screen("TYPE_LEARN_CENTER_FRAGMENT")
        // Clears the record of started activities so that the later assertNull only sees
        // activities started by the cancel.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        tapRow(a, "中药鉴定学")
        assertTrue(Host.runUntil({ Host.find(a, "tv_cancel") != null }, 3000))
        Host.find(a, "tv_cancel")!!.performClick()
        assertTrue(Host.runUntil({ Host.find(a, "tv_cancel") == null }, 3000))
        // Cancelling the prompt starts nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        tapRow(a, "中药鉴定学")
        signThenOpen(a)
    }

    private fun shown(a: Activity, text: String) = Host.withText(a.window.decorView, text)

    /** taps the list row that shows this text */
    private fun tapRow(a: Activity, text: String) {
        // The first match is tapped, after climbing from the text to its RecyclerView row.
        assertTrue(Host.runUntil({ shown(a, text).isNotEmpty() }, 10000))
        var row = shown(a, text)[0]
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
    }

    @Test
    fun handoutsGoFromClassToCourseToFileAndDownloadIt() {
        val a = screen("TYPE_HANDOUTS_FRAGMENT")
        // Drills down from class to course to chapter to file, tapping one row at each level; the
        // last tap queues the file for download.
        listOf("执业药师药学全程班", "药理学", "第一章讲义", "药理学总论.pdf").forEach { tapRow(a, it) }
        assertEquals("已添加到下载队列", ShadowToast.getTextOfLatestToast())
        val url = runBlocking { BaseVM.client.handoutsList(token, "hc1", "bxt") }.data[0].downLoadUrl
        // Waits until the download records for this phone, bxt, c1 and that URL include one with
        // status 1.
        assertTrue(Host.runUntil({ DaoUtil.handoutsRecordDao.get("13800000000", "bxt", "c1", url).any { it.status == 1 } }, 10000))
    }

    @Test
    fun aboutUsOpensThePersonalInformationScreens() {
        val about = screen("TYPE_ABOUT_US_FRAGMENT")
        Host.find(about, "tvPersonalInformationList")!!.performClick()
        val list = Host.launchNext(5000)!!
        // The personal information list must show the logged-in phone number.
        assertTrue(Host.runUntil({ shown(list, "13800000000").isNotEmpty() }, 3000))
        // Camera permission is granted before the protection settings open, so that screen reads
        // it as granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
        Host.find(about, "tvPersonalInformationProtectionSettings")!!.performClick()
        val settings = Host.launchNext(5000)!!
        assertTrue(Host.runUntil({ rows(settings, "rv") == 3 }, 3000))
        assertEquals(listOf(1, 2), listOf("已开启", "未开启").map { shown(settings, it).size }) // camera granted, storage and phone not
    }

    @Test
    fun likedVideosListAndPlay() {
        val a = screen("TYPE_MY_LIKE_VIDEO_FRAGMENT")
        // The user has two liked videos.
        assertTrue(Host.runUntil({ rows(a, "rvVideo") == 2 }, 10000))
        tapRow(a, "首过效应")
        val player = Host.launchNext(5000)
        assertTrue(player is SingleVideoPlayActivity)
        val liked = runBlocking { BaseVM.client.likeVideoList(token, 1, "bxt") }.data.first { it.title == "首过效应" }
        // The player is started with the same video URL the server lists for that liked video.
        assertEquals(liked.videoUrl, player!!.intent.getStringExtra("URL_KEY"))
    }

    @Test
    fun settingsLogOutToTheLoginScreenKeepingThePhone() {
        val a = screen("TYPE_SETTING_FRAGMENT")
        // Drains earlier started activities so that the next one read is the login screen.
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) continue
        Host.find(a, "mbLoginOut")!!.performClick()
        val login = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        assertEquals(Host.NEW_TASK, login.flags and Host.NEW_TASK) // the logged-in screens go
        // Logging out clears the token but keeps the last phone.
        assertEquals("", SPUtils.getInstance().getString("TOKEN_KEY"))
        assertEquals("13800000000", SPUtils.getInstance().getString("LAST_LOGIN_PHONE_KEY"))
    }
}
