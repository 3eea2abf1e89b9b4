/*
 * Shows a wallet screen as one grid list with three sections: balance, coupon entry and paged
 * transaction history. Once the view exists, the fragment asks WalletViewModel for the balance and
 * the first transaction page. Its LiveData observers then fill the sections, stop the shimmer
 * skeleton and reveal the list. Scrolling near the end requests the next page through
 * transactionUrl, which each transaction observer updates from the page's next link. A successful
 * coupon reloads the first page and the balance.
 */
package com.telnerio.ui.wallet

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.telnerio.api.model.wallet.coupon.WalletCouponRequest
import com.telnerio.core.Util
import com.telnerio.core.ui.BaseFragment
import com.telnerio.core.ui.InfiniteScrollListener
import com.telnerio.core.ui.ViewModelFactory
import com.telnerio.core.ui.list.ItemAddValue
import com.telnerio.core.ui.list.ItemLinearText
import com.telnerio.core.ui.list.ItemWalletAddTransaction
import com.telnerio.core.ui.list.SeparatorDecoration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.FragmentSingleListWithAnimatedSkeletonBinding
import java.util.Locale

class WalletFragment : BaseFragment() {

    /**
     * Scoped to the hosting activity rather than the fragment, so both share one instance and its
     * LiveData; lazy delays the lookup until first use, after the fragment is attached.
     */
    private val viewModel: WalletViewModel by lazy {
        ViewModelProvider(activity!!, ViewModelFactory(context!!.applicationContext)).get(WalletViewModel::class.java)
    }

    private var groupAdapter = GroupAdapter<GroupieViewHolder>()
    private lateinit var layoutManager: GridLayoutManager
    /**
     * Holds the URL of the next transaction page; it starts at the first page and becomes null or
     * empty once the server reports no further page.
     */
    var transactionUrl: String? = "/v1/wallet/transactions/"
    private val baseTransactionUrl = "/v1/wallet/transactions/"
    private val balanceSection = Section()
    private val couponSection = Section()
    private val transactionSection = Section()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentSingleListWithAnimatedSkeletonBinding.inflate(inflater)

        binding.shimmerLinearLayout.addView(
            layoutInflater.inflate(
                R.layout.skeleton_screen_item_wallet,
                null
            )
        )
        binding.shimmerFrameLayout.startShimmer()

        // Twelve columns, combined with the adapter's spanSizeLookup below, let each item decide
        // how many columns it fills.
        groupAdapter.spanCount = 12
        groupAdapter.add(balanceSection)
        groupAdapter.add(couponSection)
        groupAdapter.add(transactionSection)

        layoutManager = GridLayoutManager(context, groupAdapter.spanCount)
        layoutManager.spanSizeLookup = groupAdapter.spanSizeLookup
        binding.list.layoutManager = layoutManager
        binding.list.adapter = groupAdapter
        observeData(binding)

        binding.list.addOnScrollListener(object: InfiniteScrollListener(layoutManager) {
            override fun onLoadMore(current_page: Int) {
                // Load the next page only while the server reports one
                if(!transactionUrl.isNullOrEmpty())
                    viewModel.getWalletTransactions(transactionUrl)
            }
        })

        val dividerDecorator = getDividerDecorator()
        if (dividerDecorator != null) {
            binding.list.addItemDecoration(dividerDecorator)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.getWalletBalance()
        viewModel.getWalletTransactions(transactionUrl)
    }

    /**
     * A transparent separator with a margin of 16 only spaces the rows apart; without a context no
     * decoration is added.
     */
    private fun getDividerDecorator(): SeparatorDecoration? {
        return if (context != null) SeparatorDecoration.Builder(context!!)
            .color(Color.TRANSPARENT)
            .setMargin(16f)
            .build() else null
    }

    private val onAddCouponListener = object : ItemAddValue.OnAddCouponListener {
        override fun onAddClicked(coupon: String) {
            viewModel.applyCoupon(WalletCouponRequest(coupon))
        }
    }

    private fun observeData(binding: FragmentSingleListWithAnimatedSkeletonBinding) {
         // Each balance emission rebuilds both the balance text and the coupon entry row, so the
         // coupon row appears only after the first balance arrives.
         viewModel.balance.observe(viewLifecycleOwner, Observer { balance ->
            val arrSectionVal = mutableListOf<Section>()
            Section().apply {
                add(ItemLinearText(getString(R.string.wallet_wallet_balance, balance.balance.toString())))
                arrSectionVal.add(this)
            }
            balanceSection.update(arrSectionVal)

            val mArrSectionVal = mutableListOf<Section>()
            Section().apply {
                add(ItemAddValue(onAddCouponListener))
                mArrSectionVal.add(this)
            }
            couponSection.update(mArrSectionVal)

             binding.shimmerFrameLayout.stopShimmer()
             binding.shimmerFrameLayout.visibility = View.GONE
             binding.list.visibility = View.VISIBLE
        })

        // The list is cleared only when the page has no previous link, so a first page replaces
        // the old rows, such as after a coupon reload, while later pages are appended.
        viewModel.transactions.observe(viewLifecycleOwner, Observer { page ->
            transactionUrl = page.next
            if(page.previous.isNullOrEmpty()) {
                transactionSection.clear()
            }
            page.results.forEach {
                transactionSection.add(
                    ItemWalletAddTransaction(
                        it.activity,
                        it.action.uppercase(Locale.getDefault()),
                        getString(R.string.with_rs,it.amount.toString()),
                        Util.getFormattedDate(it.createdAt,"MMM dd, yyyy, hh:mm:ss a"))
                )
            }
            binding.shimmerFrameLayout.stopShimmer()
            binding.shimmerFrameLayout.visibility = View.GONE
            binding.list.visibility = View.VISIBLE
        })

        // A failed request ends the skeleton as well; WalletActivity shows the error itself.
        viewModel.error.observe(viewLifecycleOwner, Observer {
            binding.shimmerFrameLayout.stopShimmer()
            binding.shimmerFrameLayout.visibility = View.GONE
            binding.list.visibility = View.VISIBLE
        })

        // After a successful coupon, this restarts the shimmer and reloads from the base URL
        // rather than transactionUrl, so the history starts over at page one.
        viewModel.couponResponse.observe(viewLifecycleOwner, Observer
        {
            binding.shimmerFrameLayout.startShimmer()
            viewModel.getWalletTransactions(baseTransactionUrl)
            viewModel.getWalletBalance()
        }
        )

    }
}
