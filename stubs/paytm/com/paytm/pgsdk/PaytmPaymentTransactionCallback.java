// Stand-in for the Paytm payment SDK's PaytmPaymentTransactionCallback: how a transaction ends.
package com.paytm.pgsdk;

import android.os.Bundle;

/**
 * The TransactionManager stub here only ever calls onTransactionResponse.
 */
public interface PaytmPaymentTransactionCallback {

    void onTransactionResponse(Bundle inResponse);

    void networkNotAvailable();

    void onErrorProceed(String inErrorMessage);

    void clientAuthenticationFailed(String inErrorMessage);

    void someUIErrorOccurred(String inErrorMessage);

    void onErrorLoadingWebPage(int iniErrorCode, String inErrorMessage, String inFailingUrl);

    void onBackPressedCancelTransaction();

    void onTransactionCancel(String inErrorMessage, Bundle inResponse);
}
