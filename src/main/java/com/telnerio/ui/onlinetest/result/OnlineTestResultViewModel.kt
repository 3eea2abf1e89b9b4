/*
 * Fetches one test attempt from ApiService on the io scheduler and publishes either the attempt or
 * the failure through LiveData, which the fragment and activity observe. The subscription is added
 * to the BaseViewModel disposables.
 */
package com.telnerio.ui.onlinetest.result

import androidx.lifecycle.MutableLiveData
import com.telnerio.api.ApiService
import com.telnerio.api.model.onlinetest.attempt.OnlineTestAttempt
import com.telnerio.core.ui.BaseViewModel
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class OnlineTestResultViewModel(private val apiService: ApiService): BaseViewModel()  {

    val attempt = MutableLiveData<OnlineTestAttempt>()
    val error: MutableLiveData<Throwable> = MutableLiveData()

    /**
     * Get online test attempt for given test paper id
     */
    fun getAttempt(testpaperId: Int?) {
        // Each call adds a new subscription, so calling twice posts two results. A null id is
        // passed to the service unchanged.
        getDisposables().add(
            apiService.getOnlineTestAttempt(testpaperId)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // postValue is used because this callback runs off the main thread.
                    attempt.postValue(it)
                }, {
                    Timber.e(it, "Unable to get online test attempt")
                    error.postValue(it)
                })
        )
    }
}
