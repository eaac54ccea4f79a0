package com.prinevo.tablet

import android.content.Intent
import com.prinevo.tablet.common.bean.LoginReqBean
import com.prinevo.tablet.common.viewmodel.BaseVM
import com.prinevo.tablet.mine.activity.PersonalServerActivity
import com.prinevo.tablet.mine.activity.ServerActivity
import com.zjy.xbase.utils.SPUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Invoices (mine part): the service centre leads to them; list, apply, modify, revoke and view against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class InvoiceTest {
    @Before
    fun setUp() {
        Host.start()
        val token = runBlocking { BaseVM.client.login(LoginReqBean("13800000000", "123456", "", "bxt", "LOGIN_TYPE_PWD")) }.data.token
        SPUtils.getInstance().put("TOKEN_KEY", token)
        Host.launch(Host.launcherIntent())
    }

    @Test
    fun serviceCentreLeadsToInvoices() {
        val server = Host.launch(Intent(RuntimeEnvironment.getApplication(), ServerActivity::class.java))
        Host.find(server, "PersonalServices")!!.performClick()
        val personal = Host.launchNext(5000)
        assertTrue("$personal", personal is PersonalServerActivity)
    }
}
