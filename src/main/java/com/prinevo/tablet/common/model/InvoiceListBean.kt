/*
 * Holds an invoice list decoded by Gson from JSON whose "data" array becomes a list of Data
 * entries, each tying an order and a course to its invoice details. Every field has a default, so
 * Kotlin gives the class a no-arg constructor, and keys missing from the JSON keep those defaults:
 * an absent "data" gives an empty list.
 */
package com.prinevo.tablet.common.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 订单发票
 */
data class InvoiceListBean(
    @SerializedName("data")

    var `data`: List<Data> = listOf()
) : BaseModel(), Serializable {
    /**
     * Data must be Serializable too, since serializing the outer bean also writes each list
     * element.
     */
    data class Data(
        @SerializedName("courseName")
        var courseName: String = "",
        @SerializedName("ordersId")
        var ordersId: String = "",
        @SerializedName("ordersNo")
        var ordersNo: String = "",
        @SerializedName("courseImg")
        var courseImg: String = "",
        @SerializedName("userBuyCourseId")
        var userBuyCourseId: String = "",
        @SerializedName("invoicePrice")
        var invoicePrice: Number = 0.00,
        @SerializedName("invoiceCount")
        var invoiceCount: Int = 0,
        @SerializedName("id")
        var id: String = "",
        @SerializedName("userId")
        var userId: String = "",
        @SerializedName("invoicePayTaxesNumber")
        var invoicePayTaxesNumber: String = "",
        @SerializedName("invoiceUrl")
        var invoiceUrl: String = "",
        @SerializedName("status")
        var status: Int = 0,
        @SerializedName("addtime")
        var addtime: Long = 0,
        @SerializedName("invoiceRise")
        var invoiceRise: Number = 0,
        @SerializedName("invoiceType")
        var invoiceType: Int = 0
    ) : Serializable
}
