/*
 * Shows a paged grid of important questions for one category. newInstance stores the category id
 * in the arguments, and onCreate reads it back and logs an analytics event. The view starts with
 * an animated skeleton, and onViewCreated requests the first page. observeQuestions then appends
 * each page's results to a single Section and keeps the page's next URL, which the infinite scroll
 * listener uses to request further pages until it is null or empty. The view model is shared with
 * the host activity, which shows progress and errors.
 */
package com.telnerio.ui.importantquestions

import android.graphics.Color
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
import com.telnerio.core.ui.list.ItemImportantQuestion
import com.telnerio.core.ui.list.SeparatorDecoration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.FragmentSingleListWithAnimatedSkeletonBinding

class ImportantQuestionsFragment : BaseFragment() {
    companion object {
        const val CATEGORY_ID = "categoryId"
        fun newInstance(
            categoryId: Int,
        ): ImportantQuestionsFragment {
            val fragment = ImportantQuestionsFragment()
            val bundle = Bundle()
            bundle.putInt(CATEGORY_ID, categoryId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Resolved on first use, which must happen while the fragment is attached. Scoping it to the
     * activity makes it the same instance the activity observes for progress and errors.
     */
    private val viewModel: ImportantQuestionsViewModel by lazy {
        val factory = ViewModelFactory(context!!.applicationContext)
        ViewModelProvider(activity!!, factory)[ImportantQuestionsViewModel::class.java]
    }

    private lateinit var layoutManager: GridLayoutManager
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()
    /**
     * Starts as the base path, to which the first request appends the category id. Afterwards it
     * is replaced by each page's next value, and a null or empty value stops further loading.
     */
    private var questionUrl: String? = "/v1/question/important-questions/"
    private val questionSection = Section()
    /**
     * Stays 0 when no arguments were supplied.
     */
    private var categoryId: Int = 0
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics = Firebase.analytics
        arguments?.let {
            categoryId = it.getInt(CATEGORY_ID)
            val params = ParametersBuilder().apply {
                param("category_id", categoryId.toString())
            }
            firebaseAnalytics.logEvent("important_questions_accessed", params.bundle)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentSingleListWithAnimatedSkeletonBinding.inflate(inflater)
        // The skeleton row animates in place of the list until the first page with results
        // arrives.
        binding.shimmerLinearLayout.addView(layoutInflater.inflate(R.layout.skeleton_screen_item_important_questions, null))
        binding.shimmerFrameLayout.startShimmer()
        // The grid uses 12 spans in total, and each item's width comes from the adapter's
        // spanSizeLookup, which is wired to the layout manager below.
        groupAdapter.spanCount = 12
        groupAdapter.add(questionSection)
        layoutManager = GridLayoutManager(context, groupAdapter.spanCount)
        layoutManager.spanSizeLookup = groupAdapter.spanSizeLookup
        binding.list.layoutManager = layoutManager
        binding.list.adapter = groupAdapter
        observeQuestions(binding)
        binding.list.addOnScrollListener(object : InfiniteScrollListener(layoutManager) {
            // current_page is not used. Whether and what to load is decided only by the stored
            // next URL.
            override fun onLoadMore(current_page: Int) {
                if (questionUrl.isNullOrEmpty()) {
                    return
                }

                viewModel.getImportantQuestions(questionUrl!!)
            }

        })
        getDividerDecorator()?.let {
            binding.list.addItemDecoration(it)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // For example, category 7 requests "/v1/question/important-questions/7/". Later pages use
        // the full next value exactly as returned.
        viewModel.getImportantQuestions("$questionUrl$categoryId/")
    }

    private fun getDividerDecorator(): SeparatorDecoration? {
        return context?.let {
            SeparatorDecoration.Builder(it).color(Color.TRANSPARENT).setMargin(16f).build()
        }
    }

    private fun observeQuestions(binding: FragmentSingleListWithAnimatedSkeletonBinding) {
        // LiveData hands its current value to a new observer at once. Skipping that same instance
        // keeps a page already added to the retained section from being added again when the view
        // is recreated.
        val previousPage = viewModel.questionList.value
        viewModel.questionList.observe(viewLifecycleOwner) {
            if (it === previousPage) return@observe
            // The next URL is stored before the results check, so a page with null results still
            // advances or ends paging.
            questionUrl = it.data.next
            it.data.results?.let { results ->
                for (question in results) {
                    questionSection.add(ItemImportantQuestion(context, question))
                }
                // The skeleton is hidden only once a page carries a non-null results list.
                binding.shimmerFrameLayout.stopShimmer()
                binding.shimmerFrameLayout.visibility = View.GONE
                binding.list.visibility = View.VISIBLE
            }
        }

    }
}
