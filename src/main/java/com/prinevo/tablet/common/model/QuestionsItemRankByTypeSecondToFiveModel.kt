package com.prinevo.tablet.common.model

import com.google.gson.annotations.SerializedName

/**
 * Levels two to five of the knowledge-point (or record) tree, with the first level's row type.
 */
data class QuestionsItemRankByTypeSecondToFiveModel(
    @SerializedName("data")
    var data: MutableList<QuestionsItemRankByTypeFirstModel.CommonRankByTypeExerciseModel> = mutableListOf()
) : BaseModel()
