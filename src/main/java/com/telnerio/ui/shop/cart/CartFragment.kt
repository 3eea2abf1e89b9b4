/*
 * Shows the shopping cart as one list built from five fixed sections and drives checkout through
 * the Paytm SDK. Cart data arrives through CartViewModel LiveData: a full cart rebuilds every
 * section, while a lighter update refreshes only the coupon, wallet and payment rows. The buy
 * button sets proceedToPayment and asks the ViewModel for an order id. The order-id observer then
 * requests a transaction token and starts the Paytm transaction. A successful payment is verified
 * through the ViewModel, and that response leads to the orders screen. Every payment callback
 * clears apiInProgress and proceedToPayment.
 */
package com.telnerio.ui.shop.cart

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.telnerio.CbseGuideApplication
import com.telnerio.api.ApiService
import com.telnerio.api.model.cart.AmountRowItem
import com.telnerio.api.model.cart.CartItemsItem
import com.telnerio.api.model.cart.CartRequest
import com.telnerio.api.model.cart.Data
import com.telnerio.api.model.cart.PaymentRowItem
import com.telnerio.api.model.paytm.TransactionTokenRequest
import com.telnerio.api.model.subscription.coupon.CouponCode
import com.telnerio.core.constants.AppConstants
import com.telnerio.core.constants.BuildConfig
import com.telnerio.core.ui.BaseFragment
import com.telnerio.core.ui.ViewModelFactory
import com.telnerio.core.ui.list.ItemCartBuy
import com.telnerio.core.ui.list.ItemCartCoupon
import com.telnerio.core.ui.list.ItemCartMeta
import com.telnerio.core.ui.list.ItemCartRefund
import com.telnerio.core.ui.list.ItemCartRow
import com.telnerio.core.ui.list.ItemCartRowHeader
import com.telnerio.core.ui.list.ItemCartWallet
import com.telnerio.core.ui.list.ItemListHeaderNoMargin
import com.telnerio.core.ui.list.SeparatorDecoration
import com.telnerio.core.utils.createErrorSnackbar
import com.telnerio.core.utils.navigateToMyOrders
import com.paytm.pgsdk.PaytmOrder
import com.paytm.pgsdk.PaytmPaymentTransactionCallback
import com.paytm.pgsdk.TransactionManager
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.FragmentSingleListWithAnimatedSkeletonBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Every use of activity is cast to CartActivity, so the fragment only works when hosted there; any
 * other host makes those casts throw.
 */
class CartFragment : BaseFragment() {
    /**
     * These five sections are created once per fragment instance and never replaced. Their
     * contents change only through update or clear, so the adapter keeps the same top-level
     * groups.
     */
    private val cartItemSection = Section()
    private val couponSection = Section()
    private val cartMetaSection = Section()
    private val buySection = Section()
    private val emptyCartSection = Section()

    /**
     * Scoped to the activity, so the same CartViewModel instance is shared with anything else that
     * requests it from that activity. It must not be read before the fragment is attached, because
     * activity!! and context!! throw when detached.
     */
    private val viewModel: CartViewModel by lazy {
        ViewModelProvider(
            activity!!,
            ViewModelFactory(context!!.applicationContext)
        )
            .get(CartViewModel::class.java)
    }

    lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Gate for the order-id observer: a response only starts a payment while this is true. It is
     * set by the buy button and reset by each Paytm callback.
     */
    var proceedToPayment = false
    /**
     * Copied from the cart data each time the coupon section is built. The remove-coupon listener
     * reads it with !!, so it must be non-null when that button is pressed.
     */
    var appliedCoupon: String? = null

    companion object{
        const val ActivityRequestCode = 101
    }
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics = Firebase.analytics
        // The order of these adds fixes the on-screen order: empty message, items, coupon and
        // wallet, payment rows, then the buy button.
        groupAdapter.apply {
            add(emptyCartSection)
            add(cartItemSection)
            add(couponSection)
            add(cartMetaSection)
            add(buySection)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The skeleton shimmer stays visible until the first cart emission hides it and reveals
        // the list.
        val binding = FragmentSingleListWithAnimatedSkeletonBinding.inflate(inflater)
        binding.shimmerLinearLayout.addView(layoutInflater.inflate(R.layout.skeleton_screen_item_cart, null))
        binding.shimmerFrameLayout.startShimmer()

        (activity as CartActivity).binding.toolbar.root.visibility = View.VISIBLE
        // Observers are registered before the adapter is attached. Since the sections live on the
        // fragment, a recreated view reuses whatever they already hold.
        observeCartData(binding)
        binding.list.adapter = groupAdapter
        getDividerDecorator()?.let { binding.list.addItemDecoration(it) }
        return binding.root
    }

    /**
     * A null apiCallRequired means the flag was never set and is treated like true. With false, no
     * fetch happens and the cart LiveData replays its last value to the new observer.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only fetch if an API call is required
        if ((viewModel.apiCallRequired.value == null))
            viewModel.fetchCart()
        else if (viewModel.apiCallRequired.value == true)
            viewModel.fetchCart()
    }

    private fun observeCartData(binding: FragmentSingleListWithAnimatedSkeletonBinding) {
        // Rebuilds the whole list from a full cart. With 3 items, the empty message is cleared and
        // all four content sections are filled. With 0 items, those four are cleared and only the
        // empty message shows. With a null item list, no section changes.
        viewModel.cart.observe(viewLifecycleOwner, { cart ->
            cart.data.let {
                val cartItemCount = it.cartItems?.size
                if (cartItemCount != null) {
                    if (cartItemCount > 0) {
                        emptyCartSection.clear()
                        setCartItemSection(
                            it.cartItems,
                            it.cartMeta.amountRow
                        )
                        setCouponSection(it)
                        setCartMetaSection(it.cartMeta.paymentRow)
                        setBuySection()
                    } else {
                        cartItemSection.clear()
                        couponSection.clear()
                        cartMetaSection.clear()
                        buySection.clear()
                        setEmptyCartScreen()
                    }
                }
            }
            // Runs for every emission, including a null item list, so the skeleton never stays on
            // after data arrives.
            binding.shimmerFrameLayout.stopShimmer()
            binding.shimmerFrameLayout.visibility = View.GONE
            binding.list.visibility = View.VISIBLE
        })

        // Partial update after coupon or wallet changes: only the coupon/wallet and payment rows
        // are redrawn, and item rows and the buy button stay as they are. Null or empty item lists
        // are ignored.
        viewModel.newCart.observe(viewLifecycleOwner, {newCart ->
            newCart.data.let {
                if((it.cartItems?.size ?: 0) > 0) {
                    setCouponSection(it)
                    setCartMetaSection(it.cartMeta.paymentRow)
                }
            }
        })

        // The response content is not inspected; any emission navigates to the orders screen.
        viewModel.orderVerificationResponse.observe(viewLifecycleOwner, {
            navigateToMyOrders(context)
        })

        // Builds a Paytm transaction-token request from the server order and, if the token is
        // granted, launches the payment screen.
        viewModel.orderIdResponse.observe(viewLifecycleOwner, { orderIdResponse ->
            if (proceedToPayment) {
                // PAYTM_MODE picks every merchant value together: merchant id, website and
                // callback base. The callback URL gets the transaction id appended, so txnId "T1"
                // yields the chosen base followed by "T1".
                val midString =
                    if (BuildConfig.PAYTM_MODE == AppConstants.MODE_PROD) AppConstants.PAYTM_PROD_MID else AppConstants.PAYTM_DEV_MID
                val orderId = orderIdResponse.txnId
                val custId = orderIdResponse.userId.toString()
                val txnAmount = orderIdResponse.amountToBePaid.toString()
                val website =
                    if (BuildConfig.PAYTM_MODE == AppConstants.MODE_PROD) AppConstants.PAYTM_PROD_WEBSITE else AppConstants.PAYTM_DEV_WEBSITE
                val callbackUrl =
                    if (BuildConfig.PAYTM_MODE == AppConstants.MODE_PROD) AppConstants.PAYTM_PROD_CALLBACK_URL + orderIdResponse.txnId else AppConstants.PAYTM_DEV_CALLBACK_URL + orderIdResponse.txnId

                // Positional arguments: the Boolean is true only in production mode, and orderId
                // is the server's txnId.
                val transactionTokenRequest = TransactionTokenRequest(
                    callbackUrl,
                    custId,
                    BuildConfig.PAYTM_MODE == AppConstants.MODE_PROD,
                    midString,
                    orderId,
                    txnAmount,
                    website
                )

                (activity?.application as? CbseGuideApplication)?.retrofit?.create(ApiService::class.java)
                    ?.getTransactionToken(transactionTokenRequest)
                    ?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe({ response ->
                        if (response.body.resultInfo?.resultStatus == "S") {
                            // Reached only when the token call reports status "S". The order
                            // reuses the same id, merchant id, amount and callback URL sent in the
                            // token request, plus the returned token.
                            val paytmOrder = PaytmOrder(
                                orderId,
                                midString,
                                response.body.txnToken,
                                txnAmount,
                                callbackUrl
                            )
                            // Every callback except onTransactionResponse shows a snackbar, and
                            // all of them clear apiInProgress and proceedToPayment so the next buy
                            // click starts fresh.
                            val transactionManager = TransactionManager(
                                paytmOrder,
                                object : PaytmPaymentTransactionCallback {
                                    // A null message shows no snackbar, but the flags are still
                                    // reset.
                                    override fun someUIErrorOccurred(inErrorMessage: String?) {
                                        inErrorMessage?.let {
                                            (activity as CartActivity).binding.coordinatorLayout.createErrorSnackbar(
                                                it
                                            )
                                        }
                                        // postValue is used, which is valid from any thread.
                                        viewModel.apiInProgress.postValue(false)
                                        proceedToPayment = false
                                    }

                                    override fun onTransactionCancel(
                                        inErrorMessage: String?,
                                        inResponse: Bundle?
                                    ) {
                                        (activity as CartActivity).binding.coordinatorLayout.createErrorSnackbar(
                                            "Transaction cancelled by user. $inErrorMessage"
                                        )
                                        viewModel.apiInProgress.postValue(false)
                                        proceedToPayment = false
                                    }

                                    // Only STATUS "TXN_SUCCESS" counts as paid: it logs
                                    // purchase_success and asks the server to verify the order.
                                    // Any other status shows RESPMSG when present.
                                    override fun onTransactionResponse(inResponse: Bundle?) {
                                        viewModel.apiInProgress.postValue(false)
                                        if (inResponse?.getString("STATUS") == "TXN_SUCCESS") {
                                            firebaseAnalytics.logEvent(
                                                "purchase_success",
                                                Bundle()
                                            )

                                            // Verification feeds orderVerificationResponse, whose
                                            // observer opens the orders screen.
                                            viewModel.verifyOrder(orderId)
                                        } else {
                                            inResponse?.getString("RESPMSG")?.let {
                                                (activity as CartActivity).binding.coordinatorLayout.createErrorSnackbar(
                                                    it.toString()
                                                )
                                            }
                                        }
                                        proceedToPayment = false
                                    }

                                    // A null message is shown as the text "null" because of
                                    // toString.
                                    override fun onErrorProceed(inErrorMessage: String?) {
                                        (activity as CartActivity).binding.coordinatorLayout.createErrorSnackbar(
                                            inErrorMessage.toString()
                                        )
                                        viewModel.apiInProgress.postValue(false)
                                        proceedToPayment = false
                                    }

                                    override fun clientAuthenticationFailed(inErrorMessage: String?) {
                                        (activity as CartActivity).binding.coordinatorLayout.createErrorSnackbar("Authentication failed: Server error. $inErrorMessage")
                                        viewModel.apiInProgress.postValue(false)
                                        proceedToPayment = false
                                    }

                                    override fun networkNotAvailable() {
                                        (activity as CartActivity).binding.coordinatorLayout.createErrorSnackbar("Network connection error: Check your internet connectivity")
                                        viewModel.apiInProgress.postValue(false)
                                        proceedToPayment = false
                                    }

                                    override fun onErrorLoadingWebPage(
                                        iniErrorCode: Int,
                                        inErrorMessage: String?,
                                        inFailingUrl: String?
                                    ) {
                                        (activity as CartActivity).binding.coordinatorLayout.createErrorSnackbar(
                                            "Unable to load web page. $inErrorMessage"
                                        )
                                        viewModel.apiInProgress.postValue(false)
                                        proceedToPayment = false
                                    }

                                    override fun onBackPressedCancelTransaction() {
                                        (activity as CartActivity).binding.coordinatorLayout.createErrorSnackbar("Transaction cancelled by user.")
                                        viewModel.apiInProgress.postValue(false)
                                        proceedToPayment = false
                                    }
                                })
                            // Keeps the payment inside the SDK instead of handing it to an
                            // installed Paytm app.
                            transactionManager.setAppInvokeEnabled(false)
                            // The result returns to CartActivity with request code ActivityRequestCode.
                            transactionManager.startTransaction(activity as CartActivity, ActivityRequestCode)
                        } else {
                            // A token response with any status other than "S" clears the progress
                            // flag and shows the server's resultMsg when resultInfo exists.
                            viewModel.apiInProgress.postValue(false)
                            response.body.resultInfo?.let {
                                (activity as CartActivity).binding.coordinatorLayout.createErrorSnackbar(
                                    it.resultMsg
                                )
                            }
                        }
                    }, {
                        // Transport or parsing failures go to the shared error LiveData instead of
                        // a local snackbar.
                        viewModel.apiInProgress.postValue(false)
                        viewModel.error.postValue(it)
                    })
            }
        })
    }

    /**
     * Returns null when there is no context, and then no divider is added.
     */
    private fun getDividerDecorator(): SeparatorDecoration? {
        return context?.let {
            SeparatorDecoration.Builder(it)
                .color(Color.GRAY)
                .build()
        }
    }

    /**
     * Builds one inner section: a header, one removable row per cart item, then the amount rows.
     * Amount rows with amount 0 or below are skipped, so rows [0, 50] show only the 50 row, tinted
     * light gray.
     */
    private fun setCartItemSection(
        cartItems: List<CartItemsItem>?,
        amountRow: List<AmountRowItem>?
    ) {
        val updatedSection = ArrayList<Section>()
        with(Section()) {
            add(ItemCartRowHeader())

            cartItems?.let {
                for (item in cartItems) {
                    add(
                        ItemCartRow(
                            item.id,
                            item.title,
                            item.description,
                            item.price.toString(),
                            itemRemovedListener
                        )
                    )
                }
            }
            amountRow?.let {
                for (item in amountRow) {
                    if(item.amount > 0) {
                        add(
                            ItemCartMeta(
                                context,
                                item.label,
                                item.amount.toString(),
                                item.type,
                                ContextCompat.getColor(
                                    activity as CartActivity,
                                    R.color.light_gray_250
                                )
                            )
                        )
                    }
                }
            }
            updatedSection.add(this)
        }
        // Replaces the section's children with the single new section. Groupie diffs old against
        // new, so unchanged rows are not redrawn.
        cartItemSection.update(updatedSection)
    }

    private fun setCouponSection(data: Data) {
        val updatedSection = ArrayList<Section>()
        with(Section()) {
            // Stored so removeCouponClickedListener can send the current code back to the server.
            appliedCoupon = data.coupon.coupon
            add(
                ItemCartCoupon(
                    data.coupon.coupon,
                    applyCouponClickedListener,
                    removeCouponClickedListener,
                    data.coupon.isCouponValid
                )
            )
            add(
                ItemCartWallet(
                    context,
                    data.isWalletUsed,
                    data.walletBalance.toString(),
                    data.appliedWalletAmount.toString(),
                    walletClickedListener
                )
            )
            updatedSection.add(this)
        }
        couponSection.update(updatedSection)
    }

    /**
     * Uses an explicit iterator so hasNext can tell whether a row is the last in the list. Only
     * the last list entry gets light gray. Because that check counts skipped rows, rows [A 100, B
     * 20, C 0] show A and B both white and drop C.
     */
    private fun setCartMetaSection(paymentRowItems: List<PaymentRowItem>?) {
        val updatedSection = ArrayList<Section>()
        with(Section()) {
            paymentRowItems?.let { list ->
                val iterator = list.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    if (item.amount > 0) {
                        // The last row is highlighted, the rows before it stay white
                        val color = if (iterator.hasNext()) {
                            // The white colour is taken from the Paytm SDK's resources.
                            ContextCompat.getColor(activity as CartActivity, com.paytm.pgsdk.R.color.white)
                        } else {
                            ContextCompat.getColor(
                                activity as CartActivity,
                                R.color.light_gray_250
                            )
                        }

                        add(
                            ItemCartMeta(
                                context,
                                item.label,
                                item.amount.toString(),
                                item.type,
                                color
                            )
                        )
                    }
                }
            }
            // The refund item is always appended, even when paymentRowItems is null.
            add(ItemCartRefund())
            updatedSection.add(this)
        }
        cartMetaSection.update(updatedSection)
    }

    /**
     * A single buy button wired to buyButtonClickedListener.
     */
    private fun setBuySection() {
        val updatedSection = ArrayList<Section>()
        with(Section()) {
            add(ItemCartBuy(buyButtonClickedListener))
            updatedSection.add(this)
        }
        buySection.update(updatedSection)
    }

    /**
     * Uses only a header carrying the no-items message; no child rows are added.
     */
    private fun setEmptyCartScreen() {
        val updatedSection = ArrayList<Section>()
        with(Section()) {
            val msg = getString(R.string.no_cart_item)
            setHeader(ItemListHeaderNoMargin(msg))
            updatedSection.add(this)
        }
        emptyCartSection.update(updatedSection)
    }

    /**
     * Removes one item at a time by wrapping its id in a single-element list.
     */
    private val itemRemovedListener = object : ItemCartRow.OnRemoveItemListener {
        override fun onRemoveClicked(item: ItemCartRow) {
            removeFromCart(listOf(item.itemId))
        }
    }

    /**
     * Calls the API directly with action "delete" and the subscription cart type. The returned
     * cart is posted to viewModel.cart, so the cart observer rebuilds every section. Errors go to
     * the shared error LiveData.
     */
    private fun removeFromCart(dataObj: List<Int>) {
        val payload = CartRequest("delete", dataObj, AppConstants.CART_TYPE_SUBSCRIPTION)
        (this.activity?.application as? CbseGuideApplication)?.retrofitWithAuth
            ?.create(ApiService::class.java)
            ?.removeFromCart(payload)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ cart ->
                viewModel.cart.postValue(cart)
            }, {
                viewModel.error.postValue(it)
            })
    }

    /**
     * Opens CouponFragment inside CartActivity.
     */
    private val applyCouponClickedListener = object : ItemCartCoupon.OnApplyCouponListener {
        override fun onApplyClicked() {
            (activity as CartActivity).fragmentTransact(CouponFragment(), true)
        }
    }
    /**
     * Sends the stored coupon code for removal and raises the progress flag. It relies on
     * appliedCoupon having been set by setCouponSection.
     */
    private val removeCouponClickedListener = object : ItemCartCoupon.OnRemoveCouponListner {
        override fun onRemoveClicked() {
            val couponModel = CouponCode(appliedCoupon!!)
            viewModel.removeCoupon(couponModel)
            viewModel.apiInProgress.postValue(true)
        }
    }

    /**
     * The checkbox state chooses whether the wallet balance is applied or removed.
     */
    private val walletClickedListener = object : ItemCartWallet.OnWalletClickedListener {
        override fun onWalletClicked(isChecked: Boolean) {
            viewModel.apiInProgress.postValue(true)
            if (isChecked) viewModel.applyWalletBalance() else viewModel.removeWalletBalance()
        }
    }

    /**
     * proceedToPayment is set before getOrderId, so the order-id observer acts on the response
     * this click produces.
     */
    private val buyButtonClickedListener = View.OnClickListener {
        firebaseAnalytics.logEvent("clicked_cart_buy_now_btn", Bundle())
        proceedToPayment = true
        viewModel.getOrderId()
        viewModel.apiInProgress.postValue(true)
    }
}
