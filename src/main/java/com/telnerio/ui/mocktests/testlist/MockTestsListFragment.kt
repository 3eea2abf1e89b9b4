/*
 * Shows the mock tests of one category as a Groupie list under a header, with a shimmering
 * skeleton until a result arrives. The category id comes from the arguments set by newInstance,
 * and the request starts in onViewCreated. The activity-scoped view model delivers the response to
 * observerMockTestsList, which rebuilds listSection and swaps the skeleton for the list. Tapping a
 * test row opens MockTestPaperListActivity for that row's id.
 */
package com.telnerio.ui.mocktests.testlist

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.telnerio.core.constants.AppConstants
import com.telnerio.core.ui.BaseFragment
import com.telnerio.core.ui.ViewModelFactory
import com.telnerio.core.ui.list.ItemLinearImageText
import com.telnerio.core.ui.list.ItemLinearText
import com.telnerio.core.ui.list.ItemListHeaderNoMargin
import com.telnerio.core.ui.list.SeparatorDecoration
import com.telnerio.ui.mocktests.testpaperlist.MockTestPaperListActivity
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.FragmentSingleListWithAnimatedSkeletonBinding

/**
 * A fragment representing a list of tests for a specific category.
 */

class MockTestsListFragment : BaseFragment() {
    /**
     * Scoped to the host activity, so this is the same instance whose error LiveData the activity
     * observes.
     */
    private val viewModel: MockTestsListViewModel by lazy {
        ViewModelProvider(
            requireNotNull(activity),
            ViewModelFactory(requireNotNull(context).applicationContext)
        )[MockTestsListViewModel::class.java]
    }

    private var layoutManager: GridLayoutManager? = null
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()
    /**
     * Replaced in onCreate: null when the fragment has no arguments, and 0 when the key is absent
     * from them.
     */
    private var categoryId: Int? = 0
    /**
     * Top-level group held by the adapter; each response replaces its contents instead of adding
     * new groups.
     */
    private val listSection = Section()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        categoryId = arguments?.getInt(CATEGORY_ID)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentSingleListWithAnimatedSkeletonBinding.inflate(inflater)

        binding.shimmerLinearLayout.addView(
            layoutInflater.inflate(
                R.layout.skeleton_screen_item_test_series, null
            )
        )
        binding.shimmerFrameLayout.startShimmer()


        groupAdapter.setOnItemClickListener(onItemClickListener)
        groupAdapter.add(listSection)

        // Span count and span size lookup come from the adapter, so each Groupie item decides how
        // many columns it covers.
        layoutManager = GridLayoutManager(context, groupAdapter.spanCount)
        layoutManager!!.spanSizeLookup = groupAdapter.spanSizeLookup
        binding.list.layoutManager = layoutManager
        binding.list.adapter = groupAdapter

        getDividerDecorator()?.let { binding.list.addItemDecoration(it) }

        observerMockTestsList(binding)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on each view creation, so a recreated view triggers a new request.
        viewModel.getMockTestsList(categoryId)
    }


    /**
     * Only test rows react; the header and the empty-list text row are other item types and are
     * ignored.
     */
    private val onItemClickListener = OnItemClickListener { item, _ ->
        if (item is ItemLinearImageText) {
            openPage(item.itemId, item.fragmentType)
        }
    }

    private fun openPage(mockTestId: Int, fragmentType: String?) {
        // Any other type opens nothing; the id is passed under the extra key "categoryId".
        if (fragmentType == AppConstants.TYPE_MOCK_TEST_LIST) {
            val intent = Intent(context, MockTestPaperListActivity::class.java)
            intent.putExtra("categoryId", mockTestId)
            startActivity(intent)
        }
    }

    private fun observerMockTestsList(binding: FragmentSingleListWithAnimatedSkeletonBinding) {
        viewModel.testsListResponse.observe(viewLifecycleOwner, { response ->
            val list: MutableList<Group> = mutableListOf()
            val section = Section()
            // Example: data with three tests gives the header plus three rows, an empty list gives
            // the header plus the no-mock-test text, and a null list gives the header alone.
            val header = ItemListHeaderNoMargin(response.categoryFullName)
            section.setHeader(header)
            val dataList = response.data
            dataList?.let {
                if (it.iterator().hasNext()) {
                    for (data in dataList) {
                        val item = ItemLinearImageText(
                            data.id,
                            data.name,
                            "",
                            R.drawable.ic_library_books_blue_24dp,
                            R.drawable.arrow_blue,
                            AppConstants.TYPE_MOCK_TEST_LIST
                        )
                        section.add(item)
                    }
                } else {
                    section.add(ItemLinearText(getString(R.string.no_mock_test_available)))
                }
            }
            list.add(section)
            // update replaces the previous section, so repeated responses do not stack up.
            listSection.update(list)

            // The skeleton is hidden and the list shown after every response, including empty
            // ones.
            binding.shimmerFrameLayout.stopShimmer()
            binding.shimmerFrameLayout.visibility = View.GONE
            binding.list.visibility = View.VISIBLE
        })
    }


    private fun getDividerDecorator(): SeparatorDecoration? {
        val context = context
        context?.let {
            return SeparatorDecoration.Builder(it).color(
                0
            ).setMargin(16f).build()
        }
        // Without an attached context, no divider is added.
        return null
    }

    companion object {

        /**
         * Stores the id in the arguments, which survive recreation and are read back in onCreate.
         */
        fun newInstance(categoryId: Int) = MockTestsListFragment().apply {
            arguments = Bundle().apply {
                putInt(CATEGORY_ID, categoryId)
            }
        }

        const val CATEGORY_ID = "categoryId"
    }
}
