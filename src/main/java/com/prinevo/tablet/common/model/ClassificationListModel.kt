/*
 * Gson maps the reply's data array into Data rows; a reply without the array keeps the empty
 * default list.
 */
package com.prinevo.tablet.common.model

import com.google.gson.annotations.SerializedName

/**
 * Handout categories of a course.
 */
data class ClassificationListModel(
    @SerializedName("data")
    var data: MutableList<Data> = mutableListOf()
) : BaseModel() {
    /**
     * One category row, holding its id and its name.
     */
    data class Data(
        @SerializedName("id")
        var id: String = "",
        @SerializedName("classificationName")
        var classificationName: String = ""
    )
}
