/*
 * Holds a parsed countdown-list response, where Gson fills the observable data list with Data
 * entries by JSON key, so data-binding views can react when entries change.
 */
package com.prinevo.tablet.common.model

import androidx.databinding.ObservableArrayList
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor and fields missing from the
 * JSON keep these defaults.
 */
data class GetCountdownListModel(
    @SerializedName("data")
    var `data`: ObservableArrayList<Data> = ObservableArrayList()
) : BaseModel() {
    /**
     * countdown and testTime stay strings, so callers must parse them before doing arithmetic.
     */
    data class Data(
        @SerializedName("countdown")
        var countdown: String = "0",
        @SerializedName("courseTypeSubclassName")
        var courseTypeSubclassName: String = "",
        @SerializedName("isFlexible")
        var isFlexible: Int = 0,
        @SerializedName("testTime")
        var testTime: String = "",
        @SerializedName("testName")
        var testName: String = "",
        @SerializedName("id")
        var id: String = "",
        @SerializedName("courseTypeId")
        var courseTypeId: String = "",
        @SerializedName("courseTypeSubId")
        var courseTypeSubId: String = "",
        @SerializedName("checkCount")
        var checkCount: Int = 0
    )
}
