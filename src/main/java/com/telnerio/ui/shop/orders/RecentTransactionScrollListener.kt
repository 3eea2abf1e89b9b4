/*
 * Forwards onLoadMore to the shared view model, fetching the fragment's stored next-page URL and
 * ignoring the page number; a null or empty URL means no pages remain.
 */
package com.telnerio.ui.shop.orders

import androidx.recyclerview.widget.GridLayoutManager
import com.telnerio.core.ui.InfiniteScrollListener

class RecentTransactionScrollListener(
    private val fragment: RecentTransactionFragment,
    layoutManager: GridLayoutManager
) : InfiniteScrollListener(layoutManager) {
    override fun onLoadMore(current_page: Int) {
        if (!fragment.transactionUrl.isNullOrEmpty()) {
            fragment.getViewModel().getRecentTransaction(fragment.transactionUrl)
        }
    }

}
