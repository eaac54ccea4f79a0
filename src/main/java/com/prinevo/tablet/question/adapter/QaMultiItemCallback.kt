package com.prinevo.tablet.question.adapter

import com.prinevo.tablet.common.bean.QuestionBankModel.DoExerciseBeanModel

/** The text typed for sub-question unitPosition of a question-and-answer package becomes that unit's answer. */
class QaMultiItemCallback(private val bean: DoExerciseBeanModel) : (Int, String) -> Unit {
    override fun invoke(unitPosition: Int, text: String) {
        bean.unitList.getOrNull(unitPosition)?.newMyQaAnswer?.set(text)
    }
}
