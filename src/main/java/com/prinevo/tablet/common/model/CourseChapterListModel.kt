package com.prinevo.tablet.common.model

/**
 * Reply of api/course/courseChapterList: the chapters of a course. courseSectionListDatas and
 * isOpen are kept by the app: the sections loaded for the chapter and whether it is unfolded.
 */
data class CourseChapterListModel(
    var data: MutableList<Data> = mutableListOf()
) : BaseModel() {
    data class Data(
        var id: String = "",
        var courseChapterName: String = "",
        var courseTypeName: String = "",
        var courseTypeSubclassName: String = "",
        @JvmField var courseSectionListDatas: MutableList<CourseSectionListModel.Data> = mutableListOf(),
        var isOpen: Boolean = false
    ) {
        fun setCourseSectionListDatas(datas: MutableList<CourseSectionListModel.Data>) {
            courseSectionListDatas = datas
        }
    }
}
