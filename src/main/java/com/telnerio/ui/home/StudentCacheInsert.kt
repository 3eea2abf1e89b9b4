/*
 * Writes one student cache entry through the database's cache DAO; insert suspends, so it needs a
 * coroutine.
 */
package com.telnerio.ui.home

import com.telnerio.apputil.CacheEntity
import com.telnerio.apputil.TelneRioDatabase

class StudentCacheInsert(
    private val database: TelneRioDatabase,
    private val cacheStudent: CacheEntity
) {
    suspend fun insert() {
        database.cacheDao().insertCache(cacheStudent)
    }
}
