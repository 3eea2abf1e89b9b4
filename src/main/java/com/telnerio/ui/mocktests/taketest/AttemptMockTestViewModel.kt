/*
 * Holds the state of one mock test attempt and the API calls for it. getTestPaperInfo and
 * getTestPaper fetch on the IO scheduler and post results into LiveData, sending any failure to
 * error. submitTestPaper sends the paper already held in testpaper, converted to the cleaned
 * model, and posts the server reply. submitTest and setQuestionDetails make no call; they only
 * post events, so screens sharing this view model can signal each other. Every subscription is
 * added to disposables.
 */
package com.telnerio.ui.mocktests.taketest

import androidx.lifecycle.MutableLiveData
import com.telnerio.api.ApiService
import com.telnerio.api.model.EmptyBody
import com.telnerio.api.model.mocktests.quizreview.QuestionDetails
import com.telnerio.api.model.mocktests.taketest.MockTestPaperInfo
import com.telnerio.api.model.mocktests.taketest.MockTestPaperSubmitResponse
import com.telnerio.api.model.mocktests.taketest.MockTestPaperTakeTest
import com.telnerio.api.model.mocktests.taketestcleaned.MockTestPaperTakeTestCleaned
import com.telnerio.core.ui.BaseViewModel
import com.squareup.moshi.Moshi
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class AttemptMockTestViewModel(private val apiService: ApiService) : BaseViewModel() {

    var currentSection: Int = 0
    var currentQuestion: Int = 0
    var totalQuestion: Int = 0

    val testpaperInfo = MutableLiveData<MockTestPaperInfo>()
    val testpaper = MutableLiveData<MockTestPaperTakeTest>()
    val submitResponse = MutableLiveData<MockTestPaperSubmitResponse>()

    val error = MutableLiveData<Throwable>()
    val submitTestPaper = MutableLiveData<Boolean>()

    val loadQuestion = MutableLiveData<QuestionDetails>()

    var questionCounter = 1

    fun submitTest(value: Boolean) {
        // postValue may be called from any thread; the value is delivered later on the main
        // thread, and posts made in quick succession can collapse to the last one.
        submitTestPaper.postValue(value)
    }

    fun setQuestionDetails(sectionNo: Int, questionNo: Int) {
        loadQuestion.postValue(QuestionDetails(sectionNo, questionNo))
    }

    fun getTestPaperInfo(testpaperId: Int?) {
        disposables.add(
            apiService.getMockTestPaperInfo(testpaperId)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    testpaperInfo.postValue(it)
                }, {
                    error.postValue(it)
                    Timber.e(it, "Unable to get Mock test paper info")
                })
        )
    }

    fun getTestPaper(testpaperId: Int?) {
        disposables.add(
            apiService.startMockTestPaper(EmptyBody(), testpaperId)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    testpaper.postValue(it)
                }, {
                    error.postValue(it)
                    Timber.e(it, "Unable to get mock test test paper")
                })
        )
    }

    fun submitTestPaper() {
        // This reads testpaper.value as it stands, so getTestPaper must have delivered first; if
        // the conversion gives null, no request is sent and no error is posted.
        removeUnnecessaryFieldsFromJSON(testpaper.value)?.let {
            disposables.add(
                apiService.submitMockTestPaper(it)
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        submitResponse.postValue(it)
                    }, {
                        error.postValue(it)
                        Timber.e(it, "Unable to submit mock test paper")
                    })
            )
        }
    }

    /**
     * Serializes the paper with the full model's adapter and parses that JSON with the cleaned
     * model's adapter, so only fields the cleaned type declares carry over; a new Moshi is built
     * on every call.
     */
    private fun removeUnnecessaryFieldsFromJSON(values: MockTestPaperTakeTest?): MockTestPaperTakeTestCleaned? {
        val moshi = Moshi.Builder().build()
        val jsonAdapter = moshi.adapter(MockTestPaperTakeTest::class.java)
        val jsonAdapterCleaned = moshi.adapter(MockTestPaperTakeTestCleaned::class.java)
        return jsonAdapterCleaned.fromJson(jsonAdapter.toJson(values))
    }
}
