/*
 * Fetches topic-wise practice data for a subject from the API and exposes either the result or the
 * failure as LiveData.
 */
package com.telnerio.ui.practice.topic

import androidx.lifecycle.MutableLiveData
import com.telnerio.api.ApiService
import com.telnerio.api.model.practice.topicwise.PracticeTopicWiseResponse
import com.telnerio.core.ui.BaseViewModel
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class PracticeTopicWiseViewModel(private val api: ApiService) : BaseViewModel() {

    val response = MutableLiveData<PracticeTopicWiseResponse>()

    val error = MutableLiveData<Throwable>()

    fun getTopics(categoryId: Int?) {
        // The request runs on the io scheduler with no observeOn, so both callbacks use postValue
        // to hand values to the main thread, and the subscription is kept in disposables.
        disposables.add(api.getTopicWisePractice(categoryId)
            .subscribeOn(Schedulers.io())
            .subscribe({
                response.postValue(it)
            }, { throwable ->
                error.postValue(throwable)
                Timber.e(throwable, "Unable to get practice questions")
            })
        )
    }
}
