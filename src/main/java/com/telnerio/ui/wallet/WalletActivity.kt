/*
 * Sets up the toolbar with an up arrow, shows view model errors in the coordinator layout, and
 * places WalletFragment in the fragment container.
 */
package com.telnerio.ui.wallet

import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import com.telnerio.core.Util
import com.telnerio.core.ui.BaseActivity
import com.telnerio.core.ui.ViewModelFactory
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ActivityWalletBinding

/**
 * Hosts WalletFragment, which gets this activity's WalletViewModel; its errors are shown here.
 */
class WalletActivity : BaseActivity() {

    private val viewModel: WalletViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory(applicationContext)).get(WalletViewModel::class.java)
    }
    private lateinit var binding: ActivityWalletBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWalletBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "Wallet"

        viewModel.error.observe(this) {
            Util.errorHandler(it, binding.coordinatorLayout)
        }
        // After recreation the fragment manager restores WalletFragment itself. Replacing it again
        // would swap in a fresh instance and drop the restored one's state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment, WalletFragment())
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow is handled like the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
