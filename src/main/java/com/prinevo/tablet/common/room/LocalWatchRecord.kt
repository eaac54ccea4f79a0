package com.prinevo.tablet.common.room

import androidx.room.Entity
import androidx.room.PrimaryKey

//未上传的观看记录, reqData为saveWatchTimeHw的请求体(JSON)
@Entity
data class LocalWatchRecord(
    @PrimaryKey(autoGenerate = true)
    var recordId: Int = 0,
    var reqData: String,
)
