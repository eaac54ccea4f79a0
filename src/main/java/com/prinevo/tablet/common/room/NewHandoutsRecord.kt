package com.prinevo.tablet.common.room

import androidx.room.Entity
import androidx.room.PrimaryKey

//下载的讲义(新)
@Entity
data class NewHandoutsRecord(
    @PrimaryKey(autoGenerate = true)
    var id: Int,
    var phone: String,
    var companyId: String,
    var coverUrl: String,
    var classId: String,
    var className: String,
    var courseId: String,
    var courseName: String,
    var categoryId: String,
    var categoryName: String,
    var handoutsName: String,
    var handoutsUrl: String,
)
