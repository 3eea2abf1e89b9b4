/*
 * Exercises the cache DAO from the application's database: two entries under one key and one under
 * another are written, and each key is read back. The later write under StudentSubjectKey is the
 * only value returned, so an insert replaces the earlier entry for the same key.
 */
package com.telnerio.apputil

import androidx.test.core.app.ApplicationProvider
import com.telnerio.CbseGuideApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The dashboard's subject cache: written under its key, read back with firstOrNull(). */
@RunWith(RobolectricTestRunner::class)
class DashboardCacheTest {
    @Test
    fun subjectsCachedUnderTheirKeyAreReadBack() = runBlocking(Dispatchers.IO) {
        val dao = ApplicationProvider.getApplicationContext<CbseGuideApplication>().database.cacheDao()
        dao.insertCacheEntity(CacheEntity("StudentSubjectKey", """[{"id":1}]"""))
        dao.insertCacheEntity(CacheEntity("TeacherSubjectKey", """[{"id":7}]"""))
        dao.insertCacheEntity(CacheEntity("StudentSubjectKey", """[{"id":2}]"""))
        assertEquals(listOf("""[{"id":2}]"""), dao.getCacheByKey("StudentSubjectKey").map { it.value })
        assertEquals("""[{"id":7}]""", dao.getCacheByKey("TeacherSubjectKey").firstOrNull()?.value)
    }
}
