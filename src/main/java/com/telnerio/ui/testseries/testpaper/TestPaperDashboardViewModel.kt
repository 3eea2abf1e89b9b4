/*
 * Fetches test paper lists for a test series and exposes each result through its own LiveData: one
 * for the full list and one each for the upcoming, past and attempted tabs. Each fetch method
 * subscribes on the RxJava io scheduler and posts from that thread with postValue, so observers
 * receive values on the main thread. Every subscription is added to the inherited disposables.
 * Failures from any of the four requests land in the single shared error LiveData.
 */
package com.telnerio.ui.testseries.testpaper

import androidx.lifecycle.MutableLiveData

import com.telnerio.api.ApiService
import com.telnerio.api.model.testseries.testpaper.list.TestSeriesTestPaperList
import com.telnerio.api.model.testseries.testpaper.list.TestSeriesTestPaperListTabWise
import com.telnerio.core.ui.BaseViewModel

import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class TestPaperDashboardViewModel(private val apiService: ApiService) : BaseViewModel() {

    val testpaperList = MutableLiveData<TestSeriesTestPaperList>()
    val testpaperListUpcoming = MutableLiveData<TestSeriesTestPaperListTabWise>()
    val testpaperListPast = MutableLiveData<TestSeriesTestPaperListTabWise>()
    val testpaperListAttempted = MutableLiveData<TestSeriesTestPaperListTabWise>()
    val error = MutableLiveData<Throwable>()

    /**
     *  Get list of test series testpaper list for a test series
     *  @param testseriesId: testseries id for which testpaper list is needed
     */
    fun getTestSeriesTestPaperList(testseriesId: Int?) {
        // postValue is needed because the callbacks run on an io thread; if several values are
        // posted before the main thread runs, only the last one reaches observers.
        disposables.add(
            apiService.getTestSeriesTestPaperList(testseriesId)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { testpaperList.postValue(it) },
                    { error.postValue(it); Timber.e(it, "Unable to get test series testpaper list") },
                )
        )
    }

    /**
     * The three tab-wise loaders call the same endpoint and differ only in which LiveData receives
     * the result; url must be non-null, because the !! throws before any request is made.
     */
    fun getTestSeriesTestPaperListUpcoming(url: String?) {
        disposables.add(
            apiService.getTestSeriesTestPaperListTabWise(url!!)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { testpaperListUpcoming.postValue(it) },
                    { error.postValue(it); Timber.e(it, "Unable to get test series testpaper list upcoming") },
                )
        )
    }

    fun getTestSeriesTestPaperListPast(url: String?) {
        disposables.add(
            apiService.getTestSeriesTestPaperListTabWise(url!!)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { testpaperListPast.postValue(it) },
                    { error.postValue(it); Timber.e(it, "Unable to get test series testpaper list past") },
                )
        )
    }

    fun getTestSeriesTestPaperListAttempted(url: String?) {
        disposables.add(
            apiService.getTestSeriesTestPaperListTabWise(url!!)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { testpaperListAttempted.postValue(it) },
                    { error.postValue(it); Timber.e(it, "Unable to get test series testpaper list attempted") },
                )
        )
    }
}
