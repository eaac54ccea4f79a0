package com.prinevo.tablet.question.adapter

import com.prinevo.tablet.common.bean.QuestionBankModel.DoExerciseBeanModel

/** The text typed into a single question-and-answer item's box becomes the question's answer. */
class QaAnswerChangeCallback(private val position: Int, private val bean: DoExerciseBeanModel) : (String) -> Unit {
    override fun invoke(text: String) {
        bean.newMyQaAnswer.set(text)
    }
}
