/*
 * Fetches challenge data, category dropdowns and leaderboards from the API, creates and accepts
 * challenges, and exposes each result as its own LiveData. Every call follows one pattern: the
 * request runs on the IO scheduler and is added to the inherited disposables. Its success value is
 * posted to one stream, and any failure goes to the shared error stream. Results arrive off the
 * main thread, so they use postValue; if several posts land before the main thread runs, observers
 * see only the latest. Calls are independent, and calling a method again does not cancel an
 * earlier request.
 */
package com.telnerio.ui.challenge

import androidx.lifecycle.MutableLiveData
import com.telnerio.api.ApiService
import com.telnerio.api.model.category.dropdown.CategoryDropDown
import com.telnerio.api.model.challenge.AcceptChallengeResponse
import com.telnerio.api.model.challenge.ChallengeData
import com.telnerio.api.model.challenge.LeadBoardResponse
import com.telnerio.core.ui.BaseViewModel
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class ChallengeViewModel(private val api: ApiService) : BaseViewModel() {
    val error = MutableLiveData<Throwable>()
    val challengeData = MutableLiveData<ChallengeData>()
    val challengePages = MutableLiveData<ChallengeData?>()
    val subjectCategories = MutableLiveData<CategoryDropDown>()
    val chapterCategories = MutableLiveData<CategoryDropDown>()
    val createSuccess = MutableLiveData<Unit>()
    val acceptChallenge = MutableLiveData<AcceptChallengeResponse>()
    val leaderboard = MutableLiveData<LeadBoardResponse>()
    val leaderboardPage = MutableLiveData<LeadBoardResponse>()

    fun getChallengeData() {
        disposables.add(
            api.getChallengeData()
                .subscribeOn(Schedulers.io())
                .subscribe({
                    challengeData.postValue(it)
                }, {
                    error.postValue(it)
                    Timber.e(it)
                })
        )
    }

    /**
     * Calls the same dropdown endpoint as getChapterCategories; only the receiving stream differs,
     * which keeps subject and chapter lists apart.
     */
    fun getSubjectCategories(categoryId: Int) {
        disposables.add(
            api.getCategoryDropDown(categoryId)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    subjectCategories.postValue(it)
                }, {
                    error.postValue(it)
                    Timber.e(it)
                })
        )
    }

    fun getChapterCategories(categoryId: Int) {
        disposables.add(
            api.getCategoryDropDown(categoryId)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    chapterCategories.postValue(it)
                }, {
                    error.postValue(it)
                    Timber.e(it)
                })
        )
    }


    /**
     * Sends the category id and name under the keys category_id and challenge_name; success posts
     * Unit, carrying no data.
     */
    fun createChallenge(categoryId: Int, challengeName: String) {
        val jobDetail = HashMap<String, Any>()
        jobDetail["category_id"] = categoryId
        jobDetail["challenge_name"] = challengeName
        disposables.add(
            api.createChallenge(jobDetail)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    createSuccess.postValue(it)
                }, {
                    error.postValue(it)
                    Timber.e(it)
                })
        )
    }


    /**
     * The code goes under the key code; unlike the other calls, a failure here is posted to error
     * but not logged.
     */
    fun acceptChallenge(code: String) {
        val jobDetail = HashMap<String, Any>()
        jobDetail["code"] = code.toString()
        disposables.add(
            api.acceptChallenge(jobDetail)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    acceptChallenge.postValue(it)
                }, {
                    error.postValue(it)
                })
        )
    }

    /**
     * paperId is passed through unchanged, including null.
     */
    fun loadResult(paperId: Int?) {
        disposables.add(
            api.getLeadBoard(paperId)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    leaderboard.postValue(it)
                }, {
                    error.postValue(it)
                    Timber.e(it)
                })
        )
    }

    /**
     * Takes a full page URL rather than a page number and posts into challengePages, not
     * challengeData, so the first load and later pages arrive on separate streams.
     */
    fun challengePageLoad(url: String) {
        disposables.add(
            api.getChallengePages(url)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    challengePages.postValue(it)
                }, {
                    error.postValue(it)
                    Timber.e(it)
                })
        )
    }

    /**
     * Same split as challengePageLoad: later leaderboard pages go to leaderboardPage, while
     * loadResult fills leaderboard.
     */
    fun leadBoardPageLoad(url: String) {
        disposables.add(
            api.getLeadBoardPage(url)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    leaderboardPage.postValue(it)
                }, {
                    error.postValue(it)
                    Timber.e(it)
                })
        )
    }
}
