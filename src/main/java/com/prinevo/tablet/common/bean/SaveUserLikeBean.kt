package com.prinevo.tablet.common.bean

/**
 * Body of POST api/QuestionBankUserFinish/saveCancle/userlike: toggles the favourite of question
 * bankId, located by categoryId/categorySubId or by the rank ids firstId..fiveId.
 */
data class SaveUserLikeBean(
    var bankId: String,
    var categoryId: String?,
    var categorySubId: String?,
    var userId: String,
    var token: String,
    var firstId: String?,
    var secondId: String?,
    var threeId: String?,
    var fourId: String?,
    var fiveId: String?
)
