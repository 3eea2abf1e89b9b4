/*
 * Room database holding only the cache table, served as one process-wide instance built on first
 * request from the application context; a schema version change drops and recreates the tables
 * rather than migrating them.
 */
package com.telnerio.apputil

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [CacheEntity::class], version = 1, exportSchema = false)
abstract class TelneRioDatabase : RoomDatabase() {
    abstract fun cacheDao(): CacheDao

    companion object {
        @Volatile
        private var db: TelneRioDatabase? = null

        fun getDatabase(context: Context): TelneRioDatabase {
            val tmpDb = db
            if (tmpDb != null) {
                return tmpDb
            } else {
                synchronized(this) {
                    // The second check under the lock stops two threads that both saw null from
                    // building two instances.
                    db?.let { return it }
                    val instance = Room.databaseBuilder<TelneRioDatabase>(
                        context.applicationContext,
                        TelneRioDatabase::class.java,
                        "telnerio_room.db"
                    ).fallbackToDestructiveMigration().build()
                    db = instance
                    return instance
                }
            }
        }
    }
}
