/*
 * Loads a test attempt and sends question correction suggestions through ApiService, running each
 * request on the io scheduler and publishing results or errors through LiveData. Results are
 * delivered with postValue because the callbacks run off the main thread. Every subscription goes
 * into disposables from BaseViewModel. Callers must set questionId before calling
 * suggestCorrection, since a zero id means the request is never sent.
 */
package com.telnerio.ui.onlinetest.review

import androidx.lifecycle.MutableLiveData
import com.telnerio.api.ApiService
import com.telnerio.api.model.onlinetest.attempt.OnlineTestAttempt
import com.telnerio.api.model.reportquestion.SuggestQuestionRequest
import com.telnerio.api.model.reportquestion.SuggestQuestionResponse
import com.telnerio.core.ui.BaseViewModel
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class OnlineTestReviewViewModel(private val apiService: ApiService) : BaseViewModel() {

    val attempt = MutableLiveData<OnlineTestAttempt>()
    val error = MutableLiveData<Throwable>()
    val apiInProgress = MutableLiveData<Boolean>()
    val reportErrorResponse = MutableLiveData<SuggestQuestionResponse>()
    /**
     * Source code written into every suggestion request sent from this view model.
     */
    val ONLINE_TEST_REVIEW = 4

    /**
     * Id of the question being reported. Zero means none is set, and suggestCorrection then does
     * nothing.
     */
    var questionId = 0
    var currentSection=0
    var currentQuestion=0
    var totalQuestion=0
    var questionCounter=1


    /**
     * Each success replaces the attempt value, and each failure is logged and posted to error.
     */
    fun getAttempt(testpaperId: Int?) {
        disposables.add(
            apiService.getOnlineTestAttempt(testpaperId)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    attempt.postValue(it)
                }, {
                    Timber.e(it, "Unable to get online test attempt")
                    error.postValue(it)
                })
        )
    }

    fun suggestCorrection(suggestionRequest: SuggestQuestionRequest) {
        // Guard: with questionId still 0, the request is skipped and no LiveData changes.
        if (questionId != 0) {
            suggestionRequest.source = ONLINE_TEST_REVIEW
            disposables.add(
                apiService.suggestCorrection(suggestionRequest,questionId)
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        reportErrorResponse.postValue(it)
                        // Clears the in-progress flag that the caller set to true before calling
                        // this method.
                        apiInProgress.postValue(false)
                    }, {
                        apiInProgress.postValue(false)
                        error.postValue(it)
                        Timber.e(it, "Unable to suggest Correction")
                    })
            )
        }
    }


}
