/*
 * Gson maps the data array into one Data row per item, keeping the empty list when the reply has
 * none.
 */
package com.prinevo.tablet.common.model

import com.google.gson.annotations.SerializedName

/**
 * News items of the home page.
 */
data class NewsListModel(
    @SerializedName("data")
    var data: MutableList<Data> = mutableListOf()
) : BaseModel() {
    /**
     * addtime stays the server's string, unparsed; browseNumber is an Int that is 0 when absent.
     */
    data class Data(
        @SerializedName("id")
        var id: String = "",
        @SerializedName("title")
        var title: String = "",
        @SerializedName("imgUrl")
        var imgUrl: String = "",
        @SerializedName("addtime")
        var addtime: String = "",
        @SerializedName("browseNumber")
        var browseNumber: Int = 0
    )
}
