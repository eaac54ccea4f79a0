/*
 * Maps a JSON response onto Kotlin objects with Gson, where the top-level object carries its
 * payload under the "data" key. Each property's @SerializedName fixes the exact JSON key it is
 * read from and written to, so renaming a Kotlin property leaves the wire format unchanged.
 */
package com.prinevo.tablet.common.model

import com.google.gson.annotations.SerializedName

/**
 * Because every constructor parameter has a default, Kotlin generates a no-argument constructor.
 * Gson can then create the object with the defaults in place, so a response without "data" still
 * yields an empty Data rather than null.
 */
data class CheckedCompanyModel(
    @SerializedName("data")
    var data: Data = Data()
): BaseModel() {
    /**
     * Any key absent from the payload keeps its default: "" for strings and 0 for the numeric
     * fields. The yes/no flags such as isbind and isdisabled are plain Ints, not Booleans.
     */
    data class Data(
        @SerializedName("address")
        var address: String = "",
        @SerializedName("addtime")
        var addtime: Long = 0L,
        @SerializedName("birthday")
        var birthday: String = "",
        @SerializedName("companyId")
        var companyId: String = "",
        @SerializedName("companyName")
        var companyName: String = "",
        @SerializedName("courseTypeId")
        var courseTypeId: String = "",
        @SerializedName("courseTypeName")
        var courseTypeName: String = "",
        @SerializedName("courseTypeSubclassId")
        var courseTypeSubclassId: String = "",
        @SerializedName("courseTypeSubclassName")
        var courseTypeSubclassName: String = "",
        @SerializedName("deviceType")
        var deviceType: Int = 0,
        @SerializedName("headimg")
        var headimg: String = "",
        @SerializedName("id")
        var id: String = "",
        @SerializedName("isbind")
        var isbind: Int = 0,
        @SerializedName("isdisabled")
        var isdisabled: Int = 0,
        @SerializedName("isdoctor")
        var isdoctor: Int = 0,
        @SerializedName("issalesman")
        var issalesman: Int = 0,
        @SerializedName("mobile")
        var mobile: String = "",
        @SerializedName("nickname")
        var nickname: String = "",
        @SerializedName("password")
        var password: String = "",
        @SerializedName("realname")
        var realname: String = "",
        @SerializedName("sex")
        var sex: String = "",
        @SerializedName("token")
        var token: String = "",
        @SerializedName("updatetime")
        var updatetime: Long = 0L,
        @SerializedName("userCompanyName")
        var userCompanyName: String = "",
        @SerializedName("userrole")
        var userrole: Int = 0,
        @SerializedName("isInvoice")
        var isInvoice: Int = 0
    )
}
