package com.prinevo.tablet

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prinevo.tablet.common.activity.ShowFragmentActivity
import com.prinevo.tablet.common.bean.LoginReqBean
import com.prinevo.tablet.common.viewmodel.BaseVM
import com.zjy.xbase.utils.SPUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The question tab, its knowledge-point trees, the redo pages, past papers and the daily check-in, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class QuestionTabTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Host.start()
        val token = runBlocking { BaseVM.client.login(LoginReqBean("13800000000", "123456", "", "bxt", "LOGIN_TYPE_PWD")) }.data.token
        mapOf("TOKEN_KEY" to token, "USER_ID_KEY" to "u1", "LAST_LOGIN_PHONE_KEY" to "13800000000", "BIG_SPECIALTY_KEY" to "t1",
            "BIG_SPECIALTY_NAME_KEY" to "执业药师", "SMALL_SPECIALTY_KEY" to "s1", "SMALL_SPECIALTY_NAME_KEY" to "药学")
            .forEach { (k, v) -> SPUtils.getInstance().put(k, v) }
        Host.launch(Host.launcherIntent())
    }

    private fun rows(a: Activity, id: String = "rvList") = (Host.find(a, id) as RecyclerView).let { rv ->
        (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> listOf()
    }

    @Test
    fun learningRankListsTheCompanysUsers() {
        val rank = Host.launch(ShowFragmentActivity.createIntent(app, "TYPE_LEARNING_RANK_FRAGMENT"))
        assertTrue(Host.runUntil({ rows(rank).size == 3 }, 10000))
        assertEquals(listOf("1", "学员小王", "打卡3天  做题4道"), texts(rows(rank)[0]))
    }
}
