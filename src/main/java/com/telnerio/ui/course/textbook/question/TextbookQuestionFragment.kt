/*
 * Shows a chapter's textbook questions as a paginated grid and forwards actions taken on each
 * question. The first page is requested in onViewCreated from the chapter id and uuid arguments.
 * Each response on the shared view model appends its question cards and stores its next URL, which
 * the scroll listener then requests. Solution taps open VideoPlayerActivity, and report taps open
 * TextbookQuestionReportDialog for that question.
 */
package com.telnerio.ui.course.textbook.question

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
import com.telnerio.core.ui.list.ItemCardQuestion
import com.telnerio.core.ui.list.SeparatorDecoration
import com.telnerio.ui.course.textbook.question.report.TextbookQuestionReportDialog
import com.telnerio.ui.video.player.VideoPlayerActivity
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.FragmentSingleListWithAnimatedSkeletonBinding

class TextbookQuestionFragment : BaseFragment() {

    private lateinit var firebaseAnalytics: FirebaseAnalytics
    var chapterId : Int? = null
    var uuid : String? = null
    private lateinit var layoutManager: GridLayoutManager
    /**
     * Scoped to the host activity, so this is the instance the activity watches for title and
     * error updates.
     */
    internal val model: TextbookQuestionViewModel by lazy {
        ViewModelProvider(
            requireActivity(), ViewModelFactory(requireContext().applicationContext)
        )[TextbookQuestionViewModel::class.java]
    }



    /**
     * Each observed response overwrites this with its next field; a null or blank value stops
     * further page loads.
     */
    var textbookQuestionUrl: String? = "v1/textbook/chapter/{chapterID}/{uuid}/filtered-questions/"
    /**
     * Adapter and section are fields, so they outlive a destroyed view; items are only ever added
     * to dataSection.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()
    private val dataSection = Section()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics = Firebase.analytics
        chapterId = arguments?.getInt(CHAPTER_ID)
        uuid = arguments?.getString(UUID)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = FragmentSingleListWithAnimatedSkeletonBinding.inflate(inflater)
        binding.shimmerLinearLayout.addView(layoutInflater.inflate(R.layout.skeleton_screen_item_online_test, null))
        binding.shimmerFrameLayout.startShimmer()
        groupAdapter.add(dataSection)
        // Span count and span lookup come from the Groupie adapter, so each item decides how many
        // columns it covers.
        layoutManager = GridLayoutManager(context, groupAdapter.spanCount).apply { spanSizeLookup = groupAdapter.spanSizeLookup }
        binding.list.layoutManager = layoutManager
        binding.list.adapter = groupAdapter
        // Keeps up to 50 off-screen rows bound before they are recycled.
        binding.list.setItemViewCacheSize(50)
        binding.list.addOnScrollListener(object : InfiniteScrollListener(layoutManager) {
            override fun onLoadMore(currentPage: Int) {
                val url = textbookQuestionUrl
                // Once a page reports no next URL, further scrolling sends no request.
                if(!url.isNullOrBlank()) {
                    model.getTextbookQuestionDetail(url)
                }
            }
        })
        // Results are appended, never replaced, so successive pages build up in request order.
        // A page already held by the shared model was shown by an earlier view and is skipped.
        val replayedPage = model.request.value
        model.request.observe(viewLifecycleOwner) {
            if (it === replayedPage) return@observe
            textbookQuestionUrl = it.next
            it.results?.forEach { results ->
                dataSection.add(ItemCardQuestion(context, results, solutionBtnClick))
            }
            // Each page hides the skeleton and shows the list; on later pages this changes
            // nothing.
            binding.shimmerFrameLayout.stopShimmer()
            binding.shimmerFrameLayout.visibility = View.GONE
            binding.list.visibility = View.VISIBLE
        }
        getDividerDecorator()?.let { binding.list.addItemDecoration(it) }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after onCreateView, so the observer is already registered when the response
        // arrives. For example, chapter 12 with uuid abc requests
        // v1/textbook/chapter/12/abc/filtered-questions/.
        model.getTextbookQuestionDetail("v1/textbook/chapter/${chapterId}/$uuid/filtered-questions/")
    }

    private val solutionBtnClick = object : ItemCardQuestion.OnSolnBtnClickedListener {
        override fun onSolutionButtonClicked(youtubeId: String?) {
            val intent = Intent(context, VideoPlayerActivity::class.java).apply {
                this.putExtra("videoId", youtubeId)
            }
            startActivity(intent)
        }

        override fun onReportBtnClick(questionId: Int) {
            val textbookQuestionReportDialog = TextbookQuestionReportDialog.newInstance(questionId)
            textbookQuestionReportDialog.show(requireActivity().supportFragmentManager, "TextbookQuestionReportDialog")
        }
    }

    /**
     * Returns null when the fragment has no context, and then no spacing decoration is added.
     */
    private fun getDividerDecorator(): SeparatorDecoration? {
        return context?.let {
            SeparatorDecoration.Builder(it).color(Color.TRANSPARENT).setMargin(16f).build()
        }
    }

    companion object {
        const val CHAPTER_ID = "chapterId"
        const val UUID = "uuid"
        /**
         * The values go into the arguments bundle, which onCreate reads back; unlike constructor
         * parameters, arguments survive recreation.
         */
        fun newInstance(chapterId:Int, uuid:String): TextbookQuestionFragment {
            val fragment = TextbookQuestionFragment()
            val bundle = Bundle()
            bundle.putInt(CHAPTER_ID, chapterId)
            bundle.putString(UUID, uuid)
            fragment.arguments = bundle
            return fragment
        }
    }


}
