package com.telnerio.ui.shop.orders

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.telnerio.core.ui.ViewModelFactory

/**
 * Both activity and context are forced non-null, so invoke this only while the fragment is
 * attached, as in onCreateView.
 */
class RecentTransactionViewModelInitializer(
    private val fragment: Fragment
) : () -> MyOrdersViewModel {
    override fun invoke(): MyOrdersViewModel {
        return ViewModelProvider(
            /**
             * Scoped to the host activity, so the ViewModel is shared between the activity and its fragments
             */
            fragment.activity!!,
            ViewModelFactory(
                fragment.context!!.applicationContext
            )
        ).get(MyOrdersViewModel::class.java)
    }
}
