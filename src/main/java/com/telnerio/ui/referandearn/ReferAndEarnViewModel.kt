/*
 * Fetches the referral code with an empty request body on the io scheduler. Success is posted to
 * response and failure to error, which the fragment and activity observe. The subscription is
 * added to the inherited disposables.
 */
package com.telnerio.ui.referandearn

import androidx.lifecycle.MutableLiveData
import com.telnerio.api.ApiService
import com.telnerio.api.model.EmptyBody
import com.telnerio.api.model.referandearn.ReferralCode
import com.telnerio.core.ui.BaseViewModel
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class ReferAndEarnViewModel(private val apiService: ApiService) : BaseViewModel() {
    val response = MutableLiveData<ReferralCode>()
    val error = MutableLiveData<Throwable>()

    fun getReferralCode() {
        disposables.add(
            apiService.getReferralCode(EmptyBody())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // postValue rather than setValue, because this callback runs on an io thread
                    // rather than the main thread.
                    response.postValue(it)
                }, {
                    error.postValue(it)
                    // Logs the failure as well as posting it, so it is recorded even if nothing is
                    // observing error.
                    Timber.e(it, "Unable to get referral code")
                })
        )
    }
}
