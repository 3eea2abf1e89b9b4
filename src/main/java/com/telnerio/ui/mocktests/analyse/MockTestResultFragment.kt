/*
 * Builds the mock test result screen as one RecyclerView, fed by a Groupie adapter that holds six
 * fixed sections. Once the view exists, it observes the activity-scoped view model's attempt and
 * requests that attempt by test paper id. Each emission rebuilds the score, section-wise,
 * accuracy, next-step link, section-picker and per-question time chart sections. Tapping a section
 * button redraws only the chart from that section's questions. Tapping a link row opens the review
 * or retake activity with the id.
 */
package com.telnerio.ui.mocktests.analyse

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.github.mikephil.charting.data.BarEntry
import com.telnerio.api.model.mocktests.result.MockTestResultResponse
import com.telnerio.api.model.mocktests.result.Question
import com.telnerio.core.constants.AppConstants
import com.telnerio.core.ui.BaseFragment
import com.telnerio.core.ui.ViewModelFactory
import com.telnerio.core.ui.list.ItemAccuracyCard
import com.telnerio.core.ui.list.ItemDetailedPerformance
import com.telnerio.core.ui.list.ItemDynamicSection
import com.telnerio.core.ui.list.ItemLinearImageText
import com.telnerio.core.ui.list.ItemListHeader
import com.telnerio.core.ui.list.ItemScoreCard
import com.telnerio.core.ui.list.ItemSectionScoreCard
import com.telnerio.core.ui.list.SeparatorDecoration
import com.telnerio.ui.mocktests.review.MockTestReviewActivity
import com.telnerio.ui.mocktests.taketest.AttemptMockTestActivity
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ActivityMockTestResultBinding

class MockTestResultFragment : BaseFragment() {

    /**
     * The activity is the owner so this shares the instance whose error LiveData
     * MockTestResultActivity observes.
     */
    private val viewModel: MockTestResultViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelFactory(requireContext().applicationContext))
            .get(MockTestResultViewModel::class.java)
    }

    /**
     * The section fields are added to the adapter once in onCreateView and only have their
     * contents replaced later, so their on-screen order stays fixed.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()

    private val scoreSection = Section()

    private val sectionWiseResult = Section()

    private val accuracySection = Section()

    private val linkSection = Section()

    private val detailedAnalysisSection = Section()

    private val detailedAnalysisSectionButton = Section()

    /**
     * Nullable because arguments?.getInt gives null when the fragment has no arguments bundle; the
     * value goes to getAttempt unchanged.
     */
    private var testpaperId: Int? = 0

    private var layoutManager: GridLayoutManager? = null

    /**
     * Reads the latest attempt held by the view model. If the attempt or its sections are null,
     * getBarData receives null and the chart is rebuilt with no entries.
     */
    private val sectionButtonListner = object : ItemDynamicSection.OnSectionButtonListener {
        override fun onButtonClicked(sectionIndex: Int) {
            detailedPerformanceSection(
                getBarData(viewModel.attempt.value?.sections?.get(sectionIndex)?.questions)
            )
        }
    }

    companion object {
        /**
         * Same key name the activity reads from its intent, but stored here as an Int.
         */
        const val TESTPAPER_ID = "testpaperId"
        fun newInstance(testpaperId: Int): MockTestResultFragment {
            val fragment = MockTestResultFragment()
            val args = Bundle()
            args.putInt(TESTPAPER_ID, testpaperId)
            fragment.arguments = args
            return fragment
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt falls back to 0 when the bundle exists but lacks the key.
        testpaperId = arguments?.getInt(TESTPAPER_ID)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Add order is display order, so the "Next Step" links appear above the score even though
        // they are built later in the observer.
        groupAdapter.setOnItemClickListener(onItemClickListener)
        groupAdapter.add(linkSection)
        groupAdapter.add(scoreSection)
        groupAdapter.add(sectionWiseResult)
        groupAdapter.add(accuracySection)
        groupAdapter.add(detailedAnalysisSectionButton)
        groupAdapter.add(detailedAnalysisSection)
        // The view reuses the activity's result layout binding, using only its list and its exit
        // button.
        val binding = ActivityMockTestResultBinding.inflate(inflater)
        binding.list.adapter = groupAdapter
        // The decorator is null only when no context is attached; the list then gets no spacing.
        getDividerDecorator()?.let {
            binding.list.addItemDecoration(it)
        }
        // Assumes the host is MockTestResultActivity; any other host throws ClassCastException.
        binding.btnExitResult.setOnClickListener {
            (activity as MockTestResultActivity).onBackPressedDispatcher.onBackPressed()
        }
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to viewLifecycleOwner, so it is registered again, and the attempt
        // requested again, every time the view is recreated.
        observerAttemptRequest()
        viewModel.getAttempt(testpaperId)
    }

    private fun observerAttemptRequest() {
        viewModel.attempt.observe(viewLifecycleOwner) { it ->
            it.apply {
                updateScoreSection(correctAnswered, incorrectAnswered, notAnswered, score)
                // The breakdown is shown only for multi-section tests. For example, 3 sections
                // show it, while 1 section or a null list (treated as size 0) skip it.
                if ((sections?.size ?: 0) > 1) {
                    updateSectionWiseResult(it)
                }
                updateAccuracySection(correctAnswered, incorrectAnswered)
                updateLinkSection(testPaperId)
                detailedPerformanceSectionButton(it)
                // The chart starts with the first section's questions, and a null sections list
                // yields an empty chart.
                detailedPerformanceSection(getBarData(sections?.get(0)?.questions))
            }
        }
    }

    /**
     * A transparent separator with a 16f margin, so it adds spacing between rows rather than a
     * visible line.
     */
    private fun getDividerDecorator(): SeparatorDecoration? {
        context?.let { context ->
            return SeparatorDecoration.Builder(context).color(Color.TRANSPARENT)
                .setMargin(16f)
                .build()
        }
        return null
    }

    private fun updateScoreSection(
        correctAnswered: Int,
        incorrectAnswered: Int,
        notAnswered: Int,
        score: String
    ) {
        // A fresh inner Section is passed as a one-element list to update, letting Groupie diff it
        // against the previous contents instead of appending to them.
        val sectionList = ArrayList<Section>()
        val sections = Section().apply {
            add(ItemListHeader("Score"))
            add(
                ItemScoreCard(
                    correct = correctAnswered,
                    incorrect = incorrectAnswered,
                    unanswered = notAnswered,
                    score = score
                )
            )
        }
        sectionList.add(sections)
        scoreSection.update(sectionList)
    }

    private fun updateSectionWiseResult(data: MockTestResultResponse) {
        val sectionList = ArrayList<Section>()
        val sections = Section().apply {
            add(ItemListHeader("Section Wise Result"))
            data.sections?.let {
                for (section in it) {
                    add(ItemListHeader(section.testSectionName))
                    // The response-level hasOptSecQ flag is repeated on every section card, next
                    // to that section's own counts and ignoredCount.
                    add(
                        ItemSectionScoreCard(
                            hasOptSecQ = data.hasOptSecQ,
                            correct = section.correctAnswered,
                            incorrect = section.incorrectAnswered,
                            unanswered = section.notAnswered,
                            ignoredCount = section.ignoredCount
                        )
                    )
                }
            }
        }
        sectionList.add(sections)
        sectionWiseResult.update(sectionList)
    }

    private fun updateAccuracySection(correctAnswered: Int, incorrectAnswered: Int) {
        val sectionList = ArrayList<Section>()
        val sections = Section().apply {
            add(ItemListHeader("Accuracy"))
            add(
                ItemAccuracyCard(correctAnswered, incorrectAnswered)
            )
        }
        sectionList.add(sections)
        accuracySection.update(sectionList)
    }

    private fun updateLinkSection(testpaperId: Int) {
        val sectionList = ArrayList<Section>()
        val sections = Section().apply {
            add(ItemListHeader("Next Step"))
            add(
                ItemLinearImageText(
                    itemId = testpaperId,
                    title = "Review Questions",
                    imageUrl = "",
                    imageResourceId = R.drawable.ic_library_books_blue_24dp,
                    imageResourceStatusId = R.drawable.arrow_blue,
                    fragmentType = AppConstants.TYPE_MOCK_TEST_REVIEW
                )
            )
            add(
                ItemLinearImageText(
                    itemId = testpaperId,
                    title = "Retake Test",
                    imageUrl = "",
                    imageResourceId = R.drawable.ic_redo_blue_24dp,
                    imageResourceStatusId = R.drawable.arrow_blue,
                    fragmentType = AppConstants.TYPE_MOCK_TEST_RETAKE
                )
            )
        }
        sectionList.add(sections)
        linkSection.update(sectionList)
    }

    private fun detailedPerformanceSectionButton(mockTestResultResponse: MockTestResultResponse) {
        val sectionList = ArrayList<Section>()
        val sections = Section().apply {
            add(ItemListHeader("Detailed Performance"))
            add(
                ItemDynamicSection(
                    activity as MockTestResultActivity,
                    mockTestResultResponse.sections,
                    sectionButtonListner
                )
            )
        }
        sectionList.add(sections)
        detailedAnalysisSectionButton.update(sectionList)
    }

    private fun detailedPerformanceSection(entry: List<BarEntry>) {
        val sectionList = ArrayList<Section>()
        val sections = Section().apply {
            // context is nullable here and is passed through as is.
            add(ItemDetailedPerformance(entry, context))
        }
        sectionList.add(sections)
        detailedAnalysisSection.update(sectionList)
    }

    /**
     * Any other fragmentType, including null, does nothing. The id is sent as an Int extra under
     * "testpaperId".
     */
    private fun openPage(itemId: Int, fragmentType: String?) {
        if (fragmentType == AppConstants.TYPE_MOCK_TEST_REVIEW) {
            Intent(context, MockTestReviewActivity::class.java).apply {
                putExtra("testpaperId", itemId)
                startActivity(this)
            }
        } else if (fragmentType == AppConstants.TYPE_MOCK_TEST_RETAKE) {
            Intent(context, AttemptMockTestActivity::class.java).apply {
                putExtra("testpaperId", itemId)
                startActivity(this)
            }
        }
    }

    /**
     * Only link rows react to clicks; score, accuracy and chart items ignore taps.
     */
    private val onItemClickListener = OnItemClickListener { item, _ ->
        if (item is ItemLinearImageText) {
            openPage(item.itemId, item.fragmentType)
        }
    }

    /**
     * Each question becomes one bar, with its list position as x and timeTaken as y. For example,
     * times 30 and 45 give bars (0, 30) and (1, 45). A null list gives an empty list.
     */
    fun getBarData(questions: List<Question>?): List<BarEntry> {
        //bar data model for sending data to barchart
        val yVals: MutableList<BarEntry> = ArrayList()
        if (questions != null) {
            for ((index, value) in questions.withIndex()) {
                yVals.add(
                    BarEntry(
                        index.toFloat(),
                        value.timeTaken.toFloat()
                    )
                )
            }
        }
        return yVals
    }

}
