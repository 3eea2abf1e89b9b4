/*
 * Runs three settings-screen network calls on the IO scheduler and reports their results through
 * LiveData that views observe. Each subscription is added to the inherited disposables. No
 * observeOn is applied, so callbacks may run off the main thread, which is why values are posted
 * rather than set. Failures from all three calls land in the one shared error LiveData.
 */
package com.telnerio.ui.settings

import androidx.lifecycle.MutableLiveData

import com.telnerio.AppPreferences
import com.telnerio.api.ApiService
import com.telnerio.api.model.FCMToken
import com.telnerio.api.model.user.ProfileResponse
import com.telnerio.core.ui.BaseViewModel

import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class SettingViewModel(private val apiService: ApiService) : BaseViewModel() {

    val profile = MutableLiveData<ProfileResponse>()
    val error = MutableLiveData<Throwable>()
    val userDeleted = MutableLiveData<Boolean>()

    fun updateFCMToken(token: String)
    {
        FCMToken(token = token).also {
            disposables.add(apiService.updateFireBaseToken(it)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // The token and the current time are saved only after the server accepts the
                    // token, so a failed upload leaves the previous saved values in place.
                    AppPreferences.setFirebaseToken(token)
                    AppPreferences.setTokenTimestamp(System.currentTimeMillis())
                }, {error->
                    Timber.tag("Unable to update token").e(error)
                    this.error.postValue(error)
                })
            )
        }
    }

    fun fetchProfile()
    {
        disposables.add(apiService.getProfile()
            .subscribeOn(Schedulers.io())
            .subscribe({profile->
                            this.profile.postValue(profile)
                       }, {error->
                            Timber.e(error)
                            this.error.postValue(error)
            })
        )
    }

    fun deactivateUser()
    {
        disposables.add(apiService.deactivateUser().subscribeOn(Schedulers.io())
            .subscribe({
                // Only success posts a value here; a failure goes to error instead.
                userDeleted.postValue(true)
            },{error->
                Timber.e(error)
                this.error.postValue(error)
            }))
    }
}
