package com.prinevo.tablet.home.viewmodel

import com.prinevo.tablet.common.bean.CourseClassListReqBean
import com.prinevo.tablet.common.model.CourseClassListModel
import com.prinevo.tablet.common.viewmodel.BaseVM
import com.zjy.xbase.utils.ThreadUtils

internal suspend fun AllHotCourseVM.getDataCoroutine(
    bean: CourseClassListReqBean,
    successCallBack: (CourseClassListModel) -> Unit
) = BaseVM.client.courseClassList(bean).apply {
    process(this)
    this@getDataCoroutine.datas.addAll(data)
    // Page advances only after a fetch whose data was appended, so the next call requests the
    // following page.
    this@getDataCoroutine.page += 1
}.also { it -> ThreadUtils.runOnUiThread { successCallBack.invoke(it) } }
