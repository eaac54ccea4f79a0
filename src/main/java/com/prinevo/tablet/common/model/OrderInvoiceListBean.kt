/*
 * Holds a Gson-decoded "data" array of orders with course, invoice price and count, using a subset
 * of the keys that InvoiceListBean reads.
 */
package com.prinevo.tablet.common.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class OrderInvoiceListBean(
    @SerializedName("data")
    var data: List<Data> = listOf()
) : BaseModel(), Serializable {
    /**
     * Missing keys keep these defaults; invoicePrice stays a Number, so callers convert it before
     * doing arithmetic.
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
        var invoiceCount: Int = 0
    ) : Serializable
}
