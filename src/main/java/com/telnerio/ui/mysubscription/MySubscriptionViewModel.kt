/*
 * Holds the active bundle subscription and the results of adding a subscribed subject to the
 * dashboard, and exposes them as LiveData for a screen to observe. Each request runs on the IO
 * scheduler with no observeOn, so its callbacks post values from a background thread. Each
 * Disposable goes into the inherited disposables. Both update methods mark the passed subject as
 * added in place and then raise subjectChanged. The screen should call resetSubjectChanged after
 * handling that flag so it can fire again.
 */
package com.telnerio.ui.mysubscription

import androidx.lifecycle.MutableLiveData

import com.telnerio.api.ApiService
import com.telnerio.api.model.TeacherSelectedSubjects.TeacherSubjectUpdateRequest
import com.telnerio.api.model.subscription.ActiveBundleSubscriptionResponse
import com.telnerio.api.model.subscription.SubscribedSubject
import com.telnerio.api.model.subscription.UpdateStudentSubjectRequest
import com.telnerio.core.ui.BaseViewModel

import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class MySubscriptionViewModel(private val apiService: ApiService) : BaseViewModel() {
    val subscription = MutableLiveData<ActiveBundleSubscriptionResponse>()
    val error = MutableLiveData<Throwable>()
    val apiInProgress = MutableLiveData<Boolean>()
    /**
     * Starts false, so an observer attached before any update sees no change.
     */
    val subjectChanged = MutableLiveData(false)

    fun getSubscription() {
        apiService.getActiveBundleSubscription()
            .subscribeOn(Schedulers.io())
            .subscribe({
                // Uses postValue rather than setValue because this callback runs on an IO thread.
                subscription.postValue(it)
                apiInProgress.postValue(false)
            }, {
                error.postValue(it)
                Timber.e(it, "Unable to get subscription with id")
                apiInProgress.postValue(false)
            }).also {
                disposables.add(it)
            }
    }

    fun updateTeacherSubject(subject: SubscribedSubject ,req: TeacherSubjectUpdateRequest) {
        apiService.updateTeacherSelectedSubjects(req)
            .subscribeOn(Schedulers.io())
            .subscribe({
                // The subject object is edited in place only after the request succeeds; on
                // failure it stays unchanged.
                subject.is_added_to_dashboard = true
                subjectChanged.postValue(true)
                apiInProgress.postValue(false)
            }, {
                error.postValue(it)
                Timber.e(it, "Unable to get subscription with id")
                apiInProgress.postValue(false)
            }).also {
                disposables.add(it)
            }
    }

    fun updateStudentSubject(subject: SubscribedSubject ,req: UpdateStudentSubjectRequest) {
        apiService.addToDashboardSubjects(req)
            .subscribeOn(Schedulers.io())
            .subscribe({
                subject.is_added_to_dashboard = true
                subjectChanged.postValue(true)
                apiInProgress.postValue(false)
            }, {
                error.postValue(it)
                Timber.e(it, "Unable to get subscription with id")
                apiInProgress.postValue(false)
            }).also {
                disposables.add(it)
            }
    }
    fun resetSubjectChanged() {
        // Uses setValue, so this must be called from the main thread.
        subjectChanged.value = false
    }
}
