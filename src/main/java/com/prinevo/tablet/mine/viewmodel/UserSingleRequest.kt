package com.prinevo.tablet.mine.viewmodel

import com.prinevo.tablet.common.model.UserSingleModel
import com.prinevo.tablet.common.viewmodel.BaseVM

//获得单个用户
internal suspend fun userSingleRequest(token: String, companyId: String): UserSingleModel =
    BaseVM.client.userSingle(
        token,
        companyId
    )
