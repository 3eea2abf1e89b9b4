/*
 * Hosts the cart screen. It builds a CartViewModel through ViewModelFactory and shows a progress
 * overlay while apiInProgress is true. It also routes errors to Util.errorHandler on the
 * coordinator layout. Fragments are swapped into one container through fragmentTransact, which
 * places CartFragment on a fresh launch without a back-stack entry.
 */
package com.telnerio.ui.shop.cart

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import com.telnerio.core.Util
import com.telnerio.core.ui.BaseActivity
import com.telnerio.core.ui.ViewModelFactory

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ActivityCartBinding

class CartActivity : BaseActivity() {

    lateinit var binding: ActivityCartBinding
    lateinit var viewModel: CartViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.cart)

        viewModel =
            ViewModelProviders.of(this, ViewModelFactory(this.applicationContext))
                .get(CartViewModel::class.java)

        observeViewModelStatus()
        observerModelUpdate()
        if (savedInstanceState == null) {
            fragmentTransact(CartFragment(), false)
        }
    }

    /**
     * Replaces whatever occupies the container, with a fade. When addToBackStack is true, Back
     * reverses the swap, and the fragment's toString names the entry.
     */
    fun fragmentTransact(fragment: Fragment, addToBackStack: Boolean) {
        val ft = supportFragmentManager.beginTransaction()
        ft.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
        ft.replace(R.id.fragment, fragment)
        if (addToBackStack) {
            ft.addToBackStack(fragment.toString())
        }
        ft.commit()
    }

    private fun observerModelUpdate() {
        viewModel.error.observe(this) { Util.errorHandler(it, binding.coordinatorLayout) }
    }

    private fun observeViewModelStatus() {
        viewModel.apiInProgress.observe(this) {
            // Reads the LiveData's current value rather than the lambda argument. A null value
            // matches neither branch and leaves the overlay's visibility unchanged.
            when (viewModel.apiInProgress.value) {
                true -> binding.llProgressBar.root.visibility = View.VISIBLE
                false -> binding.llProgressBar.root.visibility = View.GONE
                else -> {}
            }
        }
    }
}
