package com.prinevo.tablet.common.model

import com.google.gson.annotations.SerializedName

/**
 * Per-company switches of page sections, e.g. "考试日历" or "我的合同"; isShow 1 shows the
 * section. data is null when the response has none.
 */
data class ListSystemInstallModel(
    @SerializedName("data")
    var data: List<Data>? = null
) : BaseModel() {
    /**
     * isShow is read both as a property and as the call isShow(); the field carries no JVM getter
     * (@JvmField), so the function can have the getter's name.
     */
    data class Data(
        @SerializedName("name")
        var name: String = "",
        @JvmField
        @SerializedName("isShow")
        var isShow: Int = 0
    ) {
        fun isShow(): Int = isShow
    }
}
