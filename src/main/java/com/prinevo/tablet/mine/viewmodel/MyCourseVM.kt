/*
 * The bought-course list is requested for whatever page the page field holds, which this class
 * never changes. Results go to callbacks on the UI thread. The watch time is posted to LiveData
 * only on status "0".
 */
package com.prinevo.tablet.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.prinevo.tablet.common.model.CourseListModel
import com.prinevo.tablet.common.model.WatchTimeModel
import com.prinevo.tablet.common.viewmodel.BaseVM
import com.zjy.xbase.utils.ThreadUtils

/**
 * The bought courses, page by page, and the last watched section.
 */
class MyCourseVM : BaseVM() {
    val watchTimeModel = MutableLiveData<WatchTimeModel>()
    var page = 1
    val beans = mutableListOf<CourseListModel.Data>()
    var lastCompanyId = ""

    fun userBuyCourseSelect(token: String, companyId: String, success: (CourseListModel) -> Unit, failed: () -> Unit) {
        fire({
            val model = client.userBuyCourseSelect(token, companyId, 1, page)
            process(model)
            // failed covers both a status other than "0" and a thrown request.
            ThreadUtils.runOnUiThread { if (model.status == "0") success(model) else failed() }
        }, { ThreadUtils.runOnUiThread { failed() } })
    }

    fun getWatchTime(token: String) {
        fire({
            val model = client.getWatchTime(token)
            process(model)
            if (model.status == "0") watchTimeModel.postValue(model)
        })
    }
}
