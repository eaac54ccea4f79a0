package com.prinevo.tablet.common.bean

/**
 * Body of POST api/user/save.
 */
data class RegisterBean(
    var mobile: String,
    var code: String,
    var password: String,
    var companyId: String
)
