/*
 * Fetches a category's test series and exposes the result or the failure as LiveData.
 */
package com.telnerio.ui.testseries

import androidx.lifecycle.MutableLiveData
import com.telnerio.api.ApiService
import com.telnerio.api.model.testseries.list.TestSeriesList
import com.telnerio.core.ui.BaseViewModel
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class TestSeriesListViewModel(private val apiService: ApiService) : BaseViewModel() {

  val categories = MutableLiveData<TestSeriesList>()
  val error = MutableLiveData<Throwable>()

  fun getTestSeriesList(categoryId: Int?) {
    // The request runs on the io scheduler with no observeOn, so postValue hands the values to the
    // main thread.
    disposables.add(apiService.getTestSeriesList(categoryId)
            .subscribeOn(Schedulers.io())
            .subscribe(
                    {
                      categories.postValue(it)
                    },
                    {
                      error.postValue(it)
                      Timber.e(it, "Unable to get test series list")
                    }
            ))
  }

}
