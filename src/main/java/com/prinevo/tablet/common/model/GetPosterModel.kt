package com.prinevo.tablet.common.model

/**
 * Reply of api/bankDaily/getPoster: the daily check-in poster.
 */
data class GetPosterModel(
    var data: Data = Data()
) : BaseModel() {
    data class Data(
        var imgUrl: String = "",
        var qrCode: String = "",
        var signInCount: Int = 0,
        var motto: String = ""
    )
}
