/*
 * Hosts the report card screen for one teacher class. onCreate reads the TeacherClassList extra
 * stored under the fragment's CLASS_LIST key and sets up the toolbar with an Up button. On first
 * creation it places a TeacherReportCardFragment built from that item into the fragment container.
 * The Up button is routed through the back dispatcher.
 */
package com.telnerio.ui.home.teacherClass

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import com.telnerio.api.model.home.TeacherClassList
import com.telnerio.core.ui.BaseActivity
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ActivityTeacherReportCardBinding

class TeacherReportCardActivity : BaseActivity() {
    lateinit var binding: ActivityTeacherReportCardBinding
    lateinit var item: TeacherClassList
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTeacherReportCardBinding.inflate(layoutInflater)
        // API 33 added the typed getParcelableExtra overload. Older versions use the untyped call
        // and a safe cast, so an extra of the wrong type yields null.
        val classList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(
                TeacherReportCardFragment.CLASS_LIST,
                TeacherClassList::class.java
            )
        } else {
            intent.getParcelableExtra<Parcelable>(TeacherReportCardFragment.CLASS_LIST) as? TeacherClassList
        }
        if (classList != null) {
            item = classList
        }
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar.root)
        // Ensure the Up button is visible
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "Report Card"

        // On recreation the fragment manager restores the fragment that is already there, so the
        // fragment is added only on first creation, which avoids a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment, TeacherReportCardFragment.newInstance(item))
                .commit()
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
