/*
 * Room queries for cached course sections, each keyed by class, course, chapter and section ids.
 * Lookups and listing can also filter by phone and companyId. Status updates and deletes match the
 * four ids alone, so they touch that section's rows for every account.
 */
package com.prinevo.tablet.common.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface CacheCourseRecordDao {
    /**
     * A list is returned rather than a flag; an empty list means the section is not recorded for
     * that account and company.
     */
    @Query("SELECT * FROM CacheCourseRecord WHERE phone = :phone AND companyId = :companyId AND classId = :classId AND courseId = :courseId AND chapterId = :chapterId AND sectionId = :sectionId")
    fun getExists(phone: String, companyId: String, classId: String, courseId: String, chapterId: String, sectionId: String): List<CacheCourseRecord>

    /**
     * This overload skips phone and companyId, so it finds a section's records for any account.
     */
    @Query("SELECT * FROM CacheCourseRecord WHERE classId = :classId AND courseId = :courseId AND chapterId = :chapterId AND sectionId = :sectionId")
    fun getExists(classId: String, courseId: String, chapterId: String, sectionId: String): List<CacheCourseRecord>

    /**
     * cacheSuccess is compared as a plain integer, so the caller picks which status to list.
     */
    @Query("SELECT * FROM CacheCourseRecord WHERE phone = :phone AND companyId = :companyId AND cacheSuccess = :cacheSuccess")
    fun getAll(phone: String, companyId: String, cacheSuccess: Int): List<CacheCourseRecord>

    @Insert
    fun insert(records: List<CacheCourseRecord>)

    @Query("UPDATE CacheCourseRecord SET cacheSuccess = :cacheSuccess WHERE classId = :classId AND courseId = :courseId AND chapterId = :chapterId AND sectionId = :sectionId")
    fun updateCacheStatus(classId: String, courseId: String, chapterId: String, sectionId: String, cacheSuccess: Int)

    @Query("DELETE FROM CacheCourseRecord WHERE classId = :classId AND courseId = :courseId AND chapterId = :chapterId AND sectionId = :sectionId")
    fun delete(classId: String, courseId: String, chapterId: String, sectionId: String)
}
