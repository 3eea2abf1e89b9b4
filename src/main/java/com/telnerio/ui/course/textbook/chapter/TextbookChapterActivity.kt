/*
 * Opens a textbook's chapter screen: it reads a category id and a book id from the launching
 * intent, passes both to a TextbookChapterFragment placed in the fragment container, and shows the
 * book name in the toolbar. It observes TextbookChapterViewModel but issues no request itself.
 * Each posted response sets the title from bookName, and each posted error goes to
 * Util.errorHandler with the coordinator layout.
 */
package com.telnerio.ui.course.textbook.chapter

import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import com.telnerio.core.Util
import com.telnerio.core.ui.BaseActivity
import com.telnerio.core.ui.ViewModelFactory
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ActivityTextbookChapterBinding

class TextbookChapterActivity : BaseActivity() {
    /**
     * The view model is created on first access, which happens in observerModelUpdate after the
     * layout is set.
     */
    private val viewModel: TextbookChapterViewModel by lazy {
        ViewModelProvider(
            this, ViewModelFactory(applicationContext)
        )
            .get(TextbookChapterViewModel::class.java)
    }
    private lateinit var binding: ActivityTextbookChapterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTextbookChapterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle("")

        // The typed getSerializableExtra overload exists only from API 33 (TIRAMISU). Older
        // versions use the untyped one with a safe cast, which yields null on a missing or
        // mistyped extra.
        val categoryId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getSerializableExtra("categoryId", Int::class.javaObjectType)
        } else {
            intent?.getSerializableExtra("categoryId") as? Int
        }
        val bookId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getSerializableExtra("bookId", String::class.java)
        } else {
            intent?.getSerializableExtra("bookId") as? String
        }

        observerModelUpdate()

        // The fragment is added only on first creation, so a recreated activity keeps the restored
        // fragment instead of stacking a second one.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.fragment,
                    TextbookChapterFragment.newInstance(categoryId as Int, bookId as String)
                )
                .commit()
        }
    }

    private fun observerModelUpdate() {
        viewModel.request.observe(this) { response ->
            supportActionBar?.title = response.bookName
        }
        viewModel.error.observe(this) { error ->
            Util.errorHandler(error, binding.coordinatorLayout)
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
