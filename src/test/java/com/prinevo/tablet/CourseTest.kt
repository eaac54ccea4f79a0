package com.prinevo.tablet

import com.google.gson.Gson
import com.prinevo.tablet.common.bean.BaseEventBean
import com.prinevo.tablet.common.bean.LoginReqBean
import com.prinevo.tablet.common.bean.PlayListBean
import com.prinevo.tablet.common.bean.SaveWatchTimeHwReqBean
import com.prinevo.tablet.common.utils.AppUtil
import com.prinevo.tablet.common.utils.DaoUtil
import com.prinevo.tablet.common.utils.PathUtil
import com.prinevo.tablet.common.viewmodel.BaseVM
import com.prinevo.tablet.mine.viewmodel.CourseVM
import com.zjy.xbase.utils.SPUtils
import java.io.File
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The course player of a bought course, its watch records, traffic quota and section caching. */
@RunWith(RobolectricTestRunner::class)
class CourseTest {
    private lateinit var token: String

    @Before
    fun setUp() {
        Host.start()
        token = runBlocking { BaseVM.client.login(LoginReqBean("13800000000", "123456", "", "bxt", "LOGIN_TYPE_PWD")) }.data.token
        SPUtils.getInstance().put("TOKEN_KEY", token)
        SPUtils.getInstance().put("LAST_LOGIN_PHONE_KEY", "13800000000")
        Host.launch(Host.launcherIntent())
    }

    private fun cache(url: String) {
        val bean = PlayListBean(true, "", "", "k1", "药理学", "ch2", "第二章", "se3", "2.1 青霉素类", "",
            mutableListOf(PlayListBean.SourceInfoBean(url, "标清")))
        EventBus.getDefault().post(BaseEventBean("CREATE_DOWNLOAD_M3U8_TASK_EVENT", Gson().toJson(bean)))
    }

    @Test
    fun cachesASectionWhoseEarlierTryFailed() {
        // another account of this device tried the section first, and its download failed
        SPUtils.getInstance().put("LAST_LOGIN_PHONE_KEY", "13900000000")
        cache(Host.serverUrl() + "files/missing/se3.m3u8")
        Host.runUntil({ false }, 1000)
        SPUtils.getInstance().put("LAST_LOGIN_PHONE_KEY", "13800000000")
        cache(Host.serverUrl() + "files/video/se3/index.m3u8")
        assertEquals("已添加到缓存队列", ShadowToast.getTextOfLatestToast())
        assertTrue(Host.runUntil({ DaoUtil.cacheCourseRecordDao.getExists("13800000000", "bxt", "", "k1", "ch2", "se3").any { it.cacheSuccess == 1 } }, 15000))
        assertTrue(File(PathUtil.getAbsolutePath(0, true) + "k1/ch2/se3").list()!!.any { it.endsWith(".ts") })
    }

    @Test
    fun keepsTheWatchRecordWhileOffline() {
        AppUtil.debugModeBean.apply { debugMode = true; replaceBaseUrl = "http://127.0.0.1:1/" }
        try {
            CourseVM().saveWatchTimeHw(SaveWatchTimeHwReqBean("hw_se2", 1800, "0", 60, "se2", token, 120, 1800, "", "", "SD"))
            assertTrue(Host.runUntil({ DaoUtil.getLocalWatchRecordDao().totalRecordCount == 1 }, 10000))
            assertTrue(DaoUtil.getLocalWatchRecordDao().firstRecord.reqData.contains("\"sourceId\":\"se2\""))
        } finally {
            AppUtil.debugModeBean.debugMode = false
        }
    }
}
