/*
 * Shows a dialog with a grid of numbered buttons, one per question in the shared challenge test
 * paper, colored by whether each question was viewed or attempted. The ViewModel is scoped to the
 * host activity, so the dialog reads the same paper as the test screen. Tapping a number passes
 * that question's index back through setQuestionDetails, then closes the dialog. The grid is built
 * once in onViewCreated from the paper's current value and is not observed, so later changes do
 * not redraw it.
 */
package com.telnerio.ui.challenge.test.review

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.telnerio.api.model.challenge.testpaper.ChallengeTestPaper
import com.telnerio.core.ui.ViewModelFactory
import com.telnerio.core.ui.list.ItemTestReviewStatus
import com.telnerio.core.ui.list.SeparatorDecoration
import com.telnerio.ui.challenge.test.ChallengeTestViewModel
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.FragmentAttemptMockTestReviewBinding
import unnamed.hide

class ChallengeTestReviewFragment : DialogFragment() {
    /**
     * Lazy and uses activity!! and context!!, so the first access must come after the fragment is
     * attached, or it throws.
     */
    private val viewModel: ChallengeTestViewModel by lazy {
        ViewModelProvider(
            activity!!,
            ViewModelFactory(context!!.applicationContext)
        ).get(
            ChallengeTestViewModel::class.java
        )
    }

    companion object {
        const val TAG = "ChallengeTestReviewFragment"
    }

    private val groupAdapter: GroupAdapter<GroupieViewHolder> = GroupAdapter()
    /**
     * Added to the adapter once in onCreate; rebuilds call update on it, so the adapter's own
     * group list never changes.
     */
    private var placeholderSection: Section = Section()
    private var _binding: FragmentAttemptMockTestReviewBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private var layoutManager: GridLayoutManager? = null

    /**
     * Passes the zero-based question index, not the shown label, then closes the dialog.
     */
    private val onButtonClick = object : ItemTestReviewStatus.OnButtonClickListener {
        override fun onNumberClicked(item: ItemTestReviewStatus) {
            viewModel.setQuestionDetails(item.questionNo)
            dismiss()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be set before onViewCreated, which builds the GridLayoutManager with this same
        // count of 12.
        groupAdapter.spanCount = 12

        groupAdapter.add(placeholderSection)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAttemptMockTestReviewBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layoutManager = GridLayoutManager(context, groupAdapter.spanCount)
        // Lets each item report how many of the 12 spans it takes; without it every item would
        // take one span.
        layoutManager!!.spanSizeLookup = groupAdapter.spanSizeLookup
        binding.list.apply {
            layoutManager = this@ChallengeTestReviewFragment.layoutManager
            adapter = groupAdapter
            getDividerDecorator()?.let { addItemDecoration(it) }
        }
        // Reads the value once; a null paper leaves the grid empty.
        observeTestStatus(viewModel.testPaper.value)
        binding.btnSubmitQuiz.hide()
        binding.dialogClose.setOnClickListener {
            dismiss()
        }
    }

    // Purple: not viewed, blue: viewed but not attempted, green: attempted.
    private fun observeTestStatus(testPaper: ChallengeTestPaper?) {
        // The branches cover every case: attempted wins regardless of viewed (green), viewed but
        // not attempted is blue, neither is purple.
        testPaper?.let {

            var groupList = arrayListOf<Group>()

            val testReviewSection = Section().apply {
                isHideWhenEmpty = true
            }
            // Iterates the ViewModel's current paper rather than the parameter; here both come
            // from the same LiveData value, so the indices stay in range for the lookups below.
            viewModel.testPaper.value?.questions?.forEachIndexed { index, _ ->
                when {
                    // The label is index + 1, so the question at index 0 shows "1".
                    !getQuestionViewedStatus(index) && !getQuestionAttempted(index) ->
                        testReviewSection.add(
                            ItemTestReviewStatus(
                                (index + 1).toString(),
                                R.drawable.ic_circle_purple,
                                R.color.md_purple_600,
                                context,
                                0,
                                questionNo = index,
                                onButtonClick = onButtonClick
                            )
                        )

                    getQuestionViewedStatus(index) && !getQuestionAttempted(index) ->
                        testReviewSection.add(
                            ItemTestReviewStatus(
                                (index + 1).toString(),
                                R.drawable.ic_circle_blue,
                                com.paytm.pgsdk.R.color.white,
                                context,
                                0,
                                questionNo = index,
                                onButtonClick = onButtonClick
                            )
                        )

                    getQuestionAttempted(index) ->
                        testReviewSection.add(
                            ItemTestReviewStatus(
                                (index + 1).toString(),
                                R.drawable.ic_circle_green,
                                com.paytm.pgsdk.R.color.white,
                                context,
                                0,
                                questionNo = index,
                                onButtonClick = onButtonClick
                            )
                        )
                }
            }

            groupList.add(testReviewSection)
            // Replaces the placeholder's contents with the single new section, so a rebuild does
            // not stack duplicates.
            placeholderSection.update(groupList)
        }
    }

    override fun onStart() {
        super.onStart()
        // Full width, with the height wrapping the grid.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.CENTER)
        // Taps outside the dialog do not close it; the close button and number taps do.
        dialog?.setCanceledOnTouchOutside(false)
    }

    private fun getQuestionAttempted(question: Int): Boolean {
        val isAttempted =
            viewModel.testPaper.value?.questions?.get(question)?.attemptedQuestion
        // Compared as text: only exactly "1" counts, and a null paper, question or field gives
        // false.
        return isAttempted == "1"
    }

    private fun getQuestionViewedStatus(question: Int): Boolean {
        // A null paper, question or field counts as not viewed.
        return viewModel.testPaper.value?.questions?.get(question)?.viewedQuestion ?: false
    }

    /**
     * Returns null when detached, and then no decoration is added; the transparent color means
     * nothing visible is drawn, leaving only the 16F margin.
     */
    private fun getDividerDecorator(): SeparatorDecoration? {
        return context?.let {
            SeparatorDecoration.Builder(
                it
            ).apply {
                color(Color.TRANSPARENT)
                setMargin(16F)
            }.build()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not held while the fragment lives on.
        _binding = null
    }
}
