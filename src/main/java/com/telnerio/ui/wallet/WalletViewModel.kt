/*
 * Runs three network calls for the wallet screen through ApiService and publishes each result or
 * failure to LiveData that the fragment and activity observe. Each call subscribes on the io
 * scheduler and is kept in disposables from BaseViewModel, and all three report failures to the
 * same error LiveData.
 */
package com.telnerio.ui.wallet

import androidx.lifecycle.MutableLiveData
import com.telnerio.api.ApiService
import com.telnerio.api.model.wallet.balance.WalletBalance
import com.telnerio.api.model.wallet.coupon.WalletCouponRequest
import com.telnerio.api.model.wallet.coupon.WalletCouponResponse
import com.telnerio.api.model.wallet.transaction.WalletTransaction
import com.telnerio.core.ui.BaseViewModel
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class WalletViewModel (private val apiService: ApiService) : BaseViewModel() {

    val balance = MutableLiveData<WalletBalance>()
    val transactions = MutableLiveData<WalletTransaction>()
    val couponResponse = MutableLiveData<WalletCouponResponse>()
    val error = MutableLiveData<Throwable>()

    fun getWalletBalance() {
        disposables.add(
            apiService.getWalletBalance()
                .subscribeOn(Schedulers.io())
                .subscribe(
                    {
                        // postValue is needed because this callback runs on an io thread; values
                        // posted faster than the main thread handles them collapse to the latest
                        // one.
                        balance.postValue(it)
                    },
                    {
                        error.postValue(it)
                        Timber.e(it, "Unable to get wallet balance")
                    })
        )
    }

    /**
     * A null url requests nothing; the screen only pages while it is non-empty.
     */
    fun getWalletTransactions(url: String?) {
        if (url == null) return
        disposables.add(
            apiService.getWalletTransaction(url)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    {
                        // Each page carries next and previous links, which the fragment uses for
                        // paging and for deciding when to clear the list.
                        transactions.postValue(it)
                    },
                    {
                        error.postValue(it)
                        Timber.e(it, "Unable to get wallet transactions")
                    })
        )
    }

    fun applyCoupon(data: WalletCouponRequest) {
        disposables.add(
            apiService.applyWalletCoupon(data)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    {
                        couponResponse.postValue(it)
                    },
                    {
                        // Coupon failures land in the same error LiveData as load failures, so an
                        // observer cannot tell them apart by source.
                        error.postValue(it)
                        Timber.e(it, "Unable to apply coupon")
                    })
        )
    }
}
