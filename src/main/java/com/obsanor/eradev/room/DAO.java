/*
 * Room queries on the listing table by id: read one row, insert or replace a row, delete a row.
 */
package com.obsanor.eradev.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.obsanor.eradev.room.table.EntityListing;

@Dao
public interface DAO {

    /**
     * Returns null when no row has the given id.
     */
    @Query("SELECT * FROM listing WHERE id = :id LIMIT 1")
    EntityListing getListing(String id);

    /**
     * REPLACE makes saving an id that already exists overwrite the old row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertListing(EntityListing listing);

    /**
     * Deleting an id that is not stored changes nothing.
     */
    @Query("DELETE FROM listing WHERE id = :id")
    void deleteListing(String id);
}
