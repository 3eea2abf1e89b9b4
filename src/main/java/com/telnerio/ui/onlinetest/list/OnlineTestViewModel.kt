/*
 * Fetches online test details for a category from ApiService on the IO scheduler. The result is
 * posted to request and any failure to error. postValue is needed because both callbacks run off
 * the main thread. The subscription is kept in BaseViewModel's disposables.
 */
package com.telnerio.ui.onlinetest.list

import androidx.lifecycle.MutableLiveData
import com.telnerio.api.ApiService
import com.telnerio.api.model.onlinetest.OnlineTestDetails
import com.telnerio.core.ui.BaseViewModel
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class OnlineTestViewModel(
    private val apiService: ApiService
) : BaseViewModel() {

    val request = MutableLiveData<OnlineTestDetails>()
    val error = MutableLiveData<Throwable>()

    fun getOnlineTestDetails(categoryId: Int?) {
        disposables.add(apiService
            .getOnlineTestDetail(categoryId)
            .subscribeOn(Schedulers.io())
            .subscribe(
                { response ->
                    request.postValue(response)
                },
                {
                    Timber.e(it, "Unable to get online test details")
                    error.postValue(it)
                }
            ))
    }

}
