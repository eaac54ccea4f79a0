package com.prinevo.tablet.common.bean

/**
 * Body of POST api/course/saveWatchTimeHw: watch record of the section sourceId. Times are in
 * seconds: time and watchTimeAll are the video length, watchTime the position reached, reallyTime
 * the seconds really played. resolution is "SD", "HD" or "FULL_HD".
 */
data class SaveWatchTimeHwReqBean(
    var hwassetId: String,
    var time: Long,
    var fileSize: String,
    var reallyTime: Long,
    var sourceId: String,
    var token: String,
    var watchTime: Long,
    var watchTimeAll: Long,
    var courseTypeName: String,
    var courseTypeSubclassName: String,
    var resolution: String
)
