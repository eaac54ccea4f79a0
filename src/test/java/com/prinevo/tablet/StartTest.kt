/*
 * Walks the app's start as a user would: the splash consent, login and the main screen, a wrong
 * password, and an expired token sending the user back to login. Each test first calls Host.start.
 * logIn fills the form with the test phone and the given password, checks both agreement boxes,
 * then taps login. The checks read the TOKEN_KEY, USER_ID_KEY and LAST_LOGIN_PHONE_KEY preferences
 * to see what a login or a return to login left behind.
 */
package com.prinevo.tablet

import android.app.Activity
import android.content.Intent
import android.widget.CompoundButton
import android.widget.EditText
import com.prinevo.tablet.common.activity.LoginActivity
import com.prinevo.tablet.common.activity.MainActivity
import com.prinevo.tablet.common.activity.PreActivity
import com.prinevo.tablet.common.viewmodel.BaseVM
import com.zjy.xbase.utils.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** The start as a user goes through it, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val settles = Host.settles()
    @Before
    fun setUp() {
        Host.start()
    }

    @Test
    fun splashConsentLoginReachesMainScreen() {
        val pre = Host.launch(Host.launcherIntent())
        // Waits until the consent button is visible, not just present, before tapping it.
        assertTrue("consent shown", Host.runUntil({ Host.find(pre, "mbAgree")?.isShown == true }, 10000))
        Host.find(pre, "mbAgree")!!.performClick()
        val login = Host.launchNext(10000)
        assertTrue("$login", login is LoginActivity)
        // Masking with NEW_TASK tests that one flag bit of the login intent, whatever other flags
        // are set.
        assertEquals(Host.NEW_TASK, login!!.intent.flags and Host.NEW_TASK)
        logIn(login, "123456")
        assertTrue(Host.launchNext(10000) is MainActivity)
        assertEquals("u1", SPUtils.getInstance().getString("USER_ID_KEY"))
        assertTrue(SPUtils.getInstance().getString("TOKEN_KEY").isNotEmpty())
    }

    @Test
    fun wrongPasswordShowsTheServersMessage() {
        Host.launch(Host.launcherIntent())
        val login = Host.launch(Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java))
        logIn(login, "wrong")
        assertTrue(Host.runUntil({ ShadowToast.getTextOfLatestToast() == "密码错误" }, 10000))
        // The failed login leaves no token stored.
        assertTrue(SPUtils.getInstance().getString("TOKEN_KEY").isEmpty())
    }

    @Test
    fun expiredTokenReturnsToLogin() {
        // An expired token with user id and phone, stored before any screen starts, as an earlier
        // login would leave them.
        SPUtils.getInstance().put("TOKEN_KEY", "expired")
        SPUtils.getInstance().put("USER_ID_KEY", "u1")
        SPUtils.getInstance().put("LAST_LOGIN_PHONE_KEY", "13800000000")
        Host.launch(Host.launcherIntent())
        val main = Host.launch(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        val vm = BaseVM()
        @Suppress("DEPRECATION")
        vm.fire({ vm.process(BaseVM.client.getWatchTime((main as MainActivity).token)) })
        val login = Host.launchNext(10000)
        assertTrue(login is LoginActivity)
        assertEquals(Host.NEW_TASK, login!!.intent.flags and Host.NEW_TASK)
        assertTrue(SPUtils.getInstance().getString("TOKEN_KEY").isEmpty())
        // The return to login clears the token but keeps the last phone.
        assertEquals("13800000000", SPUtils.getInstance().getString("LAST_LOGIN_PHONE_KEY"))
    }

    private fun logIn(login: Activity, password: String) {
        (Host.find(login, "etPhone") as EditText).setText("13800000000")
        (Host.find(login, "etPassWord") as EditText).setText(password)
        (Host.find(login, "tv_agreement") as CompoundButton).isChecked = true
        (Host.find(login, "tv_privacy") as CompoundButton).isChecked = true
        Host.find(login, "mbLogin")!!.performClick()
    }
}
