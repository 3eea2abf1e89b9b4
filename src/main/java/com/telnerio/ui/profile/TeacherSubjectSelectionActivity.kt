package com.telnerio.ui.profile

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import com.telnerio.AppPreferences
import com.telnerio.core.ui.BaseActivity
import com.telnerio.ui.home.DashboardActivity

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ActivityTeacherSubjectSelectionBinding

class TeacherSubjectSelectionActivity : BaseActivity() {

    private lateinit var binding: ActivityTeacherSubjectSelectionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTeacherSubjectSelectionBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // Set up the toolbar
        setSupportActionBar(binding.toolbar.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.title = getString(R.string.select_subjects)



        // Set up click listener for the continue button
        binding.subjectSelectionContinue.setOnClickListener {
            // The fresh-login flag is set before the dashboard starts, so the dashboard sees it on
            // launch.
            AppPreferences.setFreshLogin(true) // Set fresh login state
            val homeIntent = Intent(baseContext, DashboardActivity::class.java).apply {
                // Clearing the task makes the dashboard the only activity. Back then cannot reach
                // the subject screens.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK // Clear the activity stack
            }
            startActivity(homeIntent) // Launch DashboardActivity
        }

        // The fragment is added only on first creation. After recreation the fragment manager
        // restores it, and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.fragment, TeacherSubjectSelectionFragment())
                .commit()
        }
    }

    // Handle the options menu (back button in toolbar)
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // This is called when the back button in the toolbar is pressed
                onBackPressedDispatcher.onBackPressed()
                // Returning true marks the toolbar home press as handled, so it is not passed
                // further.
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
