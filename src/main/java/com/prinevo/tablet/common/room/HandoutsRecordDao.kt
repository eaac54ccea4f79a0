/*
 * Room access to downloaded handout records. It looks records up by account, class and URL,
 * inserts one record at a time, and updates status by URL.
 */
package com.prinevo.tablet.common.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface HandoutsRecordDao {
    @Query("SELECT * FROM HandoutsRecord WHERE phone = :phone AND companyId = :companyId AND classId = :classId AND handoutUrl = :handoutUrl")
    fun get(phone: String, companyId: String, classId: String, handoutUrl: String): List<HandoutsRecord>

    @Insert
    fun insert(record: HandoutsRecord)

    /**
     * This matches handoutUrl only, so every row with that URL gets the new status, across all
     * accounts and classes.
     */
    @Query("UPDATE HandoutsRecord SET status = :status WHERE handoutUrl = :handoutUrl")
    fun updateStatus(handoutUrl: String, status: Int)
}
