/*
 * Shows a dialog with a grid of numbered status chips, one per question of the test paper held by
 * the activity-scoped AttemptTestPaperViewModel. The grid is built once in onViewCreated from the
 * view model's current testpaper value, and each chip's colour comes from that question's viewed
 * and attempted flags. Tapping a chip passes its indices to setQuestionDetails and closes the
 * dialog, while the submit button calls submitTest(true) and closes it too. The Groupie adapter
 * keeps one placeholder Section from onCreate, and each build swaps that Section's contents.
 */
package com.telnerio.ui.testseries.testpaper.taketest.review

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.telnerio.api.model.testseries.testpaper.taketest.TestSeriesTestPaperTakeTest
import com.telnerio.core.ui.ViewModelFactory
import com.telnerio.core.ui.list.ItemListHeader
import com.telnerio.core.ui.list.ItemTestReviewStatus
import com.telnerio.core.ui.list.SeparatorDecoration
import com.telnerio.ui.testseries.testpaper.taketest.AttemptTestPaperViewModel
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.FragmentAttemptTestSeriesReviewBinding

class AttemptTestSeriesReviewFragment : DialogFragment() {

    companion object {
        const val TAG = "AttemptTestSeriesReviewFragment"
    }

    private var _binding: FragmentAttemptTestSeriesReviewBinding? = null
    private val binding get() = _binding!!
    private var layoutManager: GridLayoutManager? = null

    /**
     * The view model is scoped to the hosting activity, so this dialog reads and changes the same
     * test state as the screen that opened it. The lazy block needs the fragment attached on first
     * access, because activity!! and context!! throw otherwise.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            activity!!,
            ViewModelFactory(context!!.applicationContext)
        ).get(AttemptTestPaperViewModel::class.java)
    }
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()
    private val placeholderSection = Section()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The GridLayoutManager in onViewCreated is created with this span count, so it must be
        // set before the view is built.
        groupAdapter.spanCount = 12
        // The placeholder is added only once; later builds call update on it, so the adapter
        // itself is never cleared or re-added.
        groupAdapter.add(placeholderSection)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragmentAttemptTestSeriesReviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        layoutManager = GridLayoutManager(context, groupAdapter.spanCount)
        // Groupie's lookup lets each item report its own width in spans out of the 12.
        layoutManager!!.spanSizeLookup = groupAdapter.spanSizeLookup
        with(binding.list) {
            this.layoutManager = this@AttemptTestSeriesReviewFragment.layoutManager
            adapter = this@AttemptTestSeriesReviewFragment.groupAdapter
        }
        getDividerDecorator()?.let { binding.list.addItemDecoration(it) }

        // The value is read once rather than observed, so the grid shows the state at the moment
        // the view was created.
        observeTestStatus(viewModel.testpaper.value)

        binding.btnSubmitQuiz.setOnClickListener {
            viewModel.submitTest(true)
            dismiss()
        }

        binding.dialogClose.setOnClickListener {
            dismiss()
        }
    }

    private fun observeTestStatus(testpaper: TestSeriesTestPaperTakeTest?) {
        // With no test paper loaded, nothing is added and the grid stays empty.
        if (testpaper == null) {
            return
        }
        val sections = mutableListOf<Group>()
        val section = Section()
        section.setHideWhenEmpty(true)

        testpaper.sections?.forEachIndexed { sectionIndex, data ->

            if ((testpaper.sections?.size ?: 0) > 1) {
                section.add(ItemListHeader(data.testSectionName))
            }
            // Purple: not yet viewed, blue: viewed but unanswered, green: attempted
            data.questions?.forEachIndexed { questionIndex, _ ->

                if (!getQuestionViewedStatus(sectionIndex, questionIndex) && !getQuestionAttempted(
                        sectionIndex,
                        questionIndex
                    )
                ) {
                    // Labels are 1-based, so questionIndex 0 shows as "1".
                    section.add(
                        ItemTestReviewStatus(
                            (questionIndex + 1).toString(), R.drawable.ic_circle_purple,
                            R.color.md_purple_600, context, sectionIndex, questionIndex,
                            onButtonClick
                        )
                    )
                } else if (getQuestionViewedStatus(
                        sectionIndex,
                        questionIndex
                    ) && !getQuestionAttempted(sectionIndex, questionIndex)
                ) {
                    section.add(
                        ItemTestReviewStatus(
                            (questionIndex + 1).toString(), R.drawable.ic_circle_blue,
                            com.paytm.pgsdk.R.color.white, context, sectionIndex, questionIndex, onButtonClick
                        )
                    )
                } else if (getQuestionAttempted(sectionIndex, questionIndex)) {
                    // Attempted takes priority over viewed: viewed false with attemptedQuestion
                    // "1" still ends up green.
                    section.add(
                        ItemTestReviewStatus(
                            (questionIndex + 1).toString(), R.drawable.ic_circle_green,
                            com.paytm.pgsdk.R.color.white, context, sectionIndex, questionIndex, onButtonClick
                        )
                    )
                }
            }
        }
        // Every header and chip goes into this one Section, so the list always holds exactly one
        // group.
        sections.add(section)

        placeholderSection.update(sections)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The binding getter throws after this point, so no view work may run once the view is
        // destroyed.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so the size set here applies: full width, height
        // fitted to content and centred, and outside taps do not dismiss it.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.setCanceledOnTouchOutside(false)
    }

    private fun getQuestionAttempted(section: Int, question: Int): Boolean {
        val questionAttempted =
            viewModel.testpaper.value?.sections?.get(section)?.questions?.get(question)?.attemptedQuestion
        // Only the string "1" counts as attempted; any other value, null included, reads as not
        // attempted.
        return questionAttempted == "1"
    }

    private fun getQuestionViewedStatus(section: Int, question: Int): Boolean {
        // Only an explicit true counts as viewed; null or false does not.
        return viewModel.testpaper.value?.sections?.get(section)?.questions?.get(question)?.viewedQuestion == true
    }

    @Suppress("DEPRECATION")
    private fun getDividerDecorator(): SeparatorDecoration? {

        // Without an attached context this returns null, and onViewCreated then adds no divider.
        return context?.let {
            SeparatorDecoration.Builder(it)
                .color(0)
                .setMargin(16.0F)
                .build()
        }
    }


    /**
     * All chips share this one listener and tell it apart by the indices stored on the clicked
     * item.
     */
    private val onButtonClick = object : ItemTestReviewStatus.OnButtonClickListener {

        override fun onNumberClicked(item: ItemTestReviewStatus) {

            viewModel.setQuestionDetails(
                item.sectionNo,
                item.questionNo
            )
            dismiss()
        }
    }
}
