package com.prinevo.tablet.common.viewmodel

import com.prinevo.tablet.common.bean.ChangePwdBean
import com.zjy.xbase.utils.ThreadUtils

/**
 * View model of the change-password screen (variable vm of activity_modify_pwd): the SMS code and
 * the new password.
 */
@Suppress("DEPRECATION")
class ModifyPwdVM : BaseVM() {

    fun sendMobile(mobile: String, companyId: String) = fire({
        process(client.sendmobile(mapOf("mobile" to mobile, "companyId" to companyId)))
    })

    fun update(bean: ChangePwdBean, onSuccess: () -> Unit) = fire({
        val model = client.update(bean)
        process(model)
        if (model.status == "0") ThreadUtils.runOnUiThread { onSuccess() }
    })
}
