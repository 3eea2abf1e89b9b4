/*
 * Restores the student's subject list from cached JSON and posts it to the dashboard model. When
 * the cache can't be used, it asks that model to fetch from the API, but only if shouldTryLiveApi
 * is set. Only the final entry of cachedEntries is decoded, as a list of StudentSubjects.
 */
package com.telnerio.ui.home

import com.telnerio.AppPreferences
import com.telnerio.api.model.studentsubjects.StudentSubjects
import com.telnerio.apputil.CacheEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.ParameterizedType

class StudentSubjectsFromCache(
    private val cachedEntries: List<CacheEntity>,
    private val fragment: DashBoardFragment,
    private val shouldTryLiveApi: Boolean
) {
    fun execute() {
        if (cachedEntries.isNotEmpty()) {
            // Earlier entries are ignored; only this one is read.
            val lastEntry = cachedEntries.last()
            val moshi = Moshi.Builder().build()
            val listType: ParameterizedType =
                Types.newParameterizedType(List::class.java, StudentSubjects::class.java)
            val jsonAdapter: JsonAdapter<List<StudentSubjects>> = moshi.adapter(listType)
            val cachedSubjects = jsonAdapter.fromJson(lastEntry.value)
            // A null or empty decoded list falls back to the live call when allowed.
            if (cachedSubjects != null && cachedSubjects.isNotEmpty()) {
                // The cached list is only used when it belongs to the user's current class
                if (cachedSubjects[0].id ==  AppPreferences.userClassCategory) {
                    // postValue lets this run off the main thread.
                    fragment.model.studentSubjects.postValue(cachedSubjects)


                } else if (shouldTryLiveApi) {
                    // For example, if the first cached id is 3 and userClassCategory is 5, the
                    // list is refetched; with shouldTryLiveApi false, nothing is posted.
                    fragment.model.fetchStudentSubjects()
                }

            } else if (shouldTryLiveApi) {
                fragment.model.fetchStudentSubjects()
            }
        } else if (shouldTryLiveApi) {
            // With no cached rows, a fetch happens only when allowed.
            fragment.model.fetchStudentSubjects()
        }
    }
}
