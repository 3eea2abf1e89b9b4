/*
 * Loads the teacher's selected subjects on the io scheduler and publishes them through LiveData.
 * postValue is used because the result arrives off the main thread. Errors are only logged, so
 * observers keep the last value they received.
 */
package com.telnerio.ui.profile

import androidx.lifecycle.MutableLiveData
import com.telnerio.api.ApiService
import com.telnerio.api.model.TeacherSelectedSubjects.TeacherSelectedSubjects
import com.telnerio.core.ui.BaseViewModel
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class TeacherSubjectSelectionViewModel(private val apiService: ApiService) : BaseViewModel() {
    val teacherSubjects = MutableLiveData<List<TeacherSelectedSubjects>>()
    /**
     * Renamed on the JVM to avoid a clash with the getTeacherSubjects getter that the
     * teacherSubjects property generates.
     */
    @JvmName("loadTeacherSubjects")
    fun getTeacherSubjects() {
        // Each call starts a new request, and its subscription goes into the base class's
        // disposables.
        apiService.getTeacherSelectedSubjects()
                .subscribeOn(Schedulers.io())
                .subscribe({ teacherSubjects: List<TeacherSelectedSubjects> ->
                    this@TeacherSubjectSelectionViewModel.teacherSubjects.postValue(teacherSubjects)
                }, { throwable: Throwable? -> Timber.e(throwable, "Unable to get teacher subject") })
                .also { disposables!!.add(it) }
    }
}
