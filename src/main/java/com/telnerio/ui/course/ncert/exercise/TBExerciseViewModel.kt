/*
 * Loads a chapter's exercise details from ApiService on the IO scheduler and publishes either the
 * response or the failure through two LiveData fields that the exercise activity and fragment
 * observe.
 */
package com.telnerio.ui.course.ncert.exercise

import androidx.lifecycle.MutableLiveData
import com.telnerio.api.ApiService
import com.telnerio.api.model.course.textbook.TBExerciseResponse
import com.telnerio.core.ui.BaseViewModel
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class TBExerciseViewModel(private val apiService: ApiService) : BaseViewModel() {
    val request = MutableLiveData<TBExerciseResponse>()
    val error = MutableLiveData<Throwable>()

    /**
     * A null chapterId is sent as an empty string. There is no observeOn, so both callbacks run
     * off the main thread, and postValue hands their values to the main thread.
     */
    fun getTextbookExerciseDetail(chapterId: String?) {
        getDisposables().add(
            apiService.getTBExerciseDetails(chapterId.orEmpty())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    {
                        request.postValue(it)
                    },
                    {
                        Timber.e(it, "Unable to get content detail")
                        error.postValue(it)
                    },
                )
        )
    }
}
