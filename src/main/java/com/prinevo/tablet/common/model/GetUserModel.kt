/*
 * Gson fills data; a reply without a data object keeps the empty Data().
 */
package com.prinevo.tablet.common.model

/**
 * Reply of api/bankDaily/getUser.
 */
data class GetUserModel(
    var data: Data = Data()
) : BaseModel() {
    data class Data(
        var headimg: String = "",
        var nickname: String = ""
    )
}
