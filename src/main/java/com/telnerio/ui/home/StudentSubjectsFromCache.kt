package com.telnerio.ui.home

import com.telnerio.AppPreferences
import com.telnerio.api.model.studentsubjects.StudentSubjects
import com.telnerio.apputil.CacheEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.ParameterizedType

/**
 * Fills the dashboard's student subjects from cache, calling the live API only when the cache
 * can't be used and shouldTryLiveApi is set.
 */
class StudentSubjectsFromCache(
    private val config: List<CacheEntity>,
    private val fragment: DashBoardFragment,
    private val shouldTryLiveApi: Boolean
) {
    fun execute() {
        if (config.isNotEmpty()) {
            // Only the last cached entry is decoded; earlier entries are ignored.
            val studentSubjects = config.last()
            val moshi = Moshi.Builder().build()
            val listMyData: ParameterizedType =
                Types.newParameterizedType(List::class.java, StudentSubjects::class.java)
            val jsonAdapter: JsonAdapter<List<StudentSubjects>> = moshi.adapter(listMyData)
            // Moshi throws on malformed JSON, and that exception is not caught here.
            val studentSubjectsFArray = jsonAdapter.fromJson(studentSubjects.value)
            // A null or empty decoded list falls back to the live call when allowed.
            if (studentSubjectsFArray != null && studentSubjectsFArray.isNotEmpty()) {
                // The cached list is only used when it belongs to the user's current class
                if (studentSubjectsFArray[0].id ==  AppPreferences.userClassCategory) {
                    fragment.model.studentSubjects.postValue(studentSubjectsFArray)


                } else if (shouldTryLiveApi) {
                    fragment.model.fetchStudentSubjects()
                }

            } else if (shouldTryLiveApi) {
                fragment.model.fetchStudentSubjects()
            }
        } else if (shouldTryLiveApi) {
            fragment.model.fetchStudentSubjects()
        }
    }
}
