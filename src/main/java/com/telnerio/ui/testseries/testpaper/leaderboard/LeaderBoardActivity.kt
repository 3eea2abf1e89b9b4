/*
 * Hosts the leaderboard screen: it reads the test paper id from the launching intent, places a
 * LeaderBoardFragment for that id, and shows a footer describing the current user's attempt. The
 * ViewModel is scoped to this activity, and the fragment asks for the same scope, so both share
 * one instance. The fragment triggers the fetch and fills the list, while this activity observes
 * the same leaderboard value to fill the footer.
 */
package com.telnerio.ui.testseries.testpaper.leaderboard

import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.telnerio.core.Util
import com.telnerio.core.ui.ViewModelFactory

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ActivityLeaderBoardBinding

import java.io.Serializable

/**
 * This activity is responsible to show leaderboard data for a test paper attempt
 */
class LeaderBoardActivity : AppCompatActivity() {

    /**
     * Holds the reference to LeaderBoardViewModel
     */
    private val viewModel: LeaderBoardViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory(applicationContext))[LeaderBoardViewModel::class.java]
    }
    private lateinit var binding: ActivityLeaderBoardBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflate the layout
        binding = ActivityLeaderBoardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar.root)
        // Set the up button
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.leaderboard)

        // The extra is expected to be a String holding a number; API 33 and later use the typed
        // lookup and older versions use a safe cast, and either way the result is null when the
        // extra is absent or of another type.
        val testpaperId: Serializable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("testpaperId", String::class.java)
        } else {
            intent.getSerializableExtra("testpaperId") as? String
        }
        observeLeaderboardData()
        
        // The fragment is placed only on first creation; after recreation the fragment manager
        // restores the existing fragment, so placing it again is not needed.
        if (savedInstanceState == null) {
            // Load leaderboard fragment
            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.fragment,
                    LeaderBoardFragment
                        .newInstance(Integer.parseInt(testpaperId.toString()))
                )
                .commit()
        }
    }

    /**
     * This method is responsible to observe for leaderboard data
     */
    private fun observeLeaderboardData() {
        viewModel.leaderboard.observe(this) {
            // With an attempt, the attempt footer is filled and shown, e.g. a score of 72 becomes
            // the score label followed by 72%; otherwise only the no-attempt footer is shown.
            if (it.hasAttempted) {
                binding.footerAttemptName.text = it.name
                binding.footerAttemptRanking.text = it.rank.toString()
                val score = getString(R.string.score) + " ${it.score}%"
                binding.footerAttemptScore.text = score
                val time = getString(R.string.time) + " ${Util.secondsToMMSS(it.timeTaken)}"
                binding.footerAttemptTimeTaken.text = time
                binding.footerAttempt.visibility = View.VISIBLE
            } else {
                binding.footerNoAttempt.visibility = View.VISIBLE
            }
        }

        viewModel.error.observe(this) {
            Util.errorHandler(it, binding.constraintLayout)
        }
    }

    /**
     * Click events for toolbar
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow is routed to the back dispatcher so that it behaves like the system
        // back action.
        return if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
