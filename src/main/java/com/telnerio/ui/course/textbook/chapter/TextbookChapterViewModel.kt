/*
 * Fetches textbook chapter details from ApiService on the IO scheduler and publishes the result to
 * request or the failure to error.
 */
package com.telnerio.ui.course.textbook.chapter

import androidx.lifecycle.MutableLiveData

import com.telnerio.api.ApiService
import com.telnerio.api.model.course.TextbookChapterDetails
import com.telnerio.core.ui.BaseViewModel

import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class TextbookChapterViewModel(private val apiService: ApiService): BaseViewModel() {

    val request = MutableLiveData<TextbookChapterDetails>()
    val error = MutableLiveData<Throwable>()

    /**
     * Callbacks run off the main thread, hence postValue. A null bookId is sent as an empty
     * string, contentId is passed as given, and the subscription is added to disposables.
     */
    fun getTextbookChapterDetail (contentId: Int?, bookId: String?) {
        val disposable = apiService
                .getTextbookChapterDetail(contentId, bookId.orEmpty())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    request.postValue(it)
                }) {
                    Timber.e(it, "Unable to get content detail")
                    error.postValue(it)
                }
        disposables.add(disposable)
    }
}
