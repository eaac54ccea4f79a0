package com.prinevo.tablet.common.model

import com.prinevo.tablet.common.bean.BaseVideoBean

/**
 * Reply of api/courseclass/nofreelist: the free trial videos.
 */
data class NoFreeListModel(
    var data: MutableList<BaseVideoBean> = mutableListOf()
) : BaseModel()
