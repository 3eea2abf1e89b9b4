/*
 * Loads one category's video list from ApiService and publishes it through request, or the failure
 * through error, for the list screen to observe.
 */
package com.telnerio.ui.video.list

import androidx.lifecycle.MutableLiveData
import com.telnerio.api.ApiService
import com.telnerio.api.model.video.VideoList
import com.telnerio.core.ui.BaseViewModel
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class VideoListViewModel(
    private val apiService: ApiService,
) : BaseViewModel() {

    val request = MutableLiveData<VideoList>()
    val error = MutableLiveData<Throwable>()

    fun getVideoList(categoryId: Int?) {
        val disposable = apiService.getVideoList(categoryId)
            .subscribeOn(Schedulers.io())
            .subscribe({
            request.postValue(it)
        }, {
            Timber.e(it, "Unable to get video list details")
            error.postValue(it)
        })
        disposables.add(disposable)
    }
}
