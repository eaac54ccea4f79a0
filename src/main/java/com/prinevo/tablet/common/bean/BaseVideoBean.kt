package com.prinevo.tablet.common.bean

/**
 * A video of a list the player plays (free trial or knowledge video), passed between screens as
 * JSON. The cover is firstImage (free trial) or imgUrl (knowledge video).
 */
data class BaseVideoBean(
    var firstImage: String? = null,
    var id: String = "",
    var title: String = "",
    var imgUrl: String = "",
    var videoUrl: String = "",
    var courseName: String = "",
    var categoryId: String = "",
    var duration: Long = 0,
    var likeCount: Int = 0,
    var browseNumber: Int = 0,
    var isLike: Int = 0
)
