/*
 * Room access to the caches table: a plain insert, which Room aborts on a key conflict, a
 * replacing insert, and a lookup of every row whose requestparams equals the key.
 */
package com.telnerio.apputil

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CacheDao {
    @Insert
    suspend fun insertCache(vararg cacheEntities: CacheEntity)

    /**
     * Replaces the row cached under the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCacheEntity(cacheEntity: CacheEntity)

    @Query("select * from caches where requestparams = :key")
    fun getCacheByKey(key: String): List<CacheEntity>
}
