/*
 * Fetches flash-card revision notes for a category on the io scheduler and publishes the result
 * through two LiveData fields: the response on success and the throwable on failure. The
 * subscription is added to the base class's disposables.
 */
package com.telnerio.ui.flashcard.revisionnotes

import androidx.lifecycle.MutableLiveData

import com.telnerio.api.ApiService
import com.telnerio.api.model.flashcard.FlashCardResponse
import com.telnerio.core.ui.BaseViewModel

import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class RevisionNotesViewModel(private val apiService: ApiService) : BaseViewModel() {
    val revisionNotesList: MutableLiveData<FlashCardResponse> = MutableLiveData()
    val error = MutableLiveData<Throwable>()

    fun getRevisionNotes(categoryId: Int?) {
        disposables.add(
            apiService.getFlashCard(categoryId)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // postValue is needed because, with no observeOn, this callback runs on an io
                    // thread.
                    revisionNotesList.postValue(it)
                }, {
                    error.postValue(it)

                    Timber.e(it, "Unable to get revision notes")
                })
        )
    }
}
