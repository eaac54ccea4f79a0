package com.prinevo.tablet.home.viewmodel

import com.kunminx.architecture.domain.message.MutableResult
import com.prinevo.tablet.common.activity.LocalWebViewActivity
import com.prinevo.tablet.common.bean.BaseVideoBean
import com.prinevo.tablet.common.bean.CourseClassListReqBean
import com.prinevo.tablet.common.bean.NoFreeListReqBean
import com.prinevo.tablet.common.ext.request
import com.prinevo.tablet.common.model.BaseModel
import com.prinevo.tablet.common.model.CourseClassListModel
import com.prinevo.tablet.common.model.GetCountdownModel
import com.prinevo.tablet.common.model.HomeBannerModel
import com.prinevo.tablet.common.model.IdentificationModel
import com.prinevo.tablet.common.model.ListSystemInstallModel
import com.prinevo.tablet.common.model.NewsListModel
import com.prinevo.tablet.common.model.NoFreeListModel
import com.prinevo.tablet.common.model.RecentlyLiveStreamingModel
import com.prinevo.tablet.common.viewmodel.BaseVM
import com.zjy.xbase.utils.ActivityUtils
import com.zjy.xbase.utils.SPUtils
import com.zjy.xbase.utils.TimeUtils

/**
 * The home page's data for the chosen major (ids from the BIG_/SMALL_SPECIALTY_KEY preferences), the
 * section switches, the exam countdown, the unread-reply count and the live room being entered.
 */
class NewHomeVM : BaseVM() {
    val unReadMsgModel = MutableResult<BaseModel>()
    val countdownModel = MutableResult<GetCountdownModel>()
    val listSystemInstallModel = MutableResult<ListSystemInstallModel>()

    private var homeBannerModel = HomeBannerModel()
    private var newsListModel = NewsListModel()
    private var recentlyLiveStreamingModel = RecentlyLiveStreamingModel()
    private var courseClassListModel = CourseClassListModel()
    private val noFreeListDatas = mutableListOf<BaseVideoBean>()
    private var lastSmallSpecialty: String? = null
    private var lastSmallSpecialtyName: String? = null
    private var jumpToLiveActivityData = RecentlyLiveStreamingModel.Data()
    private var jumpToLiveActivityAccessModel = IdentificationModel.PolyvAccessInfo()
    private var jumpToLiveActivityChannelId = ""
    /** the contract page the user must sign before the room opens, empty when none */
    var signUrl = ""
    private val saveSeeRecordReqData = mutableMapOf<String, Any>()
    private var watchTime = 0L

    fun getHomeBannerModel() = homeBannerModel
    fun getNewsListModel() = newsListModel
    fun getRecentlyLiveStreamingModel() = recentlyLiveStreamingModel
    fun getCourseClassListModel() = courseClassListModel
    fun getNoFreeListDatas() = noFreeListDatas
    fun getCurHomeStyle() = 1
    fun getLastSmallSpecialty() = lastSmallSpecialty
    fun setLastSmallSpecialty(value: String) { lastSmallSpecialty = value }
    fun setLastSmallSpecialtyName(value: String) { lastSmallSpecialtyName = value }
    fun getJumpToLiveActivityData() = jumpToLiveActivityData
    fun getJumpToLiveActivityAccessModel() = jumpToLiveActivityAccessModel
    fun getJumpToLiveActivityChannelId() = jumpToLiveActivityChannelId
    fun getSaveSeeRecordReqData() = saveSeeRecordReqData
    fun setWatchTime(value: Long) { watchTime = value }

    /**
     * Banner, news, recent lives, hot courses and free-listening videos of the chosen major, then the
     * unread-reply count. A failed call or a status other than "0" ends in failure.
     */
    fun getData(
        companyId: String,
        token: String,
        courseClassListReqBean: CourseClassListReqBean,
        noFreeListReqBean: NoFreeListReqBean,
        success: (HomeBannerModel, NewsListModel, RecentlyLiveStreamingModel, CourseClassListModel, List<BaseVideoBean>) -> Unit,
        failure: () -> Unit
    ) {
        val bigId = SPUtils.getInstance().getString("BIG_SPECIALTY_KEY")
        val smallId = SPUtils.getInstance().getString("SMALL_SPECIALTY_KEY")
        request({
            val models = listOf(
                client.homeBanner(1, companyId, bigId, smallId),
                client.newsList(1, companyId, bigId, smallId),
                client.recentlyLiveStreaming(token, TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd")), bigId, smallId),
                client.courseClassList(courseClassListReqBean),
                client.noFreeList(noFreeListReqBean)
            )
            models.forEach { process(it) }
            models
        }, { models ->
            if (models.any { it.status != "0" }) return@request failure()
            homeBannerModel = models[0] as HomeBannerModel
            newsListModel = models[1] as NewsListModel
            recentlyLiveStreamingModel = models[2] as RecentlyLiveStreamingModel
            courseClassListModel = models[3] as CourseClassListModel
            noFreeListDatas.clear()
            noFreeListDatas.addAll((models[4] as NoFreeListModel).data)
            success(homeBannerModel, newsListModel, recentlyLiveStreamingModel, courseClassListModel, noFreeListDatas)
            request({ client.unReadCount(token) }, { unReadMsgModel.value = it })
        }, { failure() })
    }

    /** Reads the section switches of the company's home page (types 4). */
    fun isShowLayout(companyId: String, types: Int) {
        request({ client.listSystemInstall(companyId, types) }, { listSystemInstallModel.value = it })
    }

    /** The exam countdown the user set for the chosen major. */
    fun getCountdown(token: String) {
        request({
            client.getCountdown(
                token, SPUtils.getInstance().getString("BIG_SPECIALTY_KEY"), SPUtils.getInstance().getString("SMALL_SPECIALTY_KEY")
            ).also { process(it) }
        }, { countdownModel.value = it })
    }

    /** Opens the news item (its page counted as read by the server). */
    fun newsSingle(id: String, callBack: () -> Unit) {
        request({ client.newsSingle(id).also { process(it) } }, {
            if (it.status == "0") ActivityUtils.startActivity(
                LocalWebViewActivity.createIntent(ActivityUtils.getTopActivity(), it.data.title, it.data.content)
            )
        }, complete = callBack)
    }

    /** The access data of a live room of the strip; callBack runs only when the server let the user in. */
    fun identification(token: String, liveStreamingId: String, liveStreamingStartTimeId: String, callBack: () -> Unit) {
        request({ client.identification(token, liveStreamingId, liveStreamingStartTimeId).also { process(it) } }, {
            if (it.status == "0") {
                jumpToLiveActivityData = recentlyLiveStreamingModel.data.first { live -> live.id == liveStreamingId }
                jumpToLiveActivityAccessModel = it.data.polyvAccessInfo
                jumpToLiveActivityChannelId = it.data.channelId
                signUrl = it.data.signUrl
            } else {
                jumpToLiveActivityData = RecentlyLiveStreamingModel.Data()
                signUrl = ""
            }
            callBack()
        })
    }

    /** One page of the chosen major's news (the all-news screen). */
    fun newsList(companyId: String, page: Int, success: (NewsListModel) -> Unit) {
        request({
            client.newsList(page, companyId, SPUtils.getInstance().getString("BIG_SPECIALTY_KEY"), SPUtils.getInstance().getString("SMALL_SPECIALTY_KEY"))
                .also { process(it) }
        }, success)
    }

    /** One page of the chosen major's free trial videos (the all-listening screen). */
    fun noFreeList(reqBean: NoFreeListReqBean, success: (NoFreeListModel) -> Unit) {
        request({ client.noFreeList(reqBean).also { process(it) } }, success)
    }

    fun saveSeeRecord(reqData: Map<String, Any>) {
        request({ client.saveSeeRecord(reqData).also { process(it) } })
    }
}
