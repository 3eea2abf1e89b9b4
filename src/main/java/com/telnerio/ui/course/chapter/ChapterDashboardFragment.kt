/*
 * Shows the chapters of one category as a numbered list and sends a tap on a chapter to the screen
 * for the chosen content type. Its ids and type name arrive as arguments from newInstance, are
 * read in onCreate, and are sent to the activity-scoped ChapterDashboardViewModel in
 * onViewCreated. The request LiveData then rebuilds the single chapter section and swaps the
 * shimmer placeholder for the list, while the host activity uses the same data for its title. Each
 * row carries the type string that onClickResourceItem uses to pick the target activity.
 */
package com.telnerio.ui.course.chapter

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.telnerio.analytics.events.Events
import com.telnerio.core.constants.AppConstants
import com.telnerio.core.ui.BaseFragment
import com.telnerio.core.ui.ViewModelFactory
import com.telnerio.core.ui.list.ItemLinearIndexedText
import com.telnerio.core.ui.list.ItemListHeader
import com.telnerio.core.ui.list.SeparatorDecoration
import com.telnerio.ui.course.contenttype.ChapterContentTypeActivity
import com.telnerio.ui.flashcard.revisioncards.RevisionCardsActivity
import com.telnerio.ui.importantquestions.ImportantQuestionsActivity
import com.telnerio.ui.onlinetest.list.OnlineTestListActivity
import com.telnerio.ui.previousyearquestion.PreviousYearQuestionActivity
import com.telnerio.ui.subscription.SubscriptionActivity
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.FragmentSingleListBinding

import java.io.Serializable

class ChapterDashboardFragment : BaseFragment() {
    companion object {
        const val CATEGORY_ID = "categoryId"
        const val CONTENT_TYPE_ID = "contentTypeId"
        const val CONTENT_TYPE_NAME = "contentTypeName"

        /**
         * The ids travel as Int arguments, so the host converts its String extras before calling.
         * The name stays a String and decides both row locking and click routing.
         */
        fun newInstance(
            categoryId: Int,
            contentTypeId: Int,
            contentTypeName: String
        ): ChapterDashboardFragment {
            val fragment = ChapterDashboardFragment()
            val arguments = Bundle()
            arguments.putInt(CATEGORY_ID, categoryId)
            arguments.putInt(CONTENT_TYPE_ID, contentTypeId)
            arguments.putString(CONTENT_TYPE_NAME, contentTypeName)
            fragment.arguments = arguments
            return fragment
        }
    }

    private lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Lazy, so the lookup waits until first use in onCreateView, when the fragment is attached.
     * Because it is keyed on the host activity, it returns the same instance the activity
     * observes.
     */
    private val model: ChapterDashboardViewModel by lazy {
        ViewModelProvider(
            activity!!,
            ViewModelFactory(context!!.applicationContext)
        ).get(ChapterDashboardViewModel::class.java)
    }
    /**
     * These defaults are overwritten in onCreate. Bundle.getInt yields 0 for a missing key, and
     * the value becomes null only when no arguments were set at all.
     */
    private var categoryId: Int? = 0
    private var contentTypeId: Int? = 0
    private var contentTypeName: String? = ""

    /**
     * Created once with the fragment, so it outlives view recreation. Its one top-level group is
     * chapterSection, added in onCreate, and every later change goes through that section.
     */
    private val groupAdapter = com.xwray.groupie.GroupAdapter<GroupieViewHolder>()

    private var placeholderLearn = Section()
    private val placeholderPractice = Section()
    private val chapterSection = Section()



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics = Firebase.analytics
        categoryId = arguments?.getInt(CATEGORY_ID)
        contentTypeId = arguments?.getInt(CONTENT_TYPE_ID)
        contentTypeName = arguments?.getString(CONTENT_TYPE_NAME)
        groupAdapter.setOnItemClickListener(onItemClickListener)
        groupAdapter.add(chapterSection)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The list stays hidden and the shimmer runs until the first response that contains
        // chapters.
        val binding = FragmentSingleListBinding.inflate(inflater)
        binding.list.adapter = groupAdapter
        binding.list.isVisible = false
        binding.shimmerFrameLayout1.isVisible = true
        binding.shimmerFrameLayout1.startShimmer()
        // Registered before onViewCreated issues the request. It is bound to the view lifecycle,
        // so the captured binding stops receiving updates once the view is destroyed.
        model.request.observe(viewLifecycleOwner) { categoryDetails ->
            val data = mutableListOf<Section>()

            val chapters = Section().apply {
                setHeader(ItemListHeader(getString(R.string.chapters)))
                // If children is an empty list, no rows are added and the header hides as well,
                // though the list itself is still revealed below.
                setHideWhenEmpty(true)
                categoryDetails.children?.forEachIndexed { index, chapterDetail ->
                    val chapterNumber = "${if (index >= 9) index + 1 else "0${index + 1}"}"
                    // Only the important-questions type gates chapters. Without a subscription, a
                    // chapter that is not free becomes a row typed TYPE_CONTENT_LOCKED, so tapping
                    // it opens the subscription screen instead. Every other content type gets an
                    // open row for each chapter.
                    if (contentTypeName.toString() == AppConstants.TYPE_IMPORTANT_QUESTIONS){
                        if (categoryDetails.hasSubscription || chapterDetail.isFreeSubject){
                            add(
                                ItemLinearIndexedText(
                                    chapterDetail.id.toString(), chapterDetail.name,
                                    contentTypeName.toString(),
                                    chapterNumber
                                )
                            )
                        }else{
                            add(
                                ItemLinearIndexedText(
                                    chapterDetail.id.toString(), chapterDetail.name,
                                    AppConstants.TYPE_CONTENT_LOCKED,
                                    chapterNumber,
                                    false
                                )
                            )
                        }

                    }else{
                        add(
                            ItemLinearIndexedText(
                                chapterDetail.id.toString(), chapterDetail.name,
                                contentTypeName.toString(),
                                chapterNumber
                            )
                        )
                    }

                }
            }
            // The list stays hidden behind the shimmer until chapters are present
            if (categoryDetails.children == null) return@observe
            data.add(chapters)
            // Replaces whatever the section held before, so a repeated emission refreshes the list
            // rather than appending to it.
            chapterSection.update(data)
            binding.shimmerFrameLayout1.stopShimmer()
            binding.shimmerFrameLayout1.isVisible = false
            binding.list.isVisible = true
        }
        // The transparent colour with a 16f margin makes the decoration add spacing between rows
        // rather than a visible line.
        getDividerDecorator()?.let { binding.list.addItemDecoration(it) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passes the possibly null argument values straight through. The result comes back through
        // the request observer set up in onCreateView.
        model.getCategoryDetails(categoryId, contentTypeId, contentTypeName)
    }

    private val onItemClickListener = com.xwray.groupie.OnItemClickListener { item, _ ->
        if (item is ItemLinearIndexedText) {
            // The row id holds the chapter id as text, which onClickResourceItem converts back
            // with toInt. The row's fragmentType picks the destination.
            onClickResourceItem(item.id.toString(),item.fragmentType)
        }
    }

    private fun onClickResourceItem(id: String, type: String){
        // Content type, test papers and case study questions all open ChapterContentTypeActivity
        // and also pass the content type id, boxed as Serializable. The remaining types pass only
        // the chapter id as categoryId, and a type matching no branch ignores the tap.
        if(type == AppConstants.TYPE_CONTENT_TYPE){
            val intent = Intent(context, ChapterContentTypeActivity::class.java)
            intent.putExtra("categoryId",id.toInt())
            intent.putExtra("contentTypeId",contentTypeId as Serializable?)
            startActivity(intent)
        }else if (type == AppConstants.TYPE_TEST_PAPERS){
            val intent = Intent(context, ChapterContentTypeActivity::class.java)
            intent.putExtra("categoryId",id.toInt())
            intent.putExtra("contentTypeId",contentTypeId as Serializable?)
            startActivity(intent)
        }else if (type == AppConstants.TYPE_CASE_STUDY_QUESIONS){
            val intent = Intent(context, ChapterContentTypeActivity::class.java)
            intent.putExtra("categoryId",id.toInt())
            intent.putExtra("contentTypeId",contentTypeId as Serializable?)
            startActivity(intent)
        }else if (type == AppConstants.TYPE_PREVIOUS_YEAR_QUESTION){
            val intent = Intent(context, PreviousYearQuestionActivity::class.java)
            intent.putExtra("categoryId",id.toInt())
            startActivity(intent)
        }else if (type == AppConstants.TYPE_IMPORTANT_QUESTIONS){
            val intent = Intent(context, ImportantQuestionsActivity::class.java)
            intent.putExtra("categoryId",id.toInt())
            startActivity(intent)
        }
        else if (type == AppConstants.TYPE_ONLINE_TEST){
            val intent = Intent(context, OnlineTestListActivity::class.java)
            intent.putExtra("categoryId",id.toInt())
            startActivity(intent)
        }else if (type == AppConstants.TYPE_CONTENT_LOCKED){
            // The redirect is logged with an empty parameter bundle before the subscription screen
            // opens.
            firebaseAnalytics.logEvent(Events.REDIRECT_TO_SUBSCRIPTION, ParametersBuilder().bundle)
            val intent = Intent(context, SubscriptionActivity::class.java)
            intent.putExtra("categoryId",id.toInt())
            startActivity(intent)
        }else if (type == AppConstants.TYPE_REVISION_CARDS){
            val intent = Intent(context, RevisionCardsActivity::class.java)
            intent.putExtra("categoryId",id.toInt())
            startActivity(intent)
        }

    }

    private fun getDividerDecorator(): SeparatorDecoration? {
        // Returns null when the fragment has no context, in which case onCreateView adds no
        // decoration.
        return context?.let {
            SeparatorDecoration.Builder(it)
                .color(Color.TRANSPARENT)
                .setMargin(16f)
                .build()
        }
    }
}
