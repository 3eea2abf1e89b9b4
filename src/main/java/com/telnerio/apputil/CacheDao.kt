package com.telnerio.apputil

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface CacheDao {
    @Insert
    suspend fun insertCache(cacheEntities: Array<CacheEntity>)

    /**
     * This returns all rows whose requestparams equals key, and an empty list when none are
     * cached.
     */
    @Query("select * from caches where requestparams = :key")
    fun getCacheByKey(key: String): List<CacheEntity>
}
