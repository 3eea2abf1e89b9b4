/*
 * Hosts the receipt screen: it reads a transaction id from the launching intent, sets up a toolbar
 * with an up button, and places a ReceiptFragment carrying that id. The activity and the fragment
 * share one ReceiptViewModel. The fragment starts the fetch and renders the data, while the
 * activity only shows errors.
 */
package com.telnerio.ui.shop.receipt

import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import com.telnerio.core.Util
import com.telnerio.core.ui.BaseActivity
import com.telnerio.core.ui.ViewModelFactory
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ActivityReceiptBinding

class ReceiptActivity : BaseActivity() {
    private lateinit var binding: ActivityReceiptBinding

    /**
     * Scoped to this activity, so the fragment, which asks requireActivity() for the same class,
     * gets this same instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, ViewModelFactory(applicationContext)).get(ReceiptViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReceiptBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing or non-String extra yields null here, and toString() turns that into the text
        // "null", which is then passed on as the id.
        val txnId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                ReceiptFragment.TXN_ID, String::class.java
            )
        } else {
            intent.getSerializableExtra(ReceiptFragment.TXN_ID) as? String
        }.toString()

        setSupportActionBar(binding.toolbar.root)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            title = getString(R.string.receipt)
        }

        observeRequest()

        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would put a second copy in the container.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(
                R.id.fragment, ReceiptFragment.newInstance(txnId)
            ).commit()
        }
    }

    private fun observeRequest() {
        viewModel.error.observe(this) {
            Util.errorHandler(it, binding.coordinatorLayout)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
