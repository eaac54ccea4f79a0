/*
 * Shared ViewModel whose calls reach the server through client inside request or fire blocks. It
 * records downloads, uploads watch records queued in the local database and then removes them, and
 * checks for a newer app version, passing results to callbacks.
 */
package com.prinevo.tablet.common.viewmodel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.prinevo.tablet.common.ext.request
import com.prinevo.tablet.common.model.CheckVersionModel
import com.prinevo.tablet.common.utils.DaoUtil
import com.zjy.xbase.utils.SPUtils
import com.zjy.xbase.utils.ThreadUtils

class GlobalVM : BaseVM() {

    private val gson by lazy { Gson() }

    /**
     * 保存下载记录
     */
    fun saveDownloadRecord(classId: String, courseId: String, courseChapterId: String, sectionId: String) = request({
        client.saveDownloadRecord(SPUtils.getInstance().getString("TOKEN_KEY"),
                // 班级为空时不传
                if (classId.isEmpty())
                    null
                else
                    classId, courseId, courseChapterId, sectionId)
    }, {

    })

    /**
     * 保存本地的观看记录
     */
    fun saveLocalWatchRecord(onComplete: () -> Unit) = request({
        // 逐条上传本地记录，上传后删除
        val totalRecordCount = DaoUtil.getLocalWatchRecordDao().totalRecordCount
        // The count is read once and each pass takes the current first record, so the loop walks
        // the queue front to back; if an upload throws, that record's delete is skipped and the
        // remaining records stay queued.
        for (i in 0 until totalRecordCount) {
            DaoUtil.getLocalWatchRecordDao().firstRecord?.let {
                val type = object : TypeToken<MutableMap<String, Any>>() {}.type
                val dataMap: MutableMap<String, Any> = gson.fromJson(it.reqData, type)
                client.saveWatchTimeHw(dataMap)
                DaoUtil.getLocalWatchRecordDao().deleteRecordById(it.recordId)
            }

        }
    }, {
    }, {
    }, {
        onComplete.invoke()
    })

    /**
     * 检查新版本: a newer version comes back in data; a failed check shows the server's message.
     */
    @Suppress("DEPRECATION")
    fun checkVersion(code: Int, companyId: String, onResult: (CheckVersionModel) -> Unit) = fire({
        val model = client.checkVersion(code, companyId)
        process(model)
        // Only status "0" reaches onResult, which is posted to the UI thread.
        if (model.status == "0") ThreadUtils.runOnUiThread { onResult(model) }
    })
}
