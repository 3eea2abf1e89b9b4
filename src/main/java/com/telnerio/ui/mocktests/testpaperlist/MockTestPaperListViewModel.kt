/*
 * Fetches a category's paper list on an IO thread and publishes either the response or the error.
 * postValue hands the background result to observers on the main thread.
 */
package com.telnerio.ui.mocktests.testpaperlist

import androidx.lifecycle.MutableLiveData
import com.telnerio.api.ApiService
import com.telnerio.api.model.mocktests.MockTestPaperListByCategoryResponse
import com.telnerio.core.ui.BaseViewModel
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class MockTestPaperListViewModel(private val apiService: ApiService) : BaseViewModel() {

    val request = MutableLiveData<MockTestPaperListByCategoryResponse>()
    val error = MutableLiveData<Throwable>()

    /**
     * Each call starts an independent request. Overlapping calls can each post, and the last one
     * to finish wins.
     */
    fun getMockTestPaperDetails(categoryId: Int?) {
       val disposable = apiService.getMockTestPaperListByCategory(categoryId)
            .subscribeOn(Schedulers.io())
            .subscribe({
                request.postValue(it)
            }, {
                Timber.e(it, "Unable to get mock test paper list")
                error.postValue(it)
            })

        // Kept in the inherited disposables collection, not dropped, so BaseViewModel can dispose
        // of it.
        disposables.add(disposable)
    }
}
