package com.prinevo.tablet.common.model

/**
 * Reply of api/user/getAboutUs: the company shown on the about-us page.
 */
data class AboutUsModel(
    var data: Data = Data()
) : BaseModel() {
    data class Data(
        var logo: String = "",
        var companyName: String = "",
        var companyPhone: String = "",
        var introductions: String = ""
    )
}
