package com.prinevo.tablet.knowledge.viewmodel

import com.prinevo.tablet.common.viewmodel.BaseVM
import com.zjy.xbase.utils.SPUtils

/**
 * 查询知识库分类
 */
suspend fun listKnowledgeCategory() =
    BaseVM.client.listKnowledgeCategory(
        SPUtils.getInstance().getString("SMALL_SPECIALTY_KEY")
    )
