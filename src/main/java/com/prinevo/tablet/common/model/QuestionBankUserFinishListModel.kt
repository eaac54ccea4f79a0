package com.prinevo.tablet.common.model

import com.google.gson.annotations.SerializedName

/**
 * The answers the user last saved in a category (as sent by saveupdate), used to restore them
 * when continuing.
 */
data class QuestionBankUserFinishListModel(
    @SerializedName("data")
    var data: MutableList<Data> = mutableListOf()
) : BaseModel() {
    data class Data(
        @SerializedName("bankId")
        var bankId: String = "",
        @SerializedName("bankUnitId")
        var bankUnitId: String = "",
        @SerializedName("myAnswer")
        var myAnswer: String = "",
        @SerializedName("myQaAnswer")
        var myQaAnswer: String = "",
        @SerializedName("iscorrect")
        var iscorrect: Int = 0
    )
}
