/*
 * Shows a category's previous-year questions as a paged grid and lets the user report a question.
 * onCreate reads the category id and logs an analytics event, onCreateView sets up the skeleton,
 * adapter and scroll listener, and onViewCreated requests the first page from the view model
 * shared with the host activity. Each page emitted by questionList is appended to one Section, and
 * its next link is kept in questionUrl for the scroll listener to request, so loading stops once
 * next is null. A report tap opens a PreviousYearReportQuestionFragment bottom sheet for that
 * question id.
 */
package com.telnerio.ui.previousyearquestion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.telnerio.core.ui.BaseFragment
import com.telnerio.core.ui.InfiniteScrollListener
import com.telnerio.core.ui.ViewModelFactory
import com.telnerio.core.ui.item.ItemHWQuestionCard
import com.telnerio.core.ui.list.ItemPreviousYearQuestion
import com.telnerio.core.ui.list.SeparatorDecoration
import com.telnerio.ui.previousyearquestion.report.PreviousYearReportQuestionFragment
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.FragmentSingleListWithAnimatedSkeletonBinding

class PreviousYearQuestionFragment : BaseFragment() {

    private lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Keyed to the host activity, so it must only be read while the fragment is attached, because
     * activity and context are forced with !!.
     */
    internal val viewModel: PreviousYearQuestionViewModel by lazy {
        ViewModelProvider(
            activity!!,
            ViewModelFactory(context!!.applicationContext)
        ).get(PreviousYearQuestionViewModel::class.java)
    }
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()
    /**
     * Starts as the base path, which onViewCreated extends with the category for page one. After
     * each page it holds that page's next link, or null at the end.
     */
    internal var questionUrl: String? = "/v1/question/previous_year_questions/"
    private val questionSection = Section()
    private lateinit var layoutManager: GridLayoutManager
    private var categoryId = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics = Firebase.analytics
        // The event is logged only when arguments exist; without them, categoryId stays 0.
        arguments?.let {
            categoryId = it.getInt(CATEGORY_ID)
            val eventName = "previous_year_question_accessed"
            val bundle = ParametersBuilder()
            bundle.param("category_id", categoryId.toString())
            firebaseAnalytics.logEvent(eventName, bundle.bundle)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The skeleton row is added to the shimmer layout and animated until the first page with
        // results arrives.
        val binding = FragmentSingleListWithAnimatedSkeletonBinding.inflate(inflater)
        binding.shimmerLinearLayout.addView(
            layoutInflater.inflate(R.layout.skeleton_screen_item_previous_year_question, null)
        )
        binding.shimmerFrameLayout.startShimmer()
        // The grid has 12 spans and takes span sizes from the adapter's lookup, so each item
        // decides how many columns it fills.
        groupAdapter.spanCount = 12
        groupAdapter.add(questionSection)

        layoutManager = GridLayoutManager(context, groupAdapter.spanCount)
        layoutManager.spanSizeLookup = groupAdapter.spanSizeLookup

        binding.list.layoutManager = layoutManager
        binding.list.adapter = groupAdapter
        observeQuestions(binding)

        binding.list.addOnScrollListener(object : InfiniteScrollListener(layoutManager) {
            override fun onLoadMore(current_page: Int) {
                // A null or empty next link means there are no more pages, so further scrolling
                // requests nothing.
                questionUrl?.let {
                    if (it.isNotEmpty()) {
                        viewModel.getPreviousYearQuestion(url = it)
                    }
                }
            }
        })
        val dividerDecorator = getDividerDecorator()
        if (dividerDecorator != null) {
            binding.list.addItemDecoration(dividerDecorator)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // For example, category 5 gives /v1/question/previous_year_questions/5/.
        val url ="$questionUrl$categoryId/"
        viewModel.getPreviousYearQuestion(url = url)
    }

    private fun getDividerDecorator(): SeparatorDecoration? {
        context?.let { context ->
            return SeparatorDecoration.Builder(context).color(0).setMargin(16f).build()
        }
        return null
    }

    private fun observeQuestions(binding: FragmentSingleListWithAnimatedSkeletonBinding) {
        // Every emission appends to questionSection without clearing it, so pages add up. next is
        // stored before the results are added, so the following scroll loads the next page. The
        // skeleton is hidden only when results is non-null. A page the view model already held
        // before this view existed is skipped, because onViewCreated loads from page one again.
        val heldPage = viewModel.questionList.value
        viewModel.questionList.observe(viewLifecycleOwner) { page ->
            if (heldPage != null && page === heldPage) return@observe
            questionUrl = page.data.next
            page.data.results?.let {
                it.forEach { question ->
                    questionSection.add(ItemPreviousYearQuestion(context, question,onReportBtnClickedListener))
                }
                binding.shimmerFrameLayout.stopShimmer()
                binding.shimmerFrameLayout.visibility = View.GONE
                binding.list.visibility = View.VISIBLE
            }
        }
    }


    private val btnClickedListener = object : ItemHWQuestionCard.OnBtnClickedListener {
        override fun onBtnAnswerClicked(item: ItemHWQuestionCard) {
        }

        override fun onBtnMoreClicked(item: ItemHWQuestionCard) {
        }
    }

    private val onReportBtnClickedListener=object:
        ItemPreviousYearQuestion.OnReportBtnClickListener{
        // The cast requires the host to be PreviousYearQuestionActivity. The sheet is shown in the
        // activity's fragment manager under the tag given.
        override fun onReportBtnClick(questionId: Int) {
            val bottomSheetFragment = PreviousYearReportQuestionFragment.newInstance(questionId)
            bottomSheetFragment.show((activity as PreviousYearQuestionActivity).supportFragmentManager, "PreviousYearReportQuestionFragment")
        }

    }

    companion object {
        const val CATEGORY_ID = "categoryId"
        /**
         * CATEGORY_ID is both the argument key here and the intent extra key that the activity
         * reads.
         */
        fun newInstance(categoryId: Int) =
            PreviousYearQuestionFragment().apply {
                arguments = Bundle().apply {
                    putInt(CATEGORY_ID, categoryId)
                }
            }
    }
}
