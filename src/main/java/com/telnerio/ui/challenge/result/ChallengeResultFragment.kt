/*
 * Shows a challenge's leaderboard in a dialog, backed by the activity-scoped ChallengeViewModel.
 * When the view is created, it asks the view model for the result of the paper id held in its
 * arguments. It then observes three streams: the first leaderboard page, later pages fetched while
 * scrolling, and errors, which close the dialog. Both leaderboard observers append rows to one
 * Section, number them with a shared counter and store the next-page token that the scroll
 * listener passes back to the view model. On destroy, the counter and both shared leaderboard
 * values are reset.
 */
package com.telnerio.ui.challenge.result

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.telnerio.core.ui.InfiniteScrollListener
import com.telnerio.core.ui.list.ItemLeaderBoard
import com.telnerio.core.ui.list.SeparatorDecoration
import com.telnerio.ui.challenge.ChallengeViewModel
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.FragmentChallengeResultBinding
import unnamed.gone
import unnamed.hide
import unnamed.show

class ChallengeResultFragment : DialogFragment() {

    lateinit var binding: FragmentChallengeResultBinding
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()
    private val leaderList = Section()
    internal val viewModel by activityViewModels<ChallengeViewModel>()
    private lateinit var infiniteScrollListener: InfiniteScrollListener
    private lateinit var layoutManager: GridLayoutManager
    /**
     * Next-page token from the latest response; while it is null, scrolling loads nothing more.
     */
    internal var nextPage: String? = null
    /**
     * Rank shown on the next row, incremented per row across pages, so a first page of 10 rows
     * uses 1 to 10 and the next page starts at 11.
     */
    var counter = 1
    var paperId: Int? = null

    companion object {
        const val TAG = "ChallengeResultFragment"
        const val PAPER_ID = "paper_id"

        @JvmStatic
        fun newInstance(paperId: Int) =
            ChallengeResultFragment().apply {
                // The id is kept in arguments rather than a field so that it survives recreation;
                // onCreate reads it back.
                arguments = Bundle().apply {
                    putInt(PAPER_ID, paperId)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragment)
        arguments?.let {
            paperId = it.getInt(PAPER_ID)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChallengeResultBinding.inflate(inflater)
        groupAdapter.add(leaderList)

        layoutManager = GridLayoutManager(context, groupAdapter.spanCount)
        // Lets each Groupie item choose its own span width in the grid.
        layoutManager.spanSizeLookup = groupAdapter.spanSizeLookup
        binding.listItem.layoutManager = layoutManager
        binding.listItem.adapter = groupAdapter

        infiniteScrollListener = object : InfiniteScrollListener(layoutManager) {
            // The page number passed in is ignored; paging relies only on the stored token.
            override fun onLoadMore(current_page: Int) {
                nextPage?.let { viewModel.leadBoardPageLoad(it) }
            }
        }
        binding.listItem.addOnScrollListener(infiniteScrollListener)
        // The shared error may still hold a failure from an earlier request; it is not replayed.
        val staleError = viewModel.error.value
        var skipStale = true
        paperId?.let { viewModel.loadResult(it) }

        val dividerDecorator = getDividerDecorator()
        if (dividerDecorator != null) {
            binding.listItem.addItemDecoration(dividerDecorator)
        }
        observeLeadBoard()
        observePage()
        binding.closeBtn.setOnClickListener { dismiss() }
        viewModel.error.observe(viewLifecycleOwner) {
            if (skipStale) {
                skipStale = false
                if (it === staleError) return@observe
            }
            dismiss()
        }
        return binding.root
    }

    private fun observeLeadBoard() {
        viewModel.leaderboard.observe(viewLifecycleOwner) {
            // Cleared on every emission, including the null set in onDestroy.
            leaderList.clear()
            it?.let { resultSet ->
                if (resultSet.message != null) {
                    binding.messageCard.show()
                    binding.listItem.gone()
                    binding.bottomCard.gone()
                    binding.tvMessage.text = resultSet.message
                } else {
                    // An empty list shows the message card but leaves the list view visible.
                    if (resultSet.results?.isEmpty() == true) {
                        binding.messageCard.show()
                        binding.tvMessage.text =
                            "No one Attempted this challenge"
                    }
                    resultSet.results?.let { leaderBoard ->
                        leaderBoard.forEach { leaderList.add(ItemLeaderBoard(counter++, it)) }
                    }
                    nextPage = resultSet.next
                    // The user's own rank card appears only once they have attempted the
                    // challenge.
                    if (resultSet.user != null && resultSet.user.hasAttempted) {
                        binding.tvUserIndex.text =
                            resultSet.user.rank.toString()
                        binding.textViewUsername.text =
                            resultSet.user.userName
                        binding.tvScore.text =
                            resultSet.user.score.toString() + " " + resultSet.user.timeTaken
                    } else {
                        binding.bottomCard.hide()
                        binding.hrLine.hide()
                    }
                }
            }
        }
    }

    private fun observePage() {
        viewModel.leaderboardPage.observe(viewLifecycleOwner) {
            it?.let { resultSet ->
                resultSet.results?.let { leaderBoard ->
                    leaderBoard.forEach {
                        leaderList.add(
                            ItemLeaderBoard(
                                counter++,
                                it
                            )
                        )
                    }
                }
                // When a page has no next token, onLoadMore stops requesting.
                nextPage = resultSet.next

            }
        }
    }

    private fun getDividerDecorator(): SeparatorDecoration? {
        return context?.let {
            // The separator is transparent and used only for its 16 margin spacing.
            SeparatorDecoration.Builder(it).color(Color.TRANSPARENT)
                .setMargin(16F).build()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model outlives this dialog, so the counter and both leaderboard values are
        // reset so the next instance starts from rank 1 with empty data.
        counter = 1
        viewModel.leaderboardPage.value = null
        viewModel.leaderboard.value = null
    }
}
