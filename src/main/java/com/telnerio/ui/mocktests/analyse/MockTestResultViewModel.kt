/*
 * Fetches a mock test attempt by test paper id on the IO scheduler, then publishes the response to
 * attempt or the failure to error.
 */
package com.telnerio.ui.mocktests.analyse

import androidx.lifecycle.MutableLiveData

import com.telnerio.api.ApiService
import com.telnerio.api.model.mocktests.result.MockTestResultResponse
import com.telnerio.core.ui.BaseViewModel

import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class MockTestResultViewModel(private val apiService: ApiService) :
        BaseViewModel() {

    val attempt = MutableLiveData<MockTestResultResponse>()
    val error = MutableLiveData<Throwable>()

    fun getAttempt(testpaperId: Int?) {
        val disposable = apiService.getMockTestAttempt(testpaperId)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // The callbacks run on the IO thread, so postValue passes the value to the
                    // main thread for observers.
                    attempt.postValue(it)
                }, {
                    Timber.e(it, "Unable to get mock test attempt")
                    error.postValue(it)
                })
        disposables.add(disposable)
    }
}
