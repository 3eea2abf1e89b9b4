/*
 * Hosts the dashboard screen. It inflates the layout, sets the toolbar title, places
 * DashBoardFragment into R.id.fragment and passes errors from DashBoardViewModel to
 * Util.errorHandler with the coordinator layout. A VIEW intent is treated as a deep link: with a
 * valid login session its path is routed by deepLinkingHandler, otherwise the user is sent to
 * TutorialSlidesActivity and this activity finishes. Back presses go through a callback that needs
 * two presses within two seconds to exit.
 */
package com.telnerio.ui.home

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.telnerio.AppPreferences
import com.telnerio.core.Util
import com.telnerio.core.ui.BaseActivity
import com.telnerio.core.ui.ViewModelFactory
import com.telnerio.ui.challenge.ChallengeActivity
import com.telnerio.ui.challenge.test.ChallengeTestActivity
import com.telnerio.ui.onboarding.tutorial.TutorialSlidesActivity

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ActivityDashboardBinding

class DashboardActivity : BaseActivity() {

    companion object {
        //Enabling vector support for Older API
        init {
            // Runs once, when the class is first initialized, so the setting is in place before
            // the first onCreate inflates any layout.
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    lateinit var binding: ActivityDashboardBinding
    /**
     * Set by the first back press and cleared by a delayed reset after 2000 ms; while it is true,
     * the next back press finishes the activity.
     */
    private var doubleBackToExitPressedOnce = false

    /**
     * Created on first access, in observerModelUpdate; ViewModelProvider returns the same instance
     * across configuration changes, so requests and LiveData values outlive a rotation.
     */
    private val viewModel: DashBoardViewModel by lazy {
        val factory = ViewModelFactory(this.applicationContext)
        ViewModelProvider(this, factory).get(DashBoardViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar.root)
        supportActionBar?.title = getString(R.string.dashboard)

        if (intent.action == Intent.ACTION_VIEW) {
            if (AppPreferences.hasLoginSessionWithValidProfile()) {
                //open the screen the deep link points to
                deepLinkingHandler()
            } else {
                //redirect user to the onboarding activity
                startActivity(Intent(baseContext, TutorialSlidesActivity::class.java))
                finish()
            }

        }

        observerModelUpdate()


        // On recreation the fragment manager restores the existing fragment, so replacing only on
        // first creation avoids building a second DashBoardFragment.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment, DashBoardFragment())
                .commit()
        }

        //Press back twice to exit
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    private fun deepLinkingHandler() {
        // Splitting a path that starts with "/" gives an empty first element, so "/a/b/c" becomes
        // ["", "a", "b", "c"] and index 3 is the third path segment.
        val pathSegments = intent.data?.path?.split("/")
        try {
            pathSegments?.let {
                // Paths with fewer than three segments fall through without any action or message.
                if (it.size >= 4) {
                    val redirectTo = it[3]
                    if (redirectTo == "testpaper") {
                        // A uuid needs an element at index 4. "/a/b/testpaper/x" splits into 5
                        // elements, which is enough.
                        if (it.size > 4) {
                            val uuid = it[4]
                            val intent = Intent(this, ChallengeTestActivity::class.java)
                            intent.putExtra("uuid", uuid)
                            startActivity(intent)
                        }
                    } else if (redirectTo == "") {
                        // A trailing slash yields an empty segment: "/a/b/" splits into ["", "a",
                        // "b", ""], so index 3 is "" and the challenge screen opens.
                        startActivity(Intent(this, ChallengeActivity::class.java))
                    } else {
                        Snackbar.make(binding.coordinatorLayoutDashboard, "Link is Not valid", Snackbar.LENGTH_SHORT).show()
                    }
                }
            }
        }catch (exception: Exception){
            // Any exception from parsing the path or starting an activity is caught here and
            // reported instead of ending onCreate.
            FirebaseCrashlytics.getInstance().recordException(exception)
            exception.printStackTrace()
        }
    }

    private fun observerModelUpdate() {
        viewModel.error.observe(this) {
            Util.errorHandler(it, binding.coordinatorLayoutDashboard)
        }
    }

    /**
     * Registered with the activity as lifecycle owner and enabled from the start, so it replaces
     * the default back behaviour while the activity is active.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (doubleBackToExitPressedOnce) {
                finish()
                return
            }
            doubleBackToExitPressedOnce = true
            Toast.makeText(this@DashboardActivity, "Please press BACK again to exit", Toast.LENGTH_SHORT).show()
            val handler = Handler(Looper.getMainLooper())
            // The reset is posted to the main looper, the thread that also handles back presses,
            // so reads and writes of the flag stay on one thread.
            handler.postDelayed({ doubleBackToExitPressedOnce = false }, 2000)
        }
    }

}
