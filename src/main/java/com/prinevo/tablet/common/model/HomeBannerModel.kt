package com.prinevo.tablet.common.model

/**
 * Reply of api/banner/selectlist: banner images; outLinks is the page a tap opens (may be empty).
 */
data class HomeBannerModel(
    var data: List<Data> = listOf()
) : BaseModel() {
    data class Data(
        var imageUrl: String = "",
        var outLinks: String = ""
    )
}
