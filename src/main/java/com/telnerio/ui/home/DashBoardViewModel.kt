/*
 * Fetches dashboard data from ApiService and publishes each result for the screen to observe. Each
 * public method starts one request on the io scheduler, adds the subscription to the inherited
 * disposables, and when it completes either posts to LiveData fields or writes into
 * AppPreferences. No observeOn is applied, so callbacks can run off the main thread, which is why
 * every LiveData update uses postValue rather than setValue. The methods are independent and can
 * be called in any order, but several of them share the error field, so an observer of it cannot
 * tell which request failed.
 */
package com.telnerio.ui.home

import androidx.lifecycle.MutableLiveData

import com.telnerio.AppPreferences
import com.telnerio.api.ApiService
import com.telnerio.api.model.FCMToken
import com.telnerio.api.model.featured.FeaturedBoxFiltered
import com.telnerio.api.model.home.RemoveCourseRequest
import com.telnerio.api.model.studentsubjects.StudentSubjects
import com.telnerio.api.model.teachersubjects.TeacherSubjects
import com.telnerio.core.ui.BaseViewModel

import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class DashBoardViewModel(private val apiService: ApiService) : BaseViewModel() {
    /**
     * Both teacherSubjects and cacheTeacherSubjects receive the same list on each successful
     * fetch; neither is cleared on failure, so after a failed retry they still hold the last good
     * result.
     */
    val teacherSubjects = MutableLiveData<List<TeacherSubjects>>()
    val cacheTeacherSubjects = MutableLiveData<List<TeacherSubjects>>()
    /**
     * Only ever posted true, when the teacher subjects request fails; nothing in this class sets
     * it back to false.
     */
    val teacherSubjectsApiFalied = MutableLiveData<Boolean>()

    val studentSubjects = MutableLiveData<List<StudentSubjects>>()
    val cacheStudentSubjects = MutableLiveData<List<StudentSubjects>>()
    val studentSubjectsApiFailed = MutableLiveData<Boolean>()

    val featuredBoxFiltered = MutableLiveData<FeaturedBoxFiltered>()
    /**
     * Shared by five requests; the notification count, cart status and featured box requests only
     * log their failures and never post here.
     */
    val error = MutableLiveData<Throwable>()
    /**
     * Posted true only when removal succeeds; a failure goes to error instead and leaves this
     * value unchanged.
     */
    val isCourseRemoved = MutableLiveData<Boolean>()

    val hasUserActivePackageBundleSubscription = MutableLiveData<Boolean>()

    fun fetchTeacherSubjects() {
        disposables.add(
            apiService.getTeacherSubjects()
                .subscribeOn(Schedulers.io())
                .subscribe({
                    teacherSubjects.postValue(it)
                    cacheTeacherSubjects.postValue(it)
                }, {
                    teacherSubjectsApiFalied.postValue(true)
                    error.postValue(it)
                    Timber.e(it, "Unable to get teacher subjects")
                })
        )
    }

    fun getActiveSubscriptionInfo() {
        disposables.add(
            apiService.getActiveSubscriptionInfo()
                .subscribeOn(Schedulers.io())
                .subscribe({
                    hasUserActivePackageBundleSubscription.postValue(it.hasUserActivePackageBundleSubscription)
                }, {
                    error.postValue(it)
                    Timber.e(it, "Unable to get subscription Info")
                })
        )
    }

    fun fetchStudentSubjects() {

        disposables.add(
            apiService.getStudentSubjects()
                .subscribeOn(Schedulers.io())
                .subscribe({
                    studentSubjects.postValue(it)
                    cacheStudentSubjects.postValue(it)
                }, {
                    studentSubjectsApiFailed.postValue(true)
                    error.postValue(it)
                    Timber.e(it, "Unable to get student subjects")
                })
        )

    }

    fun getNotificationUnreadCount() {
        disposables.add(
            apiService.getNotificationUnreadCount()
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // The count is not exposed through any LiveData of this view model; it only
                    // goes into AppPreferences.
                    AppPreferences.setNotificationUnreadCount(it.unreadCount)
                }, {
                    Timber.e(it, "Unable to get notification unread count")
                })
        )
    }

    fun getCartStatus() {
        disposables.add(
            apiService.getCartStatus()
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // The item count is read from the data wrapper inside the response and stored
                    // in AppPreferences, like the unread count above.
                    AppPreferences.setCartItemCount(it.data.itemCount)
                }, {
                    Timber.e(it, "Unable to get cart item count")
                })

        )
    }

    fun fetchFeaturedBoxFiltered() {
        disposables.add(
            apiService.getFeaturedBoxFiltered()
                .subscribeOn(Schedulers.io())
                .subscribe({
                    featuredBoxFiltered.postValue(it)
                }, {
                    Timber.e(it, "Unable to get featured box filtered")
                })
        )
    }

    fun removeExtraCourse(classId: RemoveCourseRequest) {
        disposables.add(
            apiService.removeExtraCourse(classId)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    isCourseRemoved.postValue(true)
                }, {
                    Timber.e(it, "Unable to remove this course")
                    error.postValue(it)
                })
        )
    }

    fun updateFCMToken(token: String) {
        disposables.add(
            apiService.updateFireBaseToken(FCMToken(fcmToken = token))
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // The token and its timestamp are saved only after the server accepts the
                    // token, so after a failed update AppPreferences still holds the previous
                    // values.
                    AppPreferences.setFirebaseToken(token)
                    AppPreferences.setTokenTimestamp(System.currentTimeMillis())
                }, {
                    error.postValue(it)
                })
        )
    }

}
