package com.prinevo.tablet.common.bean

import java.io.Serializable

/**
 * Per-tenant app configuration held by AppUtil and persisted as JSON. The company ids default to
 * this app's own company; the contact and payment fields are filled from the gongzhonghao reply.
 */
data class InitDataBean(
    var companyId: String = "bxt",
    var constCompanyId: String = "bxt",
    var appName: String = "伴学堂",
    var companyName: String = "伴学堂",
    var address: String = "",
    var phone: String = "",
    var email: String = "",
    var wxAppId: String = "",
    var wxAppSecret: String = "",
    var merchantKey: String = "",
    var aliPayInstall: String = "",
    var appRegistrationNumber: String = "",
    // 用户协议、隐私政策的远程地址，为空时显示本地页面
    var yhxyUrl: String = "",
    var yszcUrl: String = ""
) : Serializable
