/*
 * Shows recent transactions page by page in a 12-span Groupie grid, with a shimmer skeleton until
 * the first response arrives. The first page is requested once in onResume.
 * RecentTransactionScrollListener requests later pages from transactionUrl, which each response
 * replaces with its next link. The observer appends each page's results to one Section and clears
 * it first when the response has no previous link.
 */
package com.telnerio.ui.shop.orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.telnerio.core.Util
import com.telnerio.core.ui.BaseFragment
import com.telnerio.core.ui.list.ItemMyTransaction
import com.telnerio.core.ui.list.SeparatorDecoration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.FragmentSingleListWithAnimatedSkeletonBinding

class RecentTransactionFragment : BaseFragment() {

    /**
     * Cleared after the first request so that later resumes of this fragment instance do not fetch
     * again; further paging goes through the scroll listener.
     */
    private var loadData = true
    /**
     * Holds the URL of the next page to fetch. Once a response has no next link this becomes null,
     * and the scroll listener stops requesting.
     */
    var transactionUrl: String? = "/v1/order/transaction_list/"
    private lateinit var layoutManager: GridLayoutManager
    private val groupAdapter: GroupAdapter<GroupieViewHolder> = GroupAdapter()
    private val viewModel by lazy(RecentTransactionViewModelInitializer(this))
    private val transactionSection = Section()
    private var shownTransactionData: Any? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentSingleListWithAnimatedSkeletonBinding.inflate(inflater)

        binding.shimmerLinearLayout.addView(
            layoutInflater.inflate(
                R.layout.skeleton_screen_item_my_orders,
                null
            )
        )
        binding.shimmerFrameLayout.startShimmer()


        groupAdapter.spanCount = 12
        groupAdapter.add(transactionSection)

        layoutManager = GridLayoutManager(context, groupAdapter.spanCount)
        // Using the adapter's lookup lets each Groupie item set its own width out of the 12 spans.
        layoutManager.spanSizeLookup = groupAdapter.spanSizeLookup

        binding.list.layoutManager = layoutManager
        binding.list.adapter = groupAdapter

        observeData(binding)
        binding.list.addOnScrollListener(
                RecentTransactionScrollListener(
                    this,
                    layoutManager
                )
            )
        val dividerDecorator = getDividerDecorator()
        dividerDecorator?.let { binding.list.addItemDecoration(it) }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        if (loadData) {
            getViewModel().getRecentTransaction(transactionUrl)
            loadData = false
        }
    }

    private fun getDividerDecorator(): SeparatorDecoration? {
        return context?.let {
            SeparatorDecoration.Builder(it)
                .color(0)
                .setMargin(16f)
                .build()
        }
    }

    @JvmName("sharedViewModel")
    fun getViewModel(): MyOrdersViewModel = viewModel

    private fun observeData(binding: FragmentSingleListWithAnimatedSkeletonBinding) {
        getViewModel().recentTransaction.observe(viewLifecycleOwner) { data ->
            binding.shimmerFrameLayout.stopShimmer()
            binding.shimmerFrameLayout.visibility = View.GONE
            binding.list.visibility = View.VISIBLE
            // LiveData redelivers its last value when a new view observes it. The identity check
            // skips that repeat, so items already held in the section field are not added twice.
            if (data === shownTransactionData) return@observe
            shownTransactionData = data

            transactionUrl = data.next

            // For example, page one arrives with previous null and replaces whatever the section
            // holds, while page two carries a previous link and is appended below it.
            if (data.previous.isNullOrEmpty()) {
                transactionSection.clear()
            }
            data.results?.forEach {
                transactionSection.add(
                    ItemMyTransaction(
                        it.orderId,
                        it.orderStatus,
                        getString(R.string.with_rs, it.amountToBePaid.toString()),
                        Util.getFormattedDate(it.createdAt, "MMM dd, yyyy, hh:mm:ss a")
                    )
                )
            }
        }
    }
}
