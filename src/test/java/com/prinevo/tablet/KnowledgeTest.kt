package com.prinevo.tablet

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.prinevo.tablet.common.activity.LoginActivity
import com.prinevo.tablet.common.activity.MainActivity
import com.prinevo.tablet.common.activity.VideoPlayerActivity
import com.prinevo.tablet.common.bean.LoginReqBean
import com.prinevo.tablet.common.viewmodel.BaseVM
import com.zjy.xbase.utils.SPUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The knowledge tab of the main screen, and a login that expires while the tabs are shown. */
@RunWith(RobolectricTestRunner::class)
class KnowledgeTest {
    @get:Rule
    val settles = Host.settles()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Host.start()
        SPUtils.getInstance().run {
            put("BIG_SPECIALTY_KEY", "t1"); put("BIG_SPECIALTY_NAME_KEY", "执业药师")
            put("SMALL_SPECIALTY_KEY", "s1"); put("SMALL_SPECIALTY_NAME_KEY", "药学")
        }
    }

    private fun logIn(): String =
        runBlocking { BaseVM.client.login(LoginReqBean("13800000000", "123456", "", "bxt", "LOGIN_TYPE_PWD")) }.data.token
            .also { SPUtils.getInstance().put("TOKEN_KEY", it) }

    private fun count(a: Activity, id: String) = (Host.find(a, id) as RecyclerView).adapter?.itemCount ?: 0

    private fun tap(a: Activity, id: String, row: Int) = (Host.find(a, id) as RecyclerView).run {
        measure(2000, 2000); layout(0, 0, 2000, 2000); findViewHolderForAdapterPosition(row)!!.itemView.performClick()
    }

    /** the main screen on its knowledge tab: 全部 and the two categories of 药学, the first page of its 11 videos */
    private fun knowledgeTab(): Activity {
        Host.launch(Host.launcherIntent())
        val main = Host.launch(Intent(app, MainActivity::class.java))
        val bar = Host.find(main, "bnvMain") as BottomNavigationView
        bar.selectedItemId = (0 until bar.menu.size()).map { bar.menu.getItem(it) }.first { it.title == "知识" }.itemId
        assertTrue(Host.runUntil({ count(main, "rvCategory") == 3 && count(main, "rv") == 10 }, 10000))
        return main
    }

    @Test
    fun knowledgeTabShowsTheMajorsCategoriesAndVideosAndPlaysThem() {
        val token = logIn()
        val main = knowledgeTab()
        tap(main, "rvCategory", 2)
        assertEquals(4, count(main, "rv"))
        shadowOf(app).clearNextStartedActivities()
        tap(main, "rv", 0)
        val player = Host.launch(shadowOf(app).nextStartedActivity) as VideoPlayerActivity
        assertTrue(Host.runUntil({ count(player, "rv") == 4 && (Host.find(player, "tvLikeCount") as TextView).text.isNotEmpty() }, 5000))
        val liked = runBlocking { BaseVM.client.likeVideoList(token, 1, "bxt") }.count
        Host.find(player, "tvLikeCount")!!.performClick()
        assertTrue(Host.runUntil({ (Host.find(player, "tvLikeCount") as TextView).text.startsWith("已赞") }, 5000))
        assertEquals(liked + 1, runBlocking { BaseVM.client.likeVideoList(token, 1, "bxt") }.count)
    }

    @Test
    fun afterAMajorChangeTheTabShowsTheNewMajorsVideosUnderAll() {
        logIn()
        val main = knowledgeTab()
        // from a chosen category to another major on the major screen and back, a few times: its videos and its
        // categories come in either order. 小学: 全部 and 教育学, one video; 药学: 全部 and two categories, a page of ten
        listOf("s3" to "小学", "s1" to "药学", "s3" to "小学", "s1" to "药学").forEach { (id, name) ->
            tap(main, "rvCategory", 1)
            SPUtils.getInstance().run { put("SMALL_SPECIALTY_KEY", id); put("SMALL_SPECIALTY_NAME_KEY", name) }
            Host.pauseAndResume(main)
            val (categories, videos) = if (id == "s3") 2 to 1 else 3 to 10
            assertTrue(name, Host.runUntil({ count(main, "rvCategory") == categories && count(main, "rv") == videos }, 10000))
        }
    }

    @Test
    fun anExpiredLoginWhileTheTabsAreShownOpensTheLoginScreen() {
        SPUtils.getInstance().put("TOKEN_KEY", "expired")
        Host.launch(Host.launcherIntent())
        shadowOf(app).clearNextStartedActivities()
        val main = Host.launch(Intent(app, MainActivity::class.java))
        Host.runUntil({ false }, 3000)
        assertTrue(Host.find(main, "rvInformation")!!.isShown.not())
        var logins = 0
        while (true) {
            val next = shadowOf(app).nextStartedActivity ?: break
            if (next.component?.className == LoginActivity::class.java.name) logins++
        }
        // one, though both screens hear the re-login event and each request that finds the login expired sends one
        assertEquals(1, logins)
    }
}
