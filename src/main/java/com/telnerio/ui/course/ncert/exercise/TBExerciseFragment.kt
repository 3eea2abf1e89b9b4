/*
 * Shows the exercises of one chapter as a clickable list and opens the question-answer screen for
 * the tapped exercise. A shimmer skeleton shows while the activity-scoped TBExerciseViewModel
 * loads. onViewCreated starts the fetch, and the request observer hides the skeleton and swaps a
 * headed section of exercise cards into the adapter's placeholder section.
 */
package com.telnerio.ui.course.ncert.exercise

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import androidx.lifecycle.ViewModelProvider
import com.telnerio.core.ui.BaseFragment
import com.telnerio.core.ui.ViewModelFactory
import com.telnerio.core.ui.list.ItemCardExercise
import com.telnerio.core.ui.list.ItemListHeader
import com.telnerio.core.ui.list.SeparatorDecoration
import com.telnerio.ui.course.ncert.questionanswer.TBQuestionAnswerActivity
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.FragmentSingleListWithAnimatedSkeletonBinding

class TBExerciseFragment : BaseFragment() {
    private val model by lazy {
        ViewModelProvider(requireActivity(), ViewModelFactory(requireContext().applicationContext))
            .get(TBExerciseViewModel::class.java)
    }
    /**
     * Read from the arguments bundle in onCreate, so it is restored when the fragment is
     * recreated.
     */
    var chapterId: String? = null
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()
    /**
     * Added to the adapter once; each response replaces its contents through update instead of
     * adding new groups.
     */
    private var placeholderSection = Section()
    private var firebaseAnalytics: FirebaseAnalytics? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics = Firebase.analytics
        chapterId = arguments?.getString(CHAPTER_ID)
        groupAdapter.setOnItemClickListener(onItemClickListener)
        groupAdapter.add(placeholderSection)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = FragmentSingleListWithAnimatedSkeletonBinding.inflate(inflater)
        view.shimmerLinearLayout.addView(
            layoutInflater.inflate(
                R.layout.skeleton_screen_item_online_test, null
            )
        )
        view.shimmerFrameLayout.startShimmer()
        view.list.adapter = groupAdapter
        observeTextbookChapterRequest(view)
        val dividerDecorator = getDividerDecorator()
        if (dividerDecorator != null) {
            view.list.addItemDecoration(dividerDecorator)
        }
        return view.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs each time the view is created, so coming back from the back stack fetches again.
        model.getTextbookExerciseDetail(chapterId)
    }

    private fun observeTextbookChapterRequest(view: FragmentSingleListWithAnimatedSkeletonBinding) {
        // Bound to the view lifecycle so the observer goes away with the view; the LiveData keeps
        // its last value, so a re-created view gets the previous result at once.
        model.request.observe(viewLifecycleOwner) { it ->
            view.shimmerFrameLayout.stopShimmer()
            view.shimmerFrameLayout.visibility = View.GONE
            view.list.visibility = View.VISIBLE

            val list = mutableListOf<Section>()
            val section = Section()
            // With a null or empty exerciseNodes list the section stays hidden, header included.
            section.setHideWhenEmpty(true)
            section.setHeader(ItemListHeader(it.chapterName))
            it.exerciseNodes?.forEach { subject ->
                section.add(
                    ItemCardExercise(
                        subject.name,
                        "",
                        R.drawable.ic_library_books_blue_24dp,
                        R.drawable.arrow_blue,
                        0,
                        0,
                        0,
                        subject.uuid,
                        ""
                    )
                )
            }
            list.add(section)
            // Replaces the placeholder's groups, so repeated responses do not stack up.
            placeholderSection.update(list)

        }
    }

    /**
     * Only exercise cards react; taps on the header or other items are ignored.
     */
    private val onItemClickListener = OnItemClickListener { item: Item<*>, _: View ->
        if (item is ItemCardExercise) {
            onClickExerciseItem((item).chapterId)
        }
    }

    private fun onClickExerciseItem(exerciseId: String) {
        val intent = Intent(context, TBQuestionAnswerActivity::class.java)
        // The card's chapterId value is sent under the "exerciseId" key.
        intent.putExtra("exerciseId", exerciseId)
        startActivity(intent)
    }

    /**
     * Transparent, so it only adds 16f of spacing between rows; null when the fragment has no
     * context, in which case onCreateView adds no decoration.
     */
    private fun getDividerDecorator(): SeparatorDecoration? {
        return context?.let {
            SeparatorDecoration.Builder(it)
                .color(Color.TRANSPARENT)
                .setMargin(16f)
                .build()
        }
    }

    companion object {
        const val CHAPTER_ID = "chapterId"

        /**
         * The framework keeps the arguments bundle across recreation, unlike a constructor
         * parameter.
         */
        fun newInstance(chapterId: String?): TBExerciseFragment {
            val fragment = TBExerciseFragment()
            val bundle = Bundle()
            bundle.putString(CHAPTER_ID, chapterId)
            fragment.arguments = bundle
            return fragment
        }
    }

}
