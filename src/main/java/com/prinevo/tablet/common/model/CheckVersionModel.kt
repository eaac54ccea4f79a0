package com.prinevo.tablet.common.model

/**
 * Reply of api/user/android/getVersionConfig: the newer version of the app, or no data when the
 * installed one is the newest.
 */
data class CheckVersionModel(
    var data: Data? = null
) : BaseModel() {
    data class Data(
        var versionName: String = "",
        var content: String = "",
        var updateTime: String = "",
        var url: String = ""
    )
}
