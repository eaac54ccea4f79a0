package com.prinevo.tablet.common.bean

/**
 * Body of POST api/QuestionBankUserFinish/saveupdate: the answer given to question bankId (or to
 * its unit bankUnitId). A question-and-answer package sends its units in userFinishlist. The
 * question is located either by categoryId/categorySubId or by the rank ids firstId..fiveId.
 * Equality compares every field, so an unchanged answer is recognised and not sent again.
 */
data class SaveUpdateBean(
    var bankId: String = "",
    var bankUnitId: String? = null,
    var myAnswer: String? = null,
    var myQaAnswer: String? = null,
    // 1 正确 0 错误
    var iscorrect: Int = 0,
    var isNewBank: Int = 0,
    var userFinishlist: MutableList<QAListData?>? = null,
    var userId: String = "",
    var token: String = "",
    var categoryId: String? = null,
    var categorySubId: String? = null,
    var firstId: String? = null,
    var secondId: String? = null,
    var threeId: String? = null,
    var fourId: String? = null,
    var fiveId: String? = null
) {
    /**
     * Answer to one unit (bankUnitId) of the question-and-answer package bankId.
     */
    data class QAListData(
        var bankId: String = "",
        var bankUnitId: String = "",
        var myAnswer: String? = null,
        var categoryId: String? = null,
        var iscorrect: Int = 0,
        var isNewBank: Int = 0,
        var categorySubId: String? = null,
        var myQaAnswer: String = "",
        var firstId: String? = null,
        var secondId: String? = null,
        var threeId: String? = null,
        var fourId: String? = null,
        var fiveId: String? = null
    )
}
