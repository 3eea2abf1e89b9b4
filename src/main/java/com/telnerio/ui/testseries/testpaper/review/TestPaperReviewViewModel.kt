/*
 * Keeps the state for reviewing one test paper result. getAttempt fetches the result on the IO
 * scheduler and posts it to attempt, or posts the throwable to error and logs it.
 * setQuestionDetails posts a section and question pair to loadQuestion for observers to act on.
 */
package com.telnerio.ui.testseries.testpaper.review

import androidx.lifecycle.MutableLiveData

import com.telnerio.api.ApiService
import com.telnerio.api.model.testseries.quizreview.TestSeriesQuestionDetails
import com.telnerio.api.model.testseries.testpaper.result.TestSeriesTestPaperResult
import com.telnerio.core.ui.BaseViewModel

import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class TestPaperReviewViewModel(private val apiService: ApiService) : BaseViewModel() {
    val attempt = MutableLiveData<TestSeriesTestPaperResult>()
    val error = MutableLiveData<Throwable>()
    val loadQuestion = MutableLiveData<TestSeriesQuestionDetails>()
    var totalQuestion : Int = 0
    var currentQuestion : Int = 0
    var currentSection : Int = 0
    var questionCounter : Int = 1
    fun setQuestionDetails(sectionNo : Int, questionNo : Int) {
        // postValue allows calls off the main thread, but if several calls come before dispatch,
        // observers see only the last pair.
        loadQuestion.postValue(TestSeriesQuestionDetails(sectionNo,questionNo))
    }

    fun getAttempt(testPaperId: Int?) {
        // No observeOn is applied, so both callbacks run on an IO thread; that is why they use
        // postValue rather than setValue.
        disposables.add(
                apiService.getTestSeriesTestPaperResult(testPaperId, true)
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                {
                                    attempt.postValue(it)
                                },
                                {
                                    error.postValue(it)
                                    Timber.e(it,"Unable to get test series test paper result")
                                }
                        )
        )
    }
}
