package com.prinevo.tablet.mine.bean

/**
 * A cached section in the download list: its record and the task's live state (M3U8Task states,
 * 0 until the first event) and progress (0..1).
 */
data class DownLoadInfoBean(
    var phone: String,
    var companyId: String,
    var url: String,
    var quality: String,
    var classId: String,
    var className: String,
    var courseId: String,
    var courseName: String,
    var chapterId: String,
    var chapterName: String,
    var sectionId: String,
    var sectionName: String,
    var courseImgUrl: String,
    var progress: Float,
    var state: Int = 0
)
