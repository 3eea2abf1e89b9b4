/*
 * Fetches flash cards for a category from ApiService on an IO thread and publishes either the
 * response or the failure through LiveData that the UI observes.
 */
package com.telnerio.ui.flashcard.revisioncards

import androidx.lifecycle.MutableLiveData
import com.telnerio.api.ApiService
import com.telnerio.api.model.flashcard.FlashCardResponse
import com.telnerio.core.ui.BaseViewModel
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class RevisionCardsViewModel(private val apiService: ApiService) : BaseViewModel() {

    val revisionCradsList = MutableLiveData<FlashCardResponse>()
    val error = MutableLiveData<Throwable>()

    var questionCounter: Int = 1
    var currentQuestion: Int = 0
    var currentSection: Int = 0
    var totalQuestion: Int = 0

    fun getRevisionNotes(categoryId: Int?) {
        // The callbacks run off the main thread, so results go through postValue, and the
        // subscription is kept in disposables.
        val disposable = apiService.getFlashCard(categoryId).subscribeOn(Schedulers.io()).subscribe({
            revisionCradsList.postValue(it)
        }, {
            error.postValue(it)
            Timber.e(it, "Unable to get revision cards")
        })
        disposables.run { add(disposable) }
    }


}
