/*
 * Keeps the cart screen's state in LiveData fields and fills them from ApiService calls run on the
 * IO scheduler. Each method subscribes once and posts its success value to its own LiveData. On
 * failure it logs the error and posts it to the shared error field. Each subscription goes into
 * the disposables collection inherited from BaseViewModel. A full reload lands in cart, while
 * wallet and coupon changes land in newCart, so the two results arrive on separate streams.
 */
package com.telnerio.ui.shop.cart

import androidx.lifecycle.MutableLiveData

import com.telnerio.api.ApiService
import com.telnerio.api.model.EmptyBody
import com.telnerio.api.model.cart.Cart
import com.telnerio.api.model.cart.coupon.FreeCoupon
import com.telnerio.api.model.order.OrderIdResponse
import com.telnerio.api.model.order.OrderVerificationRequest
import com.telnerio.api.model.order.OrderVerificationResponse
import com.telnerio.api.model.subscription.coupon.CouponCode
import com.telnerio.core.ui.BaseViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class CartViewModel(private val apiService: ApiService) : BaseViewModel() {

    /**
     * Only fetchCart posts here.
     */
    val cart: MutableLiveData<Cart> = MutableLiveData()
    /**
     * Receives the cart returned by wallet and coupon changes; CouponFragment also posts here
     * after a valid coupon.
     */
    val newCart: MutableLiveData<Cart> = MutableLiveData()
    val freeCoupon: MutableLiveData<List<FreeCoupon>> = MutableLiveData()
    /**
     * This class only ever posts false, on both success and failure; callers post true when they
     * start a request.
     */
    val apiInProgress: MutableLiveData<Boolean> = MutableLiveData()
    val orderIdResponse: MutableLiveData<OrderIdResponse> = MutableLiveData()
    val orderVerificationResponse: MutableLiveData<OrderVerificationResponse> = MutableLiveData()
    val error: MutableLiveData<Throwable> = MutableLiveData()
    /**
     * Nothing in this class writes this; CouponFragment posts false when it is closed or a coupon
     * is rejected.
     */
    val apiCallRequired: MutableLiveData<Boolean> = MutableLiveData()

    fun fetchCart() {
        // There is no observeOn here, so the callbacks run on the IO thread; that is why they use
        // postValue rather than setValue.
        val disposable = apiService
            .getCart()
            .subscribeOn(Schedulers.io())
            .subscribe({
                cart.postValue(it)
            }, {
                Timber.e(it, "Unable to get cart data")
                error.postValue(it)
            })
        // Kept in the inherited disposables collection so this request can be disposed together
        // with the others.
        disposables.add(disposable)
    }

    fun applyWalletBalance() {
        val disposable = apiService
            .applyWalletBalance(EmptyBody())
            .subscribeOn(Schedulers.io())
            .subscribe({
                newCart.postValue(it)
                apiInProgress.postValue(false)
            }, {
                // The flag is cleared before logging, so a failed request still ends the progress
                // state.
                apiInProgress.postValue(false)
                Timber.e(it, "Unable to apply wallet balance")
                error.postValue(it)
            })
        disposables.add(disposable)
    }

    fun removeWalletBalance() {
        val disposable = apiService
            .removeWalletBalance(EmptyBody())
            .subscribeOn(Schedulers.io())
            .subscribe({
                newCart.postValue(it)
                apiInProgress.postValue(false)
            }, {
                apiInProgress.postValue(false)
                Timber.e(it, "Unable to remove wallet balance")
                error.postValue(it)
            })
        disposables.add(disposable)
    }

    fun fetchFreeCoupon() {
        val disposable = apiService
            .getFreeCoupon()
            .subscribeOn(Schedulers.io())
            .subscribe({
                freeCoupon.postValue(it)
            }, {
                Timber.e(it, "Unable to get free coupon")
                error.postValue(it)
            })
        disposables.add(disposable)
    }

    fun removeCoupon(req: CouponCode) {
        val disposable = apiService
            .removeCoupon(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                apiInProgress.postValue(false)

                newCart.postValue(it)
            }, {
                Timber.e(it, "Unable to remove coupon")
                error.postValue(it)
                apiInProgress.postValue(false)
            })
        disposables.add(disposable)
    }

    fun getOrderId() {
        val disposable = apiService
            .getOrderId(EmptyBody())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                orderIdResponse.postValue(it)
            }, {
                Timber.e(it, "Unable to get Order Id")
                error.postValue(it)
            })
        disposables.add(disposable)
    }

    /**
     * Wraps the given id in an OrderVerificationRequest and publishes the server's answer to
     * orderVerificationResponse.
     */
    fun verifyOrder(orderId: String) {
        val disposable = apiService
            .verifyOrder(OrderVerificationRequest(orderId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                orderVerificationResponse.postValue(it)
            }, {
                Timber.e(it, "Unable to verify order payment")
                error.postValue(it)
            })
        disposables.add(disposable)
    }
}
