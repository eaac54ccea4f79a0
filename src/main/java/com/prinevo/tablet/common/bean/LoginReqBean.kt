package com.prinevo.tablet.common.bean

/**
 * Body of POST api/user/login. loginType is "LOGIN_TYPE_PWD" (password) or "LOGIN_TYPE_CODE"
 * (SMS code).
 */
data class LoginReqBean(
    var mobile: String,
    var password: String,
    var code: String,
    var companyId: String,
    var loginType: String
)
