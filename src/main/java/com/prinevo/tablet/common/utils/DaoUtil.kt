package com.prinevo.tablet.common.utils

import androidx.room.Room
import com.prinevo.tablet.common.room.AppDatabase

/**
 * The app's Room database. Main-thread queries are allowed, as App and the download list call the
 * DAOs from the main thread.
 */
object DaoUtil {
    private val database by lazy {
        Room.databaseBuilder(AppUtil.application, AppDatabase::class.java, "tablet.db")
            .allowMainThreadQueries()
            .build()
    }

    val cacheCourseRecordDao get() = database.cacheCourseRecordDao()
    val handoutsRecordDao get() = database.handoutsRecordDao()
    val newHandoutsRecordDao get() = database.newHandoutsRecordDao()
    fun getLocalWatchRecordDao() = database.localWatchRecordDao()
}
