/*
 * getPapers fetches the major's categories and keeps those whose name equals categoryName. It
 * joins the sub-categories of each kept category into papers, in category order.
 */
package com.prinevo.tablet.question.viewmodel

import androidx.lifecycle.MutableLiveData
import com.prinevo.tablet.common.ext.request
import com.prinevo.tablet.common.model.QuestionSubCategorySelectModel
import com.prinevo.tablet.common.viewmodel.BaseVM

/**
 * The papers of the chosen major's question categories named categoryName (e.g. "历年真题").
 */
class PracticeVM : BaseVM() {
    val papers = MutableLiveData<List<QuestionSubCategorySelectModel.Data>>()

    fun getPapers(token: String, courseTypeName: String, courseTypeSubclassName: String, categoryName: String, fail: () -> Unit) = request({
        val categories = client.questionCategorySelect(
            mapOf("token" to token, "courseTypeName" to courseTypeName, "courseTypeSubclassName" to courseTypeSubclassName)
        ).also { process(it) }.data
        // Makes one sub-category call per matching category, in sequence; with no match, papers
        // receives an empty list.
        categories.filter { it.categoryName == categoryName }.flatMap { client.questionSubCategorySelect(it.id, token).data }
    }, { papers.value = it }, { fail() })
}
