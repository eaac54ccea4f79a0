package com.prinevo.tablet.common.bean

/**
 * Body of POST api/QuestionBankUserFinish/submit/banks: every answer of a submitted paper, one
 * Data per question or per unit of a choice package. isNewBank is "1" for rank (firstId..fiveId)
 * papers; courseTypeSubclassId is sent for intelligent papers (isIntelligentPaper 1).
 */
data class SubmitBanksReqBean(
    var token: String,
    var isNewBank: String?,
    var subId: String?,
    var isIntelligentPaper: Int,
    var courseTypeSubclassId: String?,
    val list: MutableList<Data> = mutableListOf()
) {
    /**
     * Answer to question bankId (or its unit bankUnitId); a question-and-answer package has isQa
     * 1 and its units in list.
     */
    data class Data(
        var bankId: String,
        var bankUnitId: String? = null,
        var myAnswer: String? = null,
        var qaMyAnswer: String? = null,
        var isQa: Int = 0,
        // 1 正确 0 错误
        var iscorrect: Int = 0,
        val list: MutableList<QAListData> = mutableListOf()
    )

    data class QAListData(
        var bankId: String,
        var bankUnitId: String,
        var qaMyAnswer: String,
        var isQa: Int
    )
}
