/*
 * Requests one page of knowledge-base videos for the page number held in vm.page and passes the
 * response to vm.process. Then, on the UI thread, it hands the response to the callback and
 * advances the page.
 */
package com.prinevo.tablet.knowledge.viewmodel

import com.prinevo.tablet.common.model.KnowLedgeVideoListModel
import com.prinevo.tablet.common.viewmodel.BaseVM
import com.zjy.xbase.utils.ThreadUtils

/**
 * 知识库视频列表
 */
suspend fun knowledgeVideoList(
    token: String,
    courseTypeSubclassName: String,
    vm: KnowLedgeVM,
    companyId: String,
    successCallBack: (KnowLedgeVideoListModel) -> Unit
) {

    //region 知识库视频列表分页查询
    BaseVM.client.knowLedgeVideoList(token, courseTypeSubclassName, vm.page, companyId)
        .run {
            vm.process(this)
            ThreadUtils.runOnUiThread {
                successCallBack.invoke(this)
                //分页数据自增1
                if (status == "0") {
                    // The page is raised only after a response with status "0", and only after the
                    // callback has run, so a failed request asks for the same page again on the
                    // next call.
                    vm.page++
                }
            }
        }
    //endregion
}
