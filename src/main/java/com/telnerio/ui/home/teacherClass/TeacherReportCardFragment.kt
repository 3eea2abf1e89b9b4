/*
 * Shows the classes of one TeacherClassList as a tappable list and opens the report card page for
 * the tapped class. The item arrives through the arguments bundle set by newInstance and is read
 * in onCreate, where the click listener is also attached to the adapter. onCreateView then wires a
 * 12-span grid to the adapter and starts a shimmer skeleton. initViewData fills the list from the
 * item straight away, so the skeleton is stopped in the same pass.
 */
package com.telnerio.ui.home.teacherClass

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.telnerio.api.model.home.TeacherClassList
import com.telnerio.core.constants.AppConstants
import com.telnerio.core.ui.BaseFragment
import com.telnerio.core.ui.list.ItemLinearImageText
import com.telnerio.core.ui.list.SeparatorDecoration
import com.telnerio.ui.reportcard.ReportCardActivity
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.FragmentSingleListWithAnimatedSkeletonBinding

class TeacherReportCardFragment : BaseFragment() {
    var item: TeacherClassList? = null
    private var layoutManager: GridLayoutManager? = null
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()
    private val teacherClassSection = Section()

    companion object {

        // Shared key: used for the fragment arguments and also by TeacherReportCardActivity for
        // its intent extra.
        const val  CLASS_LIST: String = "classList"
        fun newInstance(item: TeacherClassList): TeacherReportCardFragment {
            val fragment = TeacherReportCardFragment()
            val bundle = Bundle()
            bundle.putParcelable(CLASS_LIST, item)
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        item = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(
                CLASS_LIST,
                TeacherClassList::class.java
            )
        } else {
            arguments?.getParcelable<Parcelable>(CLASS_LIST) as? TeacherClassList
        }
        groupAdapter.onItemClickListener = onItemClickListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentSingleListWithAnimatedSkeletonBinding.inflate(inflater)
        binding.shimmerLinearLayout.addView(
            layoutInflater.inflate(
                R.layout.skeleton_screen_item_homework_help,
                null
            )
        )
        binding.shimmerFrameLayout.startShimmer()
        // The grid takes the adapter's span count and spanSizeLookup, so each item's own span
        // size, out of 12, decides how wide its row is.
        groupAdapter.spanCount = 12
        groupAdapter.add(teacherClassSection)
        layoutManager = GridLayoutManager(context, groupAdapter.spanCount)
        layoutManager?.spanSizeLookup = groupAdapter.spanSizeLookup
        binding.list.layoutManager = layoutManager
        binding.list.adapter = groupAdapter
        initViewData(binding)
        val divider = getDividerDecorator()
        if (divider != null) {
            binding.list.addItemDecoration(divider)
        }
        return binding.root
    }

    /**
     * Builds one Section with a row per class; each row uses the class id as its item id and
     * fullName as its text. A null item or null classes leaves the section empty, but the skeleton
     * is still hidden and the list shown.
     */
    private fun initViewData(binding: FragmentSingleListWithAnimatedSkeletonBinding) {
        val sections = ArrayList<Section>()
        val classesSection = Section()
        item?.classes?.forEach {
            classesSection.add(
                ItemLinearImageText(
                    it.id,
                    it.fullName.toString(),
                    "",
                    R.drawable.dt_syllabus,
                    R.drawable.arrow_blue,
                    AppConstants.TYPE_REPORT_CARD
                )
            )
        }
        binding.shimmerFrameLayout.stopShimmer()
        binding.shimmerFrameLayout.visibility = View.GONE
        binding.list.visibility = View.VISIBLE
        sections.add(classesSection)
        // update replaces the outer section's children with the given list, so calling this again
        // swaps rows rather than appending them.
        teacherClassSection.update(sections)
    }

    /**
     * Only ItemLinearImageText rows respond; clicks on other item types are ignored.
     */
    private val onItemClickListener: OnItemClickListener = OnItemClickListener { item, _ ->
        if (item is ItemLinearImageText) {
            // The class id is sent as "categoryId" to ReportCardActivity.
            openPage(item.itemId)
        }
    }

    private fun openPage( id: Int) {
        val it = Intent(context, ReportCardActivity::class.java)
        it.putExtra("categoryId", id)
        context?.startActivity(it)
    }

    /**
     * Returns null when the fragment has no context, and then no divider is added; otherwise a
     * transparent separator with a margin of 16f spaces the rows.
     */
    private fun getDividerDecorator(): SeparatorDecoration? {
        return context?.let {
            SeparatorDecoration.Builder(it)
                .color(Color.TRANSPARENT)
                .setMargin(16f)
                .build()
        }

    }
}
