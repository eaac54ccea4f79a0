/*
 * Wraps each network call in request and follows one pattern. When status is "0" the payload goes
 * to success. Otherwise the reply goes to process and fail is called, and request's third lambda
 * also calls fail. Most list loaders go through the private questions helper, which hands on only
 * the data list. The plain vars hold state for the activity; the only one this class writes is
 * questionBankUserFinishListModel, and only after a successful finish-list reply.
 */
package com.prinevo.tablet.question.viewmodel

import com.prinevo.tablet.common.bean.QuestionBankModel
import com.prinevo.tablet.common.bean.QuestionBankModel.DoExerciseBeanModel
import com.prinevo.tablet.common.bean.SubmitBanksReqBean
import com.prinevo.tablet.common.ext.request
import com.prinevo.tablet.common.model.QuestionBankUserFinishListModel
import com.prinevo.tablet.common.viewmodel.BaseVM

/**
 * DoExerciseActivity's state: the session clock, the "continue" choice and the question lists of
 * each mode. A reply with status other than "0" is shown as an error and counts as a failure.
 */
class DoExerciseActivityVM : BaseVM() {
    /**
     * isContinue, jumpToPos and doQuestionTime are set and read by the activity; nothing in this
     * class reads or changes them.
     */
    var isContinue = false
    var jumpToPos = 0
    var doQuestionTime = 0L
    var questionBankUserFinishListModel = QuestionBankUserFinishListModel()

    /** The answers saved earlier in this category, kept for the "continue" step. */
    fun questionBankUserFinishList(
        token: String,
        categorySubId: String,
        success: (QuestionBankUserFinishListModel) -> Unit,
        fail: () -> Unit
    ) = request({ client.questionBankUserFinishList(token, categorySubId) }, {
        if (it.status == "0") {
            // The model is stored before success runs, so the callback can read it from the view
            // model as well as from its argument.
            questionBankUserFinishListModel = it
            success(it)
        } else {
            process(it)
            fail()
        }
    }, { fail() })

    private fun questions(
        block: suspend () -> QuestionBankModel,
        success: (List<DoExerciseBeanModel>) -> Unit,
        fail: () -> Unit
    ) = request({ block() }, {
        // Only it.data reaches success; the status and every other reply field stop here.
        if (it.status == "0") success(it.data) else {
            process(it)
            fail()
        }
    }, { fail() })

    fun questionBankList(params: Map<String, Any>, success: (List<DoExerciseBeanModel>) -> Unit, fail: () -> Unit) =
        questions({ client.questionBankList(params) }, success, fail)

    fun questionBankSelect(params: Map<String, Any>, success: (List<DoExerciseBeanModel>) -> Unit, fail: () -> Unit) =
        questions({ client.questionBankSelect(params) }, success, fail)

    fun listMiniappsQuestionAll(
        token: String,
        isNewBank: Boolean,
        companyId: String,
        courseTypeSubclassName: String,
        success: (List<DoExerciseBeanModel>) -> Unit,
        fail: () -> Unit
    ) = questions({ client.listMiniappsQuestionAll(token, if (isNewBank) 1 else 0, companyId, courseTypeSubclassName) }, success, fail)

    fun questionsRankListByRankId(params: MutableMap<String, String>, success: (List<DoExerciseBeanModel>) -> Unit, fail: () -> Unit) =
        questions({ client.questionsRankListByRankId(params) }, success, fail)

    fun questionsRankListByType(params: MutableMap<String, String>, success: (List<DoExerciseBeanModel>) -> Unit, fail: () -> Unit) =
        questions({ client.questionsRankListByType(params) }, success, fail)

    fun recordListBankByItemType(params: MutableMap<String, Any>, success: (List<DoExerciseBeanModel>) -> Unit, fail: () -> Unit) =
        questions({ client.recordListBankByItemType(params) }, success, fail)

    fun questionBankUserFinishListBank(
        token: String,
        categorySubId: String,
        types: Int,
        success: (List<DoExerciseBeanModel>) -> Unit,
        fail: () -> Unit
    ) = questions({ client.questionBankUserFinishListBank(token, categorySubId, types) }, success, fail)

    /** Sends the paper's counts (submit) and then every answer (submit/banks), which the server grades. */
    fun submit(params: MutableMap<String, Any>, body: SubmitBanksReqBean) = request({
        // Both calls run in sequence inside one request block, so the answers are sent only after
        // the counts call returns, and not at all if that call throws. Each reply goes only to
        // process; the caller gets no success or fail callback.
        process(client.submit(params))
        process(client.newSubmit(body))
    })

    fun setUserRankingItemBankPage(params: MutableMap<String, Any>) = request({
        // Like submit, the reply is only passed to process, with no callback to the caller.
        process(client.setUserRankingItemBankPage(params))
    })
}
