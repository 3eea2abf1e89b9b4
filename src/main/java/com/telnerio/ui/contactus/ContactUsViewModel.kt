/*
 * Fetches the contact information from ApiService on the io scheduler and publishes it through
 * LiveData: messages gets the result, error gets any failure, and inProgress is true while the
 * request runs.
 */
package com.telnerio.ui.contactus

import androidx.lifecycle.MutableLiveData
import com.telnerio.api.ApiService
import com.telnerio.api.model.contact_us.ContactUS
import com.telnerio.api.model.contact_us.message.Message
import com.telnerio.core.ui.BaseViewModel
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class ContactUsViewModel(private val apiService: ApiService) : BaseViewModel() {

  val messages = MutableLiveData<ContactUS>()
  val sentMessage = MutableLiveData<Message>()
  val inProgress = MutableLiveData<Boolean>()
  val error = MutableLiveData<Throwable>()

  /**
   * Java callers see this method as loadMessages.
   */
  @JvmName("loadMessages")
  fun getMessages() {
    inProgress.postValue(true)

    val disposable = apiService
      .getMessages()
      .subscribeOn(Schedulers.io())
      .subscribe(
        {
          messages.postValue(it)
          inProgress.postValue(false)
        },
        {
          error.postValue(it)
          inProgress.postValue(false)
          Timber.e(it, "Unable to get contact us messages")
        }
      )
    disposables.add(disposable)
  }
}
