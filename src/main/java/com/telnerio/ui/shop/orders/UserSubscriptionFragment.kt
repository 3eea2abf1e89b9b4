/*
 * Shows the user's subscription orders in a paged grid list, with a shimmer skeleton until the
 * first page arrives. onCreateView fills the GroupAdapter with five sections in a fixed order,
 * ties a GridLayoutManager to the adapter's span lookup and starts observing the view model's
 * subscription data. onResume asks for the first page once, and the infinite scroll listener asks
 * for later pages using the next URL that the last response stored in subscriptionUrl. Each
 * response adds ItemMySubscription rows to the last section, clearing it first when the response
 * has no previous link. Click listeners open the receipt screen, the subscription screen, the
 * dashboard or an external URL.
 */
package com.telnerio.ui.shop.orders

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.telnerio.analytics.events.Events
import com.telnerio.core.Util
import com.telnerio.core.ui.ViewModelFactory
import com.telnerio.core.ui.BaseFragment
import com.telnerio.core.ui.InfiniteScrollListener
import com.telnerio.core.ui.list.ItemLinearTextLink
import com.telnerio.core.ui.list.ItemLinearTextLinkExternal
import com.telnerio.core.ui.list.ItemMySubscription
import com.telnerio.core.ui.list.SeparatorDecoration
import com.telnerio.core.utils.createErrorSnackbar
import com.telnerio.ui.home.DashboardActivity
import com.telnerio.ui.shop.receipt.ReceiptActivity
import com.telnerio.ui.subscription.SubscriptionActivity
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.FragmentSingleListWithAnimatedSkeletonBinding

class UserSubscriptionFragment : BaseFragment() {

    /**
     * The view model is scoped to the host activity, so other fragments in that activity get the
     * same MyOrdersViewModel instance. Because it is lazy, the first access must happen while the
     * fragment is attached, since both activity and context are asserted non-null.
     */
    private val viewModel: MyOrdersViewModel by lazy {
        ViewModelProvider(
            checkNotNull(activity),
            ViewModelFactory(context!!.applicationContext)
        ).get(MyOrdersViewModel::class.java)
    }


    private lateinit var layoutManager: GridLayoutManager
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()
    /**
     * This stays true until onResume has asked for the first page, so returning to the fragment
     * later does not fetch that page again.
     */
    private var loadData = true
    /**
     * Holds the URL of the next page to request. It starts at the first page's path and is
     * replaced by each response's next value, so a null or empty value stops further loading from
     * the scroll listener.
     */
    var subscriptionUrl: String? = "/v1/order/package_order_list/"
    /**
     * A value of -1 means there is no eligible subscription, and openStudentSubscription returns
     * early on it.
     */
    private var eligibleSubscriptionId: Int = -1
    /**
     * An empty value means there is no link, and the teacher buy listener does nothing.
     */
    private var eligibleSubscriptionWebUrl: String = ""
    private lateinit var firebaseAnalytics: FirebaseAnalytics


    private val studentActiveSubscriptionSection = Section()
    private val teacherActiveSubscriptionSection = Section()
    private val studentSubscriptionPurchaseInfo = Section()
    private val teacherSubscriptionPurchaseInfo = Section()
    private val subscriptionSection = Section()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics = Firebase.analytics
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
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

        groupAdapter.setOnItemClickListener(onItemClickListener)
        // The grid has SPAN_COUNT columns, and each item takes its own width from the adapter's
        // spanSizeLookup, so an item spanning 12 fills a whole row.
        groupAdapter.spanCount = SPAN_COUNT
        // The order in which sections are added is the order they appear on screen, so
        // subscription orders come after the other four sections.
        groupAdapter.apply {
            add(studentActiveSubscriptionSection)
            add(teacherActiveSubscriptionSection)
            add(studentSubscriptionPurchaseInfo)
            add(teacherSubscriptionPurchaseInfo)
            add(subscriptionSection)
        }

        // The layout manager must exist before the scroll listener is created, because the
        // listener is given this instance.
        layoutManager = GridLayoutManager(context, groupAdapter.spanCount)
        layoutManager.spanSizeLookup = groupAdapter.spanSizeLookup
        binding.list.layoutManager = layoutManager
        binding.list.adapter = groupAdapter

        observeData(binding)


        // The page number is ignored; the request uses whatever URL the latest response left in
        // subscriptionUrl.
        binding.list.addOnScrollListener(object : InfiniteScrollListener(layoutManager) {
            override fun onLoadMore(current_page: Int) {
                if (!subscriptionUrl.isNullOrEmpty()) {
                    viewModel.getSubscription(subscriptionUrl)
                }
            }
        })

        // The decorator is null when the fragment has no context, and then no spacing is added.
        getDividerDecorator()?.let { binding.list.addItemDecoration(it) }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is registered before the fetch starts, so it receives the result.
        observeActiveSubscriptionSection()
        viewModel.fetchActiveSubscriptionInfo()
    }

    override fun onResume() {
        super.onResume()
        if (loadData) {
            viewModel.getSubscription(subscriptionUrl)
            loadData = false
        }

    }

    private fun getDividerDecorator(): SeparatorDecoration? {
        // The transparent separators with a 16 margin act only as spacing between rows.
        return context?.let {
            SeparatorDecoration
                .Builder(it)
                .color(Color.TRANSPARENT)
                .setMargin(16f)
                .build()
        }
    }

    private fun observeActiveSubscriptionSection() {
        viewModel.activeSubscriptionInfo.observe(
            viewLifecycleOwner
        ) {


        }

    }

    private fun observeData(binding: FragmentSingleListWithAnimatedSkeletonBinding) {
        viewModel.subscription.observe(viewLifecycleOwner) { subscriptions ->

            binding.shimmerFrameLayout.stopShimmer()
            binding.shimmerFrameLayout.visibility = View.GONE
            binding.list.visibility = View.VISIBLE

            // This is stored before the rows are rendered, so the next onLoadMore asks for the
            // following page; it is null after the last page.
            subscriptionUrl = subscriptions.next
            // First page: drop previously shown orders
            if (subscriptions.previous.isNullOrEmpty()) {
                subscriptionSection.clear()
            }
            val startPos = subscriptions.results!!.size
            // Rows are added in the order of the response, and each row holds onViewReportClick to
            // open its receipt.
            subscriptions.results.forEach { subscription ->
                subscriptionSection.add(
                    ItemMySubscription(
                        subscription.orderId,
                        subscription.name,
                        subscription.subscribedSubjects,
                        Util.getFormattedDate(
                            subscription.createdAt,
                            "MMM dd, yyyy, hh:mm:ss a"
                        ),
                        Util.getFormattedDate(
                            subscription.expiresAt,
                            "MMM dd, yyyy, hh:mm:ss a"
                        ),
                        subscription.hasReceipt,
                        onViewReportClick
                    )
                )
            }


        }
    }

    private fun openExternalUrl(theUrl: String) {
        // startActivity throws when no app can handle the URI. The exception is recorded and a
        // snackbar is shown on the coordinator layout, which requires the host to be a
        // MyOrdersActivity.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(theUrl)))
        } catch (exception: Exception) {
            FirebaseCrashlytics.getInstance().recordException(exception)
            val coordinatorLayoutMyOrders =
                (activity as MyOrdersActivity).binding.coordinatorLayoutMyOrders
            createErrorSnackbar(coordinatorLayoutMyOrders, "Unable to open external link")
        }
    }

    private val onClickBtnBuySubscriptionListener = View.OnClickListener(fun(_: View) {
        openStudentSubscription(eligibleSubscriptionId)
    })

    private fun openStudentSubscription(
        curEligibleSubscriptionId: Int
    ) {
        // The -1 sentinel stops navigation, and in that case nothing is logged.
        if(curEligibleSubscriptionId == -1) return
        // The event is logged only when navigation actually goes ahead.
        firebaseAnalytics.logEvent(Events.REDIRECT_TO_SUBSCRIPTION, ParametersBuilder().bundle)
        val intent = Intent(context, SubscriptionActivity::class.java)
        intent.putExtra(
            "subscriptionId",
            curEligibleSubscriptionId
        )
        context?.startActivity(intent)
    }

    private val onClickBtnBuyTeacherSubscriptionListener = View.OnClickListener(fun(_: View) {
        if(eligibleSubscriptionWebUrl.isNotEmpty()) {
            openExternalUrl(eligibleSubscriptionWebUrl)
        }
    })

    private val onSubscriptionBtnClickListener = View.OnClickListener(fun(_: View) {
        val intent = Intent(context, DashboardActivity::class.java)
        // NEW_TASK together with CLEAR_TASK removes the existing back stack, so the dashboard
        // becomes the only activity in a fresh task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    })

    private val onViewReportClick = View.OnClickListener(fun(view: View) {
        // The receipt id is read from the tag of the clicked view. Without a tag nothing happens;
        // otherwise the tag's string form is passed as txnId.
        val txnId = view.tag
        if (txnId != null) {
            val intent = Intent(context, ReceiptActivity::class.java)
            intent.putExtra("txnId", txnId.toString())
            startActivity(intent)
        }

    })


    /**
     * Only two item types respond here. An ItemLinearTextLink id goes through
     * openStudentSubscription, so an id of -1 is ignored, and clicks on any other item, such as
     * order rows, do nothing here.
     */
    private val onItemClickListener = OnItemClickListener { item, _ ->
        if (item is ItemLinearTextLink) {
            openStudentSubscription(item.id)

        } else if (item is ItemLinearTextLinkExternal) {
            openExternalUrl(item.url)

        }
    }


    companion object {
        /**
         * This is the number of grid columns that item span sizes are measured against.
         */
        private const val SPAN_COUNT = 12
    }

}
