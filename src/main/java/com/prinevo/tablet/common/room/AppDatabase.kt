/*
 * Room database over the four record tables, with one DAO each. The schema is at version 1 and
 * exportSchema is off, so no schema file is written.
 */
package com.prinevo.tablet.common.room

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [CacheCourseRecord::class, HandoutsRecord::class, NewHandoutsRecord::class, LocalWatchRecord::class],
    version = 1,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun cacheCourseRecordDao(): CacheCourseRecordDao
    abstract fun handoutsRecordDao(): HandoutsRecordDao
    abstract fun newHandoutsRecordDao(): NewHandoutsRecordDao
    abstract fun localWatchRecordDao(): LocalWatchRecordDao
}
