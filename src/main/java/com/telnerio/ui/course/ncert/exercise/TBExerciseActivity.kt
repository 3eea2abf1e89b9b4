/*
 * Hosts the textbook exercise list: it sets up a toolbar with an up button, reads a chapter id
 * from the launching intent and places a TBExerciseFragment for that id in the fragment container.
 * The activity and fragment share one TBExerciseViewModel, so the fragment starts the fetch while
 * the activity shows the chapter name as the title or routes failures to Util.errorHandler.
 */
package com.telnerio.ui.course.ncert.exercise

import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import com.telnerio.core.Util
import com.telnerio.core.ui.BaseActivity
import com.telnerio.core.ui.ViewModelFactory
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ActivityTbExerciseBinding

class TBExerciseActivity : BaseActivity() {
    private lateinit var binding: ActivityTbExerciseBinding
    /**
     * Scoped to this activity; the fragment asks for the same scope through requireActivity(), so
     * both observe one instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, ViewModelFactory(applicationContext))
            .get(TBExerciseViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTbExerciseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Stays blank until the request observer sets the chapter name.
        supportActionBar?.title = ""
        val chapterId = intent?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializableExtra("chapterId", String::class.java)
            } else {
                it.getSerializableExtra("chapterId") as? String
            }
        }.toString()
        observerModelUpdate()

        // On recreation the fragment manager restores the existing fragment, so a new one is added
        // only on first creation.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(
                R.id.fragment,
                TBExerciseFragment.newInstance(chapterId)
            ).commit()
        }

    }

    private fun observerModelUpdate() {
        viewModel.request.observe(this) { it ->
            supportActionBar?.title = it.chapterName
        }

        viewModel.error.observe(this) { error ->
            Util.errorHandler(error, binding.coordinatorLayout)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
