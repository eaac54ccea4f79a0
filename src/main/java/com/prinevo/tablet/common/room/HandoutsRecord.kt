package com.prinevo.tablet.common.room

import androidx.room.Entity
import androidx.room.PrimaryKey

//下载的讲义
@Entity
data class HandoutsRecord(
    @PrimaryKey(autoGenerate = true)
    var id: Int,
    //手机号
    var phone: String,
    //公司id
    var companyId: String,
    //讲义名称
    var handoutName: String,
    //讲义地址
    var handoutUrl: String,
    //是否下载完成
    var status: Int = 0,
    //是否删除
    var isDelete: Int = 0,
    //班级id
    var classId: String,
    //班级名称
    var className: String,
    //课程名称
    var courseName: String,
    //封面
    var coverUrl: String,
)
