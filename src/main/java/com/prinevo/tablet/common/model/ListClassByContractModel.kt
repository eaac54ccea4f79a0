/*
 * Gson maps the data array into rows and keeps the empty list when the reply has none.
 */
package com.prinevo.tablet.common.model

import com.google.gson.annotations.SerializedName

/**
 * Courses of the user's contracts.
 */
data class ListClassByContractModel(
    @SerializedName("data")
    var data: MutableList<Data> = mutableListOf()
) : BaseModel() {
    /**
     * Each SerializedName key equals its property name, so renaming a property keeps the JSON key.
     */
    data class Data(
        @SerializedName("courseName")
        var courseName: String = "",
        @SerializedName("courseImgUrl")
        var courseImgUrl: String = ""
    )
}
