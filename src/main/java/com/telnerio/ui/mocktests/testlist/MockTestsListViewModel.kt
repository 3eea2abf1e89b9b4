/*
 * Fetches the mock tests of a category through ApiService on the io scheduler and publishes either
 * the response or the error to LiveData that the list fragment and its host activity observe.
 */
package com.telnerio.ui.mocktests.testlist

import androidx.lifecycle.MutableLiveData
import com.telnerio.api.ApiService
import com.telnerio.api.model.mocktests.MockTestsList
import com.telnerio.core.ui.BaseViewModel
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class MockTestsListViewModel(private val apiService: ApiService) : BaseViewModel() {

    val testsListResponse = MutableLiveData<MockTestsList>()
    val error = MutableLiveData<Throwable>()


    fun getMockTestsList(categoryId: Int?) {
         // Callbacks run off the main thread, hence postValue; the subscription is added to the
         // base class's disposables.
         apiService.getMockTestsList(categoryId)
            .subscribeOn(Schedulers.io())
            .subscribe(
                { response ->
                    testsListResponse.postValue(response)
                },
                { throwable ->
                    error.postValue(throwable)
                    Timber.e(throwable, "Unable to get mock test list")
                }
            )
            .also { disposables.add(it) }
    }


}
