package com.prinevo.tablet.home.viewmodel

import com.prinevo.tablet.common.ext.request
import com.prinevo.tablet.common.model.BaseModel
import com.prinevo.tablet.common.model.IdentificationModel
import com.prinevo.tablet.common.model.LiveStreamingListModel
import com.prinevo.tablet.common.model.PolyvCalendarModel
import com.prinevo.tablet.common.utils.AppUtil
import com.prinevo.tablet.common.viewmodel.BaseVM
import com.prinevo.tablet.home.bean.ChangeMajorBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AllLiveVM : BaseVM() {

    /** The chosen major and sub-major; replaced by each ChangeMajorBean event. */
    var changeMajorBean = ChangeMajorBean()

    /** The names the handout-download record is sent with: those of the chosen major. */
    val courseTypeName: String
        get() = changeMajorBean.courseTypeName

    val courseTypeSubclassName: String
        get() = changeMajorBean.courseTypeSubclassName

    var lastCourseTypeSubclassId = ""

    var lastCompanyId = ""

    /** True until the first live list has loaded (that one shows no blocking dialog). */
    var isFirst = true

    /** The marked days of the shown month. */
    var polyvCalendarModel = PolyvCalendarModel()

    /** The lives of the selected day. */
    var liveStreamingListModel = LiveStreamingListModel()

    /** When the live room was opened (ms). */
    var watchTime = 0L

    var saveSeeRecordReqData: MutableMap<String, Any> = mutableMapOf()

    /** The live room to open once the sign step succeeds. */
    var jumpToLiveActivityData = LiveStreamingListModel.Data()
    var jumpToLiveActivityAccessModel = IdentificationModel.PolyvAccessInfo()
    var jumpToLiveActivityChannelId = ""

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

    /** 保存直播观看记录 */
    fun saveSeeRecord(reqData: Map<String, Any>) = AppUtil.globalVM.request({
        client.saveSeeRecord(reqData)
    })

    fun polyvCalendar(token: String, courseTypeId: String, courseTypeSubclassId: String, yearMonth: String,
                      cb: (PolyvCalendarModel) -> Unit) = request({
        client.polyvCalendar(token, courseTypeId, courseTypeSubclassId, yearMonth, 1)
    }, {
        if (it.status == "0") {
            polyvCalendarModel = it
            cb(it)
        }
    })

    fun liveStreamingList(token: String, courseTypeId: String, courseTypeSubclassId: String, starttime: String,
                          success: (LiveStreamingListModel) -> Unit, error: (Throwable) -> Unit,
                          complete: () -> Unit) = request({
        client.liveStreamingList(token, courseTypeId, courseTypeSubclassId, starttime)
    }, {
        process(it)
        if (it.status == "0") liveStreamingListModel = it
        success(it)
    }, error, complete)

    fun identification(token: String, liveStreamingId: String, liveStreamingStartTimeId: String,
                       cb: (IdentificationModel) -> Unit) =
        call({ client.identification(token, liveStreamingId, liveStreamingStartTimeId) }, cb)

    fun playBackIdentification(token: String, liveStreamingId: String, liveStreamingStartTimeId: String,
                               cb: (IdentificationModel) -> Unit) =
        call({ client.playBackIdentification(token, liveStreamingId, liveStreamingStartTimeId) }, cb)

    /** A call behind the loading dialog: the dialog closes in any case, cb gets a model of status "0". */
    internal fun <M : BaseModel> call(block: suspend () -> M, cb: (M) -> Unit) = fire({
        val model = block()
        process(model)
        if (model.status == "0") withContext(Dispatchers.Main) { cb(model) }
    })
}
