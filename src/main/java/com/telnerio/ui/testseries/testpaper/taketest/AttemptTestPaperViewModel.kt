/*
 * Holds the state of a test attempt and the network calls behind it. getTestPaperInfo,
 * getTestPaper and submitTestPaper each run an ApiService call on the io scheduler, post the
 * result to their own LiveData and any failure to the shared error LiveData, and add the
 * subscription to disposables. submitTestPaper sends the paper that getTestPaper stored, so it
 * must follow a successful load.
 */
package com.telnerio.ui.testseries.testpaper.taketest

import androidx.lifecycle.MutableLiveData
import com.telnerio.api.ApiService
import com.telnerio.api.model.testseries.quizreview.TestSeriesQuestionDetails
import com.telnerio.api.model.testseries.testpaper.info.TestSeriesTestPaperInfo
import com.telnerio.api.model.testseries.testpaper.submit.TestSeriesTestPaperSubmit
import com.telnerio.api.model.testseries.testpaper.taketest.TestSeriesTestPaperRequest
import com.telnerio.api.model.testseries.testpaper.taketest.TestSeriesTestPaperTakeTest
import com.telnerio.api.model.testseries.testpaper.taketestcleaned.TestSeriesTestPaperTakeTestCleaned
import com.telnerio.core.ui.BaseViewModel
import com.squareup.moshi.Moshi
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class AttemptTestPaperViewModel(private val apiService: ApiService): BaseViewModel() {
    val testpaperInfo = MutableLiveData<TestSeriesTestPaperInfo>()
    val testpaper = MutableLiveData<TestSeriesTestPaperTakeTest>()
    val submitResponse = MutableLiveData<TestSeriesTestPaperSubmit>()
    val error = MutableLiveData<Throwable>()
    val submitTestPaper = MutableLiveData<Boolean>()
    val loadQuestion = MutableLiveData<TestSeriesQuestionDetails>()
    /**
     * Plain vars rather than LiveData, so observers are not notified of changes, but the values
     * last as long as the ViewModel.
     */
    var currentSection = 0
    var currentQuestion = 0
    var totalQuestion = 0
    var questionCounter: Int = 1

    /**
     * Only posts the flag for observers; the API submission happens in submitTestPaper().
     */
    fun submitTest (isSubmit: Boolean) {
        submitTestPaper.postValue(isSubmit)
    }

    fun setQuestionDetails (sectionNo: Int, questionNo: Int) {
        // postValue delivers on the main thread; if several values are posted before it runs,
        // observers get only the last.
        loadQuestion.postValue(TestSeriesQuestionDetails(sectionNo, questionNo))
    }

    fun getTestPaperInfo(id: Int?) {
        val disposable = apiService.getTestSeriesTestPaperInfo(id)
            .subscribeOn(Schedulers.io())
            .subscribe({
                testpaperInfo.postValue(it)
            }, {
                error.postValue(it)
                Timber.e(it, "Unable to get test series testpaper info")
            })
        disposables.add(disposable)
    }

    fun getTestPaper(id: Int?) {
        val disposable = apiService.startTestSeriesTestPaper(
            TestSeriesTestPaperRequest(true), id
        )
            .subscribeOn(Schedulers.io())
            .subscribe({
                // submitTestPaper later reads this value, so the stored paper is what gets
                // submitted.
                testpaper.postValue(it)
            }, {
                error.postValue(it)
                Timber.e(it, "Unable to get testseries testpaper")
            })
        disposables.add(disposable)
    }

    fun submitTestPaper() {
        // remove unnecessary fields from JSON payload

        removeUnnecessaryFieldsFromJSON(testpaper.value)?.let {
            // Runs only when the cleaned copy is non-null; otherwise nothing is sent and no
            // LiveData changes.
            val disposable = apiService.submitTestSeriesTestPaper(
                it
            )
                .subscribeOn(Schedulers.io())
                .subscribe({
                    submitResponse.postValue(it)
                }, {
                    error.postValue(it)
                    Timber.e(it, "Unable to submit testpaper")
                })
            disposables.add(disposable)
        }
    }

    /**
     * Copies the paper by writing it to JSON with its own adapter and reading that JSON back as
     * the cleaned type, so only properties the cleaned class declares survive; Moshi skips the
     * other keys.
     */
    private fun removeUnnecessaryFieldsFromJSON(values: TestSeriesTestPaperTakeTest?): TestSeriesTestPaperTakeTestCleaned? {

        val moshi = Moshi.Builder().build()

        // Convert DataClass to JSON
        val jsonAdapter = moshi.adapter(
            TestSeriesTestPaperTakeTest::class.java
        )
        val json =
            jsonAdapter.toJson(values)


        // Convert JSON to DataClass
        val jsonAdapterCleaned =
            moshi.adapter(
                TestSeriesTestPaperTakeTestCleaned::class.java
            )
        return jsonAdapterCleaned.fromJson(json)
    }
}
