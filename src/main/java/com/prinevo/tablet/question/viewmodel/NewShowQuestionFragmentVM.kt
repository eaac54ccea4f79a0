/*
 * Loads a five-level knowledge-point tree and a matching five-level catalog tree for the question
 * screen, one level at a time through the shared client, and also fetches per-type bank counts.
 * The level fetchers all publish to questionsItemRankState: Error and Complete come from the
 * request call, and results go through success handlers built from the caller's bean and this view
 * model. The two update methods fetch several levels in one request, querying each level with its
 * parent's id from idMap, and post the combined result to questionsItemRankByTypeUpdateState.
 * getBankByItemTypeCount reports only through callbacks run on the UI thread.
 */
package com.prinevo.tablet.question.viewmodel

import com.kunminx.architecture.domain.message.MutableResult
import com.prinevo.tablet.common.ext.request
import com.prinevo.tablet.common.model.BankByItemTypeCountModel
import com.prinevo.tablet.common.model.QuestionsItemRankByTypeFirstModel
import com.prinevo.tablet.common.net.RequestState
import com.prinevo.tablet.common.viewmodel.BaseVM
import com.prinevo.tablet.question.bean.QuestionsItemRankByTypeStateBean
import com.prinevo.tablet.question.bean.QuestionsItemRankByTypeUpdateBean
import com.prinevo.tablet.question.bean.RankByTypeBean
import com.prinevo.tablet.question.bean.TreeItemBean
import com.zjy.xbase.utils.ThreadUtils
import kotlinx.coroutines.Job

/**
 * Each success-handler builder is given this view model along with the caller's bean, so the
 * handlers it returns can write to this object's state.
 */
class NewShowQuestionFragmentVM : BaseVM() {

    /**
     * The four level fetchers share this state. The second-to-five fetchers set Loading before
     * their request starts, while the first-level fetchers change it only through Error, Complete
     * or their success handlers.
     */
    var questionsItemRankState:
            MutableResult<RequestState<QuestionsItemRankByTypeStateBean>> = MutableResult()

    var questionDatas: MutableList<TreeItemBean<RankByTypeBean>> = mutableListOf()

    /**
     * Receives only Success from getUpdateData and getUpdateRecordData, since those calls pass no
     * error or completion handler.
     */
    var questionsItemRankByTypeUpdateState:
            MutableResult<RequestState<QuestionsItemRankByTypeUpdateBean>> = MutableResult()

    /**
     * 查询知识点
     * 层级结构
     */
    fun questionsItemRankByTypeFirst(bean: QuestionsItemRankByTypeStateBean, token: String,
                                     types: Int, courseTypeName: String, courseTypeSubclassName: String) =
        request(
            { client.questionsItemRankByTypeFirst(token, types, courseTypeName, courseTypeSubclassName) },
            questionsItemRankByTypeFirstSuccess(bean, this),
            { questionsItemRankState.value = RequestState.Error(it) },
            { questionsItemRankState.value = RequestState.Complete })

    /**
     * 查询知识点2到5级
     * 层级结构
     */
    fun questionsItemRankByTypeSecondToFive(type: Int, bean: QuestionsItemRankByTypeStateBean, token: String,
                                            types: Int, id: String): Job {
        // This is set synchronously before the request is launched, so observers see Loading
        // before any result from this call.
        questionsItemRankState.value = RequestState.Loading
        return request(
            {
                // type picks the endpoint: 3, 4 and 5 map to their own levels, and every other
                // value, 2 included, falls back to the second level. For example, type 4 with id
                // of a third-level node loads its children, the same parent-id pattern that
                // getUpdateData uses.
                when (type) {
                    3 -> client.questionsItemRankByTypeThree(token, types, id)
                    4 -> client.questionsItemRankByTypeFour(token, types, id)
                    5 -> client.questionsItemRankByTypeFive(token, types, id)
                    else -> client.questionsItemRankByTypeSecond(token, types, id)
                }
            },
            questionsItemRankByTypeSecondToFiveSuccess(bean, this),
            { questionsItemRankState.value = RequestState.Error(it) },
            { questionsItemRankState.value = RequestState.Complete })
    }

    /**
     * 集中更新id查询
     */
    fun getUpdateData(
        token: String,
        types: Int, courseTypeName: String, courseTypeSubclassName: String, idMap: Map<String, String>
    ) =
        request({
            // LinkedHashMap keeps the entries in insertion order, first through five, for whoever
            // reads the resulting bean.
            val questionsItemRankByTypeUpdateBean = LinkedHashMap<String, MutableList<QuestionsItemRankByTypeFirstModel.CommonRankByTypeExerciseModel>>()
            if (idMap.containsKey("firstId"))
                questionsItemRankByTypeUpdateBean["firstId"] = client.questionsItemRankByTypeFirst(token, types, courseTypeName, courseTypeSubclassName).data
            if (idMap.containsKey("secondId"))
                // Each deeper level is queried with the id stored for the level above it. For
                // example, idMap {firstId=a, secondId=b} fetches the first level, then the second
                // level under a, giving two entries. The calls run one after another in one block,
                // so an exception from any call stops the later levels.
                questionsItemRankByTypeUpdateBean["secondId"] = client.questionsItemRankByTypeSecond(token, types, idMap["firstId"].toString()).data
            if (idMap.containsKey("threeId"))
                questionsItemRankByTypeUpdateBean["threeId"] = client.questionsItemRankByTypeThree(token, types, idMap["secondId"].toString()).data
            if (idMap.containsKey("fourId"))
                questionsItemRankByTypeUpdateBean["fourId"] = client.questionsItemRankByTypeFour(token, types, idMap["threeId"].toString()).data
            if (idMap.containsKey("fiveId"))
                questionsItemRankByTypeUpdateBean["fiveId"] = client.questionsItemRankByTypeFive(token, types, idMap["fourId"].toString()).data
            // The caller's idMap is passed into the Success state together with the fetched lists.
            QuestionsItemRankByTypeUpdateBean(idMap, questionsItemRankByTypeUpdateBean)
        }, { questionsItemRankByTypeUpdateState.value =
            RequestState.Success(it) })

    /**
     * 查询目录一级
     */
    fun  questionsRecordFirst(
            bean: QuestionsItemRankByTypeStateBean,
            token: String,
            types: Int,
            courseTypeId: String,
            courseTypeSubclassId: String,
    ) =
            request(
                    { client.questionsRecordItemFirst(token, courseTypeId, courseTypeSubclassId) },
                    questionsRecordFirstSuccess(bean, this),
                    { questionsItemRankState.value = RequestState.Error(it) },
                    { questionsItemRankState.value = RequestState.Complete })

    /**
     * 查询目录二级到五级
     */
    fun questionsRecordSecondToFive(
            type: Int,
            bean: QuestionsItemRankByTypeStateBean,
            token: String,
            types: Int,
            id: String,
    ): Job {
        // As in the knowledge-point version, Loading is posted before the request is launched.
        questionsItemRankState.value = RequestState.Loading
        return request(
                    {
                        // This uses the same level mapping as questionsItemRankByTypeSecondToFive,
                        // but against the catalog endpoints, which take no types argument.
                        when (type) {
                            3 -> client.questionsRecordItemThird(token, id)
                            4 -> client.questionsRecordItemFour(token, id)
                            5 -> client.questionsRecordItemFive(token, id)
                            else -> client.questionsRecordItemSecond(token, id)
                        }
                    },
                    questionsRecordSecondToFiveSuccess(bean, this),
                    { questionsItemRankState.value = RequestState.Error(it) },
                    { questionsItemRankState.value = RequestState.Complete })
    }

    /**
     * 集中更新id查询
     */
    fun getUpdateRecordData(
            token: String,
            types: Int,
            courseTypeId: String,
            courseTypeSubclassId: String,
            idMap: Map<String, String>,
    ) =
            request({
                // Mirrors getUpdateData over the catalog endpoints. The first level is keyed by
                // the course type and subclass ids, and each deeper level uses the id recorded for
                // its parent.
                val questionsItemRankByTypeUpdateBean = LinkedHashMap<String, MutableList<QuestionsItemRankByTypeFirstModel.CommonRankByTypeExerciseModel>>()
                if (idMap.containsKey("firstId"))
                    questionsItemRankByTypeUpdateBean["firstId"] = client.questionsRecordItemFirst(token, courseTypeId, courseTypeSubclassId).data
                if (idMap.containsKey("secondId"))
                    questionsItemRankByTypeUpdateBean["secondId"] = client.questionsRecordItemSecond(token, idMap["firstId"].toString()).data
                if (idMap.containsKey("threeId"))
                    questionsItemRankByTypeUpdateBean["threeId"] = client.questionsRecordItemThird(token, idMap["secondId"].toString()).data
                if (idMap.containsKey("fourId"))
                    questionsItemRankByTypeUpdateBean["fourId"] = client.questionsRecordItemFour(token, idMap["threeId"].toString()).data
                if (idMap.containsKey("fiveId"))
                    questionsItemRankByTypeUpdateBean["fiveId"] = client.questionsRecordItemFive(token, idMap["fourId"].toString()).data
                QuestionsItemRankByTypeUpdateBean(idMap, questionsItemRankByTypeUpdateBean)
            }, { questionsItemRankByTypeUpdateState.value = RequestState.Success(it) })

    var recordIdsMap: Map<String, String>? = null


    /**
     * Fetches counts for reqData and hands result.data to successCallBack. Both callbacks are
     * posted to the UI thread with ThreadUtils, so callers may touch views inside them.
     */
    fun getBankByItemTypeCount(
            reqData: Map<String, String>,
            successCallBack: (BankByItemTypeCountModel.Data) -> Unit, failedCallBack: () -> Unit,
    ) {
        fire({
            val result = client.getBankByItemTypeCount(reqData)
            // process(result) runs before the success callback, so if it throws, successCallBack
            // is not invoked for this result.
            process(result)
            ThreadUtils.runOnUiThread { successCallBack.invoke(result.data) }
        }, {
            // The second block given to fire invokes failedCallBack, which receives no error
            // details.
            ThreadUtils.runOnUiThread { failedCallBack.invoke() }
        })
    }
}
