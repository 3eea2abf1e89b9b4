/*
 * Displays the test series of one category as a Groupie list. A shimmering skeleton shows until
 * the activity-scoped view model first posts results. Each result is rebuilt into a header plus
 * rows inside a single Section. Tapping a row opens TestPaperDashboardActivity for that test
 * series. The request is started in onViewCreated, after onCreateView has attached the observer.
 */
package com.telnerio.ui.testseries

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.telnerio.core.constants.AppConstants
import com.telnerio.core.ui.BaseFragment
import com.telnerio.core.ui.ViewModelFactory
import com.telnerio.core.ui.list.ItemLinearImageText
import com.telnerio.core.ui.list.ItemListHeaderNoMargin
import com.telnerio.core.ui.list.SeparatorDecoration
import com.telnerio.ui.testseries.testpaper.TestPaperDashboardActivity
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.FragmentSingleListWithAnimatedSkeletonBinding

class TestSeriesListFragment : BaseFragment() {

  companion object {
    const val CATEGORY_ID: String = "categoryId"

    fun newInstance(categoryId: Int): TestSeriesListFragment {
      val fragment = TestSeriesListFragment()
      val args = Bundle()
      args.putInt(CATEGORY_ID, categoryId)
      fragment.arguments = args
      return fragment
    }
  }

  private lateinit var layoutManager: GridLayoutManager
  /**
   * The view model is scoped to the host activity, not this fragment, so it is the same instance
   * the activity observes for errors.
   */
  private val viewModel by lazy { ViewModelProvider(activity!!,
          ViewModelFactory(context!!.applicationContext)).get(TestSeriesListViewModel::class.java) }
  private val groupAdapter = GroupAdapter<GroupieViewHolder>()
  private var categoryId: Int? = 0
  private val listSection = Section()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // This is null when no arguments were set, and 0 when the key is absent.
    categoryId = arguments?.getInt(CATEGORY_ID)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

    val dataBinding: FragmentSingleListWithAnimatedSkeletonBinding = FragmentSingleListWithAnimatedSkeletonBinding.inflate(inflater)
    // The skeleton row animates until observerTestSeriesList receives the first response.
    dataBinding.shimmerLinearLayout.addView(layoutInflater.inflate(
            R.layout.skeleton_screen_item_test_series,null))
    dataBinding.shimmerFrameLayout.startShimmer()

    groupAdapter.setOnItemClickListener(onItemClickListener)

    groupAdapter.add(listSection)

    // The grid takes its span count and per-item span sizes from the Groupie adapter.
    layoutManager = GridLayoutManager(context, groupAdapter.spanCount).apply {
      this.spanSizeLookup = groupAdapter.spanSizeLookup
    }
    dataBinding.list.layoutManager = layoutManager
    dataBinding.list.adapter = groupAdapter
    val divider = getDividerDecorator()
    if (divider != null) {
      dataBinding.list.addItemDecoration(divider)
    }

    observerTestSeriesList(dataBinding)
    return dataBinding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    viewModel.getTestSeriesList(categoryId)
  }

  /**
   * Only ItemLinearImageText rows react to taps, so headers are ignored.
   */
  private val onItemClickListener = OnItemClickListener { item, _ ->
    if (item is ItemLinearImageText) {
      openPage(item.itemId)
    }
  }

  private fun openPage(testseriesId: Int) {
    val intent = Intent(context, TestPaperDashboardActivity::class.java)
    // The selected test series id travels under the key categoryId.
    intent.putExtra("categoryId", testseriesId)
    startActivity(intent)
  }

  private fun observerTestSeriesList(dataBinding: FragmentSingleListWithAnimatedSkeletonBinding) {
    // Each response builds one section: the category name becomes the header and each entry
    // becomes a row. A null data list leaves only the header.
    viewModel.categories.observe(this, Observer { response ->
      val groups = ArrayList<com.xwray.groupie.Group>()

      val section = Section()

      //Header
      val header = ItemListHeaderNoMargin(response.categoryFullName)
      section.setHeader(header)


      response.data?.forEach { item ->
        section.add(ItemLinearImageText(item.id,
                item.name,
                "",
                R.drawable.ic_library_books_blue_24dp ,
                R.drawable.arrow_blue,
                    AppConstants.TYPE_TEST_SERIES_LIST))
      }
      groups.add(section)

      // listSection was added to the adapter once, so each update replaces its contents instead of
      // appending to them.
      listSection.update(groups)

      dataBinding.shimmerFrameLayout.stopShimmer()
      dataBinding.shimmerFrameLayout.visibility = View.GONE
      dataBinding.list.visibility = View.VISIBLE
    })
  }

  /**
   * Returns null when the fragment has no context, and then no decoration is added.
   */
  private fun getDividerDecorator(): SeparatorDecoration? {
    val builder = context?.let {
      SeparatorDecoration.Builder(it)
              .color(Color.TRANSPARENT)
              .setMargin(16f).build()
    }
    return builder
  }

}
