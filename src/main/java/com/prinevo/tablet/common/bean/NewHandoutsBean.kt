package com.prinevo.tablet.common.bean

/**
 * Items of the new handout list: categories and the handouts (files) under them.
 */
class NewHandoutsBean {

    data class CategoryBean(
        var id: String = "",
        var name: String = "",
        var handouts: MutableList<HandoutsBean> = mutableListOf()
    )

    data class HandoutsBean(
        var id: String = "",
        var downLoadUrl: String = "",
        var handoutsName: String = ""
    )
}
