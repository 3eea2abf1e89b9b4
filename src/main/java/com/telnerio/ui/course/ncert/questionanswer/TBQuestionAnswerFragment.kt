/*
 * Shows the paged questions of one textbook exercise as a list of cards. The exercise id from the
 * arguments goes into the request path, and the first page is requested once the view exists. Each
 * response from the view model's request LiveData appends its results to a single Section and
 * replaces the stored path with the response's next link. Scrolling near the end requests that
 * stored path again, so paging stops once a response carries no next link. Card buttons open the
 * video player or a report dialog on the host activity.
 */
package com.telnerio.ui.course.ncert.questionanswer

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.telnerio.core.ui.BaseFragment
import com.telnerio.core.ui.InfiniteScrollListener
import com.telnerio.core.ui.ViewModelFactory
import com.telnerio.core.ui.list.ItemCardTBQuestionAnswer
import com.telnerio.core.ui.list.SeparatorDecoration
import com.telnerio.ui.course.ncert.questionanswer.report.TBReportQuestionFragment
import com.telnerio.ui.video.player.VideoPlayerActivity
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.FragmentSingleListWithAnimatedSkeletonBinding

class TBQuestionAnswerFragment : BaseFragment() {
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private var layoutManager: GridLayoutManager? = null
    private val model: TBQuestionAnswerViewModel by lazy {
        ViewModelProvider(activity!!, ViewModelFactory(context!!.applicationContext))[TBQuestionAnswerViewModel::class.java]
    }

    /**
     * Holds the path of the next page to load. It is a template until onCreate fills in the id,
     * then it holds the next link from the last response, or null when there is none.
     */
    private var textbookQuestionUrl: String? = "/v1/textbook/chapter/{uuid}/questions/"
    var exerciseId: String? = null
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()
    private val dataSection = Section()

    private val solutionBtnClick = object : ItemCardTBQuestionAnswer.OnSolnBtnClickedListener {
        override fun onSolutionButtonClicked(youtubeId: String) {
            val intent = Intent(context, VideoPlayerActivity::class.java)
            intent.putExtra("videoId", youtubeId)
            startActivity(intent)
        }

        override fun onReportBtnClick(questionId: Int) {

            val reportDialog = TBReportQuestionFragment.newInstance(questionId)
            // The cast requires this fragment to be hosted by TBQuestionAnswerActivity. The dialog
            // is shown on the activity's fragment manager under a fixed tag.
            reportDialog.show((activity as TBQuestionAnswerActivity).supportFragmentManager, "TBReportQuestionFragment")
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics = Firebase.analytics
        arguments?.getString(EXERCISE_ID).apply {
            exerciseId = this
        }
        // With id abc the path becomes /v1/textbook/chapter/abc/questions/. A missing id puts the
        // text null in its place.
        textbookQuestionUrl = textbookQuestionUrl?.replace("{uuid}", exerciseId.toString())
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentSingleListWithAnimatedSkeletonBinding.inflate(inflater)

        binding.shimmerLinearLayout.addView(layoutInflater.inflate(R.layout.skeleton_screen_item_online_test, null))
        binding.shimmerFrameLayout.startShimmer()

        groupAdapter.add(dataSection)

        // The span count and span size lookup come from the Groupie adapter, so each item decides
        // how many columns it fills.
        layoutManager = GridLayoutManager(context, groupAdapter.spanCount)
        layoutManager!!.spanSizeLookup = groupAdapter.spanSizeLookup

        binding.list.layoutManager = layoutManager
        binding.list.adapter = groupAdapter
        binding.list.setItemViewCacheSize(50)

        binding.list.addOnScrollListener(object : InfiniteScrollListener(layoutManager as GridLayoutManager) {
            override fun onLoadMore(current_page: Int) {
                // Once the last response has no next link, the path is null and further scroll
                // callbacks request nothing.
                if (!textbookQuestionUrl.isNullOrEmpty()) {
                    textbookQuestionUrl?.let { model.getTextbookQuestionDetail(it) }
                }
            }
        })
        observeTextbookQuestionRequest(binding)
        getDividerDecorator()?.let { binding.list.addItemDecoration(it) }

        return binding.root
    }

    /**
     * Returns null when the fragment has no context, in which case no decoration is added to the
     * list.
     */
    private fun getDividerDecorator(): SeparatorDecoration? {
        return context?.let {
            SeparatorDecoration.Builder(it)
                .color(Color.TRANSPARENT)
                .setMargin(16f)
                .build()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        textbookQuestionUrl?.let { model.getTextbookQuestionDetail(it) }
    }

    private fun observeTextbookQuestionRequest(binding: FragmentSingleListWithAnimatedSkeletonBinding) {
        // Observing with the view lifecycle ties updates to this view's binding. Results are
        // appended rather than replaced, so pages accumulate in the order they arrive.
        model.request.observe(viewLifecycleOwner) {
            textbookQuestionUrl = it.next
            it.results?.iterator()?.let { iterator ->
                while (iterator.hasNext()) {
                    iterator.next().let { result ->
                        dataSection.add(ItemCardTBQuestionAnswer(context, result, solutionBtnClick))
                    }
                }
            }
            // The skeleton is hidden and the list is shown after any response, including one with
            // no results.
            binding.shimmerFrameLayout.stopShimmer()
            binding.shimmerFrameLayout.visibility = View.GONE
            binding.list.visibility = View.VISIBLE
        }
    }

    companion object {
        const val EXERCISE_ID = "exerciseId"

        /**
         * The id travels in the arguments bundle, which the framework keeps when it recreates the
         * fragment, so onCreate can read it again.
         */
        fun newInstance(exerciseId: String): TBQuestionAnswerFragment {
            val args = Bundle()
            args.putString(EXERCISE_ID, exerciseId)

            val fragment = TBQuestionAnswerFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
