package com.prinevo.tablet.common.model

import com.google.gson.annotations.SerializedName

/**
 * Handouts of a course; only whether the list is empty is read.
 */
data class ListCourseByHandoutsModel(
    @SerializedName("data")
    var data: List<Any> = listOf()
) : BaseModel()
