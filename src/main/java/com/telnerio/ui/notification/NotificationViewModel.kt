/*
 * Loads one page of notifications from ApiService on the io scheduler and posts the outcome to
 * LiveData for the observing fragment. A page goes to notifications and a failure goes to error.
 * Each subscription is added to the disposables inherited from BaseViewModel.
 */
package com.telnerio.ui.notification

import androidx.lifecycle.MutableLiveData
import com.telnerio.api.ApiService
import com.telnerio.api.model.notification.Notifications
import com.telnerio.core.ui.BaseViewModel
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * The ViewModel for [NotificationFragment].
 */
class NotificationViewModel(
    private val apiService: ApiService
) : BaseViewModel() {

    val notifications = MutableLiveData<Notifications>()
    val error = MutableLiveData<Throwable>()

    /**
     * The second argument is always true here. postValue is used because the callbacks run off the
     * main thread; posts made in quick succession may be merged, so only the latest reaches
     * observers.
     */
    fun getNotifications(pageNumber: Int) {
        disposables.add(
            apiService.getNotifications(pageNumber, true)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { result -> notifications.postValue(result) },
                    { t ->
                        Timber.e(t, "Unable to get notifications")
                        error.postValue(t)
                    }
                )
        )
    }
}
