/*
 * getData chains the profile and study-record requests in one coroutine. It posts each result only
 * when its own status is "0", then reports one combined outcome. isShowLayout posts the company's
 * switch list for the given types.
 */
package com.prinevo.tablet.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.prinevo.tablet.common.model.ListSystemInstallModel
import com.prinevo.tablet.common.model.StudyRecordModel
import com.prinevo.tablet.common.model.UserSingleModel
import com.prinevo.tablet.common.viewmodel.BaseVM
import com.zjy.xbase.utils.ThreadUtils

/**
 * The mine tab: the user's profile, study time and the per-company switches of its entries.
 */
class MineVM : BaseVM() {
    val studyRecordModel = MutableLiveData<StudyRecordModel>()
    val userSingleModel = MutableLiveData<UserSingleModel>()
    val listSystemInstallModel = MutableLiveData<ListSystemInstallModel>()

    /** The title of the screen shown beside the menu in landscape. */
    var funTitle = ""

    fun getData(token: String, companyId: String, onSuccess: () -> Unit = {}, onFail: () -> Unit = {}) {
        fire({
            val user = userSingleRequest(token, companyId)
            process(user)
            val record = client.studyRecord(token, companyId)
            process(record)
            if (user.status == "0") userSingleModel.postValue(user)
            if (record.status == "0") studyRecordModel.postValue(record)
            // onSuccess needs both statuses to be "0". For example, profile "0" with record "1"
            // still posts the profile but calls onFail. A thrown request reaches onFail through
            // the error block.
            ThreadUtils.runOnUiThread { if (user.status == "0" && record.status == "0") onSuccess() else onFail() }
        }, { ThreadUtils.runOnUiThread { onFail() } })
    }

    fun isShowLayout(companyId: String, types: Int) {
        fire({
            val model = client.listSystemInstall(companyId, types)
            process(model)
            listSystemInstallModel.postValue(model)
        })
    }
}
