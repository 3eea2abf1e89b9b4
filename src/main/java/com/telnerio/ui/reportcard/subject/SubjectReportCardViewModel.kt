/*
 * Fetches a subject report card from ApiService on an IO thread and posts either the result or the
 * failure to LiveData that both the activity and the fragment observe.
 */
package com.telnerio.ui.reportcard.subject

import androidx.lifecycle.MutableLiveData
import com.telnerio.api.ApiService
import com.telnerio.api.model.reportcard.subject.SubjectReportCard
import com.telnerio.core.ui.BaseViewModel
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class SubjectReportCardViewModel(private val apiService: ApiService) : BaseViewModel() {

    val subjectData = MutableLiveData<SubjectReportCard>()
    val error = MutableLiveData<Throwable>()

    /**
     * No observeOn is applied, so the callbacks run off the main thread, which is why they use
     * postValue. The subscription is kept in disposables from BaseViewModel, and failures are also
     * logged.
     */
    fun getSubjectData(categoryId: Int?) {
        disposables.add(
            apiService.getSubjectReportCard(categoryId)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    subjectData.postValue(it)
                }, {
                    error.postValue(it)
                    Timber.e(it, "Unable to get subject report card data")
                })
        )
    }
}
