/*
 * Fetches a contract's class list, runs it through the ContractVM's process, stores it on that VM,
 * then calls the callback on the UI thread.
 */
package com.prinevo.tablet.mine.viewmodel

import com.prinevo.tablet.common.model.ListClassByContractModel
import com.prinevo.tablet.common.viewmodel.BaseVM
import com.zjy.xbase.utils.ThreadUtils

//获取合同对应的班级列表
suspend fun listClassByContractRequest(
    contractVM: ContractVM,
    token: String,
    successCallBack: (listClassByContractModel: ListClassByContractModel) -> Unit
) {
    val model = BaseVM.client.listClassByContract(
        token
    )
    contractVM.process(model)
    // Stored before the callback, so the callback can read it from contractVM.
    contractVM.listClassByContractModel = model
    ThreadUtils.runOnUiThread { successCallBack(model) }
}
