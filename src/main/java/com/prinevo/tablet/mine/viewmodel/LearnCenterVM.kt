/*
 * Two learning-centre requests run in the base coroutine. Study figures are posted to LiveData. A
 * page of course records goes to a callback on the UI thread, but only when its status is "0".
 */
package com.prinevo.tablet.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.prinevo.tablet.common.model.CourseListModel
import com.prinevo.tablet.common.model.StudyRecordModel
import com.prinevo.tablet.common.viewmodel.BaseVM
import com.zjy.xbase.utils.ThreadUtils

/**
 * The learning centre's study figures.
 */
class LearnCenterVM : BaseVM() {
    val studyRecordModel = MutableLiveData<StudyRecordModel>()

    fun studyRecord(token: String, companyId: String) {
        fire({
            val model = client.studyRecord(token, companyId)
            process(model)
            studyRecordModel.postValue(model)
        })
    }

    /** One page of the courses studied of classes (isspecial 1) or bought singly (0). */
    fun courseRecord(page: Int, token: String, companyId: String, isspecial: Int, success: (CourseListModel) -> Unit) {
        fire({
            val model = client.courseRecord(page, token, companyId, isspecial, 1)
            process(model)
            // With any other status, or a thrown request, success is not called, so the caller
            // gets no callback at all.
            if (model.status == "0") ThreadUtils.runOnUiThread { success(model) }
        })
    }
}
