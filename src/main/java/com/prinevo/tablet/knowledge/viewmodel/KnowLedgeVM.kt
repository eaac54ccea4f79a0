package com.prinevo.tablet.knowledge.viewmodel

import com.prinevo.tablet.common.bean.BaseVideoBean
import com.prinevo.tablet.common.model.KnowLedgeVideoListModel
import com.prinevo.tablet.common.model.ListKnowledgeCategoryModel
import com.prinevo.tablet.common.viewmodel.BaseVM
import com.zjy.xbase.utils.ThreadUtils

/**
 * The knowledge videos of the chosen sub-major loaded so far ([page] is the page to ask for next) and
 * its knowledge categories.
 */
class KnowLedgeVM : BaseVM() {
    var page = 1
    val videos = mutableListOf<BaseVideoBean>()
    var categoryModel = ListKnowledgeCategoryModel()
    var lastSmallSpecialty = ""

    fun getVideos(token: String, courseTypeSubclassName: String, companyId: String, successCallBack: (KnowLedgeVideoListModel) -> Unit) {
        fire({ knowledgeVideoList(token, courseTypeSubclassName, this@KnowLedgeVM, companyId, successCallBack) })
    }

    fun getCategories(successCallBack: (ListKnowledgeCategoryModel) -> Unit) {
        fire({
            categoryModel = listKnowledgeCategory().also { process(it) }
            ThreadUtils.runOnUiThread { successCallBack(categoryModel) }
        })
    }
}
