/*
 * Asks the API for a category's chapter list on the IO scheduler and publishes the outcome through
 * two LiveData fields, one for the details and one for any error. Observers read request and
 * error, and the subscription is added to the inherited disposables collection.
 */
package com.telnerio.ui.course.chapter

import androidx.lifecycle.MutableLiveData
import com.telnerio.api.ApiService
import com.telnerio.api.model.course.CategoryChapterDetails
import com.telnerio.core.ui.BaseViewModel
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class ChapterDashboardViewModel(private val apiService: ApiService) : BaseViewModel() {
    val request = MutableLiveData<CategoryChapterDetails>()
    val error = MutableLiveData<Throwable>()

    fun getCategoryDetails(categoryId: Int?, contentTypeId: Int?, contentTypeName: String?) {
        println(categoryId)
        println(contentTypeId)
        println(contentTypeName)
        // A null content type name is sent as an empty string, while null ids are passed through
        // unchanged.
        val observable = apiService.getCategoryChapterList(
            categoryId, contentTypeId, contentTypeName.orEmpty()
        ).subscribeOn(Schedulers.io())
        // With no observeOn, both callbacks run on an IO thread, so results go out through
        // postValue, which LiveData allows from background threads.
        val disposable = observable.subscribe(
            { fetchedDetail ->
                request.postValue(fetchedDetail)
            },
            { error ->
                this.error.postValue(error)
                Timber.e(error, "Unable to get chapter details")
            }
        )
        disposables.add(disposable)
    }
}
