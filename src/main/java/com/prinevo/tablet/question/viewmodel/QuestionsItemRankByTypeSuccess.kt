/*
 * Builds the result callbacks for the rank-by-type and record queries of
 * NewShowQuestionFragmentVM. Each factory captures one state bean and the view model. It returns a
 * lambda that passes the parsed response and its data rows to post. post copies the status,
 * message and rows into the bean and then sets the view model's state to Success with that bean.
 * Every call of a returned lambda fills in the same captured bean again.
 */
package com.prinevo.tablet.question.viewmodel

import com.prinevo.tablet.common.model.BaseModel
import com.prinevo.tablet.common.model.QuestionsItemRankByTypeFirstModel
import com.prinevo.tablet.common.model.QuestionsItemRankByTypeSecondToFiveModel
import com.prinevo.tablet.common.net.RequestState
import com.prinevo.tablet.question.bean.QuestionsItemRankByTypeStateBean

/** The success callbacks of the tree queries: the rows and the server's status go into bean, which is posted. */
private fun post(bean: QuestionsItemRankByTypeStateBean, vm: NewShowQuestionFragmentVM, model: BaseModel,
                 rows: List<QuestionsItemRankByTypeFirstModel.CommonRankByTypeExerciseModel>) {
    // The bean is filled before it is posted, so an observer woken by the assignment already reads
    // the new status, message and rows.
    bean.status = model.status
    bean.message = model.message
    bean.resultData = rows
    vm.questionsItemRankState.value = RequestState.Success(bean)
}

/**
 * The first-level and second-to-five models differ only in type; each callback passes the model's
 * own data list.
 */
fun questionsItemRankByTypeFirstSuccess(bean: QuestionsItemRankByTypeStateBean, vm: NewShowQuestionFragmentVM):
        (QuestionsItemRankByTypeFirstModel) -> Unit = { post(bean, vm, it, it.data) }

fun questionsItemRankByTypeSecondToFiveSuccess(bean: QuestionsItemRankByTypeStateBean, vm: NewShowQuestionFragmentVM):
        (QuestionsItemRankByTypeSecondToFiveModel) -> Unit = { post(bean, vm, it, it.data) }

fun questionsRecordFirstSuccess(bean: QuestionsItemRankByTypeStateBean, vm: NewShowQuestionFragmentVM):
        (QuestionsItemRankByTypeFirstModel) -> Unit = { post(bean, vm, it, it.data) }

fun questionsRecordSecondToFiveSuccess(bean: QuestionsItemRankByTypeStateBean, vm: NewShowQuestionFragmentVM):
        (QuestionsItemRankByTypeSecondToFiveModel) -> Unit = { post(bean, vm, it, it.data) }
