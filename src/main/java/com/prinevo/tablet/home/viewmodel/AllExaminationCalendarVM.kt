/*
 * Backs an exam calendar screen: it loads the course type list, caches subclass lists per course
 * type id, loads the exam countdown list and saves the user's test time. The two list loaders
 * return results through callbacks run on the UI thread. The countdown and save calls publish a
 * BaseCallBack holding a success flag, an error message and the model to their MutableResult for
 * observers.
 */
package com.prinevo.tablet.home.viewmodel

import androidx.databinding.ObservableArrayList
import com.kunminx.architecture.domain.message.MutableResult
import com.prinevo.tablet.common.callback.BaseCallBack
import com.prinevo.tablet.common.ext.request
import com.prinevo.tablet.common.model.BaseModel
import com.prinevo.tablet.common.model.CourseTypeListModel
import com.prinevo.tablet.common.model.CourseTypeSubClassList
import com.prinevo.tablet.common.model.GetCountdownListModel
import com.prinevo.tablet.common.viewmodel.BaseVM
import com.prinevo.tablet.home.bean.ChangeMajorBean
import com.zjy.xbase.utils.ThreadUtils
import kotlinx.coroutines.Job

class AllExaminationCalendarVM : BaseVM() {

    /**
     * 切换专业类别 跟 请求数据
     */
    var majorChangedEvent = MutableResult<Boolean>()


    /**
     * 记录专业 数据
     */
    var changeMajorBean = ChangeMajorBean("全部")


    /**
     * 专业列表
     */
    var courseTypeListModel = CourseTypeListModel()


    /**
     * 专业子类列表
     */
    var courseTypeSubclassMap = mutableMapOf<String, CourseTypeSubClassList>()


    /**
     * 获取考试倒计时列表
     */
    var getCountdownListResp: MutableResult<BaseCallBack<GetCountdownListModel>> = MutableResult()
    /**
     * Each successful getCountdownList appends its data here and nothing in this class clears it,
     * so the results of repeated calls accumulate.
     */
    var countdownListBeans: ObservableArrayList<GetCountdownListModel.Data> =
        ObservableArrayList()

    /**
     * 调用 saveOrUpdateTestTimeUser 接口
     */
    var saveOrUpdateTestTimeUser: MutableResult<BaseCallBack<BaseModel>> = MutableResult()

    /**
     * 专业列表
     */
    fun courseTypeList(companyId: String, successCallBack: ((CourseTypeListModel) -> Unit)) {
        fire({
            courseTypeListModel = client.courseTypeList(companyId).apply {
                process(this)
                // Inserted at index 0 so the "全部" entry comes first, matching the default held by
                // changeMajorBean.
                data.add(0, CourseTypeListModel.Data("全部"))
            }
            // The callback gets the stored model, which already includes the prepended "全部" entry.
            ThreadUtils.runOnUiThread { successCallBack.invoke(courseTypeListModel) }
        })
    }

    /**
     * 专业子类 列表
     */
    fun courseTypeSubclassList(
        companyId: String,
        courseTypeId: String,
        successCallBack: ((CourseTypeSubClassList) -> Unit)
    ) {
        fire({
            // Cached by courseTypeId, so a later request for the same id overwrites the earlier
            // entry.
            courseTypeSubclassMap[courseTypeId] =
                client.courseTypeSubclassList(companyId, courseTypeId).apply {
                    process(this)
                }
            // The entry was just written under this key, so the non-null assertion reads back that
            // result.
            ThreadUtils.runOnUiThread { successCallBack.invoke(courseTypeSubclassMap[courseTypeId]!!) }
        })

    }

    /**
     * 获取 考试倒计时列表
     */
    fun getCountdownList(reqData: MutableMap<String, Any>): Job {
        return request(
            { client.getCountdownList(reqData) },
            {
                countdownListBeans.addAll(it.data)
                getCountdownListResp.value = BaseCallBack(true, null, it)
            },
            {

                // On failure an empty model is sent with the message, so observers always receive
                // a non-null data object.
                getCountdownListResp.value =
                    BaseCallBack(false, it.message.toString(), GetCountdownListModel())

            })
    }

    /**
     * 调用 saveOrUpdateTestTimeUser 接口
     */
    fun saveOrUpdateTestTimeUser(reqData: MutableMap<String, Any>): Job {
        return request(
            { client.saveOrUpdateTestTimeUser(reqData) },
            {
                saveOrUpdateTestTimeUser.value = BaseCallBack(true, null, it)
            },
            {

                // Same failure shape as the countdown request: a false flag, the message and an
                // empty BaseModel.
                saveOrUpdateTestTimeUser.value =
                    BaseCallBack(false, it.message.toString(), BaseModel())

            })
    }
}
