package com.prinevo.tablet.common.helper

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.prinevo.tablet.common.bean.LectureNotesAddFlowBean
import com.prinevo.tablet.common.utils.AppUtil
import com.prinevo.tablet.common.viewmodel.BaseVM
import com.zjy.xbase.utils.LogUtils
import com.zjy.xbase.utils.SPUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Handout calls of a live-class screen, made while the screen (owner) lives.
 */
class GetNewHandoutsListHelper(private val owner: LifecycleOwner) {

    /** Reports a downloaded handout (api/course/extra/lecturenotes/addFlow); a failure is only logged. */
    fun lectureNotesAddFlow(courseTypeName: String, courseTypeSubclassName: String, downLoadUrl: String, handoutId: String) {
        owner.lifecycleScope.launch {
            runCatching {
                withContext(Dispatchers.IO) {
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
