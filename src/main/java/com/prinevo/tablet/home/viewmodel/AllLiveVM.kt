package com.prinevo.tablet.home.viewmodel

import com.prinevo.tablet.common.ext.request
import com.prinevo.tablet.common.viewmodel.BaseVM

class AllLiveVM : BaseVM() {

    /**
     * 回放观看记录 请求参数
     */
    var savePlayBackVideoWatchRecordReqMap: MutableMap<String, Any> = mutableMapOf()

    /**
     * 保存回放观看记录
     */
    fun savePlayBackVideoWatchRecord(reqData: Map<String, Any>) = request({
        client.savePlayBackVideoWatchRecord(reqData)
    }, {
    })
}
