package com.prinevo.tablet.common.model

/**
 * Reply of api/questionsItemRank/getBankByItemTypeCount: page is the number of pages of the rank
 * item, pageNum the page the user last reached (0 when none).
 */
data class BankByItemTypeCountModel(
    var data: Data = Data()
) : BaseModel() {
    data class Data(
        var page: Int = 0,
        var pageNum: Int = 0
    )
}
