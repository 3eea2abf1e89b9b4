/*
 * Lists one category's attempted test papers and loads further pages as the user scrolls. onCreate
 * puts the category id into the URL template. The first request is sent on the first onResume, and
 * each later request uses the "next" URL from the previous response. Every emission of the shared
 * ViewModel's testpaperListAttempted appends rows to a single Groupie Section, or a placeholder
 * text when the page is empty, and then swaps the shimmer skeleton for the list. The loadData flag
 * orders this: until the first request is made, it both allows that request and makes the observer
 * ignore emissions.
 */
package com.telnerio.ui.testseries.testpaper

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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

class TestPaperDashboardAttemptedFragment : BaseFragment() {
    private var categoryId: String? = null
    private var layoutManager: GridLayoutManager? = null
    /**
     * Owned by the activity, so this is the same instance the host activity observes for errors.
     */
    internal val viewModel: TestPaperDashboardViewModel by lazy {
        ViewModelProvider(
            activity!!,
            ViewModelFactory(context!!.applicationContext)
        ).get(TestPaperDashboardViewModel::class.java)
    }
    
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()
    private val dataSection = Section()
    /**
     * The template's "{id}" is filled in once in onCreate. After that the field holds the next
     * page's URL from each response, and scroll loading stops when it is null or empty.
     */
    internal var dataUrl: String? = "/v1/test-series/cat/{id}/attempted/"
    
    private var loadData = true
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        categoryId = arguments?.getString(CATEGORY_ID)
        // For example, category "7" gives "/v1/test-series/cat/7/attempted/". A missing argument
        // turns into the text "null".
        dataUrl = dataUrl?.replace("{id}", categoryId.toString())
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        groupAdapter.add(dataSection)
        // The span count and lookup come from the Groupie adapter, so each item sets its own width
        // in the grid.
        layoutManager = GridLayoutManager(context, groupAdapter.spanCount)
        layoutManager!!.spanSizeLookup = groupAdapter.spanSizeLookup
        
        val binding = FragmentSingleListWithAnimatedSkeletonBinding.inflate(inflater)
        val inflatedLayout =
            layoutInflater!!.inflate(R.layout.skeleton_screen_item_test_series_section, null)
        binding.shimmerLinearLayout.addView(inflatedLayout)
        binding.shimmerFrameLayout.startShimmer()
        
        observerTestPaperList(binding)
        
        binding.list.layoutManager = layoutManager
        binding.list.adapter = groupAdapter
        
        binding.list.addOnScrollListener(object : InfiniteScrollListener(layoutManager) {
            // The page number is ignored; the request uses the next URL from the last response.
            override fun onLoadMore(current_page: Int) {
                if (dataUrl.isNullOrEmpty()) {
                    return
                }
                viewModel.getTestSeriesTestPaperListAttempted(dataUrl)
            }
        })
        
        val dividerDecorator = getDividerDecorator()
        dividerDecorator?.let { binding.list.addItemDecoration(it) }
        
        return binding.root
    }
    
    override fun onResume() {
        super.onResume()
        // This runs only on the first resume. Under the pager's resume-only-current behaviour,
        // that is when this tab is first shown.
        if (loadData) {
            loadData = false
            initViewData()
        }
    }
    
    private fun initViewData() {
        if (!dataUrl.isNullOrBlank()) {
            viewModel.getTestSeriesTestPaperListAttempted(dataUrl)
        }
    }
    
    /**
     * Item button clicks go to a shared helper along with the clicked view and the context.
     */
    private val onClickItemBtnListner = View.OnClickListener {
        getItemTestSeriesTestPaperListButtonListener(it, context)
    }
    
    private fun observerTestPaperList(binding: FragmentSingleListWithAnimatedSkeletonBinding) {
        viewModel.testpaperListAttempted.observe(this) {
            // A value held over from an earlier instance arrives before the first load; ignore it.
            if (loadData) return@observe
            // URL of the next page to load on scroll
            dataUrl = it.next

            // Null entries are dropped. A null results list adds nothing, but the skeleton is
            // still hidden below.
            it.results?.filterNotNull()?.iterator().let { testpaperIter ->
                if (testpaperIter != null) {
                    if (testpaperIter.hasNext()) {
                        testpaperIter.forEach { testpaper ->
                            dataSection.add(
                                ItemTestSeriesTestPaperList(
                                    context,
                                    testpaper.id,
                                    testpaper.name,
                                    testpaper.validityStartDate,
                                    testpaper.validityEndDate,
                                    testpaper.instruction,
                                    testpaper.hasAttempted,
                                    testpaper.canShowResult,
                                    false,
                                    testpaper.isPublished,
                                    onClickItemBtnListner
                                )
                            )
                        }
                    } else {
                        // This is added for any response with no results, not only the first.
                        dataSection.add(ItemLinearText(getString(R.string.no_test_series_attempted)))
                    }
                }
            }
            // The skeleton is hidden on every response, which has no further effect after the
            // first.
            binding.shimmerFrameLayout.stopShimmer()
            binding.shimmerFrameLayout.visibility = View.GONE
            binding.list.visibility = View.VISIBLE
        }
    }
    
    /**
     * A transparent separator with a 16f margin only adds spacing between rows. It returns null
     * when the fragment has no context.
     */
    private fun getDividerDecorator(): SeparatorDecoration? {
        context?.let {
            return SeparatorDecoration.Builder(it)
                .color(Color.TRANSPARENT)
                .setMargin(16f)
                .build()
        }
        return null
    }
    
    companion object {
        const val CATEGORY_ID = "categoryId"
        /**
         * The id is stored in arguments, which are restored with the fragment and read back in
         * onCreate.
         */
        fun newInstance(categoryId: String): TestPaperDashboardAttemptedFragment {
            val fragment = TestPaperDashboardAttemptedFragment()
            val bundle = Bundle()
            bundle.putString(CATEGORY_ID, categoryId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
