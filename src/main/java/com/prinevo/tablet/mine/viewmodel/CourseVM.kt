package com.prinevo.tablet.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.prinevo.tablet.common.bean.SaveWatchTimeHwReqBean
import com.prinevo.tablet.common.ext.request
import com.prinevo.tablet.common.model.BaseModel
import com.prinevo.tablet.common.model.CourseChapterListModel
import com.prinevo.tablet.common.model.CourseSectionListModel
import com.prinevo.tablet.common.model.ListCourseByHandoutsModel
import com.prinevo.tablet.common.room.LocalWatchRecord
import com.prinevo.tablet.common.utils.AppUtil
import com.prinevo.tablet.common.utils.DaoUtil
import com.prinevo.tablet.common.viewmodel.BaseVM
import com.prinevo.tablet.mine.bean.PlayBean
import com.zjy.xbase.utils.ThreadUtils
import java.io.IOException

/**
 * 课程播放页: shared by CourseActivity and the fragments of its pager (chapters, handouts).
 */
class CourseVM : BaseVM() {
    var title = ""
    var courseId = ""
    var courseChapterId = ""
    var sectionId = ""

    // Set on the UI thread, read by the check-flow timer's thread.
    @Volatile
    var courseTypeName = ""
    @Volatile
    var courseTypeSubclassName = ""

    var isPortrait = false
    @Volatile
    var isPlaying = false
    var isShowWarning = false
    @Volatile
    var reallyWatchTime = 0L

    var curPlayBean = PlayBean()
    var lastPlayBean = PlayBean()

    var courseChapterListModel = CourseChapterListModel()
    var listCourseByHandoutsModel = ListCourseByHandoutsModel()

    val singleVideoFlowModel = MutableLiveData<BaseModel>()
    val playBeanChanged = MutableLiveData<Boolean>()
    val playPositionChanged = MutableLiveData<Boolean>()
    val getCourseChapterListModelSuccessEvent = MutableLiveData<Boolean>()
    val getListCourseByHandoutsModelSuccessEvent = MutableLiveData<Boolean>()

    /**
     * 课程章节 and the course's handouts (whether the 课程讲义 tab shows); callbacks on the UI thread.
     */
    fun getData(
        courseId: String,
        token: String,
        ishuawei: Int,
        success: (CourseChapterListModel, ListCourseByHandoutsModel) -> Unit,
        error: () -> Unit
    ) {
        fire({
            val chapters = client.courseChapterList(courseId, token, ishuawei)
            process(chapters)
            val handouts = client.listCourseByHandouts(courseId, token)
            ThreadUtils.runOnUiThread {
                courseChapterListModel = chapters
                listCourseByHandoutsModel = handouts
                success(chapters, handouts)
            }
        }, {
            ThreadUtils.runOnUiThread { error() }
        })
    }

    /**
     * 某一章节下的课节列表; the callback runs on the UI thread.
     */
    fun courseSectionList(
        courseChapterId: String,
        token: String,
        ishuawei: Int,
        success: (CourseSectionListModel) -> Unit
    ) {
        fire({
            val model = client.courseSectionList(courseChapterId, token, ishuawei)
            process(model)
            ThreadUtils.runOnUiThread { success(model) }
        })
    }

    /**
     * 保存观看记录. Posted in the app-wide scope, as onPause of a closing screen posts it too; when the
     * network fails the record is kept in Room and uploaded later (UploadLocalWatchRecordUtil).
     */
    fun saveWatchTimeHw(bean: SaveWatchTimeHwReqBean) = AppUtil.globalVM.request({
        process(client.saveWatchTimeHw(bean))
    }, error = {
        if (it is IOException) {
            DaoUtil.getLocalWatchRecordDao().insert(LocalWatchRecord(reqData = Gson().toJson(bean)))
        }
    })

    /**
     * 单个视频流量上限: status "0" while the quota lasts, else message says why.
     */
    fun singleVideoFlow(
        token: String,
        companyId: String,
        isyixue: String,
        courseTypeName: String,
        courseTypeSubclassName: String
    ) {
        fire({
            singleVideoFlowModel.postValue(
                client.singleVideoFlow(token, isyixue, companyId, courseTypeName, courseTypeSubclassName)
            )
        }, finallyBlock = {})
    }
}
