/*
 * Shows a book's chapters as a numbered list and opens the exercise screen for a tapped chapter.
 * The book id comes from the arguments set by newInstance. It is logged as an analytics event in
 * onCreate and passed to the activity-scoped view model in onViewCreated. onCreateView registers
 * the response observer first. When chapters arrive, the observer replaces the shimmer placeholder
 * with the list, where each chapter is an indexed row inside chapterSection.
 */
package com.telnerio.ui.course.ncert.chapter

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.telnerio.core.constants.AppConstants
import com.telnerio.core.ui.BaseFragment
import com.telnerio.core.ui.ViewModelFactory
import com.telnerio.core.ui.list.ItemLinearIndexedText
import com.telnerio.core.ui.list.ItemListHeader
import com.telnerio.core.ui.list.SeparatorDecoration
import com.telnerio.ui.course.ncert.exercise.TBExerciseActivity
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.FragmentSingleListBinding

class TBChapterFragment : BaseFragment() {
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Scoped to the host activity, so the view model and its last response are shared with other
     * fragments of that activity and outlive this fragment's view.
     */
    private val model by lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelFactory(requireContext().applicationContext)
        ).get(TBChapterViewModel::class.java)
    }
    private var bookId: String? = ""
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()
    /**
     * Sole top-level group of the adapter; each response replaces its contents rather than
     * appending to them.
     */
    private val chapterSection = Section()

    companion object {
        const val UUID = "uuid"
        fun newInstance(uuid: String): TBChapterFragment {
            return TBChapterFragment().apply {
                arguments = Bundle().apply {
                    putString(UUID, uuid)
                }
            }
        }
    }

    /**
     * Only indexed text rows react; taps on the header or any other item fall through the when and
     * do nothing.
     */
    private val onItemClickListener = OnItemClickListener { item, _ ->
        when (item) {
            is ItemLinearIndexedText -> {
                onClickChapterItem(item.id)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics = Firebase.analytics
        // Null when the fragment was created without arguments; then no event is logged and the
        // view model receives the null.
        bookId = arguments?.getString(UUID)
        bookId?.let {
            val bundle = ParametersBuilder().apply {
                param(FirebaseAnalytics.Param.ITEM_ID, it)
            }.bundle
            firebaseAnalytics.logEvent("textbook_accessed", bundle)
        }
        // Wired in onCreate rather than onCreateView so the adapter and its section are set up
        // once and reused when the view is recreated.
        groupAdapter.setOnItemClickListener(onItemClickListener)
        groupAdapter.add(chapterSection)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentSingleListBinding.inflate(inflater)
        binding.list.adapter = groupAdapter
        binding.shimmerFrameLayout.visibility = View.VISIBLE
        binding.list.visibility = View.GONE
        binding.shimmerFrameLayout.startShimmer()
        // The observer is attached before onViewCreated triggers the fetch, and LiveData replays
        // its latest value, so a response the shared view model already holds renders at once.
        chapterDetailResponse(binding)
        getDividerDecorator()?.let { binding.list.addItemDecoration(it) }
        return binding.root
    }

    private fun chapterDetailResponse(binding: FragmentSingleListBinding) {
        model.response.observe(viewLifecycleOwner) { chapterList ->
            val listGroup = mutableListOf<Group>()
            val headerSection = Section()
            headerSection.setHeader(ItemListHeader(getString(R.string.chapters)))
            // With no chapters the header is hidden instead of showing a lone title.
            headerSection.setHideWhenEmpty(true)
            // If chapters is null the list content is left unchanged, yet the shimmer below still
            // stops and the list is shown.
            chapterList.chapters?.let { chapters ->
                chapters.forEachIndexed { index, chapter ->
                    // Chapter numbers below 10 are zero-padded to two digits
                    val sequenceNum =
                        if ((index + 1) > 9) (index + 1).toString() else "0${index + 1}"
                    // For example, index 0 gives "01", index 8 gives "09" and index 9 gives "10".
                    headerSection.add(
                        ItemLinearIndexedText(
                            chapter.uuid,
                            chapter.name,
                            AppConstants.TYPE_NCERT_SOLUTION,
                            sequenceNum
                        )
                    )
                }
                listGroup.add(headerSection)
                chapterSection.update(listGroup)
            }
            binding.shimmerFrameLayout.stopShimmer()
            binding.shimmerFrameLayout.visibility = View.GONE
            binding.list.visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        model.getChapterDetails(bookId)
    }

    private fun onClickChapterItem(id: String) {
        val intent = Intent(context, TBExerciseActivity::class.java)
        // Passes the clicked row's chapter uuid to the exercise screen under the "chapterId"
        // extra.
        intent.putExtra("chapterId", id)
        startActivity(intent)
    }

    private fun getDividerDecorator(): SeparatorDecoration? {
        // Null when the fragment has no context, in which case onCreateView adds no divider.
        return context?.let {
            SeparatorDecoration.Builder(it)
                .color(0)
                .setMargin(16f)
                .build()
        }
    }
}
