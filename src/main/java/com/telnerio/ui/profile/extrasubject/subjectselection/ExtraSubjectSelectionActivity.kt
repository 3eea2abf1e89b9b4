/*
 * Shows a checklist of extra subjects for one category and submits the user's changes to the
 * server. onCreate reads the category id and a registration flag from the intent.
 * setSubjectSelection then fetches the current selection through the authenticated ApiService and
 * passes it to ExtraSubjectSelectionAdapter. On submit, at least one subject must be checked.
 * getUpdatedSubject then keeps only the changed rows, and updateProfile posts them and opens
 * DashboardActivity as a fresh task on success. Both requests are held in requestDisposables,
 * which onDestroy clears.
 */
package com.telnerio.ui.profile.extrasubject.subjectselection

import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.widget.ListView

import com.telnerio.AppPreferences
import com.telnerio.CbseGuideApplication
import com.telnerio.api.ApiService
import com.telnerio.api.model.extrasubject.ExtraSubjectSelection
import com.telnerio.api.model.extrasubject.Subject
import com.telnerio.api.model.extrasubject.SubjectsPost
import com.telnerio.core.Util
import com.telnerio.core.ui.BaseActivity
import com.telnerio.ui.home.DashboardActivity

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ActivityExtraSubjectSelectionBinding

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ExtraSubjectSelectionActivity : BaseActivity() {

    private lateinit var binding: ActivityExtraSubjectSelectionBinding

    /**
     * Stays null until the fetch succeeds; setListView dereferences it with !!, so it must only
     * run from the success callback.
     */
    private var subjectList: ExtraSubjectSelection? = null
    private var lv: ListView? = null
    /**
     * Overwritten in onCreate; a missing or non-Int extra becomes 0, not -1.
     */
    private var categoryId = -1
    private var subjectSelectionAdapter: ExtraSubjectSelectionAdapter? = null
    private val requestDisposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityExtraSubjectSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // extracting category id
            categoryId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // On API 33 and above the typed getSerializableExtra overload is used; older
                // versions use the untyped call with a safe cast, so a value of the wrong type
                // gives null and then 0.
                intent.getSerializableExtra("categoryId", Int::class.javaObjectType)
            } else {
                intent.getSerializableExtra("categoryId") as? Int
            } ?:0

            // A missing or non-Boolean extra gives false, so the up arrow is shown by default and
            // is hidden only when the caller passes true.
            val isRegistrationFlow = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("isRegistrationFlow", Boolean::class.javaObjectType)
            } else {
                intent.getSerializableExtra("isRegistrationFlow") as? Boolean
            }?.toString()?.toBoolean() ?: false

            setSupportActionBar(binding.toolbarProfile.root)
            if (!isRegistrationFlow) {
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
                supportActionBar?.setDisplayShowHomeEnabled(true)
            }
            supportActionBar?.setTitle(getString(R.string.select_subjects))

            setSubjectSelection()

            binding.subjectSelectionSubmit.setOnClickListener {
                // If the fetch failed the adapter is null, the check receives null and returns
                // false, so the alert is shown instead of a request.
                if (hasSelectedAtLeastOneSubject(subjectSelectionAdapter?.updatedList)) {
                    // The flag is set before the request is sent, so it stays set even when the
                    // update fails.
                    AppPreferences.setFreshLogin(true)
                    updateProfile()
                } else {
                    showAlert()
                }
            }
    }

    private fun setSubjectSelection() {
        binding.llProgressBar.root.visibility = View.VISIBLE
        (application as? CbseGuideApplication)?.retrofitWithAuth?.create(ApiService::class.java)
            ?.getSelectedExtraSubjects(categoryId)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                {
                    // The response is stored first because setListView builds the adapter from
                    // subjectList.
                    subjectList = it
                    setListView()
                    binding.llProgressBar.root.visibility = View.GONE
                },
                {
                    // On error the progress overlay is hidden after 100 ms, while on success it is
                    // hidden at once.
                    Handler(Looper.getMainLooper()).postDelayed({
                        binding.llProgressBar.root.visibility = View.GONE

                    }, 100)
                    Util.errorHandler(it, binding.coordinatorLayoutExtraSubject)
                }
            )?.let { requestDisposables.add(it) }
    }

    private fun setListView() {
        lv = findViewById<View>(R.id.subject_selection_container) as ListView
        subjectSelectionAdapter = ExtraSubjectSelectionAdapter(this, subjectList!!)
        lv!!.adapter = subjectSelectionAdapter
    }

    private fun updateProfile() {
        binding.llProgressBar.root.visibility = View.VISIBLE
        // Only the rows with status 1 or -1 are sent; see getUpdatedSubject.
        var json = getUpdatedSubject()
        (application as? CbseGuideApplication)?.retrofitWithAuth?.create(ApiService::class.java)
            ?.updateSelectedExtraSubjects(json)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                {
                    val dashboardIntent = Intent(baseContext, DashboardActivity::class.java)
                    // CLEAR_TASK together with NEW_TASK empties the current task, so Back from the
                    // dashboard does not return to this screen.
                    dashboardIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(dashboardIntent)
                    // The overlay stays visible for 2 seconds while the dashboard starts.
                    Handler(Looper.getMainLooper()).postDelayed({
                        binding.llProgressBar.root.visibility = View.GONE

                    }, 2000)
                },
                {
                    Handler(Looper.getMainLooper()).postDelayed({
                        binding.llProgressBar.root.visibility = View.GONE

                    }, 100)
                    Util.errorHandler(it, binding.coordinatorLayoutExtraSubject)
                }
            )?.let { requestDisposables.add(it) }
    }

    private fun getUpdatedSubject(): SubjectsPost {
        val filterdData: ArrayList<Subject> = ArrayList()
        val updatedList = subjectSelectionAdapter?.updatedList
        // The adapter sets status 1 for a newly checked row, -1 for a newly unchecked row and 0
        // for a row toggled back to its initial state. For example, an initially selected subject
        // that is unchecked has status -1 and is sent with initialIsSelected true and isSelected
        // false.
        updatedList?.categories?.forEach { category ->
            if (category.status == 1 || category.status == -1) {
                filterdData.add(
                    Subject(
                        category.id,
                        category.initialIsSelected,
                        category.isSelected,
                        category.name,
                        category.status
                    )
                )
            }
        }
        return SubjectsPost(filterdData)
    }

    /**
     * Returns on the first checked row; a null selection or a null category list yields false.
     */
    private fun hasSelectedAtLeastOneSubject(subjectList: ExtraSubjectSelection?): Boolean {
        subjectList?.categories?.forEach {
            if (it.isSelected) return true
        }
        return false
    }

    private fun showAlert() {
        val builder = AlertDialog.Builder(this)
            .setTitle(getString(R.string.select_subjects))
            .setMessage(getString(R.string.select_subjects_message))
            .setNeutralButton(getString(R.string.cancel), null)
        val dialog = builder.create()
        dialog.show()
    }

    override fun onDestroy() {
        // Disposing the subscriptions stops their callbacks from touching views after the activity
        // is gone.
        requestDisposables.clear()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
            // The toolbar up arrow is routed through the back dispatcher, and the item is reported
            // as handled.
            android.R.id.home ->
                onBackPressedDispatcher.onBackPressed()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }
}
