/*
 * A dialog that shows a grid of numbered buttons, one for each question in the test paper result
 * already held by the activity-scoped TestPaperReviewViewModel. Each button is coloured by whether
 * its question was attempted and answered correctly. The grid is built once in onViewCreated from
 * attempt.value and does not follow later changes. Tapping a number passes that question's section
 * and question indices to setQuestionDetails and closes the dialog.
 */
package com.telnerio.ui.testseries.testpaper.review.review

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.telnerio.api.model.testseries.testpaper.result.TestSeriesTestPaperResult
import com.telnerio.core.ui.ViewModelFactory
import com.telnerio.core.ui.list.ItemListHeader
import com.telnerio.core.ui.list.ItemTestReviewStatus
import com.telnerio.core.ui.list.SeparatorDecoration
import com.telnerio.ui.testseries.testpaper.review.TestPaperReviewViewModel
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.FragmentTestSeriesResultReviewBinding

class TestSeriesResultReviewFragment : DialogFragment() {
    /**
     * Scoped to the host activity, so it is the same instance that loaded attempt. It is resolved
     * on first use, and the fragment must be attached at that point.
     */
    private val viewModel: TestPaperReviewViewModel by lazy {
        ViewModelProvider(
                activity!!,
                ViewModelFactory(context!!.applicationContext)
        ).get(TestPaperReviewViewModel::class.java)
    }

    private val placeholderSection = Section()
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()
    private var layoutManager: GridLayoutManager? = null

    private var _binding: FragmentTestSeriesResultReviewBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The GridLayoutManager in onViewCreated uses this same count, and the adapter's
        // spanSizeLookup lets each item set its own width.
        groupAdapter.spanCount = 12
        // Added once here; observeTestStatus later swaps its contents instead of changing the
        // adapter.
        groupAdapter.add(placeholderSection)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTestSeriesResultReviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layoutManager = GridLayoutManager(context, groupAdapter.spanCount)
        layoutManager!!.spanSizeLookup = groupAdapter.spanSizeLookup
        binding.list.layoutManager = layoutManager
        binding.list.adapter = groupAdapter
        getDividerDecorator()?.let { binding.list.addItemDecoration(it) }
        // Reads the current value once. If attempt has not loaded yet, nothing is added and the
        // grid stays empty.
        observeTestStatus(viewModel.attempt.value)
        binding.dialogClose.setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Section headers appear only when there is more than one section. Labels are q + 1 within
     * each section, so numbering restarts per section: a first section of three questions shows 1,
     * 2, 3, and the next section starts again at 1.
     */
    private fun observeTestStatus(testPaper: TestSeriesTestPaperResult?) {
        if (testPaper != null) {
            val sections = ArrayList<Group>()
            val statusSection = Section()
            statusSection.setHideWhenEmpty(true)
            testPaper.sections?.let {
                for (s in testPaper.sections!!.indices) {
                    if (testPaper.sections!!.size > 1)
                        statusSection.add(
                            ItemListHeader(
                                testPaper.sections!![s]!!.testSectionName
                            )
                        )
                    testPaper.sections!![s]!!.questions?.let {
                        for (q in testPaper.sections!![s]!!.questions!!.indices) {
                            // Attempted and correct shows green, attempted and wrong shows red,
                            // and neither attempted nor correct shows grey. A question marked
                            // correct but not attempted matches none of these branches and gets no
                            // button.
                            if (isCorrectAnswered(s, q) && getQuestionAttempted(s, q)) {
                                statusSection.add(
                                    ItemTestReviewStatus(
                                        (q + 1).toString(), R.drawable.ic_circle_green,
                                        com.paytm.pgsdk.R.color.white,
                                        context, s, q, onButtonClick
                                    )
                                )
                            } else if (!isCorrectAnswered(s, q) && getQuestionAttempted(
                                    s,
                                    q
                                )
                            ) {
                                statusSection.add(
                                    ItemTestReviewStatus(
                                        (q + 1).toString(), R.drawable.ic_circle_red,
                                        com.paytm.pgsdk.R.color.white,
                                        context, s, q, onButtonClick
                                    )
                                )
                            } else if (!isCorrectAnswered(s, q) && !getQuestionAttempted(
                                    s,
                                    q
                                )
                            ) {
                                statusSection.add(
                                    ItemTestReviewStatus(
                                        (q + 1).toString(), R.drawable.ic_circle_grey,
                                        R.color.black_87,
                                        context, s, q, onButtonClick
                                    )
                                )
                            }
                        }
                    }
                }
            }
            sections.add(statusSection)
            // setHideWhenEmpty above hides the status section when it has no items.
            placeholderSection.update(sections)
        }
    }


    private val onButtonClick = object : ItemTestReviewStatus.OnButtonClickListener {
        override fun onNumberClicked(item: ItemTestReviewStatus) {
            // sectionNo and questionNo are the zero-based s and q indices given when the item was
            // built.
            viewModel.setQuestionDetails(item.sectionNo, item.questionNo)
            dismiss()

        }

    }

    override fun onStart() {
        super.onStart()
        // Full width, content height, centred; a touch outside the dialog does not dismiss it.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.CENTER);
        dialog?.setCanceledOnTouchOutside(false)
    }

    private fun getQuestionAttempted(
        sectionIndex: Int,
        questionIndex: Int,
    ): Boolean {
        // Reads attempt.value, not the testPaper argument. A missing result, section list,
        // question list or flag gives false.
        viewModel.attempt.value?.let{
            return it.sections?.get(sectionIndex)?.questions?.get(questionIndex)?.hasAttempted ?: false
        }
        return false
    }

    private fun isCorrectAnswered(
        sectionIndex: Int,
        questionIndex: Int,
    ): Boolean {
        viewModel.attempt.value?.let{
            return it.sections?.get(sectionIndex)?.questions?.get(questionIndex)?.isCorrectAnswered ?: false
        }
        return false
    }

    companion object {
        const val TAG = "TestSeriesResultReviewFragment"
    }

    /**
     * Null when the fragment is detached. The transparent colour with a 16f margin adds spacing
     * without a visible line.
     */
    private fun getDividerDecorator(): SeparatorDecoration? = context?.let {
        SeparatorDecoration.Builder(it).color(Color.TRANSPARENT) // Set color of you divider
            .setMargin(16f).build()
    }
}
