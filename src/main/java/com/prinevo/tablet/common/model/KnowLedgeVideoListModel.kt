package com.prinevo.tablet.common.model

import com.prinevo.tablet.common.bean.BaseVideoBean

/**
 * Reply of api/knowledgeVideo/list: one page of knowledge videos.
 */
data class KnowLedgeVideoListModel(
    var data: MutableList<BaseVideoBean> = mutableListOf()
) : BaseModel()
