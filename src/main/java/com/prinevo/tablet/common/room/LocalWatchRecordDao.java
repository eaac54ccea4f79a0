/*
 * Queue of unsent watch records. It reports the count, reads the oldest record by recordId,
 * deletes by id and inserts.
 */
package com.prinevo.tablet.common.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

// Java, as GlobalVM reads totalRecordCount and firstRecord in property form.
@Dao
public interface LocalWatchRecordDao {
    @Query("SELECT COUNT(*) FROM LocalWatchRecord")
    int getTotalRecordCount();

    @Query("SELECT * FROM LocalWatchRecord ORDER BY recordId LIMIT 1")
    LocalWatchRecord getFirstRecord();

    @Query("DELETE FROM LocalWatchRecord WHERE recordId = :recordId")
    void deleteRecordById(int recordId);

    @Insert
    void insert(LocalWatchRecord record);
}
