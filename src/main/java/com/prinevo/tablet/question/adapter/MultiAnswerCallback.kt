package com.prinevo.tablet.question.adapter

import com.prinevo.tablet.common.bean.QuestionBankModel.DoExerciseBeanModel
import com.prinevo.tablet.common.utils.ExerciseCommonUtil

/**
 * An option tap in sub-question unitPosition of a package: as for a single question, only before
 * submission and while the analysis is hidden; a single-choice unit keeps one option.
 */
class MultiAnswerCallback(
    private val bean: DoExerciseBeanModel,
    private val adapter: ExerciseAdapter,
    private val position: Int
) : (Int, Int) -> Unit {
    override fun invoke(unitPosition: Int, optionPosition: Int) {
        val unit = bean.unitList.getOrNull(unitPosition) ?: return
        val option = unit.unitAnswer.getOrNull(optionPosition) ?: return
        if (bean.isShowAnalysis.get() == true || unit.isShowAnalysis.get() == true || adapter.doExerciseVM.isSubmit) return
        option.isSelected = !option.isSelected
        if (unit.types == "单选题") {
            unit.unitAnswer.forEachIndexed { index, it -> if (index != optionPosition) it.isSelected = false }
        }
        ExerciseCommonUtil.processOptionUI(bean, unit.unitAnswer)
    }
}
