package com.prinevo.tablet.common.model

/**
 * Reply of api/userbuycourse/select and api/league/list/courseRecord: the user's courses, with
 * the progress in percent (schedule) and the last watched place (watchRecord). isRead 0 means the
 * class contract is signed.
 */
data class CourseListModel(
    var data: MutableList<Data>? = mutableListOf()
) : BaseModel() {
    data class Data(
        var id: String = "",
        var classId: String = "",
        var courseId: String = "",
        var courseName: String = "",
        var courseImgUrl: String = "",
        var schedule: Double = 0.0,
        var isRead: Int = 0,
        var watchRecord: WatchRecord = WatchRecord()
    ) {
        data class WatchRecord(
            var courseId: String = "",
            var chapterId: String = "",
            var sectionId: String = "",
            var courseClassifyId: String = ""
        )
    }
}
