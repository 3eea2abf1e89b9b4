/*
 * Fetches a test paper's leaderboard from ApiService on the IO scheduler and publishes either the
 * result through leaderboard or the failure through error, for observers to read.
 */
package com.telnerio.ui.testseries.testpaper.leaderboard

import androidx.lifecycle.MutableLiveData

import com.telnerio.api.ApiService
import com.telnerio.api.model.testseries.testpaper.leaderboard.TestSeriesTestPaperLeaderboard
import com.telnerio.core.ui.BaseViewModel

import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class LeaderBoardViewModel(private val apiService: ApiService) : BaseViewModel() {

    val leaderboard = MutableLiveData<TestSeriesTestPaperLeaderboard>()
    val error = MutableLiveData<Throwable>()

    fun getLeaderBoardData(testpaperId: Int?) {
        // No observeOn is applied, so both callbacks run on an IO thread; postValue is needed
        // there because setValue may only be called on the main thread.
        val disposable = apiService.getTestSeriesTestPaperLeaderboard(testpaperId)
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    leaderboard.postValue(it)
                },
                {
                    error.postValue(it)
                    Timber.e(it, "Unable to get testseries testpaper leaderboard data")
                }
            )
        disposables.add(disposable)
    }
}
