package com.telnerio.ui.authentication.otp

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Holds the entered code and the resend countdown of OtpVerificationActivity; the requests
 * themselves are made by the activity.
 */
class OtpVerificationViewModel : ViewModel() {

    val otpText: MutableLiveData<String> = MutableLiveData()
    val timer: MutableLiveData<String> = MutableLiveData()
    val timerInProgress: MutableLiveData<Boolean> = MutableLiveData()
}
