/*
 * Hosts the phone-number flow: it reads message, test paper id and source from the launching
 * intent, sets up the toolbar and shows EnterPhoneNumberFragment in R.id.fragment. It owns the
 * PhoneNumberViewModel that its fragments also fetch through requireActivity(). It observes that
 * ViewModel's error and apiInProgress LiveData to show error messages and a progress overlay for
 * requests the fragments start. Fragments call fragmentTransact to move between screens.
 */
package com.telnerio.ui.authentication.phonenumber

import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.telnerio.core.Util
import com.telnerio.core.ui.BaseActivity
import com.telnerio.core.ui.ViewModelFactory
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ActivityPhoneNumberBinding
import java.io.Serializable

class PhoneNumberActivity : BaseActivity() {
    private lateinit var binding: ActivityPhoneNumberBinding
    private val viewModel: PhoneNumberViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory(applicationContext)).get(
            PhoneNumberViewModel::class.java
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPhoneNumberBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // API 33 and above use the typed getSerializableExtra overload; older versions use the
        // untyped call with a safe cast to String.
        val getMessage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("message", String::class.java)
        } else {
            intent.getSerializableExtra("message") as? String
        }.toString()
        // Any Serializable is accepted and turned into text with toString, so an Int extra of 12
        // and a String extra "12" both give "12"; a missing extra gives "0".
        val testpaperId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("testpaperId", Serializable::class.java)
        } else {
            intent.getSerializableExtra("testpaperId")
        }?.toString() ?: "0"

        // Only a String extra is read here; on older versions an extra of another type becomes
        // null through as? and falls back to "0".
        val source = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("source", String::class.java)
        } else {
            intent.getSerializableExtra("source") as? String
        } ?: "0"

        setSupportActionBar(binding.toolbar.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.title = getString(R.string.phone_number)

        observeRequest()

        observeViewModelStatus()
        // Runs only on first creation, because after recreation the fragment manager restores the
        // current fragment and this would reset the flow to the first screen.
        if (savedInstanceState == null) fragmentTransact(
            EnterPhoneNumberFragment.newInstance(
                getMessage,
                testpaperId.toInt(),
                source.toInt()
            ), false
        )


    }


    /**
     * replace swaps out whatever sits in R.id.fragment. When addToBackStack is true, the
     * fragment's toString names the entry and Back pops to the previous screen. commit schedules
     * the change rather than running it at once.
     */
    fun fragmentTransact(fragment: Fragment, addToBackStack: Boolean) {
        supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
            replace(R.id.fragment, fragment)
            if (addToBackStack) addToBackStack(fragment.toString())
            commit()
        }
    }

    private fun observeRequest() {
        viewModel.error.observe(this) {
            // Each posted error goes to Util.errorHandler with the coordinator layout as the place
            // to show it.
            Util.errorHandler(it, binding.coordinatorLayoutPhoneNumber)
        }
    }

    private fun observeViewModelStatus() {
        // The lambda ignores its argument and reads value again: true shows the overlay, false
        // hides it, and null changes nothing.
        viewModel.apiInProgress.observe(this) {
            viewModel.apiInProgress.value?.let { value ->
                if (value) {
                    binding.llProgressBar.root.visibility = View.VISIBLE
                }
                if (!value) {
                    binding.llProgressBar.root.visibility = View.GONE
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar Up arrow enabled above goes through the back dispatcher, so it acts like
        // Back and pops the fragment back stack before finishing the activity.
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }


}
