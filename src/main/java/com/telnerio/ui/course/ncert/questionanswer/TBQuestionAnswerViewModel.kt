/*
 * Runs the question-answer screen's network calls and exposes their outcomes as LiveData. Question
 * details go to request, correction reports go to reportErrorResponse, and failures of either call
 * go to the shared error. Each call runs on the RxJava io scheduler, and its subscription is added
 * to disposables.
 */
package com.telnerio.ui.course.ncert.questionanswer

import androidx.lifecycle.MutableLiveData
import com.telnerio.api.ApiService
import com.telnerio.api.model.course.textbook.TBQuestionAnswerResponse
import com.telnerio.api.model.reportquestion.SuggestQuestionRequest
import com.telnerio.api.model.reportquestion.SuggestQuestionResponse
import com.telnerio.core.ui.BaseViewModel
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class TBQuestionAnswerViewModel(private val apiService: ApiService) : BaseViewModel() {
    val request = MutableLiveData<TBQuestionAnswerResponse>()
    val error = MutableLiveData<Throwable>()
    val apiInProgress = MutableLiveData<Boolean>()
    val reportErrorResponse = MutableLiveData<SuggestQuestionResponse>()
    /**
     * Overwrites whatever source the caller set on every correction request.
     */
    val TEXT_BOOK_SUBJECT_LEVEL = 1
    fun getTextbookQuestionDetail(url: String) {
        disposables.add(
            apiService.getTBQuestionDetail(url)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    {
                        // No observeOn is applied, so callbacks run on a background thread and
                        // must use postValue.
                        request.postValue(it)
                    },
                    {
                        Timber.e(it,"Unable to get Textbook solution")
                        error.postValue(it)
                    }
                )
        )
    }
    /**
     * This method never sets apiInProgress to true; the report dialog does that before calling,
     * and both callbacks here reset it to false.
     */
    fun suggestCorrection(questionId: Int, suggestionRequest: SuggestQuestionRequest) {
        suggestionRequest.source = TEXT_BOOK_SUBJECT_LEVEL
        disposables.add(
            apiService.suggestCorrection(suggestionRequest,questionId)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    {

                        reportErrorResponse.postValue(it)
                        apiInProgress.postValue(false)
                    },
                    {
                        apiInProgress.postValue(false)
                        error.postValue(it)
                        Timber.e(it,"Unable to suggest Correction")
                    }
                )
        )
    }
}
