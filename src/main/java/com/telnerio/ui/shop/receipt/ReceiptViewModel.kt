/*
 * Fetches a receipt by transaction id on the IO scheduler and publishes either the result through
 * data or the failure through error.
 */
package com.telnerio.ui.shop.receipt

import androidx.lifecycle.MutableLiveData
import com.telnerio.api.ApiService
import com.telnerio.api.model.subscription.receipt.Receipt
import com.telnerio.core.ui.BaseViewModel
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class ReceiptViewModel(private val apiService: ApiService) : BaseViewModel() {
    val data = MutableLiveData<Receipt>()
    val error = MutableLiveData<Throwable>()

    fun getReceipt(txnId: String) {
        // No observeOn is set, so both callbacks run on an IO thread, which is why they use
        // postValue; the subscription is kept in the base class's disposables.
        disposables.add(
            apiService.getReceipt(txnId)
                .subscribeOn(Schedulers.io())
                .subscribe({ receipt ->
                    data.postValue(receipt)
                }, { throwable ->
                    error.postValue(throwable)
                    Timber.e(throwable, "Unable to get receipt")
                },
            )
        )
    }
}
