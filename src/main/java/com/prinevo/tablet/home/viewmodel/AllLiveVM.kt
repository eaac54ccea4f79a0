package com.prinevo.tablet.home.viewmodel

import com.prinevo.tablet.common.ext.request
import com.prinevo.tablet.common.utils.AppUtil
import com.prinevo.tablet.common.viewmodel.BaseVM

class AllLiveVM : BaseVM() {

    /**
     * 回放观看记录 请求参数
     */
    var savePlayBackVideoWatchRecordReqMap: MutableMap<String, Any> = mutableMapOf()

    /**
     * 保存回放观看记录
     * Runs in the app-wide view model's scope: the player posts from onPause, and the post must
     * outlive the player screen that is closing.
     */
    fun savePlayBackVideoWatchRecord(reqData: Map<String, Any>) = AppUtil.globalVM.request({
        client.savePlayBackVideoWatchRecord(reqData)
    })
}
