/*
 * Runs a three-level course, module and subject picker and registers the chosen subject for the
 * signed-in teacher. Courses load when the screen opens. A course selection loads its modules, and
 * a module selection loads its subjects, each through the category drop-down endpoint. Every
 * spinner keeps a leading entry with id -1 meaning "nothing chosen", and any -1 selection resets
 * the next level to that placeholder. The add button posts the subject id and, on success, opens
 * the subject selection screen. All requests share one CompositeDisposable that is cleared in
 * onDestroy.
 */
package com.telnerio.ui.profile

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.Snackbar
import com.telnerio.CbseGuideApplication
import com.telnerio.api.ApiService
import com.telnerio.api.model.TeacherSelectedSubjects.TeacherSubjectUpdateRequest
import com.telnerio.api.model.category.dropdown.CategoryDropDownItem
import com.telnerio.core.Util
import com.telnerio.core.ui.BaseActivity

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ActivityTeacherSubjectAdditionBinding

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class TeacherSubjectAdditionActivity : BaseActivity() {

    private lateinit var binding: ActivityTeacherSubjectAdditionBinding

    /**
     * These id -1 items are the sentinel every listener and the add button test for. They are
     * shared instances, so the same object can sit in several adapters over time.
     */
    var defaultCourse = CategoryDropDownItem(-1, "Select Course")
    var defaultModule = CategoryDropDownItem(-1, "Select Module")
    var defaultSubject = CategoryDropDownItem(-1, "Select Subject")

    /**
     * Holds every in-flight request so their main-thread callbacks stop touching the binding once
     * the activity is destroyed.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTeacherSubjectAdditionBinding.inflate(layoutInflater)
        setContentView(binding.root)


        binding.btnExitResult.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // The course list arrives asynchronously on the main thread, so the listener below is
        // already attached when the course spinner gets its adapter and reports its first
        // selection.
        setCourseDropDown()
        binding.course.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                p0: AdapterView<*>?,
                p1: View?,
                p2: Int,
                p3: Long
            ) {
                // The cast holds because every adapter this activity installs on the spinners
                // holds CategoryDropDownItem values.
                val course = binding.course.selectedItem as CategoryDropDownItem
                course.id.let {
                    // With no real course chosen, the module spinner gets only its placeholder
                    // instead of a request. Its own listener then sees id -1 and clears the
                    // subject spinner in turn.
                    if (it == -1) {
                        val items = listOf(defaultModule)
                        val adapterCourse =
                            ArrayAdapter(
                                this@TeacherSubjectAdditionActivity,
                                R.layout.simple_spinner_item,
                                items
                            )
                        adapterCourse.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        binding.module.adapter = adapterCourse
                    } else {
                        // A real course id, for example 12, fetches category 12 and fills the
                        // module spinner from its children.
                        setModuleDropDown(it)
                    }
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }

        }

        binding.module.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                p0: AdapterView<*>?,
                p1: View?,
                p2: Int,
                p3: Long
            ) {
                val module = binding.module.selectedItem as CategoryDropDownItem
                module.id.let {
                    // Mirrors the course listener one level down: a placeholder module clears the
                    // subject list, and a real module id fetches its child categories as subjects.
                    if (it == -1) {
                        val items = listOf(defaultSubject)
                        val adapterCourse =
                            ArrayAdapter(
                                this@TeacherSubjectAdditionActivity,
                                R.layout.simple_spinner_item,
                                items
                            )
                        adapterCourse.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        binding.subject.adapter = adapterCourse
                    } else {
                        setSubjectDropDown(it)
                    }
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {

            }

        }

        binding.btnAddSubject.setOnClickListener {
            // The item is null when the subject spinner has a null or empty adapter, which happens
            // when the subject request returns no children.
            val subjectID = (binding.subject.selectedItem as CategoryDropDownItem?)?.id
            // Only a real subject id reaches the server. Both null and the -1 placeholder fall
            // through to the message.
            if(subjectID!=null && subjectID!=-1){
                addSubject(subjectID)
            }else{
                // The message is anchored to the clicked button and gets the app's error color
                // before it is shown.
                Snackbar.make(it,"Please select subject first", Snackbar.LENGTH_SHORT).apply {
                    this.view.setBackgroundColor(
                        ContextCompat.getColor(
                            this.context,
                            R.color.error
                        )
                    )
                }.show()
            }

        }

    }

    /**
     * Uses the plain Retrofit client, unlike addSubject. If the application is not
     * CbseGuideApplication, nothing is requested and the course spinner stays empty.
     */
    private fun setCourseDropDown() {
        (this.application as? CbseGuideApplication)?.let { application ->
            val apiService: ApiService = application.retrofit.create(ApiService::class.java)

            // Network work runs on the IO scheduler and results return on the main thread, because
            // the callbacks write spinner adapters.
            disposables.add(apiService.getRootCategoryDropDown()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { it ->
                        val adapterCourse =
                            ArrayAdapter(
                                this,
                                R.layout.simple_spinner_item,
                                it
                            )
                        adapterCourse.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        // The placeholder is prepended only when the list lacks one. For example,
                        // [{5,"Science"}] becomes [Select Course, Science], [] becomes [Select
                        // Course], and a list that already starts with id -1 is left as is.
                        val dataFirst = if (adapterCourse.count > 0) adapterCourse.getItem(0) else null
                        if (dataFirst == null || dataFirst.id != -1) {
                            adapterCourse.insert(defaultCourse, 0)
                        }
                        binding.course.adapter = adapterCourse

                    },
                    { error ->
                        binding.course.adapter = placeholderAdapter(defaultCourse)
                        Util.errorHandler(error, binding.root)
                    }
                ))
        }
    }

    /**
     * Modules are the children of the fetched category, not the category itself.
     */
    private fun setModuleDropDown(id: Int) {
        (this.application as? CbseGuideApplication)?.let { application ->
            val apiService: ApiService = application.retrofit.create(ApiService::class.java)

            disposables.add(apiService.getCategoryDropDown(categoryId = id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { it ->
                        val adapterCategory =
                            it.children?.let {
                                ArrayAdapter(
                                    this,
                                    R.layout.simple_spinner_item,
                                    it
                                )
                            }
                        adapterCategory?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        val dataFirst = if ((adapterCategory?.count ?: 0) > 0) adapterCategory?.getItem(0) else null
                        if (dataFirst == null || dataFirst.id != -1) {
                            adapterCategory?.insert(defaultModule, 0)
                        }
                        binding.module.adapter = adapterCategory
                        // With no module adapter, no module listener call will clear the subject
                        // spinner, so it is reset here directly.
                        if (adapterCategory == null) {
                            binding.subject.adapter = placeholderAdapter(defaultSubject)
                        }
                    },
                    { error ->
                        binding.module.adapter = placeholderAdapter(defaultModule)
                    }
                ))
        }
    }

    /**
     * Same flow as setModuleDropDown, one level down, with the subject placeholder.
     */
    private fun setSubjectDropDown(id: Int) {
        (this.application as? CbseGuideApplication)?.let { application ->
            val apiService: ApiService = application.retrofit.create(ApiService::class.java)

            disposables.add(apiService.getCategoryDropDown(categoryId = id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { it ->
                        val adapterCategory =
                            it.children?.let {
                                ArrayAdapter(
                                    this,
                                    R.layout.simple_spinner_item,
                                    it
                                )
                            }
                        adapterCategory?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        val dataFirst = if ((adapterCategory?.count ?: 0) > 0) adapterCategory?.getItem(0) else null
                        if (dataFirst == null || dataFirst.id != -1) {
                            adapterCategory?.insert(defaultSubject, 0)
                        }
                        // A null adapter here leaves the subject spinner empty, and the add button
                        // then reports that no subject is selected.
                        binding.subject.adapter = adapterCategory
                    },
                    { error ->
                        binding.subject.adapter = placeholderAdapter(defaultSubject)
                    }
                ))
        }
    }

    private fun addSubject(id: Int) {
        // The id is sent as a string, together with the action "add".
        val request = TeacherSubjectUpdateRequest(id.toString(), "add")
        (this.application as? CbseGuideApplication)?.let { application ->
            val apiService: ApiService = application.retrofitWithAuth.create(ApiService::class.java)
            disposables.add(apiService.updateTeacherSelectedSubjects(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                       // Navigation happens only after the server accepts the change. On failure
                       // the screen stays as it is and shows the error.
                       goToTeacherSubjectSelection()
                    },
                    { error ->
                        Util.errorHandler(error, binding.root)
                    }
                ))
        }
    }

    private fun goToTeacherSubjectSelection(){
        val intent = Intent(baseContext, TeacherSubjectSelectionActivity::class.java)
        startActivity(intent)
        // Finishing removes this screen from the back stack, so going back from the selection
        // screen does not return to this form.
        finish()
    }

    /**
     * Builds a one-item adapter so a spinner shows only the given sentinel after a reset or
     * failure.
     */
    private fun placeholderAdapter(item: CategoryDropDownItem): ArrayAdapter<CategoryDropDownItem> {
        val adapter = ArrayAdapter(this, R.layout.simple_spinner_item, listOf(item))
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        return adapter
    }

    override fun onDestroy() {
        // Clearing before super disposes pending callbacks while the binding they use is still
        // assigned. clear keeps the container usable, unlike dispose.
        disposables.clear()
        super.onDestroy()
    }


}
