/*
 * Builds MyOrdersViewModel through a ViewModelProvider keyed to the given activity, so repeated
 * invocations for one activity return one shared instance.
 */
package com.telnerio.ui.shop.orders

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.telnerio.core.ui.ViewModelFactory

class MyOrdersViewModelInitializer(
    private val activity: AppCompatActivity
) : () -> MyOrdersViewModel {
    override fun invoke(): MyOrdersViewModel {
        return ViewModelProvider(
            activity,
            ViewModelFactory(activity.applicationContext)
        ).get(MyOrdersViewModel::class.java)
    }
}
