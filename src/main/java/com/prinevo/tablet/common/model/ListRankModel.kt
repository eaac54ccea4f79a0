package com.prinevo.tablet.common.model

/**
 * One page of the learning ranking of the company's users: by days signed in, then questions done.
 */
data class ListRankModel(
    var data: MutableList<Data> = mutableListOf()
) : BaseModel() {
    data class Data(
        var rank: Int = 0,
        var nickname: String = "",
        var headimg: String = "",
        var signInCount: Int = 0,
        var bankCount: Int = 0
    )
}
