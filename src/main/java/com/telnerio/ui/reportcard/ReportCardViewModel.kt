/*
 * Fetches a report card from ApiService on the IO scheduler and publishes either the result or the
 * failure through two LiveData fields, which the fragment and the activity observe.
 */
package com.telnerio.ui.reportcard

import androidx.lifecycle.MutableLiveData
import com.telnerio.api.ApiService
import com.telnerio.api.model.reportcard.ReportCard
import com.telnerio.core.ui.BaseViewModel
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class ReportCardViewModel(
    private val apiService:ApiService
): BaseViewModel() {
    val data = MutableLiveData<ReportCard>()
    val error = MutableLiveData<Throwable>()

    fun getData(categoryId:Int?) {
        // Results arrive off the main thread, hence postValue. Each call adds another subscription
        // to the inherited disposables.
        val call = apiService.getReportCard(categoryId)
            .subscribeOn(Schedulers.io())
            .subscribe({
                data.postValue(it)
            }, {
                error.postValue(it)
                Timber.e(it, "Unable to get report card data")
            })
        disposables.add(call)
    }
}
