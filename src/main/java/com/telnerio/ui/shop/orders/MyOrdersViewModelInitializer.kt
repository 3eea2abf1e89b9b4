package com.telnerio.ui.shop.orders

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.telnerio.core.ui.ViewModelFactory

/**
 * Lazy initializer that returns the activity-scoped MyOrdersViewModel, the same instance the
 * fragments obtain through their host activity.
 */
class MyOrdersViewModelInitializer(
    private val thisActivityModelRoot: AppCompatActivity
) : () -> MyOrdersViewModel {
    override fun invoke(): MyOrdersViewModel {
        return ViewModelProvider(
            thisActivityModelRoot,
            ViewModelFactory(thisActivityModelRoot.applicationContext)
        ).get(MyOrdersViewModel::class.java)
    }
}
