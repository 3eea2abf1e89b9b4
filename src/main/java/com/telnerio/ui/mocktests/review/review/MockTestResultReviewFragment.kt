/*
 * Shows, as a dialog, a grid of numbered markers for each question of a finished mock test,
 * coloured by whether the question was attempted and answered correctly. onCreate sets the adapter
 * to 12 spans and adds one empty placeholder Section. onViewCreated builds a matching grid, then
 * reads the view model's current attempt once and puts the markers into that placeholder. The
 * status helpers read the same attempt again by section and question index. Tapping a marker sends
 * its indices to the activity-scoped view model and closes the dialog.
 */
package com.telnerio.ui.mocktests.review.review

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import com.telnerio.api.model.mocktests.result.MockTestResultResponse
import com.telnerio.core.ui.ViewModelFactory
import com.telnerio.core.ui.list.ItemListHeader
import com.telnerio.core.ui.list.ItemTestReviewStatus
import com.telnerio.core.ui.list.SeparatorDecoration
import com.telnerio.ui.mocktests.review.MockTestReviewViewModel
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.FragmentMockTestResultReviewBinding
import androidx.lifecycle.ViewModelProvider

class MockTestResultReviewFragment : DialogFragment() {

    private var _binding: FragmentMockTestResultReviewBinding? = null
    /**
     * Non-null view of the binding, valid only between onCreateView and onDestroyView; reading it
     * outside that window throws.
     */
    private val binding get() = _binding!!
    private var layoutManager: GridLayoutManager? = null


    /**
     * Scoped to the activity rather than this dialog, so the question chosen here is seen by every
     * other component sharing that activity's MockTestReviewViewModel.
     */
    private val viewModel: MockTestReviewViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelFactory(requireContext().applicationContext)
        ).get(MockTestReviewViewModel::class.java)
    }

    private val groupAdapter = GroupAdapter<GroupieViewHolder>()
    /**
     * Added to the adapter once in onCreate; later content is swapped in through update, so the
     * adapter keeps the same top-level group.
     */
    private val placeholderSection = Section()


    private val onButtonClick = object : ItemTestReviewStatus.OnButtonClickListener {
        // Passes the zero-based indices captured when the marker was built, then closes the
        // dialog.
        override fun onNumberClicked(item: ItemTestReviewStatus) {
            viewModel.setQuestionDetails(
                item.sectionNo, item.questionNo
            )
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The grid layout manager in onViewCreated reads this same value, so the adapter and the
        // grid agree on 12 columns.
        groupAdapter.spanCount = 12
        groupAdapter.add(placeholderSection)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMockTestResultReviewBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layoutManager = GridLayoutManager(context, groupAdapter.spanCount)
        // Lets the adapter decide how many of the 12 spans each item fills, instead of the default
        // of one span per item.
        layoutManager!!.spanSizeLookup = groupAdapter.spanSizeLookup
        binding.list.layoutManager = layoutManager
        binding.list.adapter = groupAdapter
        getDividerDecorator()?.let { binding.list.addItemDecoration(it) }
        // Builds the markers from the attempt value held at this moment; if it is null, the
        // placeholder stays empty.
        observeTestStatus(viewModel.attempt.value)



        binding.dialogClose.setOnClickListener {
            dismiss()
        }


    }

    /**
     * Builds one Section that hides itself when empty. Question markers are labelled index + 1.
     * Correct and attempted gives green, attempted but not correct gives red, and neither gives
     * grey with black_87 text. A question marked correct but not attempted matches no branch and
     * gets no marker.
     */
    private fun observeTestStatus(testPaper: MockTestResultResponse?) {
        if (testPaper != null) {
            val list = mutableListOf<Group>()
            val section = Section()
            section.setHideWhenEmpty(true)
            // withIndex yields zero-based section positions, and these serve both the status
            // lookups and the click callback.
            testPaper.sections?.iterator()?.withIndex()
                ?.forEach { (sectionIndex, testSections) ->
                    if (testPaper.sections!!.size > 1) {
                        section.add(ItemListHeader(testSections.testSectionName))
                    }
                    // Only the position is taken from each question; its status is read again
                    // through the helpers by index.
                    testSections.questions?.iterator()?.withIndex()
                        ?.forEach { (questionIndex) ->
                            when {
                                // For example, section 1 and question 4, attempted and correct,
                                // gives a green marker labelled "5".
                                isCorrectAnswered(sectionIndex, questionIndex) && (getQuestionAttempted(
                                    sectionIndex, questionIndex
                                )) -> {
                                    section.add(
                                        ItemTestReviewStatus(
                                            "${questionIndex + 1}",
                                            R.drawable.ic_circle_green,
                                            com.paytm.pgsdk.R.color.white,
                                            context,
                                            sectionIndex,
                                            questionIndex,
                                            onButtonClick
                                        )
                                    )
                                }
                                !isCorrectAnswered(
                                    sectionIndex,
                                    questionIndex
                                ) && (getQuestionAttempted(
                                    sectionIndex,
                                    questionIndex
                                )) -> {
                                    section.add(
                                        ItemTestReviewStatus(
                                            "${questionIndex + 1}",
                                            R.drawable.ic_circle_red,
                                            com.paytm.pgsdk.R.color.white,
                                            context,
                                            sectionIndex,
                                            questionIndex,
                                            onButtonClick
                                        )
                                    )
                                }
                                !isCorrectAnswered(
                                    sectionIndex,
                                    questionIndex
                                ) && !getQuestionAttempted(
                                    sectionIndex, questionIndex
                                ) -> {
                                    section.add(
                                        ItemTestReviewStatus(
                                            "${questionIndex + 1}",
                                            R.drawable.ic_circle_grey,
                                            R.color.black_87,
                                            context,
                                            sectionIndex,
                                            questionIndex,
                                            onButtonClick
                                        )
                                    )
                                }
                            }
                        }
                }
            list.add(section)
            // Replaces the placeholder's children with the new section.
            placeholderSection.update(list)
        }
    }


    override fun onStart() {
        super.onStart()
        // Done in onStart, once the dialog's window exists: full width, with the height wrapping
        // the content.
        dialog?.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.CENTER)
        // A tap outside the dialog does not close it.
        dialog?.setCanceledOnTouchOutside(false)

    }

    /**
     * A null anywhere along the chain gives false.
     */
    private fun getQuestionAttempted(section: Int, question: Int): Boolean {
        return viewModel.attempt.value?.sections?.get(section)?.questions?.get(question)?.hasAttempted
            ?: false
    }

    private fun isCorrectAnswered(section: Int, question: Int): Boolean {
        return viewModel.attempt.value?.sections?.get(section)?.questions?.get(question)
            ?.isCorrectAnswered ?: false
    }

    /**
     * Returns null when the fragment has no context. The separator is transparent, so it adds only
     * spacing around items.
     */
    private fun getDividerDecorator(): SeparatorDecoration? {
        return context?.let {
            SeparatorDecoration.Builder(it)
                .color(Color.TRANSPARENT)
                .setMargin(16f)
                .build()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not held while the fragment lives on.
        _binding = null
    }

    companion object {
        const val TAG = "MockTestResultReviewFragment"
    }
}
