/*
 * Shows a paged notification feed in a 12-span grid list fed by the activity-scoped
 * NotificationViewModel. onViewCreated asks for page 1, and the observer set up in onCreateView
 * handles each response. It stores currentPage and hasNext, clears the section on page 1, appends
 * one row per notification and swaps the shimmer placeholder for the list. The scroll listener
 * reads those two fields to decide whether to ask for the next page, so the observer's writes gate
 * paging.
 */
package com.telnerio.ui.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.telnerio.AppPreferences
import com.telnerio.core.ui.BaseFragment
import com.telnerio.core.ui.InfiniteScrollListener
import com.telnerio.core.ui.ViewModelFactory
import com.telnerio.core.ui.list.ItemLinearText
import com.telnerio.core.ui.list.ItemNotification
import com.telnerio.core.ui.list.SeparatorDecoration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.FragmentHwAllQuestionBinding

class NotificationFragment : BaseFragment() {

    /**
     * Stays false until the first response arrives, so scrolling before then requests nothing.
     */
    var hasNext: Boolean = false

    /**
     * Holds the page number reported by the latest response, not the last page requested.
     */
    var currentPage: Int = 1

    /**
     * Scoped to the activity, so the ViewModel and its LiveData outlive this fragment's view; the
     * !! calls throw if this is read before the fragment is attached.
     */
    val viewModel: NotificationViewModel by lazy {
        ViewModelProvider(activity!!, ViewModelFactory(context!!.applicationContext)).get(
            NotificationViewModel::class.java
        )
    }

    private val groupAdapter = GroupAdapter<GroupieViewHolder>()

    private val notificationSection = Section()

    private var layoutManager: GridLayoutManager? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        FragmentHwAllQuestionBinding.inflate(inflater).let {

            it.shimmerFrameLayout.startShimmer()

            // Must be set before the GridLayoutManager is built, since its span count is read from
            // the adapter; spanSizeLookup then lets each item claim its own width.
            groupAdapter.spanCount = 12

            groupAdapter.add(notificationSection)

            layoutManager = GridLayoutManager(context, groupAdapter.spanCount)
            layoutManager!!.spanSizeLookup = groupAdapter.spanSizeLookup
            it.list.layoutManager = layoutManager
            it.list.adapter = groupAdapter

            viewModel.notifications.observe(this, Observer { response ->

                currentPage = response.currentPage.toInt()
                hasNext = response.hasNext

                // Loading page 1 resets the stored unread count to 0.
                if (currentPage == 1) {
                    AppPreferences.notificationUnreadCount = 0
                    // The first page replaces whatever was listed before
                    notificationSection.clear()
                }

                // A null result adds nothing and leaves the shimmer running with the list hidden.
                response.result?.let { notifications ->

                    notifications.forEach { notification ->

                        notificationSection.add(
                            ItemNotification(
                                "${notification.actor.displayNameSafe} ${notification.verb}",
                                notification.timesince
                            )
                        )
                    }

                    // The empty-state text appears only for an empty first page; an empty later
                    // page adds nothing.
                    if (notifications.size == 0 && currentPage == 1)
                        notificationSection.add(ItemLinearText(getString(R.string.no_notification)))

                    it.shimmerFrameLayout.stopShimmer()
                    it.shimmerFrameLayout.visibility = View.GONE
                    it.list.visibility = View.VISIBLE
                }
            })

            it.list.addOnScrollListener(object :
                InfiniteScrollListener(layoutManager!!) {

                // The page argument is ignored; after a response for page 3, the next request is
                // for page 4, taken from currentPage.
                override fun onLoadMore(page: Int) {
                    if (hasNext) viewModel.getNotifications(currentPage + 1)
                }
            })

            // With no context the decorator is null and no divider is added.
            val itemDecoration = getDividerDecorator()
            itemDecoration?.let { decoration ->
                it.list.addItemDecoration(decoration)
            }

            return it.root
        }
    }

    /**
     * Replaces whatever notificationSection holds with a single empty child Section.
     */
    private fun addSkeletonSection() {
        val items = mutableListOf<Section>()
        items.add(Section())

        notificationSection.update(items)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs each time the view is created, so the page 1 response clears and refills the list.
        viewModel.getNotifications(1)
    }

    /**
     * Returns null when the fragment is not attached to a context; otherwise builds a separator
     * with a 16f margin.
     */
    private fun getDividerDecorator(): SeparatorDecoration? {
        return context?.let {
            SeparatorDecoration.Builder(it).color(0).setMargin(16f).build()
        }
    }

}
