/*
 * Shows the ranked leaderboard list for one test paper in a RecyclerView driven by a Groupie
 * adapter. The id arrives through the arguments bundle set by newInstance and is read in onCreate.
 * Once the view exists, the fragment observes leaderboard data and then asks the activity-scoped
 * ViewModel to load it, so the hosting activity receives the same result. Each emission rebuilds
 * the rows and replaces the content of one long-lived Section.
 */
package com.telnerio.ui.testseries.testpaper.leaderboard

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.telnerio.core.ui.BaseFragment
import com.telnerio.core.ui.ViewModelFactory
import com.telnerio.core.ui.list.ItemLeaderboardRow
import com.telnerio.core.ui.list.SeparatorDecoration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section

import `in`.dravitra.TelneRio.databinding.FragmentRecyclerViewBinding

/**
 * This fragment is responsible to show Leaderboard data of test papers
 */
class LeaderBoardFragment : BaseFragment() {

    /**
     * Holds the reference to leaderboard viewmodel
     */
    private val viewModel by lazy {
        // activity!! and context!! throw if this is first accessed while the fragment is detached;
        // the first access happens in onViewCreated.
        ViewModelProvider(
            activity!!,
            ViewModelFactory(context!!.applicationContext),
        )[LeaderBoardViewModel::class.java]
    }

    private var testpaperId: Int? = 0

    /**
     * Holds reference to [GroupAdapter] which is used to create a recycler view
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()
    private val dataSection = Section()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt yields 0 when the key is missing, and the result is null only when no arguments
        // bundle was set.
        testpaperId = arguments?.getInt(TESTPAPER_ID)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        groupAdapter.add(dataSection)
        val binding = FragmentRecyclerViewBinding.inflate(inflater)
        binding.list.adapter = groupAdapter

        // No decoration is added when getDividerDecorator returns null, which happens only when
        // there is no context.
        getDividerDecorator()?.let {
            binding.list.addItemDecoration(it)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeLeaderBoardData()
        viewModel.getLeaderBoardData(testpaperId)
    }

    /**
     * This method is used to observe leaderboard data
     */
    private fun observeLeaderBoardData() {
        viewModel.leaderboard.observe(this) { leaderboard ->
            val sections = arrayListOf<Section>()
            val section = Section()
            // Rank comes from list position, not from the response: index 0 is shown as 1 and
            // index 4 as 5, and a null results list leaves the section empty.
            leaderboard.results?.iterator()?.withIndex()?.forEach { (i, results) ->
                section.add(
                    ItemLeaderboardRow(
                        context,
                        results.userName,
                        (i + 1).toString(),
                        results.score,
                        results.timeTaken
                    )
                )
            }
            sections.add(section)
            // update swaps the previous rows for the new section, so a repeated emission replaces
            // the rows rather than appending to them.
            dataSection.update(sections)
        }
    }

    /**
     * Decorates list items with divider
     */
    private fun getDividerDecorator(): SeparatorDecoration? {
        return context?.let {
            SeparatorDecoration.Builder(it)
                .color(Color.TRANSPARENT)
                .setMargin(16f).build()
        }
    }

    companion object {
        const val TESTPAPER_ID = "testpaperId"

        /**
         * creates new instance of LeaderboardFragment
         * @param testpaperId: test paper for which leaderboard data is required
         */
        fun newInstance(testpaperId: Int) =
            LeaderBoardFragment().apply {
                // The id travels in the arguments bundle, which the fragment keeps across
                // recreation, and is read back under the same key in onCreate.
                arguments = Bundle().apply {
                    putInt(TESTPAPER_ID, testpaperId)
                }
            }
    }
}
