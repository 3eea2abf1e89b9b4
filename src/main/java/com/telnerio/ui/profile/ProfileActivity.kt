/*
 * Profile screen that fills two linked spinners (course, then module) from the course API,
 * pre-fills names and the updates checkbox from AppPreferences, and submits the edited profile.
 * onCreate reads the intent flags and starts the course request; choosing a course rebuilds the
 * module spinner from that course's children. Submit validates the fields, sends the profile
 * through the authenticated client, saves the response into AppPreferences and opens a
 * subject-selection screen. The progress overlay is shown before the course request and hidden
 * once a course selection is handled or a request fails.
 */
package com.telnerio.ui.profile

import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import com.telnerio.AppPreferences
import com.telnerio.CbseGuideApplication
import com.telnerio.api.ApiService
import com.telnerio.api.model.category.Category
import com.telnerio.api.model.category.CategoryWithChildren
import com.telnerio.api.model.user.Profile
import com.telnerio.api.model.user.ProfileResponse
import com.telnerio.core.Util
import com.telnerio.core.ui.BaseActivity
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ActivityProfileBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ProfileActivity : BaseActivity() {

    /**
     * Set from an intent extra in onCreate and false when the extra is absent; when true the up
     * button is hidden and the flag is passed on to SubjectSelectionActivity.
     */
    var isRegistrationFlow: Boolean = false
    var showReferralScreen: Boolean = false
    private lateinit var binding: ActivityProfileBinding
    val userTypeList =
        listOf("Select User Type", "Student", "Parent", "Teacher")
    /**
     * Course list from the last successful getCourses call, null until then; the course spinner
     * listener reads it by spinner position.
     */
    var categories: List<CategoryWithChildren>? = null
    /**
     * Placeholder with id -1; the -1 id marks "nothing chosen" throughout this class.
     */
    var defaultCourse =
        CategoryWithChildren(
            id = -1, name = "Select Course", children = null
        )
    /**
     * Module placeholder; onClickSubmit rejects its id of -1.
     */
    var defaultModule = Category(id = -1, name = "Select Module")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // The extra is read as a Serializable Boolean, using the typed overload from API 33. The
        // toString().toBoolean() step turns a missing extra into false, because null becomes
        // "null", which parses as false.
        isRegistrationFlow = (
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent?.getSerializableExtra("isRegistrationFlow", Boolean::class.javaObjectType)
                } else {
                    intent?.getSerializableExtra("isRegistrationFlow") as? Boolean
                }).toString().toBoolean()

        showReferralScreen = (
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent?.getSerializableExtra("showReferralScreen", Boolean::class.javaObjectType)
                } else {
                    intent?.getSerializableExtra("showReferralScreen") as? Boolean
                }).toString().toBoolean()

        setSupportActionBar(binding.toolbarProfile.root)
        // During registration there is no up navigation, so the user cannot leave the form through
        // the toolbar.
        if (!isRegistrationFlow) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
        }
        supportActionBar?.title = getString(R.string.profile)
        intializeViews()
        setCategoryDropDown()

        val checkBoxText =
            "I would like to receive updates via [img] WhatsApp, SMS and Email from telneRio."
        val icon = R.drawable.ic_whatsapp_orange
        val modifiedText = SpannableStringBuilder(checkBoxText)
        // The ImageSpan covers the five characters of "[img]" (index to index + 5), so the icon is
        // drawn in place of that marker text.
        val index = checkBoxText.indexOf("[img]")
        modifiedText.setSpan(
            ImageSpan(this, icon),
            index,
            index + 5,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        binding.cbReceiveUpdates.setText(modifiedText, TextView.BufferType.SPANNABLE)
        binding.cbReceiveUpdates.isChecked = AppPreferences.messageSubscribed

        if (!AppPreferences.firstName.isNullOrBlank()) {
            binding.profileFirstName.setText(AppPreferences.firstName)
        }
        if (!AppPreferences.lastName.isNullOrBlank()) {
            binding.profileLastName.setText(AppPreferences.lastName)
        }

        val userTypeAdapter: ArrayAdapter<String> =
            ArrayAdapter(this, R.layout.simple_spinner_item, userTypeList)
        userTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.profileUserType.adapter = userTypeAdapter
        // Position 0 is the "Select User Type" prompt, which onClickSubmit treats as no choice.
        binding.profileUserType.setSelection(0)

        binding.profileSubmit.setOnClickListener {
            onClickSubmit()
        }

        // Each course selection replaces the module adapter, so modules always come from the
        // course currently selected.
        binding.profileCourse.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?, view: View?, position: Int, id: Long
            ) {
                val selectedCategory = categories?.get(position)
                // A placeholder course (id -1) gets a module list holding only defaultModule.
                val subCategories = if (selectedCategory?.id == -1) {
                    listOf(defaultModule)
                } else {
                    selectedCategory?.children
                }
                // Null children give a null adapter, which leaves the module spinner with no
                // items.
                val modulesAdapter = subCategories?.let {
                    ArrayAdapter(
                        this@ProfileActivity, R.layout.simple_spinner_item, it
                    )
                }
                // The placeholder is added unless the list already starts with it. Placeholder
                // course: [defaultModule], nothing added. Empty children: count 0, so the result
                // is [defaultModule]. Children [10, 11]: the result is [defaultModule, 10, 11].
                if (modulesAdapter != null && (modulesAdapter.count == 0 || modulesAdapter.getItem(0)?.id != -1)) {
                    modulesAdapter.insert(defaultModule, 0)
                }
                modulesAdapter?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                binding.profileModule.adapter = modulesAdapter
                // Looks up the stored module id among the course's children; -1 (not found or
                // nothing stored) keeps the current selection.
                val classPosition = getSelectedModulePosition(
                    selectedCategory?.children, AppPreferences.userClassCategory
                )
                if (classPosition != -1) {
                    binding.profileModule.setSelection(classPosition)
                }

                // This hides the overlay shown in intializeViews, after the first course selection
                // callback.
                binding.llProgressBar.root.visibility = View.GONE
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

    }

    private fun intializeViews() {
        // Stays visible until the course spinner's listener runs or the course request fails.
        binding.llProgressBar.root.visibility = View.VISIBLE


        binding.profileFirstName.typeface = CbseGuideApplication.typeface
        binding.profileLastName.typeface = CbseGuideApplication.typeface
        binding.profileSubmit.typeface = CbseGuideApplication.typeface

    }

    private fun setCategoryDropDown() {
        // Without a CbseGuideApplication no request is made.
        val app = application as? CbseGuideApplication ?: return
        // Course lists are fetched with the plain client; updateProfile uses retrofitWithAuth.
        val apiService = app.retrofit.create(ApiService::class.java)
        // The network call runs on the io scheduler, and results come back on the main thread
        // because both callbacks touch views.
        apiService.getCourses().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { courses ->
                    categories = courses.categories
                    val subjectAdapter = ArrayAdapter(
                        this@ProfileActivity, R.layout.simple_spinner_item, courses.categories
                    )
                    // Adds the "Select Course" prompt on top unless the server list already starts
                    // with an id -1 entry.
                    if (subjectAdapter.getItem(0)?.id != -1) {
                        subjectAdapter.insert(defaultCourse, 0)
                    }
                    subjectAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    binding.profileCourse.adapter = subjectAdapter
                    // Preferences hold a module id, so the course is found by searching each
                    // course's children for it.
                    val coursePosition = getSelectedCoursePosition(
                        categories, AppPreferences.userClassCategory
                    )
                    if (coursePosition != -1) {
                        binding.profileCourse.setSelection(coursePosition)
                    }

                }, { e ->
                    Handler(Looper.getMainLooper()).postDelayed({
                        binding.llProgressBar.root.visibility = View.GONE
                    }, 100)
                    Util.errorHandler(e, binding.coordinatorLayout)
                })
    }

    private fun onClickSubmit() {
        val firstName = binding.profileFirstName.text?.toString()
        val lastName = binding.profileLastName.text?.toString()
        val userType = binding.profileUserType.selectedItem?.toString()
        // The cast yields null when the module spinner has nothing selected, and submit treats
        // null like the -1 placeholder.
        val classCategory = (binding.profileModule.selectedItem as Category?)?.id
        val newsletterSubscribed = binding.cbReceiveUpdates.isChecked
        // Every field must be real: both names non-empty, a module other than the placeholder, and
        // a user type other than the prompt. For example, leaving "Select Module" chosen gives id
        // -1 and shows the dialog.
        if (!firstName.isNullOrEmpty() && !lastName.isNullOrEmpty() && classCategory != -1 && classCategory != null && userType != null && userType != "Select User Type") {
            updateProfile(
                Profile(
                    firstName,
                    lastName,
                    classCategory,
                    userType,
                    newsletterSubscribed
                )
            )
        } else {
            AlertDialog.Builder(this).setTitle("Incomplete Form")
                .setMessage("Please fill all fields")
                .setNeutralButton(getString(R.string.cancel), null).create().show()
        }
    }

    /**
     * Shows the overlay, sends the profile with the authenticated client, and stores the response
     * before any navigation.
     */
    private fun updateProfile(profile: Profile) {
        binding.llProgressBar.root.visibility = View.VISIBLE

        val app = application as? CbseGuideApplication ?: return
        val apiService = app.retrofitWithAuth.create(ApiService::class.java)
        apiService.updateProfile(profile).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                updateProfileDataInAppPreferences(it)
                // With a module set, the next screen opens and the overlay stays for 2000 ms to
                // cover the transition. Otherwise it is hidden at once.
                if (it.userClassCategory != -1) {
                    startSubjectSelectionActivity(it)
                    Handler(Looper.getMainLooper()).postDelayed({
                        binding.llProgressBar.root.visibility = View.GONE
                    }, 2000)
                } else {
                    binding.llProgressBar.root.visibility = View.GONE
                }
            }, { e ->
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.llProgressBar.root.visibility = View.GONE
                }, 100)
                Util.errorHandler(e, binding.coordinatorLayout)
            })
    }

    /**
     * A null newsletter flag or a -1 category keeps the stored value. Names, user type and class
     * name are always overwritten, even when null.
     */
    private fun updateProfileDataInAppPreferences(profile: ProfileResponse) {
        AppPreferences.firstName = profile.firstName
        AppPreferences.lastName = profile.lastName
        if (profile.newsletterSubscribed != null) {
            AppPreferences.messageSubscribed = profile.newsletterSubscribed
        }
        if (profile.userClassCategory != -1) {
            AppPreferences.userClassCategory = profile.userClassCategory
        }
        AppPreferences.userType = profile.userTypeId
        AppPreferences.userClass = profile.userClassCategoryName
    }

    private fun startSubjectSelectionActivity(profileResponse: ProfileResponse) {
        // Compares the returned userTypeId with the "Teacher" label from userTypeList. Teachers
        // get no extras, and other users get the category id plus the registration flag only when
        // it is set.
        if (profileResponse.userTypeId == "Teacher") {
            val intent = Intent(baseContext, TeacherSubjectSelectionActivity::class.java)
            startActivity(intent)
        } else {
            val intent = Intent(baseContext, SubjectSelectionActivity::class.java)
            intent.putExtra("categoryId", profileResponse.userClassCategory)
            if (isRegistrationFlow) {
                intent.putExtra("isRegistrationFlow", true)
            }
            startActivity(intent)
        }

    }

    /**
     * Returns the index of the first course whose children contain searchId, or -1 for a -1
     * search, null categories or no match. For example, with courses [A: 10, 11] and [B: 12],
     * searching 12 returns 1.
     */
    private fun getSelectedCoursePosition(
        categories: List<CategoryWithChildren>?, searchId: Int
    ): Int {
        if (searchId == -1) {
            return -1
        }
        categories?.let {
            for ((index, item) in categories.withIndex()) {
                item.children?.let { modules ->
                    for (module in modules) {
                        if (module.id == searchId) {
                            return index
                        }
                    }
                }
            }
        }
        return -1 // Not found
    }

    /**
     * Linear search that returns the first index whose id equals searchId. A -1 search, a null
     * list or no match returns -1.
     */
    private fun getSelectedModulePosition(
        categories: List<Category>?, searchId: Int
    ): Int {
        if (searchId == -1) {
            return -1
        }
        categories?.let {
            for ((index, item) in categories.withIndex()) {
                if (item.id == searchId) {
                    return index
                }
            }
        }
        return -1 // Not found
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar up arrow goes through the back dispatcher, so it acts like the system
            // back press. The arrow is only shown outside the registration flow.
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

}
