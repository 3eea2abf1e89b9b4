/*
 * Fetches previous-year questions and submits correction suggestions through ApiService,
 * publishing each outcome as LiveData for the screen and its report dialog to observe. Each call
 * subscribes on the io scheduler with no observeOn, so callbacks run on a background thread and
 * results go out through postValue. Subscriptions are added to the inherited disposables. The
 * report dialog sets apiInProgress to true before calling suggestCorrection, and this class sets
 * it back to false on both success and failure.
 */
package com.telnerio.ui.previousyearquestion

import androidx.lifecycle.MutableLiveData

import com.telnerio.api.ApiService
import com.telnerio.api.model.previousyearquestion.PreviousYearQuestion
import com.telnerio.api.model.reportquestion.SuggestQuestionRequest
import com.telnerio.api.model.reportquestion.SuggestQuestionResponse
import com.telnerio.core.ui.BaseViewModel

import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class PreviousYearQuestionViewModel constructor(
    private val apiService: ApiService
) : BaseViewModel() {

    val questionList = MutableLiveData<PreviousYearQuestion>()
    val error = MutableLiveData<Throwable>()
    val apiInProgress = MutableLiveData<Boolean>()
    val reportErrorResponse = MutableLiveData<SuggestQuestionResponse>()
    val PREVIOUS_YEAR = 6

    fun getPreviousYearQuestion(url: String) {
        disposables.add(
            apiService.getPreviousYearQuestion(url)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    questionList.postValue(it)
                }, {
                    error.postValue(it)
                    Timber.e(it, "Unable to get previous year questions")
                })
        )
    }

    fun suggestCorrection(questionId: Int, suggestionRequest: SuggestQuestionRequest) {
        // Overwrites whatever source the caller set, so every suggestion sent from here carries
        // PREVIOUS_YEAR.
        suggestionRequest.source = PREVIOUS_YEAR
        disposables.add(
            apiService.suggestCorrection(suggestionRequest, questionId)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    reportErrorResponse.postValue(it)
                    apiInProgress.postValue(false)
                }, {
                    apiInProgress.postValue(false)
                    error.postValue(it)
                    Timber.e(it, "Unable to suggest Correction")
                })
        )
    }

}
