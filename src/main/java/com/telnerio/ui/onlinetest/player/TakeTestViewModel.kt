/*
 * Loads a test paper and submits it back through ApiService, each call on the IO scheduler,
 * posting results to testpaper or submitResponse and failures to error. Submission sends whatever
 * paper testpaper currently holds, so a successful load must come first. The counters are plain
 * fields kept with the view model across configuration changes but not saved beyond its lifetime.
 */
package com.telnerio.ui.onlinetest.player

import androidx.lifecycle.MutableLiveData
import com.telnerio.api.ApiService
import com.telnerio.api.model.onlinetest.OnlineTestSubmitResponse
import com.telnerio.api.model.onlinetest.OnlineTestTestPaper
import com.telnerio.core.ui.BaseViewModel
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class TakeTestViewModel(
    private val apiService: ApiService
) : BaseViewModel() {

    val testpaper = MutableLiveData<OnlineTestTestPaper>()
    val submitResponse = MutableLiveData<OnlineTestSubmitResponse>()
    val error = MutableLiveData<Throwable>()
    val inProgress = MutableLiveData<Boolean>()
    /**
     * questionCounter starts at 1 while currentQuestion and currentSection start at 0.
     */
    var questionCounter = 1
    var currentQuestion = 0
    var totalQuestion = 0
    var currentSection = 0

    fun getTestPaperQuestions(testpaperId: Int?) {
        disposables.add(apiService
            .getTestPaperQuestions(testpaperId)
            .subscribeOn(Schedulers.io())
            .subscribe(
                { response ->
                    testpaper.postValue(response)
                },
                {
                    error.postValue(it)
                    Timber.e(it,"Unable to get testpaper")
                }
            ))
    }

    fun submitTestPaper() {
        // With no loaded paper this returns before any request is made, leaving inProgress
        // unchanged.
        disposables.add(apiService
            .submitOnlineTest(testpaper.value ?: return)
            .subscribeOn(Schedulers.io())
            .subscribe(
                { response ->
                    submitResponse.postValue(response)
                    // inProgress is cleared after both success and failure but is never set to
                    // true in this class.
                    inProgress.postValue(false)
                },
                {
                    Timber.e(it,"Unable to submit testpaper")
                    error.postValue(it)
                    inProgress.postValue(false)

                }
            ))
    }
}
