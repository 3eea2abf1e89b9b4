/*
 * Loads the subjects for a category, shows them as a checkable list, and saves the user's choices
 * before opening the dashboard. onCreate reads the intent extras, starts the subject request and
 * wires the submit button. The request fills subjectList and builds a SubjectSelectionAdapter,
 * whose updatedList is what updateProfile later sends. Network calls run on the io scheduler and
 * deliver on the main thread, and onDestroy disposes the fetch subscription.
 */
package com.telnerio.ui.profile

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
import com.telnerio.api.model.category.SubjectSelection
import com.telnerio.core.Util
import com.telnerio.core.ui.BaseActivity
import com.telnerio.ui.home.DashboardActivity
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ActivitySubjectSelectionBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class SubjectSelectionActivity : BaseActivity() {
    private lateinit var binding: ActivitySubjectSelectionBinding
    private var lv: ListView? = null
    private var subjectList: List<SubjectSelection>? = null
    private var subjectSelectionAdapter: SubjectSelectionAdapter? = null
    /**
     * Holds -1 only until onCreate runs, which replaces it with the extra, or with 0 when the
     * extra is absent or not an Int.
     */
    private var categoryId = -1
    private var subjectsDisposable: Disposable? = null

    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubjectSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // API 33 and later use the typed getSerializableExtra overload, and older versions use the
        // untyped one with a safe cast, so a missing or mistyped extra becomes 0 either way.
        categoryId = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("categoryId", Int::class.javaObjectType)
        } else {
            intent.getSerializableExtra("categoryId") as? Int
        }) ?: 0
        // Defaults to false, so a caller that omits the extra gets the back arrow.
        val isRegistrationFlow = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("isRegistrationFlow", Boolean::class.javaObjectType)
        } else {
            intent.getSerializableExtra("isRegistrationFlow") as? Boolean
        })?.toString()?.toBoolean() ?: false
        setSupportActionBar(binding.toolbarProfile.root)
        if (!isRegistrationFlow) {
            // Back navigation is only offered outside the registration flow.
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
        }
        supportActionBar?.title = getString(R.string.select_subjects)
        setSubjectSelection()
        binding.subjectSelectionSubmit.setOnClickListener{
            // Before the list loads the adapter is null, which counts as no selection and shows
            // the alert instead of submitting.
            if(hasSelectedAtLeastOneSubject(subjectSelectionAdapter?.updatedList)){
                // The flag is set before the request is sent, so it stays set even if the update
                // fails.
                AppPreferences.setFreshLogin(true)
                updateProfile()
            }
            else{
                showAlert()
            }
        }

    }

    private fun setSubjectSelection() {
        binding.llProgressBar.root.visibility = View.VISIBLE
        // If the application is not a CbseGuideApplication, this returns without making a request.
        val application = this.application as? CbseGuideApplication ?: return
        subjectsDisposable = application.retrofitWithAuth
            .create(
                ApiService::class.java
            ).getSelectedSubjects(categoryId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                this@SubjectSelectionActivity.subjectList = list
                // setListView reads subjectList with !!, so it must run after the assignment
                // above.
                setListView()
                binding.llProgressBar.root.visibility = View.GONE
            }) { t: Throwable? ->
                Handler(Looper.getMainLooper()).postDelayed({
                   binding.llProgressBar.root.visibility = View.GONE
                }, 100)
                Util.errorHandler(t!!,binding.coordinatorLayout)
            }
    }
    private fun setListView()
    {
        lv = findViewById<View>(R.id.subject_selection_container) as ListView
        // The adapter's init also copies this list into its shared companion field, which is the
        // field updateProfile reads through updatedList.
        subjectSelectionAdapter = SubjectSelectionAdapter(this@SubjectSelectionActivity, subjectList!!)
        lv!!.adapter = subjectSelectionAdapter
    }
    private fun updateProfile(){
        binding.llProgressBar.root.visibility = View.VISIBLE
        val application = this.application as? CbseGuideApplication ?: return
        application.retrofitWithAuth
            .create(ApiService::class.java)
            .updateSelectedSubjects(subjectSelectionAdapter!!.updatedList).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ _ ->
                val intent = Intent(baseContext, DashboardActivity::class.java)
                // CLEAR_TASK with NEW_TASK starts the dashboard as the root of a new task, so this
                // screen is no longer on the back stack.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.llProgressBar.root.visibility = View.GONE
                }, 2000)
            }) { throwable: Throwable? ->
                Handler(Looper.getMainLooper()).postDelayed(
                    {binding.llProgressBar.root.visibility = View.GONE},
                    100
                )
                Util.errorHandler(throwable!!, binding.coordinatorLayout)
            }
    }

    /**
     * Returns true at the first checked subject, and a null or empty list gives false. For
     * example, [unchecked, checked] returns true on the second item.
     */
    private fun hasSelectedAtLeastOneSubject(subjectList: List<SubjectSelection>?): Boolean {
        subjectList?.forEach {
            if (it.checked) {
                return true
            }
        }
        return false
    }

    private fun showAlert() {
        AlertDialog.Builder(this@SubjectSelectionActivity)
            .setTitle(getString(R.string.select_subjects))
            .setMessage(getString(R.string.select_subjects_message))
            .setNeutralButton(getString(R.string.cancel), null)
            .create()
            .show()
    }
    override fun onDestroy() {
        subjectsDisposable?.dispose()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Sends the toolbar up arrow through the back dispatcher, so it acts like the
                // system back action.
                onBackPressedDispatcher.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
