package com.prinevo.tablet.common.model

/**
 * The handout files of one classification; fileSize in bytes.
 */
data class HandoutsListModel(
    var data: MutableList<Data> = mutableListOf()
) : BaseModel() {
    data class Data(
        var id: String = "",
        var handoutsName: String = "",
        var downLoadUrl: String = "",
        var fileSize: Long = 0L
    )
}
