/*
 * Shows the chapters of one book by hosting TBChapterFragment, created with the book's "uuid"
 * intent extra. The activity only observes its TBChapterViewModel: a `response` sets the toolbar
 * title to the book name, and an `error` is shown through Util.errorHandler.
 */
package com.telnerio.ui.course.ncert.chapter

import android.os.Build
import android.os.Bundle
import android.view.MenuItem

import com.telnerio.core.Util
import com.telnerio.core.ui.BaseActivity
import com.telnerio.core.ui.ViewModelFactory

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ActivityTbChapterBinding

import androidx.lifecycle.ViewModelProviders

class TBChapterActivity : BaseActivity() {


    private lateinit var binding: ActivityTbChapterBinding
    lateinit var viewModel: TBChapterViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTbChapterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar.root)
        supportActionBar?.title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // Kotlin's toString on a null gives the text "null", so a missing or non-String "uuid"
        // extra still reaches the fragment as a non-null String.
        val bookUuid = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("uuid", String::class.java)
        } else {
            intent.getSerializableExtra("uuid") as? String
        }).toString()


        val model = ViewModelFactory(applicationContext)
        viewModel = ViewModelProviders.of(this, model).get(TBChapterViewModel::class.java)

        observerModelUpdate()

        // On recreation the restored fragment is kept rather than replaced.
        if (savedInstanceState == null) {
            this.supportFragmentManager.beginTransaction()
                .replace(R.id.fragment, TBChapterFragment.newInstance(bookUuid))
                .commit()
        }
    }

    private fun observerModelUpdate() {
        // The title starts empty and changes only when a response arrives.
        viewModel.response.observe(this) {

            supportActionBar?.title = it.bookName
        }
        viewModel.error.observe(this)
        {
            Util.errorHandler(it, binding.coordinatorLayout)
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The toolbar's up arrow acts as a back press and then reports the item as
                // handled.
                this.onBackPressedDispatcher.onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
