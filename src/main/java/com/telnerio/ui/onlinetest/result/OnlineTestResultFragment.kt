/*
 * Shows one test attempt's results as a Groupie list with four sections: next-step links, score,
 * accuracy, and a bar chart of time per question. onCreate reads the test paper id from the
 * arguments, and onCreateView adds the sections to the adapter in a fixed order. onViewCreated
 * starts observing the attempt LiveData of the activity-scoped view model, then requests that
 * attempt. Each emitted attempt rebuilds all four sections, and taps on link rows open the review,
 * retake or test-list screens.
 */
package com.telnerio.ui.onlinetest.result

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.github.mikephil.charting.data.BarEntry
import com.telnerio.api.model.onlinetest.attempt.QuestionsItem
import com.telnerio.core.constants.AppConstants
import com.telnerio.core.ui.BaseFragment
import com.telnerio.core.ui.ViewModelFactory
import com.telnerio.core.ui.list.ItemAccuracyCard
import com.telnerio.core.ui.list.ItemDetailedPerformance
import com.telnerio.core.ui.list.ItemLinearImageText
import com.telnerio.core.ui.list.ItemListHeader
import com.telnerio.core.ui.list.ItemScoreCard
import com.telnerio.core.ui.list.SeparatorDecoration
import com.telnerio.ui.onlinetest.list.OnlineTestListActivity
import com.telnerio.ui.onlinetest.player.TakeTestActivity
import com.telnerio.ui.onlinetest.review.OnlineTestReviewActivity
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ActivityOnlineTestResultBinding

class OnlineTestResultFragment: BaseFragment() {

    /**
     * Uses the hosting activity as owner, so this is the same instance whose error LiveData the
     * activity observes.
     */
    private val viewModel by lazy {
        ViewModelProvider(activity!!, ViewModelFactory(context!!.applicationContext)).get(OnlineTestResultViewModel::class.java)
    }

    /**
     * Replaced in onCreate: getInt gives 0 when the key is absent, and the whole expression is
     * null when there are no arguments.
     */
    private var testpaperId: Int? = 0
    private var layoutManager: GridLayoutManager? = null

    private val groupAdapter = GroupAdapter<GroupieViewHolder>()
    private val scoreSection = Section()
    private val accuracySection = Section()
    private val linkSection = Section()
    private val detailedAnalysisSection = Section()


    /**
     * Only link rows react; taps on headers, cards and the chart are ignored. A row's itemId is
     * either a test paper id or a category id, depending on its type.
     */
    private val onItemClickListener=object : OnItemClickListener {
        override fun onItemClick(item: Item<*>, view: View) {
            if (item is ItemLinearImageText) {
                openPage(item.itemId,item.fragmentType)
            }
        }
    }

    companion object {
        const val TESTPAPER_ID = "testpaperId"


        /**
         * The id goes into the arguments bundle, so it is still there when the system recreates
         * the fragment.
         */
        fun newInstance(testpaperId: Int): OnlineTestResultFragment {
            val fragment = OnlineTestResultFragment()
            val args = Bundle()
            args.putInt(TESTPAPER_ID, testpaperId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        testpaperId = arguments?.getInt(TESTPAPER_ID)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        // The order of the add calls is the display order: links, score, accuracy, then detail.
        // All sections stay empty until an attempt arrives.
        groupAdapter.setOnItemClickListener(onItemClickListener)


        groupAdapter.add(linkSection)
        groupAdapter.add(scoreSection)
        groupAdapter.add(accuracySection)
        groupAdapter.add(detailedAnalysisSection)

        val binding = ActivityOnlineTestResultBinding.inflate(inflater)

        binding.list.adapter = groupAdapter

        // With no context there is no decorator, and the list has no item spacing.
        getDividerDecorator()?.let {
            binding.list.addItemDecoration(it)
        }

        // Goes through the activity's back handling, so the attempt decides the destination. This
        // cast assumes OnlineTestResultActivity is the host.
        binding.btnExitResult.setOnClickListener {
            (activity as OnlineTestResultActivity).onBackPressed()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observerAttemptRequest()
        viewModel.getAttempt(testpaperId)
    }

    private fun observerAttemptRequest() {
        // Every emission rebuilds all sections. Only the first test section's questions are
        // charted, so an attempt with two sections charts the first one alone.
        viewModel.attempt.observe(this) {
            updateScoreSection(it.correctAnswered, it.incorrectAnswered, it.notAnswered)
            updateAccuracySection(it.correctAnswered, it.incorrectAnswered)
            updateLinkSection(it.testPaperID,it.category)
            detailedPerformanceSection(getBarData( it.sections?.firstOrNull()?.questions))

        }
    }


    private fun getDividerDecorator(): SeparatorDecoration? {
        // Set divider decorator for list
        return context?.let {
            SeparatorDecoration.Builder(it)
                .color(Color.TRANSPARENT)
                .setMargin(16f)
                .build()
        }
    }

    /**
     * Section.update diffs against the current contents and replaces them, so repeated emissions
     * do not stack duplicate score rows.
     */
    private fun updateScoreSection(correctAnswer: Int, incorrectAnswer: Int, untouchedAnswer: Int) {
        val scoreGroupList = ArrayList<Section>()
        val scoreGroup = Section()
        // adding header
        scoreGroup.add(ItemListHeader("Score"))
        // adding score
        scoreGroup.add(ItemScoreCard(correctAnswer, incorrectAnswer, untouchedAnswer))
        scoreGroupList.add(scoreGroup)
        scoreSection.update(scoreGroupList)
    }

    private fun updateAccuracySection(correctAnswer: Int, incorrectAnswer: Int) {
        val accuracyGroupList = ArrayList<Section>()
        val accuracyGroup = Section()
        // adding header
        accuracyGroup.add(ItemListHeader("Accuracy"))
        // adding accuracy card
        accuracyGroup.add(ItemAccuracyCard(correctAnswer, incorrectAnswer))
        accuracyGroupList.add(accuracyGroup)
        accuracySection.update(accuracyGroupList)
    }

    /**
     * The review and retake rows carry the test paper id, and the take-more row carries the
     * category id; openPage reads the id according to the row type.
     */
    private fun updateLinkSection(testPaperID: Int,categoryId: Int) {
        val linkGroupList = ArrayList<Section>()
        val linkGroup = Section()
        // adding header
        linkGroup.add(ItemListHeader("Next Step"))


        linkGroup.add(
            ItemLinearImageText(
                testPaperID, "Review Questions", "",
                R.drawable.ic_library_books_blue_24dp,
                R.drawable.arrow_blue, AppConstants.TYPE_ONLINE_TEST_REVIEW
            )
        )
        linkGroup.add(
            ItemLinearImageText(
                testPaperID, "Retake Test", "",
                R.drawable.ic_redo_blue_24dp,
                R.drawable.arrow_blue, AppConstants.TYPE_ONLINE_TEST_RETAKE
            )
        )
        linkGroup.add(
            ItemLinearImageText(
                categoryId, "Take More Tests", "",
                R.drawable.ic_reply_all_blue_24dp,
                R.drawable.arrow_blue, AppConstants.TYPE_ONLINE_TEST_TAKE_MORE
            )
        )

        linkGroupList.add(linkGroup)
        linkSection.update(linkGroupList)
    }

    private fun detailedPerformanceSection(barData: List<BarEntry>) {
        val detailedAnalysisGroupList = ArrayList<Section>()
        val detailedAnalysisGroup = Section()
        // adding header
        detailedAnalysisGroup.add(ItemListHeader("Detailed Performance"))
        // detailed performances barchart
        detailedAnalysisGroup.add(ItemDetailedPerformance(barData,context))
        detailedAnalysisGroupList.add(detailedAnalysisGroup)
        detailedAnalysisSection.update(detailedAnalysisGroupList)
    }

    /**
     * Dispatches on the row type; a null or unknown type does nothing. Review and retake pass the
     * id under TESTPAPER_ID, and take-more uses "categoryId", the key the activity also uses for
     * back navigation.
     */
    private fun openPage(id: Int, fragmentType: String?) {
        if (fragmentType == AppConstants.TYPE_ONLINE_TEST_REVIEW) {
            val intent = Intent(context, OnlineTestReviewActivity::class.java)
            intent.putExtra(TESTPAPER_ID, id)
            startActivity(intent)
        } else if (fragmentType == AppConstants.TYPE_ONLINE_TEST_RETAKE) {
            val intent = Intent(context, TakeTestActivity::class.java)
            intent.putExtra(TESTPAPER_ID, id)
            startActivity(intent)
        } else if (fragmentType == AppConstants.TYPE_ONLINE_TEST_TAKE_MORE) {
            val intent = Intent(context, OnlineTestListActivity::class.java)
            intent.putExtra("categoryId", id)
                startActivity(intent)

        }
    }

    /**
     * x is the question's position and y its timeTaken. For example, times 30 and 45 give the
     * points (0,30) and (1,45). Null questions give an empty list, so the chart gets no entries.
     */
    fun getBarData(questions: List<QuestionsItem>?): List<BarEntry>{
        var barEntry= mutableListOf<BarEntry>()
        questions?.forEachIndexed { index, item ->  barEntry.add(BarEntry(index.toFloat(), item.timeTaken.toFloat())) }
        return barEntry
    }



}
