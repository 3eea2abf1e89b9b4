/*
 * Runs the social login and phone signup requests on the io scheduler and publishes each result or
 * error to LiveData for the UI to observe. Every subscription is added to the inherited
 * disposables. Both calls post to the single error LiveData, so an observer cannot tell which
 * request failed.
 */
package com.telnerio.ui.authentication.login

import androidx.lifecycle.MutableLiveData
import com.telnerio.api.ApiService
import com.telnerio.api.model.auth.PhoneSignup
import com.telnerio.api.model.auth.PhoneSignupRequest
import com.telnerio.api.model.auth.SocialAuthRequest
import com.telnerio.api.model.auth.SocialAuthResponse
import com.telnerio.core.ui.BaseViewModel
import io.reactivex.schedulers.Schedulers

class LoginViewModel(
    private val apiService: ApiService
) : BaseViewModel() {

    val socialAuthResponse = MutableLiveData<SocialAuthResponse>()
    val phoneAuthResponse = MutableLiveData<PhoneSignup>()
    val error = MutableLiveData<Throwable>()

    fun socialLogin(request: SocialAuthRequest) {
        disposables.add(
            apiService.socialLogin(request)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // There is no observeOn, so this callback runs off the main thread, which is
                    // why postValue is used instead of setValue.
                    socialAuthResponse.postValue(it)
                }, {
                    error.postValue(it)
                })
        )
    }

    fun signupWithPhone(request: PhoneSignupRequest) {
        disposables.add(
            apiService.signupWithPhone(request)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    phoneAuthResponse.postValue(it)
                }, {
                    error.postValue(it)
                    it.printStackTrace()
                })
        )
    }
}
