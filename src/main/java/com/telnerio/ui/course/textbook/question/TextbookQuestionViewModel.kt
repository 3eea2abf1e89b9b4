/*
 * Runs the question-detail fetch and the correction-suggestion call on the IO scheduler and
 * publishes their results through LiveData. It uses postValue because the callbacks arrive off the
 * main thread. Each subscription goes into the inherited disposables. Both calls report failures
 * through the same error LiveData. The caller sets apiInProgress to true, and suggestCorrection
 * clears it on either outcome.
 */
package com.telnerio.ui.course.textbook.question

import androidx.lifecycle.MutableLiveData
import com.telnerio.api.ApiService
import com.telnerio.api.model.course.TextbookQuestionDetails
import com.telnerio.api.model.reportquestion.SuggestQuestionRequest
import com.telnerio.api.model.reportquestion.SuggestQuestionResponse
import com.telnerio.core.ui.BaseViewModel
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class TextbookQuestionViewModel(private val apiService: ApiService) : BaseViewModel() {
    val request = MutableLiveData<TextbookQuestionDetails>()
    val error = MutableLiveData<Throwable>()
    val apiInProgress = MutableLiveData<Boolean>()
    val reportErrorResponse = MutableLiveData<SuggestQuestionResponse>()
    /**
     * The source value stamped on every correction request sent from here.
     */
    val TEXT_BOOK_CHAPTER_LEVEL = 2

    fun getTextbookQuestionDetail(url: String) {
        disposables.add(apiService.getTextbookQuestionDetail(url)
            .subscribeOn(Schedulers.io())
            .subscribe({
                request.postValue(it)
            }, {
                Timber.e(it, "Unable to get Textbook solution")
                error.postValue(it)
            }))
    }

    fun suggestCorrection(questionId: Int, suggestionRequest: SuggestQuestionRequest) {
        // Overwrites whatever source the caller put in the request.
        suggestionRequest.source = TEXT_BOOK_CHAPTER_LEVEL
        disposables.add(apiService.suggestCorrection(suggestionRequest, questionId)
            .subscribeOn(Schedulers.io())
            .subscribe({
                reportErrorResponse.postValue(it)
                apiInProgress.postValue(false)
            }, {
                apiInProgress.postValue(false)
                error.postValue(it)
                Timber.e(it, "Unable to suggest Correction")
            }))
    }
}
