/*
 * Gson maps the data array into Info rows, which leaves an empty list when it is missing.
 */
package com.prinevo.tablet.common.model

import com.google.gson.annotations.SerializedName

/**
 * Banner images of the question bank.
 */
data class ListBankBannerModel(
    @SerializedName("data")
    var data: MutableList<Info> = mutableListOf()
) : BaseModel() {
    /**
     * The image URL is the only field each row carries.
     */
    data class Info(
        @SerializedName("imgUrl")
        var imgUrl: String = ""
    )
}
