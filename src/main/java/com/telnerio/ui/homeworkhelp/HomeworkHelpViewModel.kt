/*
 * Wraps homework help API calls for the UI. Each public method starts one ApiService request on
 * the io scheduler, adds its Disposable to the disposables inherited from BaseViewModel, and posts
 * the result to the LiveData for that call. Every failure is logged and posted to the one shared
 * error LiveData. No observeOn is applied, so callbacks run off the main thread, which is why
 * postValue is used. Requests may overlap, and a later response overwrites the earlier value in
 * its LiveData.
 */
package com.telnerio.ui.homeworkhelp

import androidx.lifecycle.MutableLiveData

import com.telnerio.api.ApiService
import com.telnerio.api.model.EmptyBody
import com.telnerio.api.model.homeworkhelp.QuestionList
import com.telnerio.api.model.homeworkhelp.answer.AnswerRequest
import com.telnerio.api.model.homeworkhelp.answer.AnswerResponse
import com.telnerio.api.model.homeworkhelp.ask.AskQuestionRequest
import com.telnerio.api.model.homeworkhelp.ask.AskQuestionResponse
import com.telnerio.api.model.homeworkhelp.report.ReportRequest
import com.telnerio.api.model.homeworkhelp.thanks.ThanksResponse
import com.telnerio.core.ui.BaseViewModel

import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class HomeworkHelpViewModel(private val apiService: ApiService) : BaseViewModel() {

    /**
     * The three question lists come from separate endpoints, and the code never merges them.
     */
    val studentQuestions = MutableLiveData<QuestionList>()
    val myQuestions = MutableLiveData<QuestionList>()
    val subjectQuestions = MutableLiveData<QuestionList>()
    val questionResponse = MutableLiveData<AskQuestionResponse>()
    val answerResponse = MutableLiveData<AnswerResponse>()
    val reportResponse = MutableLiveData<EmptyBody>()
    val thanksResponse = MutableLiveData<ThanksResponse>()
    /**
     * This is shared by all seven requests, so an observer cannot tell from the value alone which
     * call failed.
     */
    val error = MutableLiveData<Throwable>()

    /**
     * A null url becomes an empty string through orEmpty and is passed to the API unchanged.
     * getMyQuestions and getSubjectQuestions do the same.
     */
    fun getStudentQuestions(url: String?) {
        // Adding the subscription here ties its lifetime to the shared disposables, so it can be
        // disposed together with the others.
        disposables.add(
                apiService
                        .getStudentQuestions(url.orEmpty())
                        .subscribeOn(Schedulers.io())
                        .subscribe({
                            // If several posts arrive before the main thread runs, LiveData
                            // delivers only the last one.
                            studentQuestions.postValue(it)
                        }, {
                            Timber.e(it, "Unable to get homework help all questions")
                            error.postValue(it)
                        })
        )
    }

    fun getMyQuestions(url: String?) {
        disposables.add(
                apiService
                        .getMyQuestions(url.orEmpty())
                        .subscribeOn(Schedulers.io())
                        .subscribe({
                            myQuestions.postValue(it)
                        }, {
                            Timber.e(it, "Unable to get homework help my questions")
                            error.postValue(it)
                        })
        )
    }

    fun getSubjectQuestions(url: String?) {
        disposables.add(
                apiService
                        .getSubjectQuestions(url.orEmpty())
                        .subscribeOn(Schedulers.io())
                        .subscribe({
                            subjectQuestions.postValue(it)
                        }, {
                            Timber.e(it, "Unable to get homework help subject questions")
                            error.postValue(it)
                        })
        )
    }

    /**
     * Unlike the list loaders, this takes a full request object and exposes the server's reply
     * through questionResponse.
     */
    fun askQuestion(req: AskQuestionRequest) {
        disposables.add(apiService.askQuestion(req)
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    questionResponse.postValue(response)
                }, { t ->
                    Timber.e(t, "Unable to ask question")
                    error.postValue(t)
                }))
    }

    fun answer(req: AnswerRequest) {
        disposables.add(apiService.answer(req)
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    answerResponse.postValue(response)
                }, { t ->
                    Timber.e(t, "Unable to answer question")
                    error.postValue(t)
                }))
    }

    /**
     * The response is an EmptyBody, so observers of reportResponse learn only that the call
     * succeeded.
     */
    fun report(req: ReportRequest) {
        disposables.add(apiService.report(req)
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    reportResponse.postValue(response)
                }, { t ->
                    Timber.e(t, "Unable to report question/answer")
                    error.postValue(t)
                }))
    }

    /**
     * The request body is an empty EmptyBody, and only answerId identifies the answer being
     * thanked.
     */
    fun submitThanks(answerId: Int) {
        disposables.add(apiService.submitThanks(EmptyBody(), answerId)
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    thanksResponse.postValue(response)
                }, { t ->
                    Timber.e(t, "Unable to submit thanks for answer")
                    error.postValue(t)
                }))
    }
}
