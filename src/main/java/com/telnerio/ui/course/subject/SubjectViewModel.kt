/*
 * Loads one subject's details off the main thread and exposes the outcome as LiveData: a success
 * goes to request, and a failure is logged and goes to error.
 */
package com.telnerio.ui.course.subject

import androidx.lifecycle.MutableLiveData
import com.telnerio.api.ApiService
import com.telnerio.api.model.course.CategoryDetailsDownloadResources
import com.telnerio.core.ui.BaseViewModel
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class SubjectViewModel(private val apiService: ApiService) : BaseViewModel() {
    val request = MutableLiveData<CategoryDetailsDownloadResources>()
    val error = MutableLiveData<Throwable>()

    fun getSubjectDetails(subjectId: Int?) {
        // The work runs on the io scheduler, so results use postValue. The subscription is kept in
        // the inherited disposables.
        disposables.add(apiService.getCategoryDetailsDownloadResources(subjectId)
            .subscribeOn(Schedulers.io())
            .subscribe(
                { response ->
                    request.postValue(response)
                },
                { e ->
                    Timber.e(e, "Unable to get subject details")
                    error.postValue(e)
                }
            ))
    }


}
