/*
 * Shows one transaction's receipt as a list and displays a shimmer skeleton until the data
 * arrives. It takes the id from its arguments and, once the view exists, asks the shared
 * activity-scoped ReceiptViewModel to load it. Each emission of the data LiveData rebuilds a
 * single Section of heading, detail, item and amount rows. That Section is swapped into
 * receiptSection, the adapter's only group, and then the skeleton is hidden and the list revealed.
 */
package com.telnerio.ui.shop.receipt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.telnerio.core.Util
import com.telnerio.core.ui.BaseFragment
import com.telnerio.core.ui.ViewModelFactory
import com.telnerio.core.ui.list.ItemReceiptBody
import com.telnerio.core.ui.list.ItemReceiptHeading
import com.telnerio.core.ui.list.ItemReceiptLeft
import com.telnerio.core.ui.list.ItemReceiptRight
import com.telnerio.core.ui.list.SeparatorDecoration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.FragmentSingleListWithAnimatedSkeletonBinding

class ReceiptFragment : BaseFragment() {

    companion object {
        const val TXN_ID = "txnId"

        /**
         * Stores the id under TXN_ID in the arguments so it survives fragment recreation, and
         * onCreate reads it back from there.
         */
        fun newInstance(txnId: String) = ReceiptFragment().apply {
            arguments = Bundle().apply {
                putString(TXN_ID, txnId)
            }
        }
    }

    private var layoutManager: GridLayoutManager? = null
    private val viewModel by lazy {
        ViewModelProvider(
            requireActivity(), ViewModelFactory(requireContext().applicationContext)
        )[ReceiptViewModel::class.java]
    }
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()
    /**
     * Stays empty when there are no arguments or no TXN_ID entry, and getReceipt is then called
     * with an empty id.
     */
    private var txnId = ""
    private val receiptSection = Section()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            txnId = it.getString(TXN_ID) ?: ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = FragmentSingleListWithAnimatedSkeletonBinding.inflate(inflater)

        //Shimmer layout
        binding.shimmerLinearLayout.addView(
            layoutInflater.inflate(
                R.layout.skeleton_screen_previous_year, null
            )
        )
        binding.shimmerFrameLayout.startShimmer()

        //List
        groupAdapter.spanCount = 12
        groupAdapter.add(receiptSection)
        // The grid has 12 columns and takes each item's width from the adapter's span lookup, so
        // an item spanning 12 fills a row while one spanning 6 takes half.
        layoutManager = GridLayoutManager(context, groupAdapter.spanCount)
        layoutManager!!.spanSizeLookup = groupAdapter.spanSizeLookup
        binding.list.layoutManager = layoutManager
        binding.list.adapter = groupAdapter

        observeData(binding)

        getDividerDecorator()?.let {
            binding.list.addItemDecoration(it)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so returning from the back stack with a new view fetches
        // the receipt again.
        viewModel.getReceipt(txnId)
    }

    private fun getDividerDecorator(): SeparatorDecoration? {
        // Returns null when the fragment is detached, and in that case the list gets no divider.
        context?.let {
            return SeparatorDecoration.Builder(it).color(0).setMargin(16f).build()
        }
        return null
    }

    private fun observeData(binding: FragmentSingleListWithAnimatedSkeletonBinding) {
        viewModel.data.observe(this) { data ->
            val items = mutableListOf<Section>()
            val section = Section().apply {
                add(ItemReceiptHeading(getString(R.string.order_details)))
                add(ItemReceiptLeft("Order Id:", data.orderId))
                val dateAdded = Util.getFormattedDate(data.dateAdded, "MMM dd, yyyy, hh:mm:ss a")
                add(ItemReceiptLeft("Date Added:", dateAdded))
                // Shown only when non-blank and not starting with "+", so a value such as "+123"
                // is left out of the receipt.
                if (!data.email.isNullOrBlank() && !data.email.startsWith("+")) {
                    add(ItemReceiptLeft("E-mail:", data.email))
                }
                if (!data.phoneNumber.isNullOrEmpty()) {
                    add(ItemReceiptLeft("Phone Number:", data.phoneNumber))
                }
                add(ItemReceiptLeft("Status:", data.status))
                // A null items or amountRow list adds no rows, and each price or amount is
                // formatted through the with_rs string.
                data.items?.forEach { item ->
                    add(
                        ItemReceiptBody(
                            item.itemName, item.itemFullName, getString(
                                R.string.with_rs, item.price.toString()
                            )
                        )
                    )
                }
                data.amountRow?.forEach { row ->
                    add(ItemReceiptRight(row.label, getString(R.string.with_rs, row.amount.toString())))
                }
            }
            items.add(section)
            // update replaces whatever receiptSection held, so a repeat emission shows the new
            // receipt instead of appending a second one.
            receiptSection.update(items)

            binding.shimmerFrameLayout.stopShimmer()
            binding.shimmerFrameLayout.visibility = View.GONE
            binding.list.visibility = View.VISIBLE
        }
    }
}
