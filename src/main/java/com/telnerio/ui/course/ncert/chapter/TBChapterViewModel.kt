/*
 * Fetches a book's chapter list from the API and exposes the outcome through two LiveData fields:
 * response on success and error on failure.
 */
package com.telnerio.ui.course.ncert.chapter

import androidx.lifecycle.MutableLiveData
import com.telnerio.api.ApiService
import com.telnerio.api.model.course.textbook.TBChapterResponse
import com.telnerio.core.ui.BaseViewModel
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class TBChapterViewModel(private val apiService: ApiService) : BaseViewModel() {
    val response = MutableLiveData<TBChapterResponse>()
    val error = MutableLiveData<Throwable>()

    fun getChapterDetails(bookId: String?) {
        // A null book id is sent as an empty string. The request runs on the io scheduler with no
        // observeOn, so both callbacks run off the main thread and must use postValue.
        val disposable = apiService.getTBChapterDetails(bookId.orEmpty())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { response.postValue(it) },
                { th ->
                    Timber.e(th, "Unable to get chapter details")
                    error.postValue(th)
                }
            )
        // Each call adds another subscription to the disposables held by BaseViewModel.
        disposables.add(disposable)
    }
}
