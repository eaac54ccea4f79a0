package com.prinevo.tablet.common.model

import com.google.gson.annotations.SerializedName

/**
 * Days of a month that have lives, as "yyyy-M-d" strings.
 */
data class PolyvCalendarModel(
    @SerializedName("data")
    var data: List<String> = listOf()
) : BaseModel()
