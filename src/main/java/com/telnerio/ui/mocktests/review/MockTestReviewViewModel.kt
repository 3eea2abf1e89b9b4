/*
 * Holds the state for the mock test review screen, which the report dialog reaches through the
 * activity's view model store. It fetches the attempt and publishes which section and question to
 * show through loadQuestion. It also sends correction suggestions for the question in questionId.
 * Network calls run on the IO scheduler and reach observers through postValue. The dialog sets
 * apiInProgress to true before it calls suggestCorrection, and a response or an error sets it back
 * to false.
 */
package com.telnerio.ui.mocktests.review

import androidx.lifecycle.MutableLiveData

import com.telnerio.api.ApiService
import com.telnerio.api.model.mocktests.quizreview.QuestionDetails
import com.telnerio.api.model.mocktests.result.MockTestResultResponse
import com.telnerio.api.model.reportquestion.SuggestQuestionRequest
import com.telnerio.api.model.reportquestion.SuggestQuestionResponse
import com.telnerio.core.ui.BaseViewModel

import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class MockTestReviewViewModel(private val apiService: ApiService) :
    BaseViewModel() {

    val attempt = MutableLiveData<MockTestResultResponse>()
    val error = MutableLiveData<Throwable>()

    val loadQuestion = MutableLiveData<QuestionDetails>()
    var totalQuestion = 0
    var currentSection = 0
    var currentQuestion = 0

    val apiInProgress = MutableLiveData<Boolean>()
    val reportErrorResponse = MutableLiveData<SuggestQuestionResponse>()
    var questionId = 0
    /**
     * Stamped as the source on every suggestion sent from this view model.
     */
    val MOCK_TEST_REVIEW = 3
    var questionCounter = 1

    /**
     * Because this uses postValue, any thread may call it, and observers get the section and
     * question numbers together.
     */
    fun setQuestionDetails(sectionNo: Int, questionNo: Int) {
        loadQuestion.postValue(
            QuestionDetails(sectionNo, questionNo)
        )
    }

    fun getAttempt(testpaperId: Int?) {
        val disposable = apiService.getMockTestAttempt(testpaperId)
            .subscribeOn(Schedulers.io())
            .subscribe({
                attempt.postValue(it)
            }, {
                error.postValue(it)
                Timber.e(it, "Unable to get mock test test paper result")
            })
        disposables.add(disposable)
    }

    fun suggestCorrection(suggestionRequest: SuggestQuestionRequest) {

        // While questionId still holds its initial 0, no request is made.
        if (questionId == 0)
            return

        suggestionRequest.source = MOCK_TEST_REVIEW
        val disposable = apiService.suggestCorrection(suggestionRequest, questionId)
            .subscribeOn(Schedulers.io())
            .subscribe({
                reportErrorResponse.postValue(it)
                apiInProgress.postValue(false)
            }, {
                apiInProgress.postValue(false)
                error.postValue(it)
                Timber.e(it, "Unable to suggest Correction")
            })

        disposables.add(disposable)
    }
}
