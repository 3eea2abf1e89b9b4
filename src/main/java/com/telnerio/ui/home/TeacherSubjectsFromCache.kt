package com.telnerio.ui.home

import com.telnerio.api.model.teachersubjects.TeacherSubjects
import com.telnerio.apputil.CacheEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.ParameterizedType

class TeacherSubjectsFromCache(
    private val teachSub: List<CacheEntity>,
    private val fragment: DashBoardFragment,
    private val shouldTryLiveApi: Boolean
) {
    fun execute() {
        if (teachSub.isNotEmpty()) {
            // Only the last cached entry is used.
            val teacherSubjects = teachSub.last()
            val moshi = Moshi.Builder().build()
            val listMyData: ParameterizedType =
                Types.newParameterizedType(List::class.java, TeacherSubjects::class.java)
            val jsonAdapter: JsonAdapter<List<TeacherSubjects>> = moshi.adapter(listMyData)
            val teacherSubjectsFArray = jsonAdapter.fromJson(teacherSubjects.value)
            // Unlike the student path, the list is posted with no class check, and may be null.
            fragment.model.teacherSubjects.postValue(teacherSubjectsFArray)

        } else if (shouldTryLiveApi) {
            fragment.model.fetchTeacherSubjects()

        }
    }
}
