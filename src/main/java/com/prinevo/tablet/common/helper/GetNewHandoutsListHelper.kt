/*
 * Runs handout requests through BaseVM.client in coroutines of the owner's lifecycleScope, with
 * network work on Dispatchers.IO and results handled on the main thread. getNewHandoutsList loads
 * the category list, then each category's handouts, and swaps the whole result into the caller's
 * list before calling done. lectureNotesAddFlow sends one report and discards the response. Both
 * read the token from SPUtils under TOKEN_KEY and the company id from AppUtil.initDataBean.
 */
package com.prinevo.tablet.common.helper

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.prinevo.tablet.common.bean.LectureNotesAddFlowBean
import com.prinevo.tablet.common.bean.NewHandoutsBean
import com.prinevo.tablet.common.utils.AppUtil
import com.prinevo.tablet.common.viewmodel.BaseVM
import com.hjq.toast.ToastUtils
import com.zjy.xbase.utils.LogUtils
import com.zjy.xbase.utils.SPUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Handout calls of a live-class screen, made while the screen (owner) lives.
 */
class GetNewHandoutsListHelper(private val owner: LifecycleOwner) {

    /**
     * Loads the handout categories of a course, each with its handouts (api/handouts/classification/list,
     * api/handouts/list), into categories in place of the old ones, then calls done; a failure is shown.
     */
    fun getNewHandoutsList(courseId: String, categories: MutableList<NewHandoutsBean.CategoryBean>, done: () -> Unit) {
        // Both values are read on the calling thread before launching, so every request of this
        // load uses the same token and company id.
        val token = SPUtils.getInstance().getString("TOKEN_KEY")
        val companyId = AppUtil.initDataBean.companyId
        owner.lifecycleScope.launch {
            runCatching {
                withContext(Dispatchers.IO) {
                    val model = BaseVM.client.classificationList(token, courseId, companyId)
                    // Any status other than "0" aborts the load with the server's message; the
                    // failure branch shows it as a toast, or shows the text "null" if the message
                    // is null.
                    if (model.status != "0") throw IllegalStateException(model.message)
                    // Handout lists are fetched one category at a time; e.g. three categories make
                    // four requests in all, and a failure in any of them drops every result.
                    model.data.map { category ->
                        NewHandoutsBean.CategoryBean(category.id, category.classificationName,
                            BaseVM.client.handoutsList(token, category.id, companyId).data
                                .map { NewHandoutsBean.HandoutsBean(it.id, it.downLoadUrl, it.handoutsName) }.toMutableList())
                    }
                }
            }.onSuccess {
                // categories changes only here, after every request has succeeded; clear followed
                // by addAll keeps the caller's list object and replaces its contents.
                categories.clear()
                categories.addAll(it)
                done()
            }.onFailure { ToastUtils.show(it.message.toString()) }
        }
    }

    /** Reports a downloaded handout (api/course/extra/lecturenotes/addFlow); a failure is only logged. */
    fun lectureNotesAddFlow(courseTypeName: String, courseTypeSubclassName: String, downLoadUrl: String, handoutId: String) {
        owner.lifecycleScope.launch {
            runCatching {
                withContext(Dispatchers.IO) {
                    // The response is ignored; only a thrown exception reaches the log.
                    BaseVM.client.lectureNotesAddFlow(
                        LectureNotesAddFlowBean(
                            SPUtils.getInstance().getString("TOKEN_KEY"),
                            AppUtil.initDataBean.companyId,
                            courseTypeName,
                            courseTypeSubclassName,
                            downLoadUrl,
                            handoutId
                        )
                    )
                }
            }.onFailure { LogUtils.e(it) }
        }
    }
}
