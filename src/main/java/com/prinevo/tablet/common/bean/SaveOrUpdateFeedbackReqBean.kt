package com.prinevo.tablet.common.bean

/**
 * Body of POST api/QuestionBankUserFinish/saveOrUpdateFeedback: an error reported in question
 * bankId (located by its rank ids firstId..fiveId), in the user's words.
 */
data class SaveOrUpdateFeedbackReqBean(
    var bankId: String,
    var token: String,
    var content: String,
    var firstId: String? = null,
    var secondId: String? = null,
    var threeId: String? = null,
    var fourId: String? = null,
    var fiveId: String? = null
)
