package com.prinevo.tablet.common.model

import com.google.gson.annotations.SerializedName

/**
 * Handouts (files) of one category.
 */
data class HandoutsListModel(
    @SerializedName("data")
    var data: MutableList<Data> = mutableListOf()
) : BaseModel() {
    data class Data(
        @SerializedName("id")
        var id: String = "",
        @SerializedName("handoutsName")
        var handoutsName: String = "",
        @SerializedName("downLoadUrl")
        var downLoadUrl: String = ""
    )
}
