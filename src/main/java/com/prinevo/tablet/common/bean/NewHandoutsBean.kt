package com.prinevo.tablet.common.bean

/**
 * Items of the new handout list: categories and the handouts (files) under them.
 */
class NewHandoutsBean {

    class CategoryBean

    data class HandoutsBean(
        var id: String = "",
        var downLoadUrl: String = ""
    )
}
