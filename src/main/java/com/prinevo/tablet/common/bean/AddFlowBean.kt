package com.prinevo.tablet.common.bean

/**
 * Body of POST api/course/extra/addFlow: the seconds really watched (reallyWatchTime) of an
 * analysis video of question questionId, with the player position (videoViewCurPos) and the video's
 * asset id, size and duration.
 */
data class AddFlowBean(
    var hwassetId: String,
    var companyId: String,
    var hwSize: String,
    var reallyWatchTime: Long,
    var token: String,
    var videoViewCurPos: Long,
    var hwDuration: String,
    var courseTypeName: String,
    var courseTypeSubclassName: String,
    var questionId: String
)
