/*
 * Fetches pages of blog posts from ApiService on the IO scheduler and publishes each successful
 * page to request and each failure to error.
 */
package com.telnerio.ui.blog

import androidx.lifecycle.MutableLiveData
import com.telnerio.api.ApiService
import com.telnerio.api.model.blog.BlogPosts
import com.telnerio.core.ui.BaseViewModel
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class NewsAndUpdateViewModel(private val apiService: ApiService): BaseViewModel() {

    private val _request = MutableLiveData<List<BlogPosts>>()
    private val _error = MutableLiveData<Throwable>()


    /**
     * Holds only the latest page, not the accumulated list; the fragment does the accumulating.
     */
    val request: MutableLiveData<List<BlogPosts>>
        get() = _request
    val error: MutableLiveData<Throwable>
        get() = _error

    /**
     * Get blog posts
     */
    fun getBlogPosts(pageNumber: Int) {
        val disposable =
            apiService
                .getBlogPosts(pageNumber)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    {
                        // postValue is needed because this runs on an IO thread; if two pages
                        // arrive before the main thread runs, only the later is delivered.
                        _request.postValue(it)
                    },
                    {
                        Timber.e(it, "Unable to get blog posts")
                        _error.postValue(it)
                    }
                )
        // Each call adds a new subscription; repeated calls for one page fetch it again.
        disposables.add(disposable)
    }

}
