/*
 * Holds the state of a practice session and runs its three network calls: loading questions,
 * submitting an attempt and suggesting a correction to a question. Each call subscribes on the io
 * scheduler and posts its outcome to a LiveData: questionList, response or reportErrorResponse,
 * with any failure going to error. Because postValue is used, observers get the results on the
 * main thread and the caller is never blocked. Each subscription is added to disposables from
 * BaseViewModel. suggestCorrection sends a request only after a caller has set questionId to a
 * non-zero value.
 */
package com.telnerio.ui.practice

import androidx.lifecycle.MutableLiveData

import com.telnerio.api.ApiService
import com.telnerio.api.model.practice.attempt.PracticeAttemptRequest
import com.telnerio.api.model.practice.attempt.PracticeAttemptResponse
import com.telnerio.api.model.practice.list.PracticeQuestions
import com.telnerio.api.model.reportquestion.SuggestQuestionRequest
import com.telnerio.api.model.reportquestion.SuggestQuestionResponse
import com.telnerio.core.ui.BaseViewModel

import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class PracticeViewModel(
    private val apiService: ApiService
) : BaseViewModel() {
    var currentQuestion = 0
    var selectedOption = 0
    val questionList = MutableLiveData<PracticeQuestions>()
    val response = MutableLiveData<PracticeAttemptResponse>()
    val reportErrorResponse = MutableLiveData<SuggestQuestionResponse>()
    val error = MutableLiveData<Throwable>()
    val inProgress = MutableLiveData<Boolean>()
    /**
     * Zero means no question is chosen, and suggestCorrection does nothing while it stays 0.
     */
    var questionId = 0
    /**
     * Written into the source field of every suggestion request before it is sent.
     */
    val PRACTICE = 5

    fun getQuestions(url: String?) {
        // A null url returns before any request is made, so no LiveData changes.
        apiService.getPracticeQuestions(url ?: return)
            .subscribeOn(Schedulers.io())
            .subscribe({
                questionList.postValue(it)
            }, {
                error.postValue(it)
                Timber.e(it, "Unable to get practice questions")
            })
            .also { disposables.add(it) }
    }

    fun submitPracticeAttempt(attempt: PracticeAttemptRequest) {
        apiService.attemptPracticeQuestion(attempt)
            .subscribeOn(Schedulers.io())
            .subscribe({
                response.postValue(it)
                inProgress.postValue(false)
            }, {
                error.postValue(it)
                Timber.e(it, "Unable to submit practice attempt")
            })
            .also { disposables.add(it) }
    }

    fun suggestCorrection(suggestionRequest: SuggestQuestionRequest) {
        if (questionId != 0) {
            // Set before the request starts, so a reply that comes back first is not overwritten.
            inProgress.value = true
            // The request object is changed in place, so the caller's instance also carries this
            // source value afterwards.
            suggestionRequest.source = PRACTICE
            apiService.suggestCorrection(suggestionRequest, questionId)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    reportErrorResponse.postValue(it)
                    inProgress.postValue(false)
                }, {
                    // Cleared on failure as well as success, so the progress flag set above does
                    // not stay true.
                    inProgress.postValue(false)
                    error.postValue(it)
                    Timber.e(it, "Unable to suggest Correction")
                }).also {
                    disposables.add(it)
                }
        }
    }
}
