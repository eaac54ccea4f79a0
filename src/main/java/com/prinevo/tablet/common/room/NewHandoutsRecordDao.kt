/*
 * Room access to new-style handout records. A count of 0 for one account, class, course, category
 * and URL means the handout is not yet recorded.
 */
package com.prinevo.tablet.common.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface NewHandoutsRecordDao {
    @Query("SELECT COUNT(*) FROM NewHandoutsRecord WHERE phone = :phone AND companyId = :companyId AND classId = :classId AND courseId = :courseId AND categoryId = :categoryId AND handoutsUrl = :handoutsUrl")
    fun countRecords(phone: String, companyId: String, classId: String, courseId: String, categoryId: String, handoutsUrl: String): Int

    @Insert
    fun insert(record: NewHandoutsRecord)
}
