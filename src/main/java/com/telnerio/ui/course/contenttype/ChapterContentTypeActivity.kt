/*
 * Shows a content-type screen for one category by hosting ChapterContentTypeFragment in the
 * R.id.fragment container, passing it the two ids read from the launching intent. The activity
 * gets its ChapterContentTypeViewModel through ViewModelFactory but never asks it for data itself.
 * It only reacts to what the view model posts: a `request` value sets the toolbar title to its
 * name, and an `error` is shown on the coordinator layout through Util.errorHandler.
 */
package com.telnerio.ui.course.contenttype

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.MenuItem

import com.telnerio.core.Util
import com.telnerio.core.ui.BaseActivity
import com.telnerio.core.ui.ViewModelFactory

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ActivityChapterContentTypeBinding

import androidx.lifecycle.ViewModelProviders

class ChapterContentTypeActivity : BaseActivity() {

    lateinit var binding: ActivityChapterContentTypeBinding

    lateinit var viewModel: ChapterContentTypeViewModel

    @SuppressLint("WrongThread")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChapterContentTypeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar.root)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The title stays blank until the view model posts details, so no stale label shows while
        // loading.
        supportActionBar?.setTitle("")


        val viewModelFactory = ViewModelFactory(applicationContext)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ChapterContentTypeViewModel::class.java)

        // API 33 and later use the typed getSerializableExtra and older versions a safe cast; a
        // missing or non-Int extra becomes 0, so launching without "categoryId" hands the fragment
        // 0.
        var  categoryId = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("categoryId", Int::class.javaObjectType)
        } else {
            intent.getSerializableExtra("categoryId") as? Int
        }) ?: 0
        val contentTypeId = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("contentTypeId", Int::class.javaObjectType)
        } else {
            intent.getSerializableExtra("contentTypeId") as? Int
        }) ?: 0
        // Observers use this activity as lifecycle owner, so they get updates only while it is
        // started and are dropped when it is destroyed.
        observerModelUpdate()

        // After recreation the fragment manager restores the existing fragment, and replacing it
        // again would discard that restored state.
        if (savedInstanceState == null) {
            this.supportFragmentManager.beginTransaction()
                .replace(R.id.fragment, ChapterContentTypeFragment.newInstance(categoryId, contentTypeId ))
                .commit()
        }
    }

    private fun observerModelUpdate() {
        viewModel.request.observe(this) {
            supportActionBar?.setTitle(it.name)
        }

        viewModel.error.observe(this) {
            Util.errorHandler(it, binding.coordinatorLayout)
        }

    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                this.onBackPressedDispatcher.onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
