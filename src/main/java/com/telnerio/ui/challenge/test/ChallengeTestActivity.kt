/*
 * Hosts the challenge test screen. It reads the exam id from the launching intent and places a
 * ChallengeTestFragment for that id in the fragment container. Errors published by
 * ChallengeTestViewModel are passed to Util.errorHandler together with the coordinator layout.
 * Back presses are intercepted so that leaving the test needs confirmation, after which the user
 * returns to ChallengeActivity.
 */
package com.telnerio.ui.challenge.test

import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.telnerio.core.Util
import com.telnerio.core.ui.ViewModelFactory
import com.telnerio.ui.challenge.ChallengeActivity
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ActivityChallengeTestBinding

class ChallengeTestActivity : AppCompatActivity() {

    /**
     * Created lazily on first access in onCreate, when applicationContext is usable; the provider
     * ties the instance to this activity so it survives recreation.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, ViewModelFactory(applicationContext)).get(ChallengeTestViewModel::class.java)
    }

    lateinit var binding: ActivityChallengeTestBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChallengeTestBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // API 33 added the typed getSerializableExtra; older versions need the untyped call plus a
        // safe cast. A missing or non-String extra becomes an empty id.
        val examId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            intent.getSerializableExtra("uuid", String::class.java) ?: ""
        else
            intent.getSerializableExtra("uuid") as? String ?: ""

        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores the existing one and replacing it would reset its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment, ChallengeTestFragment.newInstance(examId))
                .commit()
        }

        // The callback is enabled from the start, so the default back behaviour never runs and
        // only the Yes button closes this screen.
        onBackPressedDispatcher.addCallback(this, onBackPress)
        viewModel.error.observe(this) {
            Util.errorHandler(it, binding.coordinatorLayout)
        }
    }

    private val onBackPress = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val activity = this@ChallengeTestActivity
            AlertDialog.Builder(this@ChallengeTestActivity)
                .setTitle("")
                .setMessage(getString(R.string.close_confirmation))
                .setPositiveButton(getString(R.string.yes)) { _, _ ->
                    val intent = Intent(activity, ChallengeActivity::class.java)
                    // With CLEAR_TOP, an existing ChallengeActivity in the task has the activities
                    // above it removed. finish() then ends this screen as well.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(intent)
                    finish()
                }
                .setNegativeButton(getString(R.string.no), null)
                .create()
                .show()
        }
    }
}
