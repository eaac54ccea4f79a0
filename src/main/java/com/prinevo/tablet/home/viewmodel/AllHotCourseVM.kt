/*
 * Keeps the hot courses loaded so far. getData runs getDataCoroutine through fire, which appends
 * each response's rows to datas and advances page. It then hands the model to successCallBack on
 * the UI thread.
 */
package com.prinevo.tablet.home.viewmodel

import com.prinevo.tablet.common.bean.CourseClassListReqBean
import com.prinevo.tablet.common.model.CourseClassListModel
import com.prinevo.tablet.common.viewmodel.BaseVM
import com.zjy.xbase.utils.ThreadUtils

/** The hot courses loaded so far, page by page (the page to ask for next is [page]). */
class AllHotCourseVM : BaseVM() {
    val datas = mutableListOf<CourseClassListModel.Data>()
    var page = 1

    fun getData(bean: CourseClassListReqBean, successCallBack: (CourseClassListModel) -> Unit) {
        fire({ getDataCoroutine(bean, successCallBack) })
    }
}

internal suspend fun AllHotCourseVM.getDataCoroutine(
    bean: CourseClassListReqBean,
    successCallBack: (CourseClassListModel) -> Unit
) = BaseVM.client.courseClassList(bean).apply {
    process(this)
    this@getDataCoroutine.datas.addAll(data)
    // For example, page goes from 1 to 2 after the first response.
    this@getDataCoroutine.page += 1
}.also { it -> ThreadUtils.runOnUiThread { successCallBack.invoke(it) } }
