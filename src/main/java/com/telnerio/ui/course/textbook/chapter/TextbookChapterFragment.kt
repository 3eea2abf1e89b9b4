/*
 * Shows a textbook chapter's exercise tags as a list. onCreate reads the chapter and book ids from
 * arguments. onCreateView shows a shimmer skeleton and starts observing the view model's request
 * LiveData. onViewCreated then asks the view model to fetch the chapter details. When they arrive,
 * the shimmer is hidden and the placeholder section is refilled with one headed section of
 * chapter-wise items, and tapping an item opens TextbookQuestionActivity with that item's ids.
 */
package com.telnerio.ui.course.textbook.chapter

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.telnerio.core.ui.BaseFragment
import com.telnerio.core.ui.ViewModelFactory
import com.telnerio.core.ui.list.ItemCardExercise
import com.telnerio.core.ui.list.ItemCardExerciseChapterWise
import com.telnerio.core.ui.list.ItemListHeader
import com.telnerio.core.ui.list.SeparatorDecoration
import com.telnerio.ui.course.textbook.question.TextbookQuestionActivity
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.FragmentSingleListWithAnimatedSkeletonBinding

class TextbookChapterFragment: BaseFragment() {

    companion object {
        const val CHAPTER_ID = "chapterId"
        const val BOOK_ID = "bookId"

        /**
         * onCreate reads the arguments back under these same keys; contentId is stored as an Int,
         * so getInt there returns it, or 0 if the key is absent.
         */
        fun newInstance(contentId: Int, bookId: String) = TextbookChapterFragment().apply {
            arguments = bundleOf(
                    CHAPTER_ID to contentId,
                    BOOK_ID to bookId
            )
        }
    }

    var chapterId: Int? = null
    var bookId: String? = null

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Scoped to the host activity, so fragments of this class in that activity share one instance
     * and its LiveData. It is lazy, so activity and context are first needed when onCreateView
     * observes, and the !! throws if the fragment is not attached by then.
     */
    private val model: TextbookChapterViewModel by lazy {
        ViewModelProvider(activity!!, ViewModelFactory(context!!.applicationContext)).get(TextbookChapterViewModel::class.java)
    }
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()
    /**
     * Added to the adapter once in onCreate and kept as its only top-level group; each response
     * replaces this section's children through update instead of adding new groups.
     */
    private val placeholderSection = Section()

    /**
     * ItemCardExercise opens the question screen with its type fields, while
     * ItemCardExerciseChapterWise, the only kind this fragment builds, passes just chapterId and
     * uuid. Any other item is ignored.
     */
    private val onItemClickListener = OnItemClickListener { item, _ ->
        when (item) {
            is ItemCardExercise -> onClickExerciseItem(item.chapterId, item.bookId,
                item.questionType, item.qtMain, item.qtSub)
            is ItemCardExerciseChapterWise -> onClickExerciseItem(item.chapterId, item.uuid)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        firebaseAnalytics = Firebase.analytics

        //Get bundled arguments
        chapterId = arguments?.getInt(CHAPTER_ID)
        // With no arguments both ids stay null and are passed to the view model unchanged; a
        // bundle without the chapter key gives a chapterId of 0.
        bookId = arguments?.getString(BOOK_ID)

        groupAdapter.setOnItemClickListener(onItemClickListener)
        groupAdapter.add(placeholderSection)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentSingleListWithAnimatedSkeletonBinding.inflate(inflater)
        // The skeleton row goes inside the shimmer container and stays visible until the first
        // response hides it.
        binding.shimmerLinearLayout.addView(layoutInflater.inflate(R.layout.skeleton_screen_item_online_test, null))
        binding.shimmerFrameLayout.startShimmer()
        binding.list.adapter = groupAdapter

        //Observe textbook chapter requests
        observeTextbookChapterRequest(binding)

        getDividerDecorator()?.let {
            binding.list.addItemDecoration(it)
        }

        return binding.root
    }

    /**
     * A new fetch runs each time the view is created, even if the shared LiveData already holds a
     * result.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //Get textbook chapter details
        model.getTextbookChapterDetail(chapterId, bookId)
    }

    /**
     * Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and added
     * again with a fresh binding when it is recreated; because the view model outlives the
     * fragment, a value it already holds is delivered at once.
     */
    private fun observeTextbookChapterRequest(binding: FragmentSingleListWithAnimatedSkeletonBinding) {
        model.request
            .observe(viewLifecycleOwner) { content ->
                //Hide shimmer
                binding.shimmerFrameLayout.stopShimmer()
                binding.shimmerFrameLayout.visibility = View.GONE

                //Show list
                binding.list.visibility = View.VISIBLE

                //Update list
                val sections = mutableListOf<Group>()
                val section = Section()
                // A null or empty tagsList leaves the section empty, so neither items nor the
                // catName header are shown.
                section.setHideWhenEmpty(true)
                section.setHeader(ItemListHeader(content.catName))

                content.tagsList?.forEach {
                    // The subtitle is empty, and the tag's chapterId and uuid are what the click
                    // handler later forwards.
                    section.add(ItemCardExerciseChapterWise(it.name, "", R.drawable.ic_library_books_blue_24dp, R.drawable.arrow_blue, it.chapterId, it.uuid))
                }


                sections.add(section)

                placeholderSection.update(sections)
            }
    }

    private fun onClickExerciseItem(chapterId: String, bookId: String, questionType: Int, qtMain: Int, qtSub: Int) {
        startActivity(
            Intent(context, TextbookQuestionActivity::class.java)
            .putExtra("chapterId", chapterId)
            .putExtra("bookId", bookId)
            .putExtra("questionType", questionType)
            .putExtra("qtMain", qtMain)
            .putExtra("qtSub", qtSub)
        )
    }

    private fun onClickExerciseItem(chapterId: String, uuid: String) {
        startActivity(
            Intent(context, TextbookQuestionActivity::class.java)
                .putExtra("chapterId", chapterId)
                .putExtra("uuid", uuid)
        )
    }

    /**
     * Returns null when the fragment has no context, and then no decoration is added; otherwise it
     * builds one drawn in a transparent colour with a margin of 16.
     */
    private fun getDividerDecorator(): SeparatorDecoration? {
        return context?.let {
            return SeparatorDecoration.Builder(it)
                    .color(Color.TRANSPARENT)
                    .setMargin(16f)
                    .build()
        }
    }
}
