/*
 * Fetches a user subscription, a page of recent transactions or the active subscription info from
 * ApiService, and publishes each result to its own LiveData. Every request subscribes on the io
 * scheduler with no observeOn, so callbacks run off the main thread and must use postValue.
 * Failures from all three requests go to the single error LiveData, and each subscription is added
 * to the inherited disposables collection.
 */
package com.telnerio.ui.shop.orders

import androidx.lifecycle.MutableLiveData
import com.telnerio.api.ApiService
import com.telnerio.api.model.recenttransaction.RecentTransaction
import com.telnerio.api.model.user.ActiveSubscription
import com.telnerio.api.model.usersubscription.UserSubscription
import com.telnerio.core.ui.BaseViewModel
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class MyOrdersViewModel(private val apiService: ApiService) : BaseViewModel() {

    val subscription = MutableLiveData<UserSubscription>()
    val recentTransaction = MutableLiveData<RecentTransaction>()
    val error = MutableLiveData<Throwable>()
    val activeSubscriptionInfo = MutableLiveData<ActiveSubscription>()

    fun getSubscription(url: String?) {

        // The !! throws at once on a null url, before any request is made, so that case never
        // reaches the error LiveData.
        val disposable = apiService.getUserSubscription(url!!)
            .subscribeOn(Schedulers.io())
            .subscribe({ subscription ->
                this.subscription.postValue(subscription)
            }, { error ->
                Timber.e(error, "Unable to get user subscription")
                this.error.postValue(error)
            })

        disposables.add(disposable)
    }

    fun getRecentTransaction(url: String?) {

        val disposable = apiService.getRecentTransaction(url!!)
            .subscribeOn(Schedulers.io())
            .subscribe({ transaction ->
                this.recentTransaction.postValue(transaction)
            }, { error ->
                Timber.e(error, "Unable to get recent transaction")
                this.error.postValue(error)
            })

        disposables.add(disposable)
    }

    fun fetchActiveSubscriptionInfo() {

        val disposable = apiService.getActiveSubscriptionInfo().subscribeOn(Schedulers.io())
            .subscribe({
                this.activeSubscriptionInfo.postValue(it)
            }, {
                this.error.postValue(it)
                Timber.e(it, "Unable to get subscription Info")
            })

        disposables.add(disposable)
    }
}
