/*
 * Shows the user's subscriptions by putting a MySubscriptionFragment into R.id.fragment under a
 * toolbar with an Up button. The activity and the fragment share one MySubscriptionViewModel,
 * because both use the activity as the owner. The activity draws that model's apiInProgress as a
 * progress overlay and passes its errors to Util.errorHandler.
 */
package com.telnerio.ui.mysubscription

import android.os.Bundle
import android.view.MenuItem
import androidx.core.view.isVisible
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.telnerio.core.Util
import com.telnerio.core.ui.BaseActivity
import com.telnerio.core.ui.ViewModelFactory
import androidx.lifecycle.ViewModelProvider
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ActivityMySubscriptionBinding

class MySubscriptionActivity : BaseActivity() {

    private lateinit var binding: ActivityMySubscriptionBinding
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Lazy and scoped to this activity, so the fragment, which asks with the activity as owner,
     * gets this same instance and its state.
     */
    private val viewModel: MySubscriptionViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory(applicationContext))[MySubscriptionViewModel::class.java]
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMySubscriptionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        firebaseAnalytics = Firebase.analytics

        setSupportActionBar(binding.toolbar.root)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            title = getString(R.string.my_subscription)
        }

        observeViewModelStatus()
        observeSubscriptionError()

        // After a recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment, MySubscriptionFragment())
                .commit()
        }
    }



    private fun observeViewModelStatus() {
        // Posting true before observing starts the overlay visible, and it stays until
        // apiInProgress changes.
        viewModel.apiInProgress.postValue(true)
        viewModel.apiInProgress.observe(this) {
            // A null value counts as not loading and hides the overlay.
            binding.llProgressBar.root.isVisible = it == true
        }
    }

    private fun observeSubscriptionError() {
        viewModel.error.observe(this) { error ->
            Util.errorHandler(error!!, binding.constraintLayout)
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Up goes through the dispatcher so the fragment's back callback treats it the
                // same as system back.
                onBackPressedDispatcher.onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }
}
