/*
 * Fetches content details from the API in two forms, looked up by a numeric id or by a uuid
 * string, each on the IO scheduler. Each form publishes to its own LiveData, and both report
 * failures through the shared error LiveData.
 */
package com.telnerio.ui.course.content

import androidx.lifecycle.MutableLiveData
import com.telnerio.api.ApiService
import com.telnerio.api.model.course.ContentDetail
import com.telnerio.api.model.course.NewTypeContentDetails
import com.telnerio.core.ui.BaseViewModel
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class ContentViewModel(private val apiService: ApiService) : BaseViewModel() {
    val request = MutableLiveData<ContentDetail>()
    val newTypeContenRequest = MutableLiveData<NewTypeContentDetails>()


    val error = MutableLiveData<Throwable>()

    /**
     * Results of an id lookup go to request, and failures are logged and then posted to error.
     */
    fun getContentDetail(contentId: Int?) {
        val disposable = apiService.getContentDetail(contentId).subscribeOn(Schedulers.io()).subscribe({
            request.postValue(it)
        },{
            Timber.e(it, "Unable to get content detail")
            error.postValue(it)
        })
        disposables.add(disposable)
    }
    /**
     * The uuid overload fills newTypeContenRequest instead, which ContentViewActivity watches for
     * the solution tab and the title.
     */
    fun getContentDetail(uuid: String) {
        val disposable = apiService.getContentDetail(uuid).subscribeOn(Schedulers.io()).subscribe({
            newTypeContenRequest.postValue(it)
        },{
            Timber.e(it, "Unable to get content detail")
            error.postValue(it)
        })
        disposables.add(disposable)
    }
}
