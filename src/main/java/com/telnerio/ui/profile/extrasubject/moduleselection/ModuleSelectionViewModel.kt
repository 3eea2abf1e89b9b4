/*
 * Fetches the course tree on each loadCourse call. It publishes either the course or the failure
 * as LiveData, which the fragment and activity observe.
 */
package com.telnerio.ui.profile.extrasubject.moduleselection

import androidx.lifecycle.MutableLiveData
import com.telnerio.api.ApiService
import com.telnerio.api.model.category.Course
import com.telnerio.core.ui.BaseViewModel
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class ModuleSelectionViewModel(private val apiService: ApiService) : BaseViewModel() {

    val course: MutableLiveData<Course> = MutableLiveData<Course>()
    val error = MutableLiveData<Throwable>()

    fun loadCourse() {
        // The request runs on the IO scheduler, so results are posted rather than set, and the
        // subscription joins the base class's disposables.
        getDisposables().add(apiService.getCourses()
                .subscribeOn(Schedulers.io())
                .subscribe({ courses -> course.postValue(courses) }) { throwable: Throwable ->
                    error.postValue(throwable)
                    Timber.e(throwable, "Unable to get course details")
                })
    }
}
