/*
 * Loads details for a category and content-type pair from ApiService on the IO scheduler and hands
 * the outcome to observers. A success goes to `request` and a failure is logged and sent to
 * `error`. postValue is used because the callbacks run off the main thread. Each subscription is
 * added to the base class's disposables.
 */
package com.telnerio.ui.course.contenttype

import androidx.lifecycle.MutableLiveData

import com.telnerio.api.ApiService
import com.telnerio.api.model.course.CategoryContentTypeDetails
import com.telnerio.core.ui.BaseViewModel

import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class ChapterContentTypeViewModel
    (private val apiService: ApiService) : BaseViewModel() {

        val request = MutableLiveData<CategoryContentTypeDetails>()
        val error = MutableLiveData<Throwable>()

    fun getCategoryContentTypeDetails(categoryId : Int?, contentTypId : Int?) {
        getDisposables().add(
            apiService
                .getCategoryContentTypeDetails(categoryId, contentTypId)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    request.postValue(it)
                }, {
                    Timber.e(it, "Unable to get category content type details")
                    error.postValue(it)
                })
        )
    }
}
