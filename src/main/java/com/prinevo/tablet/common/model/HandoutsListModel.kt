/*
 * Gson reads each file into a Data row, and a missing data array leaves the list empty.
 */
package com.prinevo.tablet.common.model

import com.google.gson.annotations.SerializedName

/**
 * The handout files of one classification; fileSize in bytes.
 */
data class HandoutsListModel(
    @SerializedName("data")
    var data: MutableList<Data> = mutableListOf()
) : BaseModel() {
    /**
     * fileSize has no SerializedName, so its JSON key is simply the property name; renaming it
     * changes that key.
     */
    data class Data(
        @SerializedName("id")
        var id: String = "",
        @SerializedName("handoutsName")
        var handoutsName: String = "",
        @SerializedName("downLoadUrl")
        var downLoadUrl: String = "",
        var fileSize: Long = 0L
    )
}
