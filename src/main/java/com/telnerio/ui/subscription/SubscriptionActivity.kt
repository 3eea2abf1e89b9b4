/*
 * Shows one Section whose first row is a dropdown built from the loaded detail and whose other
 * rows are one item per plan. onCreate starts a single load, by subscription id when that extra is
 * an Int and by category otherwise. Each detail that arrives, including category reloads the
 * dropdown asks for, replaces the dropdown and the plan rows. A pick is stored in selected and
 * buyNow sends it to the cart. The awaitingCart flag, kept across recreation, lets only a cart
 * answer that buyNow asked for open CartActivity.
 */
package com.telnerio.ui.subscription

import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnerio.api.model.subscription.SubscriptionData
import com.telnerio.api.model.subscription.cart.SubscriptionCart
import com.telnerio.core.Util
import com.telnerio.core.constants.AppConstants
import com.telnerio.core.ui.BaseActivity
import com.telnerio.core.ui.ViewModelFactory
import com.telnerio.ui.shop.cart.CartActivity
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import `in`.dravitra.TelneRio.databinding.ActivitySubscriptionBinding
import `in`.dravitra.TelneRio.databinding.FragmentSingleListWithAnimatedSkeletonBinding

/**
 * Lists the plans of a subscription ("subscriptionId") or of a category ("categoryId"); the picked
 * plan is only added to the cart, the purchase itself happens in CartActivity.
 */
class SubscriptionActivity : BaseActivity() {

    private lateinit var binding: ActivitySubscriptionBinding

    /**
     * The provider hands back the same instance after recreation, so its last detail and cart
     * values survive and are delivered again to the new observers.
     */
    private val viewModel: SubscriptionViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory(applicationContext))[SubscriptionViewModel::class.java]
    }

    private val adapter = GroupAdapter<GroupieViewHolder>()
    private val section = Section()
    private var dropdown: Group? = null
    private var packages = listOf<ItemSubscriptionPackage>()
    /**
     * Null until a pick and again after every new detail; buyNow shows a toast while it is null.
     */
    private var selected: SubscriptionData? = null
    /**
     * True only between a buyNow request and its answer. It is restored in onCreate and saved in
     * onSaveInstanceState, so a request still running at rotation still opens the cart.
     */
    private var awaitingCart = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        awaitingCart = savedInstanceState?.getBoolean("awaitingCart") ?: false
        binding = ActivitySubscriptionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar.root)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            title = "Subscription"
        }

        val listBinding = FragmentSingleListWithAnimatedSkeletonBinding.inflate(layoutInflater, binding.fragment, true)
        listBinding.list.layoutManager = LinearLayoutManager(this)
        listBinding.list.adapter = adapter
        adapter.add(section)

        observeViewModel(listBinding)
        binding.btnBuyNow.setOnClickListener { buyNow() }

        // Shows the progress bar before the load; only the view model's callbacks set it back to
        // false.
        viewModel.apiInProgress.value = true
        val subscriptionId = readIntExtra("subscriptionId")
        if (subscriptionId != null) {
            viewModel.getSubscriptionById(subscriptionId)
        } else {
            viewModel.getSubscriptionByCategoryId(readIntExtra("categoryId"))
        }
    }

    /**
     * Null when the extra is absent or not an Int. A null subscription id sends onCreate to the
     * category load, which also receives null when that extra is missing too.
     */
    private fun readIntExtra(key: String): Int? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        intent.getSerializableExtra(key, Int::class.javaObjectType)
    } else {
        @Suppress("DEPRECATION") intent.getSerializableExtra(key) as? Int
    }

    private fun observeViewModel(listBinding: FragmentSingleListWithAnimatedSkeletonBinding) {
        viewModel.apiInProgress.observe(this) {
            binding.llProgressBar.isVisible = it == true
        }
        viewModel.error.observe(this) {
            Util.errorHandler(it, binding.constraintLayout)
        }
        viewModel.subscriptionDetail.observe(this) { detail ->
            // A reload for another category drops the pick, as its plans are not listed any more.
            selected = null
            dropdown = ItemSubscriptionDropdown(detail, ::reloadByCategory, ::reloadByCategory,
                { viewModel.apiInProgress.postValue(it) }, this)
            packages = detail.subscriptions.map { ItemSubscriptionPackage(it, false, ::onSelect, ::showStats) }
            showPlans()
            listBinding.shimmerFrameLayout.isVisible = false
            listBinding.list.isVisible = true
        }
        viewModel.cart.observe(this) {
            // Ignores cart values buyNow did not ask for, such as one redelivered after rotation.
            // Clearing the flag first makes one answer open CartActivity once.
            if (!awaitingCart) return@observe
            awaitingCart = false
            startActivity(Intent(this, CartActivity::class.java))
        }
    }

    private fun reloadByCategory(categoryId: Int?) {
        viewModel.getSubscriptionByCategoryId(categoryId)
    }

    private fun onSelect(model: SubscriptionData) {
        selected = model
        // Rebuilds every item through copy with true only where modelId equals the picked id, so
        // at most one plan is marked. For items whose modelId is 5, 7 and 9, picking 7 gives
        // false, true, false.
        packages = packages.map { it.copy(it.modelId() == model.id) }
        showPlans()
    }

    private fun showPlans() {
        section.update(listOfNotNull(dropdown) + packages)
    }

    private fun showStats(model: SubscriptionData) {
        val groups = model.subjects.orEmpty().map { StatsGroup(it.name, it.stats ?: emptyList()) }
        val statsSection = Section()
        // Rebuilds the whole section from each group's expanded flag, and a header click flips its
        // group and renders again. Two groups where only the first is expanded, with three stats,
        // give header, three stats, header.
        fun render() {
            statsSection.update(groups.flatMap { group ->
                listOf(StatsHeaderItem(group.title, group.expanded) {
                    group.expanded = !group.expanded
                    render()
                }) + if (group.expanded) group.stats.map { StatsChildItem(it) } else emptyList()
            })
        }
        render()
        val list = RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(this@SubscriptionActivity)
            adapter = GroupAdapter<GroupieViewHolder>().apply { add(statsSection) }
        }
        AlertDialog.Builder(this).setTitle(model.title).setView(list).setPositiveButton(android.R.string.ok, null).show()
    }

    private fun buyNow() {
        val plan = selected
        if (plan == null) {
            Toast.makeText(this, "Please select a package", Toast.LENGTH_SHORT).show()
            return
        }
        viewModel.apiInProgress.value = true
        awaitingCart = true
        // The answer comes through the cart observer, which opens CartActivity only because
        // awaitingCart was just set.
        viewModel.addToCart(SubscriptionCart("add", intArrayOf(plan.id), AppConstants.CART_TYPE_SUBSCRIPTION))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("awaitingCart", awaitingCart)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }
}
