/*
 * Fetches a test paper's result on the IO scheduler, passing true as the second argument, and
 * publishes it through attempt or the failure through error. The result fragment and its host
 * activity share this view model and observe these two fields.
 */
package com.telnerio.ui.testseries.testpaper.result

import androidx.lifecycle.MutableLiveData

import com.telnerio.api.ApiService
import com.telnerio.api.model.testseries.testpaper.result.TestSeriesTestPaperResult
import com.telnerio.core.ui.BaseViewModel

import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class TestPaperResultViewModel(private val apiService: ApiService) : BaseViewModel() {

    val attempt = MutableLiveData<TestSeriesTestPaperResult>()
    val error = MutableLiveData<Throwable>()

    fun getAttempt(testSeriesTestPaperId: Int?) {
        // Callbacks run on an IO thread, hence postValue. Each call adds one more subscription to
        // disposables.
        val disposable = apiService.getTestSeriesTestPaperResult(testSeriesTestPaperId, true)
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    attempt.postValue(it)
                },
                {
                    error.postValue(it)
                    Timber.e(it, "Unable to get test series test paper attempt")
                }
            )
        disposables.add(disposable)
    }

}
