/*
 * Restores the teacher's subject list from the last cached entry and posts it to the dashboard
 * model. With no cached entries, it falls back to a live fetch when shouldTryLiveApi is set.
 */
package com.telnerio.ui.home

import com.telnerio.api.model.teachersubjects.TeacherSubjects
import com.telnerio.apputil.CacheEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.ParameterizedType

class TeacherSubjectsFromCache(
    private val cachedEntries: List<CacheEntity>,
    private val fragment: DashBoardFragment,
    private val shouldTryLiveApi: Boolean
) {
    fun execute() {
        if (cachedEntries.isNotEmpty()) {
            val lastEntry = cachedEntries.last()
            val moshi = Moshi.Builder().build()
            val listType: ParameterizedType =
                Types.newParameterizedType(List::class.java, TeacherSubjects::class.java)
            val jsonAdapter: JsonAdapter<List<TeacherSubjects>> = moshi.adapter(listType)
            val cachedSubjects = jsonAdapter.fromJson(lastEntry.value)
            // Unlike the student path, the decoded list is posted without checking class or
            // emptiness, so a null or empty result reaches observers as is.
            fragment.model.teacherSubjects.postValue(cachedSubjects)

        } else if (shouldTryLiveApi) {
            fragment.model.fetchTeacherSubjects()

        }
    }
}
