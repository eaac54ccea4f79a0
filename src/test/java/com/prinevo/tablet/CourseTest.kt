/*
 * Robolectric tests of a bought course's player screen, the local-video and download-list screens,
 * the watch records, the traffic quota and section caching, all run against the server reached
 * through BaseVM.client. setUp logs in, stores the token and phone that the app reads from
 * SPUtils, and launches the app. Cache requests go through the same EventBus event the app posts.
 * Each test then polls DAO rows, files, toasts or the player's view model with Host.runUntil until
 * the outcome shows or the timeout passes.
 */
package com.prinevo.tablet

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.prinevo.tablet.common.activity.ShowFragmentActivity
import com.prinevo.tablet.common.bean.AddFlowBean
import com.prinevo.tablet.common.bean.BaseEventBean
import com.prinevo.tablet.common.bean.LoginReqBean
import com.prinevo.tablet.common.bean.PlayListBean
import com.prinevo.tablet.common.bean.SaveWatchTimeHwReqBean
import com.prinevo.tablet.common.utils.DaoUtil
import com.prinevo.tablet.common.viewmodel.BaseVM
import com.prinevo.tablet.mine.R
import com.prinevo.tablet.mine.activity.CourseActivity
import com.prinevo.tablet.mine.viewmodel.CourseVM
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.zjy.xbase.utils.SPUtils
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import jaygoo.library.m3u8downloader.bean.M3U8Task
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast

/** The course player of a bought course, its watch records, traffic quota and section caching. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w800dp-h1280dp")
class CourseTest {
    @get:Rule
    val settles = Host.settles()
    private lateinit var token: String

    @Before
    fun setUp() {
        Host.start()
        // Logging in before launch means the token is already stored when the app's first requests
        // read it.
        token = runBlocking { BaseVM.client.login(LoginReqBean("13800000000", "123456", "", "bxt", "LOGIN_TYPE_PWD")) }.data.token
        SPUtils.getInstance().put("TOKEN_KEY", token)
        SPUtils.getInstance().put("LAST_LOGIN_PHONE_KEY", "13800000000")
        Host.launch(Host.launcherIntent())
    }

    /**
     * Queues a section download by posting a playlist bean with a single source of the given URL.
     * The section id doubles as the section name.
     */
    private fun cache(courseId: String, chapterId: String, sectionId: String, url: String) {
        val bean = PlayListBean(true, "", "", courseId, "", chapterId, "", sectionId, sectionId, "",
            mutableListOf(PlayListBean.SourceInfoBean(url, "标清")))
        EventBus.getDefault().post(BaseEventBean("CREATE_DOWNLOAD_M3U8_TASK_EVENT", Gson().toJson(bean)))
    }

    @Test
    fun cachesASectionWhoseEarlierTryFailed() {
        // another account of this device tried the section first, and its download failed
        SPUtils.getInstance().put("LAST_LOGIN_PHONE_KEY", "13900000000")
        // The URL points at a missing file, so this first attempt, made under the other phone,
        // fails.
        cache("k2", "ch3", "se4", Host.serverUrl() + "files/missing/se4.m3u8")
        // Runs the looper for 1 s so the failing attempt is handled before the phone is switched
        // back.
        Host.runUntil({ false }, 1000)
        SPUtils.getInstance().put("LAST_LOGIN_PHONE_KEY", "13800000000")
        // The same section under the test account is queued again rather than refused, as the
        // queued toast checked next shows.
        cache("k2", "ch3", "se4", Host.serverUrl() + "files/video/se4/index.m3u8")
        assertEquals("已添加到缓存队列", ShadowToast.getTextOfLatestToast())
        // This lookup also takes the phone and "bxt", so it finds only the test account's record,
        // marked cacheSuccess 1.
        assertTrue(Host.runUntil({ DaoUtil.cacheCourseRecordDao.getExists("13800000000", "bxt", "", "k2", "ch3", "se4").any { it.cacheSuccess == 1 } }, 15000))
        // A third request for the finished section is refused with the already-cached toast.
        cache("k2", "ch3", "se4", Host.serverUrl() + "files/video/se4/index.m3u8")
        assertEquals("当前视频已缓存完毕", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aCachedSectionPlaysOfflineFromTheLocalVideosAndIsDeletedThere() {
        cache("k2", "ch3", "se4", Host.serverUrl() + "files/video/se4/index.m3u8")
        assertTrue(Host.runUntil({ DaoUtil.cacheCourseRecordDao.getExists("13800000000", "bxt", "", "k2", "ch3", "se4").any { it.cacheSuccess == 1 } }, 15000))
        // Opens the local-video list through ShowFragmentActivity's fragment type key.
        val list = Host.launch(ShowFragmentActivity.createIntent(RuntimeEnvironment.getApplication(), "TYPE_LOCAL_VIDEO_FRAGMENT"))
        val rows = Host.find(list, "rvLocalVideo") as RecyclerView
        assertTrue(Host.runUntil({ rows.childCount == 1 }, 5000))
        rows.getChildAt(0).performClick()
        // Tapping the row starts a player activity whose URL_KEY extra is the path of the local
        // playlist file.
        val player = Host.launchNext(5000)!!
        val playlist = File(player.intent.getStringExtra("URL_KEY")!!)
        // The local playlist lists .ts segments, so the cached copy is what plays.
        assertTrue(playlist.readText().contains(".ts"))
        // The player is closed before the row's delete button is tapped.
        Host.close(player)
        rows.getChildAt(0).findViewById<View>(R.id.tvDelete).performClick()
        assertTrue(Host.runUntil({ rows.adapter!!.itemCount == 0 }, 5000))
        // Deleting the row also removed the playlist file from storage.
        assertFalse(playlist.exists())
    }

    @Test
    fun keepsTheWatchRecordWhileOffline() {
        // offline through the API's base URL, not debug mode: a request still running from the start would set
        // debug mode's host from its answer
        var ended = false
        Host.offline {
            // The save runs while the server cannot be reached; the returned job's isCompleted is
            // polled to learn that its failure was handled.
            val saving = CourseVM().saveWatchTimeHw(SaveWatchTimeHwReqBean("hw_se2", 1800, "0", 60, "se2", token, 120, 1800, "", "", "SD"))
            ended = Host.runUntil({ saving.isCompleted }, 40000) // a connection may take OkHttp's 30 s to fail
        }
        assertTrue(ended)
        val dao = DaoUtil.getLocalWatchRecordDao()
        // Drains the local record table. Each step takes the first record and deletes it, so the
        // sequence ends when firstRecord is null, and each record's reqData is kept. The next test
        // therefore starts with an empty table.
        val stored = generateSequence { dao.firstRecord?.also { dao.deleteRecordById(it.recordId) } }.map { it.reqData }.toList()
        // an earlier test's course screen may have stored its own record too: this one holds this test's token
        assertTrue(stored.any { it.contains("\"sourceId\":\"se2\"") && it.contains(token) })
    }

    /**
     * Opens the course player on k1/ch1/se1 and waits up to 30 s for playback. The view model
     * comes from the activity's provider, so it is the same instance the screen uses.
     */
    private fun openCourse(): Pair<CourseActivity, CourseVM> {
        val activity = Host.launch(CourseActivity.createIntent(RuntimeEnvironment.getApplication(), "药理学", "k1", "ch1", "se1")) as CourseActivity
        val vm = ViewModelProvider(activity)[CourseVM::class.java]
        assertTrue(Host.runUntil({ vm.isPlaying }, 30000))
        return activity to vm
    }

    /**
     * Id of the section at the current play position, or null when the position is outside the
     * section list.
     */
    private fun playing(vm: CourseVM) = vm.curPlayBean.run { sectionList.getOrNull(curPlayPosition)?.id }

    /**
     * Seeks to half a second before the end so the video completes shortly; a 60000 ms duration
     * seeks to 59500.
     */
    private fun toEnd() = GSYVideoManager.instance().seekTo(GSYVideoManager.instance().duration - 500)

    @Test
    fun playsSectionAfterSectionAndStoresTheWatchTime() {
        val (activity, vm) = openCourse()
        assertEquals("se1", playing(vm))
        // Lets se1 play 2.5 s before the jump to its end.
        Host.runUntil({ false }, 2500)
        toEnd()
        // the completion panel plays the next section after its count-down
        assertTrue(Host.runUntil({ playing(vm) == "se2" && vm.isPlaying }, 10000))
        // Once se1 has completed, the server stores its watch time as its full length.
        val se1 = runBlocking { BaseVM.client.courseSectionList("ch1", token, 1) }.data.first { it.id == "se1" }
        assertEquals(se1.watchTimeAll, se1.watchTime)
        Host.runUntil({ false }, 2500)
        toEnd()
        // After se2, the last section of the chapter, ends, the end-of-chapter toast shows instead
        // of a next section.
        assertTrue(Host.runUntil({ ShadowToast.showedToast("当前章节已全部播放完毕") }, 10000))
        // The server's last watched section becomes se2.
        assertTrue(Host.runUntil({ runBlocking { BaseVM.client.getWatchTime(token) }.data.sectionId == "se2" }, 5000))
        // a chosen section of another chapter: its sections load on the first tap
        val chapters = Host.find(activity, "rvCourse") as RecyclerView
        // Taps the header of the second chapter.
        chapters.getChildAt(1).findViewById<View>(R.id.llChapterParent).performClick()
        // The nested section list is looked up again on each call, because the chapter's row view
        // can be rebound while the sections load.
        val sections = { chapters.layoutManager!!.findViewByPosition(1)!!.findViewById<RecyclerView>(R.id.rvSection) }
        assertTrue(Host.runUntil({ sections().childCount == 1 }, 5000))
        sections().getChildAt(0).performClick()
        assertTrue(Host.runUntil({ playing(vm) == "se3" && vm.isPlaying }, 5000))
        // the player's cache button queues the section
        Host.find(activity, "ivDownLoadVideo")!!.performClick()
        assertTrue(ShadowToast.showedToast("已添加到缓存队列"))
        // Exactly one cache record exists for k1/ch2/se3 under the test account after the button
        // tap.
        assertEquals(1, DaoUtil.cacheCourseRecordDao.getExists("13800000000", "bxt", "", "k1", "ch2", "se3").size)
    }

    @Test
    fun theCountDownToTheNextSectionWaitsWhileTheFullScreenIsOpen() {
        val (activity, vm) = openCourse()
        toEnd()
        // Reaching the end shows the completion panel, whose count-down leads to the next section.
        assertTrue(Host.runUntil({ Host.find(activity, "llCompletionParent")!!.isShown }, 5000))
        Host.find(activity, "fullscreen")!!.run { assertTrue(isShown); performClick() }
        // Five seconds pass with the full screen open and se1 is still current, so the count-down
        // did not run.
        Host.runUntil({ false }, 5000)
        assertEquals("se1", playing(vm))
        activity.onBackPressed() // back to the normal player, whose count-down starts again
        assertTrue(Host.runUntil({ playing(vm) == "se2" && vm.isPlaying }, 10000))
    }

    @Test
    fun theVideoEndingWhileAnotherQualityIsPreparedEndsTheSwitch() {
        val (activity, _) = openCourse()
        // Finds a shown view with the HD label other than the quality button itself, that is, an
        // entry of the open quality list. It is null while the list is closed.
        val hd = { Host.withText(activity.window.decorView, "高清").firstOrNull { it.isShown && it !== Host.find(activity, "tvSwitchVideoSource") } }
        Host.find(activity, "tvSwitchVideoSource")!!.performClick()
        assertTrue(Host.runUntil({ hd() != null }, 5000))
        toEnd()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)) // the last second is up before the new source is prepared
        // Clicks the label itself or its nearest ancestor that has a click listener, which is the
        // list entry.
        generateSequence(hd()) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        assertTrue(Host.loading(activity))
        // Within 2 s the loading ends and the quality list is closed, so the ended video finished
        // the switch.
        assertTrue(Host.runUntil({ !Host.loading(activity) && hd() == null }, 2000))
        Host.find(activity, "tvSwitchVideoSource")!!.performClick() // the quality button works again
        assertTrue(Host.runUntil({ hd() != null }, 2000))
    }

    @Test
    fun theHandoutsTabDownloadsAFileOfAClassification() {
        val (activity, _) = openCourse()
        (Host.find(activity, "pager") as androidx.viewpager2.widget.ViewPager2).currentItem = 1
        val shown = { text: String -> Host.withText(activity.window.decorView, text) }
        assertTrue(Host.runUntil({ shown("课后习题").isNotEmpty() }, 5000))
        shown("第一章讲义")[0].performClick()
        assertTrue(Host.runUntil({ shown("药理学总论.pdf").isNotEmpty() }, 5000))
        shown("药理学总论.pdf")[0].performClick()
        assertEquals("已添加到下载队列", ShadowToast.getTextOfLatestToast())
        // The download URL is read from the server's handout list for hc1 so that the download
        // record can be looked up by it.
        val url = runBlocking { BaseVM.client.handoutsList(token, "hc1", "bxt") }.data[0].downLoadUrl
        // Status 1 on that record marks the downloaded handout.
        assertTrue(Host.runUntil({ DaoUtil.handoutsRecordDao.get("13800000000", "bxt", "", url).any { it.status == 1 } }, 10000))
    }

    @Test
    fun pausesThePlayerWhenTheTrafficQuotaIsSpent() {
        // A second account is used so that spending its quota leaves the main test account
        // untouched.
        val other = runBlocking { BaseVM.client.login(LoginReqBean("13800000002", "123456", "", "bxt", "LOGIN_TYPE_PWD")) }.data.token
        // Storing the other token makes the player opened next run under that account.
        SPUtils.getInstance().put("TOKEN_KEY", other)
        val (activity, vm) = openCourse()
        // the quota is spent while the player is in the background: it is checked again on return
        Host.pauseAndResume(activity)
        // Adds a traffic record for the other account through the API; within 10 s the player
        // shows the quota-spent toast.
        runBlocking { BaseVM.client.addFlow(AddFlowBean("hw", "bxt", "4000000000", 1, other, 1, "1", "", "", "q1")) }
        assertTrue(Host.runUntil({ ShadowToast.showedToast("视频流量已用完，请联系客服") }, 10000))
        assertFalse(vm.isPlaying)
        // FLOW_STATUS_KEY is stored as false once the quota is spent; true is only the default for
        // a missing key.
        assertFalse(SPUtils.getInstance().getBoolean("FLOW_STATUS_KEY", true))
        Host.find(activity, "ivDownLoadVideo")!!.performClick()
        // The player's cache button is refused while the quota is spent.
        assertEquals("流量不足，您暂时无法缓存", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun downloadListShowsTheUnfinishedSectionsAndDeletesThem() {
        // Counts failed tasks posted on EventBus so the test can wait for each failed attempt.
        val failures = Failures().also { EventBus.getDefault().register(it) }
        cache("k2", "ch3", "se4", Host.serverUrl() + "files/missing/se4.m3u8")
        assertTrue(Host.runUntil({ failures.count == 1 }, 10000))
        // The failed section still has a cache record, which the download list shows.
        assertTrue(Host.runUntil({ DaoUtil.cacheCourseRecordDao.getExists("", "k2", "ch3", "se4").isNotEmpty() }, 5000))
        val list = Host.launch(ShowFragmentActivity.createIntent(RuntimeEnvironment.getApplication(), "TYPE_DOWNLOAD_LIST_FRAGMENT"))
        val rows = { (Host.find(list, "rvDownLoadList") as RecyclerView) }
        // Waits until the adapter holds one item and that row has also been laid out.
        assertTrue(Host.runUntil({ rows().adapter?.itemCount == 1 && rows().childCount == 1 }, 5000))
        // a tap tries the download again; the row follows its task as it goes
        val state = { rows().getChildAt(0).findViewById<TextView>(R.id.tvDes).text.toString() }
        // Before the retry the row does not show the failure text.
        assertNotEquals("缓存失败", state())
        rows().getChildAt(0).performClick()
        // The retry fails again, making the count 2, and the row follows its task to the failure
        // text.
        assertTrue(Host.runUntil({ failures.count == 2 && state() == "缓存失败" }, 10000))
        rows().getChildAt(0).findViewById<View>(R.id.tvDelete).performClick()
        assertTrue(Host.runUntil({ rows().adapter?.itemCount == 0 }, 5000))
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
        // Deleting the row also removes the section's cache record.
        assertTrue(DaoUtil.cacheCourseRecordDao.getExists("", "k2", "ch3", "se4").isEmpty())
    }

    /**
     * Counts M3U8Task events whose state is 4. The tests wait on this count after downloads from a
     * missing URL. The events are delivered on the main thread, so the looper the tests run
     * delivers them.
     */
    class Failures {
        var count = 0

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun on(task: M3U8Task) {
            if (task.state == 4) count++
        }
    }
}
