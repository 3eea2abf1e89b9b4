/*
 * Fetches important questions for a URL on an IO thread and publishes either the result or the
 * failure through LiveData, keeping the subscription in the inherited disposables.
 */
package com.telnerio.ui.importantquestions

import androidx.lifecycle.MutableLiveData

import com.telnerio.api.ApiService
import com.telnerio.api.model.importantquestions.ImportantQuestions
import com.telnerio.api.model.reportquestion.SuggestQuestionResponse
import com.telnerio.core.ui.BaseViewModel

import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class ImportantQuestionsViewModel(private val apiService: ApiService) : BaseViewModel() {

    val questionList = MutableLiveData<ImportantQuestions>()

    val error = MutableLiveData<Throwable>()

    val apiInProgress = MutableLiveData<Boolean>()

    val reportErrorResponse = MutableLiveData<SuggestQuestionResponse>()

    fun getImportantQuestions(url: String) {
        disposables.add(apiService.getImportantQuestions(url)
            .subscribeOn(Schedulers.io())
            .subscribe({
                // There is no observeOn, so this callback runs off the main thread, which is why
                // postValue is used instead of setValue.
                questionList.postValue(it)
            }, {
                error.postValue(it)
                Timber.e(it, "Unable to get previous year questions")
            })
        )
    }

}
