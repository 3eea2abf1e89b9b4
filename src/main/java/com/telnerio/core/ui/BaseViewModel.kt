package com.telnerio.core.ui

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable

/**
 * Holds the model's Rx subscriptions and disposes of them when the model is cleared.
 */
open class BaseViewModel : ViewModel() {
    @JvmField
    protected val disposables = CompositeDisposable()

    protected fun getDisposables(): CompositeDisposable = disposables

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
