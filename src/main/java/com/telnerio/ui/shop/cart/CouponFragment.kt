/*
 * Shows a coupon screen inside CartActivity: a close row with a manual coupon entry, then a list
 * of free coupons loaded through the activity-shared CartViewModel. Entering or picking a coupon
 * sends the apply request straight through an authenticated Retrofit instance taken from the
 * application, not through the view model. The outcome is written back into the view model's
 * newCart, apiInProgress and apiCallRequired so the cart screen can react. onCreateView attaches
 * the two sections, and onViewCreated then fills the entry section, starts observing freeCoupon
 * and only then requests it. Apply requests live in a fragment-owned CompositeDisposable that is
 * cleared in onDestroyView.
 */
package com.telnerio.ui.shop.cart

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.telnerio.CbseGuideApplication
import com.telnerio.api.ApiService
import com.telnerio.api.model.cart.coupon.FreeCoupon
import com.telnerio.api.model.subscription.coupon.CouponCode
import com.telnerio.core.ui.BaseFragment
import com.telnerio.core.ui.ViewModelFactory
import com.telnerio.core.ui.list.ItemApplyCoupon
import com.telnerio.core.ui.list.ItemCloseRow
import com.telnerio.core.ui.list.ItemFreeCoupon
import com.telnerio.core.ui.list.ItemListHeader
import com.telnerio.core.ui.list.SeparatorDecoration
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.FragmentSingleListBinding

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class CouponFragment : BaseFragment() {
    // Shared with the hosting activity so the cart screen sees the same state
    private val viewModel by lazy {
        // The lazy lookup needs the fragment to be attached, because it dereferences both activity
        // and context with !!.
        ViewModelProvider(activity!!, ViewModelFactory(context!!.applicationContext)).get(
            CartViewModel::class.java)
    }
    private val groupAdapter: GroupAdapter<GroupieViewHolder> = GroupAdapter()
    /**
     * These two sections are added to the adapter once; later changes replace their contents
     * through update, so the entry section always stays above the free coupons.
     */
    private val applyCouponSection: Section = Section()
    private val freeCouponSection: Section = Section()
    /**
     * Separate from the view model's disposables, so apply requests end with this fragment's view.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The order of these adds sets the order of the sections on screen.
        groupAdapter.add(applyCouponSection)
        groupAdapter.add(freeCouponSection)
        val binding = FragmentSingleListBinding.inflate(inflater)
        (activity!! as CartActivity).binding.toolbar.root.visibility = View.GONE
        binding.list.adapter = groupAdapter
        // Without a context the decorator is null and the list gets no divider.
        getDividerDecorator()?.let { binding.list.addItemDecoration(it) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setApplyCouponSection()
        observeData()
        // The observer is registered first, so the fetched list reaches setFreeCouponSection
        // through it.
        viewModel.fetchFreeCoupon()
    }

    private fun observeData() {
        // Uses the fragment as lifecycle owner; LiveData also delivers a value posted earlier as
        // soon as the observer becomes active.
        viewModel.freeCoupon.observe(this, Observer {
            setFreeCouponSection(it)
        })
    }

    private fun getDividerDecorator(): SeparatorDecoration? =
        context?.let {
            // A transparent colour with a 16f margin gives only spacing between rows, not a
            // visible line.
            SeparatorDecoration.Builder(it)
                .color(Color.TRANSPARENT)
                .setMargin(16f)
                .build()
        }

    /**
     * update replaces the section's content with this one inner group, so calling it again does
     * not duplicate the close row or the entry field.
     */
    private fun setApplyCouponSection() {
        val itemShopList = mutableListOf<Group>()
        val section = Section().apply {
            add(ItemCloseRow(onClickCloseBtnListner))
            val item = ItemApplyCoupon(this@CouponFragment.onApplyCouponListener)
            add(item)
        }
        itemShopList.add(section)
        applyCouponSection.update(itemShopList)
    }

    private fun setFreeCouponSection(items: List<FreeCoupon>) {
        val itemShopList = mutableListOf<Group>()
        val section = Section().apply {
            // The header is added even for an empty list, so with no free coupons only the heading
            // shows.
            add(ItemListHeader(getString(R.string.available_coupon)))
            items.forEach {
                add(ItemFreeCoupon(it.coupon, it.description, onApplyFreeCouponListener))
            }
        }
        itemShopList.add(section)
        freeCouponSection.update(itemShopList)
    }


    private val onApplyCouponListener = object : ItemApplyCoupon.OnApplyCouponListener {
        override fun onApplyClicked(coupon: String) {
            applyCoupon(coupon)
            // The flag is posted after the request is started; every response path in applyCoupon
            // posts false again.
            viewModel.apiInProgress.postValue(true)
        }
    }

    private val onApplyFreeCouponListener: ItemFreeCoupon.OnApplyCouponListener =
        object : ItemFreeCoupon.OnApplyCouponListener {
            override fun onApplyClicked(coupon: String) {
                applyCoupon(coupon)
                viewModel.apiInProgress.postValue(true)
            }
        }

    /**
     * Tells the shared view model that no API call is required, then pops this fragment off the
     * back stack.
     */
    private val onClickCloseBtnListner = View.OnClickListener {
        viewModel.apiCallRequired.postValue(false)
        (activity as CartActivity).supportFragmentManager.popBackStack()
    }

    private fun applyCoupon(coupon: String) {
        val couponCode = CouponCode(coupon)
        (activity?.application as? CbseGuideApplication)?.let {
            // A new ApiService is created from retrofitWithAuth on each apply.
            disposables.add(it.retrofitWithAuth
                .create(ApiService::class.java)
                .applyCoupon(couponCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose { viewModel.apiInProgress.postValue(false) }
                .subscribe({ cart ->
                    viewModel.apiInProgress.postValue(false)
                    // Validity comes from cart.data.coupon.isCouponValid; only a valid cart is
                    // published to newCart, while a rejected one instead sets apiCallRequired to
                    // false.
                    if (cart.data.coupon.isCouponValid) {
                        val toast =
                            Toast.makeText(
                                context,
                                "Coupon Applied Successfully",
                                Toast.LENGTH_SHORT
                            )
                        toast.setGravity(Gravity.FILL_HORIZONTAL or Gravity.TOP, 0, 0)
                        toast.show()
                        viewModel.newCart.postValue(cart)
                    } else {
                        val toast = Toast.makeText(context, "Invalid Coupon", Toast.LENGTH_LONG)
                        toast.setGravity(Gravity.FILL_HORIZONTAL or Gravity.TOP, 0, 0)
                        toast.show()
                        viewModel.apiCallRequired.postValue(false)
                    }
                    // Both valid and invalid results leave the coupon screen.
                    goToCartFragment()
                }, { error ->
                    val toast = Toast.makeText(context, error.localizedMessage, Toast.LENGTH_LONG)
                    toast.setGravity(Gravity.FILL_HORIZONTAL or Gravity.TOP, 0, 0)
                    toast.show()
                    viewModel.apiInProgress.postValue(false)
                }))
        }
    }

    override fun onDestroyView() {
        // Disposes pending apply requests, which also fires their doOnDispose handler.
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * Pops through the activity's fragment manager, returning to the previous back-stack entry.
     */
    private fun goToCartFragment() {
        (activity as CartActivity).supportFragmentManager
            .popBackStack()
    }
}
