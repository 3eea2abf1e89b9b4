/*
 * Shows upcoming test papers for one category as a paged list, against the upcoming path and the
 * testpaperListUpcoming LiveData. onCreate fills the category into the first path, and onResume
 * requests it once through the activity-scoped view model. The observer adds the rows and stores
 * the response's next path in dataUrl for the scroll listener to request. It is bound to the view
 * lifecycle and remembers the last response object it handled, so a rebuilt view does not add the
 * same page again, and the skeleton shimmer is hidden whenever a value arrives.
 */
package com.telnerio.ui.testseries.testpaper

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.telnerio.core.ui.BaseFragment
import com.telnerio.core.ui.InfiniteScrollListener
import com.telnerio.core.ui.ViewModelFactory
import com.telnerio.core.ui.list.ItemLinearText
import com.telnerio.core.ui.list.ItemTestSeriesTestPaperList
import com.telnerio.core.ui.list.SeparatorDecoration
import com.telnerio.ui.testseries.getItemTestSeriesTestPaperListButtonListener
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.FragmentSingleListWithAnimatedSkeletonBinding

class TestPaperDashboardUpcomingFragment : BaseFragment() {

    private var categoryId: String? = null
    /**
     * Activity scope lets this fragment share one view model instance with other fragments in the
     * same activity. First use needs the fragment to be attached, because activity and context are
     * force-unwrapped.
     */
    private val viewModel: TestPaperDashboardViewModel by lazy {
        ViewModelProvider(
            activity!!,
            ViewModelFactory(this.context!!.applicationContext)
        ).get(TestPaperDashboardViewModel::class.java)
    }
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()
    private val dataSection = Section()
    private var layoutManager: GridLayoutManager? = null
    /**
     * Holds the path of the next page. It is a template until onCreate, then each response's next
     * value, and a null or empty value stops loading.
     */
    var dataUrl: String? = "/v1/test-series/cat/{id}/upcoming/"
    /**
     * True until the first onResume has sent the initial request.
     */
    private var loadData = true
    /**
     * Holds the last response object that was added. The !== check compares identity, so a
     * redelivered object is skipped while a new object with equal contents is still added.
     */
    private var handledResponse: Any? = null
    private val onClickItemBtnListner = View.OnClickListener {
        getItemTestSeriesTestPaperListButtonListener(
            it,
            context
        )
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        categoryId = arguments?.getString(CATEGORY_ID)
        // A category of 7 gives /v1/test-series/cat/7/upcoming/, and a missing argument puts the
        // text null in the path.
        dataUrl = dataUrl?.replace("{id}", categoryId.toString())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The adapter and section outlive the view, so this guard stops a recreated view from
        // registering the section a second time.
        if (groupAdapter.groupCount == 0) groupAdapter.add(dataSection)
        // A new layout manager is created for each view, with its spans taken from the adapter.
        layoutManager = GridLayoutManager(context, groupAdapter.spanCount).apply {
            spanSizeLookup = groupAdapter.spanSizeLookup
        }
        val binding = FragmentSingleListWithAnimatedSkeletonBinding.inflate(inflater)
            .apply {
                shimmerLinearLayout.addView(
                    layoutInflater.inflate(
                        R.layout.skeleton_screen_item_test_series_section,
                        null
                    )
                )
                shimmerFrameLayout.startShimmer()
            }
        observerTestPaperList(binding = binding)
        binding.list.apply {
            layoutManager = this@TestPaperDashboardUpcomingFragment.layoutManager
            adapter = groupAdapter
            addOnScrollListener(object : InfiniteScrollListener(this@TestPaperDashboardUpcomingFragment.layoutManager!!) {
                // dataUrl already points at the page after the last handled response, so this
                // loads the next page.
                override fun onLoadMore(currentPage: Int) {
                    dataUrl?.let {
                        if (it.isNotEmpty()) {
                            viewModel.getTestSeriesTestPaperListUpcoming(it)
                        }
                    }
                }
            })
            getDividerDecorator()?.let { addItemDecoration(it) }
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        if (loadData) {
            // Runs only on the first resume, and later resumes rely on the rows already in
            // dataSection.
            initViewData()
            loadData = false
        }
    }

    private fun initViewData() {
        dataUrl?.let {
            if (it.isNotBlank()) {
                viewModel.getTestSeriesTestPaperListUpcoming(it)
            }
        }
    }

    private fun observerTestPaperList(binding: FragmentSingleListWithAnimatedSkeletonBinding) {
        // Observing with viewLifecycleOwner ends the subscription when the view is destroyed. A
        // new view subscribes again and receives the current value straight away.
        viewModel.testpaperListUpcoming.observe(
            viewLifecycleOwner,
            Observer {
                // That immediate value is the same object that was already added, so it is skipped
                // here.
                if (it !== handledResponse) {
                handledResponse = it
                // Stored before the rows are added, and a null next ends paging.
                dataUrl = it.next
                it.results?.let {
                    if (it.isNotEmpty())
                        // Null entries are dropped and new rows follow the earlier pages, with
                        // canTakeTest taken from each item.
                        for (item in it.filterNotNull()) {
                            dataSection.add(
                                ItemTestSeriesTestPaperList(
                                    context = context,
                                    testpaperId = item.id,
                                    testpaperName = item.name,
                                    startDate = item.validityStartDate,
                                    endDate = item.validityEndDate,
                                    instruction = item.instruction,
                                    hasAttempted = item.hasAttempted,
                                    canShowResult = item.canShowResult,
                                    canTakeTest = item.canTakeTest,
                                    isPublished = item.isPublished,
                                    onClickBtnListener = onClickItemBtnListner
                                )
                            )
                        }
                    else {
                        // An empty page adds one notice row, while null results add nothing.
                        dataSection.add(
                            ItemLinearText(
                                getString(R.string.no_test_series_available)
                            )
                        )
                    }
                }
                }
                // Sits outside the identity check, so even a skipped redelivery still reveals the
                // list in a new view.
                binding.shimmerFrameLayout.stopShimmer()
                binding.shimmerFrameLayout.visibility = View.GONE
                binding.list.visibility = View.VISIBLE
            })
    }

    /**
     * Returns a transparent separator with a 16F margin, or null when the fragment is not attached
     * to a context.
     */
    private fun getDividerDecorator(): SeparatorDecoration? {
        context?.let {
            return SeparatorDecoration.Builder(it)
                .color(Color.TRANSPARENT)
                .setMargin(16F)
                .build()
        }
        return null
    }

    companion object {
        const val CATEGORY_ID ="categoryId"
        /**
         * Stores the category id under CATEGORY_ID, where onCreate reads it.
         */
        @JvmStatic
        fun newInstance(categoryId: String) = TestPaperDashboardUpcomingFragment().apply {
            arguments = Bundle().apply {
                putString(CATEGORY_ID, categoryId)
            }
        }
    }
}
