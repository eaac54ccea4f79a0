package com.prinevo.tablet.question.viewmodel

import androidx.lifecycle.MutableLiveData
import com.prinevo.tablet.common.bean.AddFlowBean
import com.prinevo.tablet.common.bean.BaseEventBean
import com.prinevo.tablet.common.bean.QuestionBankModel
import com.prinevo.tablet.common.bean.SaveOrUpdateFeedbackReqBean
import com.prinevo.tablet.common.bean.SaveUpdateBean
import com.prinevo.tablet.common.bean.SaveUserLikeBean
import com.prinevo.tablet.common.ext.request
import com.prinevo.tablet.common.model.BaseModel
import com.prinevo.tablet.common.viewmodel.BaseVM
import com.zjy.xbase.utils.SPUtils
import org.greenrobot.eventbus.EventBus

/**
 * The questions of the open paper and the answering state, shared (scoped to the activity) by
 * DoExerciseActivity, its pager fragment and popups; also the analysis-video traffic counters.
 */
class DoExerciseFragmentVM : BaseVM() {
    var dataBeans: MutableList<QuestionBankModel.DoExerciseBeanModel> = ArrayList()
    var dataBeansBackup: MutableList<QuestionBankModel.DoExerciseBeanModel> = ArrayList()
    var questionTypeInfoMap = LinkedHashMap<String, MutableList<Int>>()
    var isSubmit = false
    var lastPos = -1
    var level = 1
    var curType = ""
    val exerciseChanged = MutableLiveData<Boolean>()
    val deleteChanged = MutableLiveData<Boolean>()
    var isIntelligentPaper = 0
    var useFirstToFiveId = false
    var useFirstToFiveIdIsExprss = false
    var questionID = ""
    var isPortrait = true

    @Volatile
    var isPlaying = false
    var videoViewCurPos = 0L
    var videoInfoRecordBean: QuestionBankModel.VideoInfo? = null
    @Volatile
    var reallyWatchTime = 0L
    // The chosen specialty (course type and subclass) the video traffic is counted under.
    var courseTypeName: String = SPUtils.getInstance().getString("BIG_SPECIALTY_NAME_KEY")
    var courseTypeSubclassName: String = SPUtils.getInstance().getString("SMALL_SPECIALTY_NAME_KEY")
    val singleVideoFlowModel = MutableLiveData<BaseModel>()

    fun userLike(bean: SaveUserLikeBean, success: () -> Unit, fail: () -> Unit) = request({ client.userlike(bean) }, {
        if (it.status == "0") success() else {
            process(it)
            fail()
        }
    }, { fail() })

    /** Removes entry id from the wrong-question book (types 0) or favourites (1); closes the waiting dialog after. */
    fun deleteBank(id: String, types: Int, success: () -> Unit) = request({ client.deleteBank(id, types) }, {
        if (it.status == "0") success() else process(it)
    }, {}, { EventBus.getDefault().post(BaseEventBean("CLOSE_WAITING_DIALOG")) })

    fun saveUpdate(bean: SaveUpdateBean) = request({ process(client.saveupdate(bean)) })

    fun singleVideoFlow(token: String, companyId: String, isyixue: String, courseTypeName: String, courseTypeSubclassName: String) =
        request({ client.singleVideoFlow(token, isyixue, companyId, courseTypeName, courseTypeSubclassName) }, {
            singleVideoFlowModel.value = it
        })

    /** An error report on a question (ExerciseErrorCorrectionActivity); closes the waiting dialog after. */
    fun saveOrUpdateFeedback(bean: SaveOrUpdateFeedbackReqBean, success: () -> Unit) = request({ client.saveOrUpdateFeedback(bean) }, {
        if (it.status == "0") success() else process(it)
    }, {}, { EventBus.getDefault().post(BaseEventBean("CLOSE_WAITING_DIALOG")) })

    fun addFlow(bean: AddFlowBean) = request({ process(client.addFlow(bean)) })
}
