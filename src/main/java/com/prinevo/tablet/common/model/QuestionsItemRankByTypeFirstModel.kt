package com.prinevo.tablet.common.model

import com.google.gson.annotations.SerializedName

/**
 * First level of the knowledge-point (or record) tree. Deeper levels come in
 * QuestionsItemRankByTypeSecondToFiveModel with the same row type. A row carries the ids of its
 * own level and every level above it; the ids of deeper levels are empty. rankCount > 0 means
 * the row has a next level.
 */
data class QuestionsItemRankByTypeFirstModel(
    @SerializedName("data")
    var data: MutableList<CommonRankByTypeExerciseModel> = mutableListOf()
) : BaseModel() {
    data class CommonRankByTypeExerciseModel(
        @SerializedName("firstId")
        var firstId: String = "",
        @SerializedName("secondId")
        var secondId: String = "",
        @SerializedName("threeId")
        var threeId: String = "",
        @SerializedName("fourId")
        var fourId: String = "",
        @SerializedName("fiveId")
        var fiveId: String = "",
        @SerializedName("rankName")
        var rankName: String = "",
        @SerializedName("falseCount")
        var falseCount: Int = 0,
        @SerializedName("likeCount")
        var likeCount: Int = 0,
        @SerializedName("doBankCount")
        var doBankCount: Int = 0,
        @SerializedName("rankCount")
        var rankCount: Int = 0,
        @SerializedName("trueCount")
        var trueCount: Int = 0
    )
}
