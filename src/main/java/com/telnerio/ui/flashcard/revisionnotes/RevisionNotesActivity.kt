/*
 * Hosts the revision notes screen. It sets up the toolbar with an up arrow and a title, and sends
 * errors from the activity-scoped RevisionNotesViewModel to Util.errorHandler. It then places a
 * RevisionNotesFragment built from the intent's category id. The fragment asks for the same view
 * model with this activity as owner, so anything posted to error during its fetch shows up here in
 * the coordinator layout.
 */
package com.telnerio.ui.flashcard.revisionnotes

import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import com.telnerio.core.Util
import com.telnerio.core.ui.BaseActivity
import com.telnerio.core.ui.ViewModelFactory
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ActivityRevisionNotesBinding

class RevisionNotesActivity : BaseActivity() {

    private val viewModel: RevisionNotesViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory(applicationContext))[RevisionNotesViewModel::class.java]
    }

    private lateinit var binding: ActivityRevisionNotesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRevisionNotesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.title = getString(R.string.revision_notes)
        observeRequest()

        // This is the same key RevisionNotesFragment uses for its arguments; an absent or non-Int
        // extra yields 0.
        val categoryId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                RevisionNotesFragment.CATEGORY_ID,
                Int::class.javaObjectType
            )
        } else {
            // Suppress deprecation warning for <TIRAMISU
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(RevisionNotesFragment.CATEGORY_ID) as? Int
        } ?: 0
        // Skipped on recreation because the fragment manager restores the existing fragment.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.fragment, RevisionNotesFragment.newInstance(categoryId))
                .commit()
        }
    }
    private fun observeRequest() {
        viewModel.error.observe(this) { error -> Util.errorHandler(error, binding.coordinatorLayout) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow acts as back and goes through the dispatcher, so registered
            // back callbacks still run; other items fall through to the superclass.
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
