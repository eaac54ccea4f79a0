package com.prinevo.tablet.question.bean

import com.prinevo.tablet.common.model.BaseModel
import com.prinevo.tablet.common.model.QuestionsItemRankByTypeFirstModel

/**
 * The rows of one tree query: queryLevel is the level they belong to (1 for the top), item the row
 * they were loaded under (not used at level 1).
 */
class QuestionsItemRankByTypeStateBean(
    val queryLevel: Int = 1,
    val item: TreeItemBean<RankByTypeBean> = TreeItemBean(RankByTypeBean("", "", 0, false))
) : BaseModel() {
    var resultData: List<QuestionsItemRankByTypeFirstModel.CommonRankByTypeExerciseModel> = listOf()
}
