/*
 * Shows a full-width dialog with a numbered button for each question of the paper held by the
 * activity-scoped AttemptMockTestViewModel, coloured by whether the question was viewed or
 * attempted. The grid is built once in onViewCreated from testpaper.value and is never observed
 * afterwards. Tapping a number posts its section and question indices through setQuestionDetails,
 * and the submit button posts submitTest(true); both then dismiss the dialog.
 */
package com.telnerio.ui.mocktests.taketest.review

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.telnerio.api.model.mocktests.taketest.MockTestPaperTakeTest
import com.telnerio.core.ui.ViewModelFactory
import com.telnerio.core.ui.list.ItemListHeader
import com.telnerio.core.ui.list.ItemTestReviewStatus
import com.telnerio.core.ui.list.SeparatorDecoration
import com.telnerio.ui.mocktests.taketest.AttemptMockTestViewModel
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.FragmentAttemptMockTestReviewBinding

class AttemptMockTestReviewFragment : DialogFragment() {

    companion object {
        const val TAG = "AttemptMockTestReviewFragment"
    }

    private var _binding: FragmentAttemptMockTestReviewBinding? = null
    /**
     * Throws IllegalStateException if used before onCreateView or after onDestroyView.
     */
    private val binding get() = checkNotNull(_binding)

    private var layoutManager: GridLayoutManager? = null

    /**
     * Scoped to the activity, not the fragment, so this dialog reads the same testpaper the test
     * screen loaded; first access throws if the fragment is detached.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            checkNotNull(activity),
            ViewModelFactory(checkNotNull(context).applicationContext)
        ).get(AttemptMockTestViewModel::class.java)
    }
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()
    /**
     * This stays in the adapter for the fragment's life; observeTestStatus swaps its children
     * rather than touching the adapter.
     */
    private var placeholderSection = Section()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The grid row is 12 spans wide; spanSizeLookup, set in onViewCreated, asks each item how
        // many of these it takes.
        groupAdapter.spanCount = 12
        groupAdapter.add(placeholderSection)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAttemptMockTestReviewBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        layoutManager = GridLayoutManager(context, groupAdapter.spanCount)
        layoutManager?.spanSizeLookup = groupAdapter.spanSizeLookup
        binding.list.layoutManager = layoutManager
        binding.list.adapter = groupAdapter

        val dividerDecorator = getDividerDecorator()
        if (dividerDecorator != null) {
            binding.list.addItemDecoration(dividerDecorator)
        }
        // Reads the current value once; if the paper has not loaded yet, the grid stays empty and
        // nothing refills it.
        observeTestStatus(viewModel.testpaper.value)

        binding.btnSubmitQuiz.setOnClickListener {
            // This only posts true to submitTestPaper; the dialog itself makes no network call.
            viewModel.submitTest(true)
            dismiss()
        }

        binding.dialogClose.setOnClickListener {
            dismiss()
        }
    }

    private fun observeTestStatus(testPaper: MockTestPaperTakeTest?) {
        if (testPaper != null) {
            val sectionList: MutableList<Section> = mutableListOf()
            // A single Section gathers the headers and buttons of all test sections;
            // setHideWhenEmpty hides it when nothing is added.
            val section = Section().apply { setHideWhenEmpty(true) }

            testPaper.sections?.forEachIndexed { sectionNo, sectionItem ->

                if (testPaper.sections.size > 1) {
                    // Headers appear only when there is more than one section, e.g. two sections
                    // give two headers, each followed by its buttons.
                    section.add(ItemListHeader(sectionItem.testSectionName))
                }

                sectionItem.questions?.let {
                    // Viewed but not attempted gives a blue circle, attempted gives green whether
                    // viewed or not, and neither gives purple with purple text. Labels show
                    // questionNo + 1 and restart at 1 in each section.
                    it.forEachIndexed { questionNo, _ ->
                        if (getQuestionViewedStatus(sectionNo, questionNo)
                            || getQuestionAttempted(sectionNo, questionNo)
                        ) {
                            if (getQuestionViewedStatus(sectionNo, questionNo) && !getQuestionAttempted(
                                    sectionNo,
                                    questionNo
                                )
                            ) {
                                section.add(
                                    ItemTestReviewStatus(
                                        (questionNo + 1).toString(),
                                        R.drawable.ic_circle_blue,
                                        R.color.white,
                                        context,
                                        sectionNo,
                                        questionNo,
                                        onButtonClick
                                    )
                                )
                            } else if (getQuestionAttempted(sectionNo, questionNo)) {
                                section.add(
                                    ItemTestReviewStatus(
                                        (questionNo + 1).toString(),
                                        R.drawable.ic_circle_green,
                                        R.color.white,
                                        context,
                                        sectionNo,
                                        questionNo,
                                        onButtonClick
                                    )
                                )
                            }
                        } else {
                            section.add(
                                ItemTestReviewStatus(
                                    (questionNo + 1).toString(),
                                    R.drawable.ic_circle_purple,
                                    R.color.md_purple_600,
                                    context,
                                    sectionNo,
                                    questionNo,
                                    onButtonClick
                                )
                            )
                        }
                    }
                }
            }

            sectionList.add(section)
            // update replaces the placeholder's children, so running this again rebuilds the grid
            // instead of appending to it.
            placeholderSection.update(sectionList)
        }
    }

    private val onButtonClick = object : ItemTestReviewStatus.OnButtonClickListener {
        override fun onNumberClicked(item: ItemTestReviewStatus) {
            // These are the zero-based positions assigned in observeTestStatus.
            viewModel.setQuestionDetails(item.sectionNo, item.questionNo)
            dismiss()
        }
    }

    /**
     * An [onStart] callback is invoked when this DialogFragment is shown.
     * This method makes the window full width with wrapped height, centred,
     * and not cancelable by touching outside.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.setCanceledOnTouchOutside(false)
    }

    private fun getQuestionAttempted(sectionNo: Int, questionNo: Int): Boolean {
        // Only the string "1" counts as attempted; a null anywhere in the chain gives false, but
        // an index past a list's end throws.
        return viewModel.testpaper.value?.sections?.get(sectionNo)?.questions?.get(questionNo)?.attemptedQuestion.equals(
            "1"
        )
    }

    private fun getQuestionViewedStatus(sectionNo: Int, questionNo: Int): Boolean {
        return viewModel.testpaper.value?.sections?.get(sectionNo)?.questions?.get(questionNo)?.viewedQuestion == true
    }

    private fun getDividerDecorator(): SeparatorDecoration? {
        // When the fragment is detached this returns null and no divider is added.
        context?.let {
            return SeparatorDecoration.Builder(it).color(0)
                .setMargin(16F).build()
        }
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding because the fragment can outlive its view.
        _binding = null
    }
}
