package com.prinevo.tablet.common.model

/**
 * Reply of api/user/getImage: the splash background (padImgUrl in landscape, imgUrl in portrait)
 * and the page it opens when tapped (link, may be empty).
 */
data class GetImageModel(
    var data: Data = Data()
) : BaseModel() {
    data class Data(
        var imgUrl: String = "",
        var padImgUrl: String = "",
        var link: String = ""
    )
}
