package com.prinevo.tablet.question.bean

import com.prinevo.tablet.common.model.QuestionsItemRankByTypeFirstModel

/**
 * The fresh rows of each level of one branch (keys firstId..fiveId), for the branch whose ids are idMap.
 */
class QuestionsItemRankByTypeUpdateBean(
    val idMap: Map<String, String>,
    val dataMap: MutableMap<String, MutableList<QuestionsItemRankByTypeFirstModel.CommonRankByTypeExerciseModel>>
)
