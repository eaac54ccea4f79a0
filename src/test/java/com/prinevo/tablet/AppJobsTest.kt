/*
 * Robolectric tests of the background jobs that App and the common core run: section caching and
 * file downloads triggered through EventBus events, and the upload of locally stored watch
 * records. setUp logs in through the API client, stores the token and phone in SPUtils, and
 * launches the app. Each test then posts an event or starts the uploader. It polls Host.runUntil
 * until a DAO row, a file or a toast shows the outcome.
 */
package com.prinevo.tablet

import com.google.gson.Gson
import com.prinevo.tablet.common.bean.BaseEventBean
import com.prinevo.tablet.common.bean.DownHandoutBean
import com.prinevo.tablet.common.bean.DownLoadFileBean
import com.prinevo.tablet.common.bean.LoginReqBean
import com.prinevo.tablet.common.bean.PlayListBean
import com.prinevo.tablet.common.room.LocalWatchRecord
import com.prinevo.tablet.common.utils.DaoUtil
import com.prinevo.tablet.common.utils.PathUtil
import com.prinevo.tablet.common.utils.UploadLocalWatchRecordUtil
import com.prinevo.tablet.common.viewmodel.BaseVM
import com.zjy.xbase.utils.SPUtils
import java.io.File
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The app-wide jobs that App and the common core run in the background, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class AppJobsTest {
    @get:Rule
    val settles = Host.settles()
    private lateinit var token: String

    @Before
    fun setUp() {
        Host.start()
        // The login runs before any screen starts, so the launched app and its jobs find TOKEN_KEY
        // already set.
        token = runBlocking { BaseVM.client.login(LoginReqBean("13800000000", "123456", "", "bxt", "LOGIN_TYPE_PWD")) }.data.token
        SPUtils.getInstance().put("TOKEN_KEY", token)
        SPUtils.getInstance().put("LAST_LOGIN_PHONE_KEY", "13800000000")
        Host.launch(Host.launcherIntent())
    }

    @Test
    fun cachesACourseVideoForOfflinePlay() {
        // A playlist bean for course k1, chapter ch1, section se1, with one SD source pointing at
        // the server's m3u8. It is posted as JSON because the event carries a string payload.
        val bean = PlayListBean(true, "", "", "k1", "药理学", "ch1", "第一章", "se1", "1.1 药效学", "",
            mutableListOf(PlayListBean.SourceInfoBean(Host.serverUrl() + "files/video/se1/index.m3u8", "SD")))
        EventBus.getDefault().post(BaseEventBean("CREATE_DOWNLOAD_M3U8_TASK_EVENT", Gson().toJson(bean)))
        // Waits up to 15 s for a cache record of k1/ch1/se1 whose cacheSuccess is 1, which is how
        // the finished download shows.
        assertTrue(Host.runUntil({ DaoUtil.cacheCourseRecordDao.getExists("", "k1", "ch1", "se1").any { it.cacheSuccess == 1 } }, 15000))
        // The playlist file is written into a k1/ch1/se1 directory under the cache root.
        assertTrue(File(PathUtil.getAbsolutePath(0, true) + "k1/ch1/se1").list()!!.any { it.endsWith(".m3u8") })
        // the same section again: already cached, not queued twice
        EventBus.getDefault().post(BaseEventBean("CREATE_DOWNLOAD_M3U8_TASK_EVENT", Gson().toJson(bean)))
        // The condition is never true, so this just runs the looper for 200 ms while the duplicate
        // event is handled and its toast is shown.
        Host.runUntil({ false }, 200)
        assertEquals("当前视频已缓存完毕", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun downloadsHandoutsAndFilesAndRefusesOtherLinks() {
        val dir = File(PathUtil.getAbsolutePath(2, true), "c1").path
        val url = Host.serverUrl() + "files/handouts/h1.pdf"
        // A handout for class c1 whose target directory is the c1 folder under the handout root.
        val handout = DownHandoutBean(url, "讲义一", true, "c1", "班级", "药理学", "", dir)
        EventBus.getDefault().post(BaseEventBean("CREATE_DOWNLOAD_HANDOUT_TASK_EVENT", Gson().toJson(handout)))
        // Status 1 on the record found by the logged-in phone, class c1 and the URL marks the
        // handout as downloaded.
        assertTrue(Host.runUntil({ DaoUtil.handoutsRecordDao.get("13800000000", "bxt", "c1", url).any { it.status == 1 } }, 15000))
        assertTrue(File(dir).listFiles()!!.any { it.length() > 0 })

        val file = DownLoadFileBean(Host.serverUrl() + "files/img/logo.png", dir, "logo.png")
        EventBus.getDefault().post(BaseEventBean("CREATE_DOWNLOAD_FILE_TASK_EVENT", Gson().toJson(file)))
        // A plain file download has no record to poll, so a non-empty logo.png in the directory
        // marks it done.
        assertTrue(Host.runUntil({ File(dir, "logo.png").length() > 0 }, 15000))

        // The assertion follows the post directly, so the refusal of a non-HTTP link is shown
        // while the post is still being handled, with no download queued.
        EventBus.getDefault().post(BaseEventBean("CREATE_DOWNLOAD_HANDOUT_TASK_EVENT", Gson().toJson(DownHandoutBean(handoutUrl = "ftp://x/h.pdf"))))
        assertEquals("链接错误，非HTTP/HTTPS链接", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun uploadsStoredWatchRecords() {
        // The request body stored for later upload: section se2 with 300 s watched out of 1800.
        val body = mapOf("hwassetId" to "se2", "sourceId" to "se2", "token" to token, "watchTime" to 300, "watchTimeAll" to 1800,
            "reallyTime" to 280, "time" to 300, "fileSize" to 0, "resolution" to "SD", "courseTypeName" to "", "courseTypeSubclassName" to "")
        DaoUtil.getLocalWatchRecordDao().insert(LocalWatchRecord(0, Gson().toJson(body)))
        UploadLocalWatchRecordUtil.start()
        // A record count of 0 shows that the stored record was taken from the table by the
        // uploader.
        assertTrue(Host.runUntil({ DaoUtil.getLocalWatchRecordDao().totalRecordCount == 0 }, 10000))
        // Reading the watch time back from the server proves the record reached it: section se2
        // with the 300 s from the body.
        val watched = runBlocking { BaseVM.client.getWatchTime(token) }.data
        assertEquals("se2", watched.sectionId)
        assertEquals(300L, watched.watchTime)
    }
}
