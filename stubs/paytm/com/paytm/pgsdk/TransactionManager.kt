// Stand-in for the Paytm payment SDK's TransactionManager. No payment can be made here: a started
// transaction ends as failed, reported through the callback on the main thread. Only test code
// (src/test, which sees this module's internals) may set paidForTest to have it end as paid.
package com.paytm.pgsdk

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper

class TransactionManager(
    private val order: PaytmOrder,
    private val callback: PaytmPaymentTransactionCallback
) {

    private var appInvokeEnabled = true

    fun setAppInvokeEnabled(enabled: Boolean) {
        appInvokeEnabled = enabled
    }

    fun startTransaction(activity: Activity, requestCode: Int) {
        val paid = paidForTest
        val response = Bundle().apply {
            putString("STATUS", if (paid) "TXN_SUCCESS" else "TXN_FAILURE")
            putString("RESPMSG", if (paid) "Payment done (test)" else "Payment failed")
        }
        Handler(Looper.getMainLooper()).post { callback.onTransactionResponse(response) }
    }

    companion object {
        internal var paidForTest = false
    }
}
