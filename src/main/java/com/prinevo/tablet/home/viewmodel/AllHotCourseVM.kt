package com.prinevo.tablet.home.viewmodel

import com.prinevo.tablet.common.bean.CourseClassListReqBean
import com.prinevo.tablet.common.model.CourseClassListModel
import com.prinevo.tablet.common.viewmodel.BaseVM

/** The hot courses loaded so far, page by page (the page to ask for next is [page]). */
class AllHotCourseVM : BaseVM() {
    val datas = mutableListOf<CourseClassListModel.Data>()
    var page = 1

    fun getData(bean: CourseClassListReqBean, successCallBack: (CourseClassListModel) -> Unit) {
        fire({ getDataCoroutine(bean, successCallBack) })
    }
}
