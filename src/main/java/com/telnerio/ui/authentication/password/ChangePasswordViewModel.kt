/*
 * Sends one change-password request per call and reports the outcome through passwordChanged or
 * error. The subscription is held in disposables, so clearing the model drops any request still
 * running.
 */
package com.telnerio.ui.authentication.password

import androidx.lifecycle.MutableLiveData

import com.telnerio.api.ApiService
import com.telnerio.api.model.password.ChangePasswordRequest
import com.telnerio.api.model.password.ChangePasswordResponse
import com.telnerio.core.ui.BaseViewModel

import io.reactivex.schedulers.Schedulers

import timber.log.Timber

/**
 * The call runs on the io scheduler with no observeOn, so results go through postValue.
 */
class ChangePasswordViewModel(private val apiService: ApiService) : BaseViewModel() {

    val passwordChanged = MutableLiveData<ChangePasswordResponse>()
    val error = MutableLiveData<Throwable>()

    /**
     * Each call starts a new request; overlap is prevented only by the activity's disabled button.
     */
    fun changePassword(request: ChangePasswordRequest) {
        disposables.add(apiService.changePassword(request)
            .subscribeOn(Schedulers.io())
            .subscribe({
                passwordChanged.postValue(it)
            }, { error ->
                Timber.e(error, "Unable to change password")
                this.error.postValue(error)
            })
        )
    }
}
