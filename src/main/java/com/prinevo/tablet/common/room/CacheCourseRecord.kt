package com.prinevo.tablet.common.room

//缓存视频
@androidx.room.Entity data class CacheCourseRecord(
    @androidx.room.PrimaryKey(autoGenerate = true) var id: Int,
    //手机号
    var phone: String,

    //公司id
    var companyId: String,

    //url地址
    var url: String,

    //清晰度
    var quality: String,

    //是否缓存成功
    var cacheSuccess: Int = 0,

    //是否删除
    var isDelete: Int = 0,

    //班级id
    var classId: String,

    //班级名称
    var className: String,

    //课程id
    var courseId: String,

    //课程名称
    var courseName: String,

    //章节id
    var chapterId: String,

    //章节名称
    var chapterName: String,

    //课节id
    var sectionId: String,

    //课节名称
    var sectionName: String,

    //课节总时长
    var totalTime: Long,

    //已看时长
    var watchTime: Long,

    //图片路径
    var imgUrl: String = "",
)
