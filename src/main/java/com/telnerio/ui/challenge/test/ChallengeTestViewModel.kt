/*
 * Loads a challenge test paper by id, submits it, and exposes the paper, the submit result, errors
 * and a requested question number through LiveData. Network calls subscribe on the io scheduler,
 * so results are delivered with postValue rather than setValue. Each subscription goes into the
 * disposables inherited from BaseViewModel. startTest must deliver a paper before submitTestPaper
 * does anything.
 */
package com.telnerio.ui.challenge.test

import androidx.lifecycle.MutableLiveData
import com.telnerio.api.ApiService
import com.telnerio.api.model.challenge.testpaper.ChallengeTestPaper
import com.telnerio.api.model.challenge.testpaper.SubmitResponse
import com.telnerio.core.ui.BaseViewModel
import io.reactivex.schedulers.Schedulers

class ChallengeTestViewModel(private val api: ApiService) : BaseViewModel() {

    val testPaper = MutableLiveData<ChallengeTestPaper>()
    val submitResponse = MutableLiveData<SubmitResponse>()
    val error = MutableLiveData<Throwable>()
    val loadQuestion = MutableLiveData<Int>()
    var currentQuestion = 0
    var questionCounter = 1
    var totalQuestion = 0

    fun startTest(uuid: String) {
        api.startChallengeTest(uuid).subscribeOn(Schedulers.io())
            .subscribe({
                testPaper.postValue(it)
            }, {
                error.postValue(it)
            }).let { disposables.add(it) }
    }

    fun submitTestPaper() {
        // If no paper has been loaded yet, the function returns silently without calling the API.
        api.submitChallengeTest(testPaper.value ?: return).subscribeOn(Schedulers.io())
            .subscribe({
                submitResponse.postValue(it)
            }, {
                error.postValue(it)
            }).let { disposables.add(it) }
    }

    fun setQuestionDetails(questionNo: Int) {
        // postValue makes this callable from any thread, but several posts made before the main
        // thread dispatches keep only the last value.
        loadQuestion.postValue(questionNo)
    }
}
