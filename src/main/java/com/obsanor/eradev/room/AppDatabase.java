/*
 * Room database holding the single listing table at schema version 1, with no exported schema
 * file; dao gives access to its queries.
 */
package com.obsanor.eradev.room;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.obsanor.eradev.room.table.EntityListing;

@Database(entities = {EntityListing.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract DAO dao();
}
