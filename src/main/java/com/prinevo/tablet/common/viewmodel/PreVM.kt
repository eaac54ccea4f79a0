package com.prinevo.tablet.common.viewmodel

import androidx.lifecycle.MutableLiveData
import com.kunminx.architecture.domain.message.MutableResult
import com.prinevo.tablet.common.collections.SingleEventMutableLiveData
import com.prinevo.tablet.common.ext.requestWithResult
import com.prinevo.tablet.common.model.BaseModel
import com.prinevo.tablet.common.model.GetImageModel
import com.prinevo.tablet.common.model.GongZhongHaoModel
import com.prinevo.tablet.common.net.RequestState
import kotlinx.coroutines.Job

class PreVM:BaseVM() {


    var imageMode = SingleEventMutableLiveData<GetImageModel>()
    var gongZhongHaoModel = SingleEventMutableLiveData<GongZhongHaoModel>()
    var countDownTime = MutableLiveData(3)

    var checkAuditRequestState: MutableResult<RequestState<BaseModel>> = MutableResult()

    fun getData(companyId: String) {
        fire({
            imageMode.postValue(
                client.getImage(companyId, "1")
            )

            // Runs only after getImage returns; if that call throws, this request is never made
            // and the empty catchBlock leaves both values unposted.
            gongZhongHaoModel.postValue(client.gongzhonghao("", companyId))

        }, catchBlock = { })
    }

    var firstIndexRequestState: MutableResult<BaseModel> = MutableResult()
    fun firstIndex() {
        fireImage({
            //      获取图片模块首页信息
            firstIndexRequestState.postValue(clientImage.firstIndex())
        })
    }

    /**
     * Returns the Job so a caller can cancel or join the audit check.
     */
    fun checkAuditState(companyId: String, version: String, isios: Int): Job =
        requestWithResult(checkAuditRequestState) {
            client.checkAuditState(companyId,version,isios)
        }
}
