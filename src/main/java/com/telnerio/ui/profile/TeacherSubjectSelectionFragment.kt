/*
 * Shows a teacher's selected subjects as sections grouped under headers, topped by a card that
 * leads to a screen for adding subjects. The adapter holds two sections in a fixed order: an info
 * card filled once when the view is created, and a subject section rebuilt whenever new data
 * arrives. Subject data reaches the screen in two ways: through the view model's LiveData after
 * the initial load, and straight from the server's reply to a remove request. Removing a subject
 * first asks the user to confirm, then sends a "delete" request.
 */
package com.telnerio.ui.profile

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.telnerio.CbseGuideApplication
import com.telnerio.api.ApiService
import com.telnerio.api.model.TeacherSelectedSubjects.TeacherSelectedSubjects
import com.telnerio.api.model.TeacherSelectedSubjects.TeacherSubjectUpdateRequest
import com.telnerio.core.Util
import com.telnerio.core.ui.BaseFragment
import com.telnerio.core.ui.ViewModelFactory
import com.telnerio.core.ui.list.ItemCardWithButton
import com.telnerio.core.ui.list.ItemListHeader
import com.telnerio.core.ui.list.ItemTeacherSubjectTextLink
import com.telnerio.core.ui.list.SeparatorDecoration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.FragmentRecyclerViewBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TeacherSubjectSelectionFragment : BaseFragment() {
    /**
     * Created lazily, on first use in onViewCreated; context!! needs the fragment to be attached
     * at that moment.
     */
    private val viewModel: TeacherSubjectSelectionViewModel by lazy {
        val viewModelFactory = ViewModelFactory(context!!.applicationContext)
        ViewModelProvider(this, viewModelFactory).get(TeacherSubjectSelectionViewModel::class.java)
    }
    private val groupAdapter: GroupAdapter<GroupieViewHolder> = GroupAdapter()
    private val infoSection = Section()
    private val subjectSection = Section()
    private var layoutManager: GridLayoutManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The info section is added before the subject section so the card stays above the subject
        // list.
        groupAdapter.add(infoSection)
        groupAdapter.add(subjectSection)
        val binding = FragmentRecyclerViewBinding.inflate(inflater)
        binding.list.adapter = groupAdapter
        // Kept in a local because the getter builds a new decoration on every read and returns
        // null when there is no context.
        val dividerDecorator = dividerDecorator
        if (dividerDecorator != null) {
            binding.list.addItemDecoration(dividerDecorator)
        }
        return binding.root
    }

    /**
     * The observer is registered before the load starts, so the result posted by the view model is
     * shown when it arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setInfoSection()
        observeSubjectSection()
        viewModel.getTeacherSubjects()
    }


    /**
     * A transparent separator with a 16f margin, so it adds spacing between items rather than a
     * visible line.
     */
    private val dividerDecorator: SeparatorDecoration?
        private get() {
            var decoration: SeparatorDecoration? = null
            if (context != null) {
                decoration = SeparatorDecoration.Builder(context!!)
                        .color(Color.TRANSPARENT)
                        .setMargin(16f)
                        .build()
            }
            return decoration
        }

    /**
     * The cast assumes the host activity is a TeacherSubjectSelectionActivity; any other host
     * throws a ClassCastException.
     */
    private val onClickBtnAddSubjectListner = View.OnClickListener {
        val intent = Intent(context, TeacherSubjectAdditionActivity::class.java)
        startActivity(intent)
        (activity!! as TeacherSubjectSelectionActivity).finish()
    }
    /**
     * The subject id is read from the clicked view's tag. Only an Int tag sends a request: a tag
     * of 42 becomes removeSubject("42"), while any other tag closes the dialog with no effect.
     */
    private val onClickBtnRemoveSubjectListner = View.OnClickListener { view ->
        val alertDialog = AlertDialog.Builder(context)
                .setTitle(" ")
                .setMessage("Do you want to remove this item?")
                .setPositiveButton(getString(R.string.yes)) { _, _ ->
                    if (view.tag != null && view.tag is Int) {
                        removeSubject(view.tag.toString())
                    }
                }
                .setNegativeButton(getString(R.string.cancel), null)
                .create()
        alertDialog.show()
    }

    /**
     * update replaces the section's contents instead of appending, so calling this again still
     * leaves a single card.
     */
    private fun setInfoSection() {
        val sections: MutableList<Section> = ArrayList()
        val section = Section()
        section.add(ItemCardWithButton(context,
                getString(R.string.teacher_subject_message),
                getString(R.string.add_subjects),
                onClickBtnAddSubjectListner))
        sections.add(section)
        infoSection.update(sections)
    }

    private fun addSubject(subjectId: String) {
        // "add" is the operation string this request sends to the server.
        val request = TeacherSubjectUpdateRequest(subjectId, "add")
        updateSubject(request)
    }

    private fun removeSubject(subjectId: String) {
        // "delete" is the operation string this request sends to the server.
        val request = TeacherSubjectUpdateRequest(subjectId, "delete")
        updateSubject(request)
    }

    /**
     * The server's reply replaces the subject list directly, without going through the view model.
     * On failure the list stays as it was and the error is shown. Nothing is sent when the
     * application is not a CbseGuideApplication.
     */
    private fun updateSubject(req: TeacherSubjectUpdateRequest) {
        // activity is null once the fragment is detached, and in that case no request is made.
        val app = activity?.application
        if (app is CbseGuideApplication) {
            // The network call runs on the io scheduler, and its result is observed on the main
            // thread because updateSubjectSection changes the adapter.
            app.retrofitWithAuth
                    .create(ApiService::class.java)
                    .updateTeacherSelectedSubjects(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { teacherSubjects ->
                                updateSubjectSection(teacherSubjects)
                            },
                            { error ->
                                view?.let { Util.errorHandler(error, it) }
                            })
        }
    }

    private fun observeSubjectSection() {
        // The observer is tied to the fragment's lifecycle, so updates reach the list only while
        // the fragment is at least started.
        viewModel.teacherSubjects.observe(this, Observer { teacherSubjects ->
            updateSubjectSection(teacherSubjects)
        })
    }

    /**
     * Builds one section per entry, with fullName as the header and one Remove row per child. For
     * example, entries with 3 and 0 children give two headers and three rows, and an entry whose
     * children are null still shows its header. An empty list clears the subject section.
     */
    private fun updateSubjectSection(data: List<TeacherSelectedSubjects>) {
        val sections: MutableList<Section> = ArrayList()
        for (subjects in data) {
            val section = Section()
            section.setHeader(ItemListHeader(subjects.fullName))
            if (subjects.children != null) {
                for (item in subjects.children!!) {
                    section.add(ItemTeacherSubjectTextLink(item.id, item.name, "Remove", onClickBtnRemoveSubjectListner))
                }
            }
            sections.add(section)
        }
        subjectSection.update(sections)
    }
}
