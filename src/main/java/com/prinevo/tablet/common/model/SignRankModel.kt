/*
 * Gson fills data from the reply; a reply without a data object keeps Data() with zero counts.
 */
package com.prinevo.tablet.common.model

import com.google.gson.annotations.SerializedName

/**
 * The user's learning figures shown on the daily sign-in page.
 */
data class SignRankModel(
    @SerializedName("data")
    var data: Data = Data()
) : BaseModel() {
    /**
     * todayBank and totalBank are integer counts, while avgTime and accuracy arrive as strings,
     * not numbers.
     */
    data class Data(
        @SerializedName("todayBank")
        var todayBank: Int = 0,
        @SerializedName("totalBank")
        var totalBank: Int = 0,
        @SerializedName("avgTime")
        var avgTime: String = "",
        @SerializedName("accuracy")
        var accuracy: String = ""
    )
}
