package com.prinevo.tablet.common.bean

/**
 * A free trial video of the home page list (passed between screens as JSON).
 */
data class BaseVideoBean(
    var firstImage: String? = null
)
