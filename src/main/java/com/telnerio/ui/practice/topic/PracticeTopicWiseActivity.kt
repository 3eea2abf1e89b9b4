/*
 * Hosts the topic-wise practice screen: it reads the subject id and name from the launching
 * intent, sets up the toolbar with an up button, and puts a PracticeTopicWiseFragment for that
 * subject into the fragment container. The activity and its fragment get the same
 * PracticeTopicWiseViewModel, because both scope it to this activity. The fragment observes the
 * topic data, while the activity observes load errors.
 */
package com.telnerio.ui.practice.topic

import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.telnerio.core.Util
import com.telnerio.core.ui.ViewModelFactory
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ActivityPracticeTopicWiseBinding

class PracticeTopicWiseActivity : AppCompatActivity() {

    lateinit var binding: ActivityPracticeTopicWiseBinding

    private val viewModel: PracticeTopicWiseViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory(applicationContext)
        ).get(PracticeTopicWiseViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPracticeTopicWiseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // The typed getSerializableExtra overload exists only from API 33, so older versions use
        // the untyped call with a safe cast; a missing or non-Int extra becomes null and then
        // falls back to 0.
        val subjectId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                "subjectId",
                Int::class.javaObjectType
            )
        } else {
            intent.getSerializableExtra("subjectId") as? Int
        } ?: 0
        // Same version split for the title, and a missing subject name leaves the toolbar title
        // empty.
        supportActionBar?.title = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                "subjectName",
                String::class.java
            )
        } else {
            intent.getSerializableExtra("subjectName") as? String
        } ?: ""
        // After a configuration change the fragment manager restores the existing fragment itself,
        // so adding it again here would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.fragment, PracticeTopicWiseFragment.newInstance(subjectId))
                .commit()
        }
        observerErrorResponse()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow is treated as a back press.
        return if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun observerErrorResponse() {
        // Errors posted by the shared view model are shown against the fragment container, and
        // observing with this activity as owner stops delivery once it is destroyed.
        viewModel.error.observe(this) { error ->
            Util.errorHandler(error, binding.fragment)
        }
    }

}
