/*
 * Each of the three requests runs on the io scheduler and reports through LiveData. A result goes
 * to subscriptionDetail or cart, and a failure goes to error along with a log line. Both outcomes
 * set apiInProgress to false. Nothing here sets apiInProgress to true, so callers do that before
 * calling.
 */
package com.telnerio.ui.subscription

import androidx.lifecycle.MutableLiveData

import com.telnerio.api.ApiService
import com.telnerio.api.model.cart.Cart
import com.telnerio.api.model.subscription.SubscriptionDetail
import com.telnerio.api.model.subscription.cart.SubscriptionCart
import com.telnerio.core.ui.BaseViewModel

import io.reactivex.schedulers.Schedulers

import timber.log.Timber

/**
 * Loads subscription plans, by subscription id or by category, and adds a picked plan to the cart.
 */
class SubscriptionViewModel(private val apiService: ApiService) : BaseViewModel() {
    val subscriptionDetail = MutableLiveData<SubscriptionDetail>()
    val cart = MutableLiveData<Cart>()
    val error = MutableLiveData<Throwable>()
    val apiInProgress = MutableLiveData<Boolean>()

    fun getSubscriptionById(id: Int?) {
        apiService.getSubscriptionById(id)
            .subscribeOn(Schedulers.io())
            .subscribe({
                // No observeOn is applied, so these callbacks run off the main thread, and values
                // are therefore posted rather than set.
                subscriptionDetail.postValue(it)
                apiInProgress.postValue(false)
            }, {
                error.postValue(it)
                Timber.e(it, "Unable to get subscription with id")
                apiInProgress.postValue(false)
            }).also {
                // Kept in the base class's disposables together with the other subscriptions.
                disposables.add(it)
            }
    }

    /**
     * Both loads feed the same subscriptionDetail, so an observer cannot tell which one answered.
     * A null categoryId is passed on unchanged.
     */
    fun getSubscriptionByCategoryId(categoryId: Int?) {
        apiService.getSubscriptionByCategoryId(categoryId)
            .subscribeOn(Schedulers.io())
            .subscribe({
                subscriptionDetail.postValue(it)
                apiInProgress.postValue(false)
            }, {
                error.postValue(it)
                Timber.e(it, "Unable to get subscription by category")
                apiInProgress.postValue(false)
            }).also {
                disposables.add(it)
            }
    }

    fun addToCart(req: SubscriptionCart) {
        apiService.addToCart(req)
            .subscribeOn(Schedulers.io())
            .subscribe({
                cart.postValue(it)
                apiInProgress.postValue(false)
            }, {
                error.postValue(it)
                Timber.e(it, "Unable to add to cart")
                apiInProgress.postValue(false)
            }).also {
                disposables.add(it)
            }
    }
}
