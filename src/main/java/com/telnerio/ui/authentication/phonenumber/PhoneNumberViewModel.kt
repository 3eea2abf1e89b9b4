/*
 * Runs the phone-number sign-in calls (add number, resend code, verify code) on the io scheduler
 * and publishes each outcome through LiveData fields that the screen observes. Each method
 * subscribes to its ApiService call and posts either the response or the error. On both paths it
 * posts false to apiInProgress; posting true before the call is left to the caller. Results arrive
 * off the main thread, so every update uses postValue.
 */
package com.telnerio.ui.authentication.phonenumber

import androidx.lifecycle.MutableLiveData

import com.telnerio.api.ApiService
import com.telnerio.api.model.auth.phonenumber.AddMobileRequest
import com.telnerio.api.model.auth.phonenumber.AddMobileResponse
import com.telnerio.api.model.auth.phonenumber.VerifyMobileRequest
import com.telnerio.api.model.auth.phonenumber.VerifyMobileResponse
import com.telnerio.core.ui.BaseViewModel

import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class PhoneNumberViewModel(private val apiService: ApiService) : BaseViewModel() {

    /**
     * Receives failures from all three calls, so an observer cannot tell from this field alone
     * which request failed.
     */
    val error: MutableLiveData<Throwable> = MutableLiveData()
    val addMobileResponse: MutableLiveData<AddMobileResponse> = MutableLiveData()
    val verifyOtpResponse: MutableLiveData<VerifyMobileResponse> = MutableLiveData()
    /**
     * Kept apart from addMobileResponse so a resend result only reaches observers of the resend
     * flow, even though both carry AddMobileResponse.
     */
    val resendOtpResponse: MutableLiveData<AddMobileResponse> = MutableLiveData()
    val apiInProgress: MutableLiveData<Boolean> = MutableLiveData()
    val timer: MutableLiveData<String> = MutableLiveData()
    val timerInProgress: MutableLiveData<Boolean> = MutableLiveData()
    val otpText: MutableLiveData<String> = MutableLiveData()

    /**
     * Starts the display at 00:00 with the timer marked idle until a countdown is started.
     */
    init {
        timer.postValue("00:00")
        timerInProgress.postValue(false)
    }

    fun addMobileNumber(request: AddMobileRequest) {
        val disposable = apiService.addMobileNumber(request)
            .subscribeOn(Schedulers.io())
            .subscribe({
                apiInProgress.postValue(false)
                addMobileResponse.postValue(it)
            }, {
                apiInProgress.postValue(false)
                error.postValue(it)
                Timber.e(it, "Unable to add phone number")
            })
        // Keeping the subscription in disposables lets it be disposed along with this model's
        // other requests.
        disposables.add(disposable)
    }

    fun resendOtp(request: AddMobileRequest){
        val disposable = apiService.resendOtp(request)
            .subscribeOn(Schedulers.io())
            .subscribe({
                apiInProgress.postValue(false)
                resendOtpResponse.postValue(it)
            }, {
                apiInProgress.postValue(false)
                error.postValue(it)
                Timber.e(it, "Unable to resend OTP")
            })
        disposables.add(disposable)
    }

    fun verifyMobileNumber(request: VerifyMobileRequest) {
        val disposable = apiService.verifyMobileNumber(request)
            .subscribeOn(Schedulers.io())
            .subscribe({
                apiInProgress.postValue(false)
                verifyOtpResponse.postValue(it)
            }, {
                apiInProgress.postValue(false)
                error.postValue(it)
                Timber.e(it, "Unable to verify OTP")
            })
        disposables.add(disposable)
    }
}
