/*
 * Scroll listener that asks a subclass for the next page when the user nears the end of a linear
 * list. The loading flag blocks further requests until the item count grows past the count seen at
 * the last request, and then re-arms. Call resetAll when the list is replaced so the page number
 * and counts start again from zero.
 */
package com.telnerio.core.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class InfiniteScrollListener(private var linearLayoutManager: LinearLayoutManager?) :
    RecyclerView.OnScrollListener() {

    private var previousTotal = 0
    private var loading = true
    private val visibleThreshold = 5
    private var firstVisibleItem = 0
    private var visibleItemCount = 0
    private var totalItemCount = 0
    private var currentPage = 0
    private val loadMore = Runnable { onLoadMore(currentPage) }

    fun setLinearLayoutManager(linearLayoutManager: LinearLayoutManager) {
        this.linearLayoutManager = linearLayoutManager
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)


        visibleItemCount = recyclerView.childCount
        totalItemCount = linearLayoutManager!!.itemCount
        firstVisibleItem = this.linearLayoutManager!!.findFirstVisibleItemPosition()

        if (loading && (totalItemCount > previousTotal || totalItemCount == 0)) {
            loading = false
            previousTotal = totalItemCount
        }

        // Fires when five or fewer items lie past the visible ones. For example, with 20 items, 8
        // visible and the first at 7: 20-8=12 <= 7+5, so the page increments and onLoadMore is
        // posted.
        if (!loading && totalItemCount - visibleItemCount <= firstVisibleItem + visibleThreshold) {
            currentPage++

            recyclerView.post(loadMore)
            loading = true
        }
    }

    abstract fun onLoadMore(current_page: Int)

    fun resetAll() {
        previousTotal = 0
        loading = true
        firstVisibleItem = 0
        visibleItemCount = 0
        totalItemCount = 0
        currentPage = 0
    }
}
