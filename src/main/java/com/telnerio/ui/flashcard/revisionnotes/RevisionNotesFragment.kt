/*
 * Shows the revision notes for one category as a grouped list. The category id comes from the
 * arguments, and the fragment logs an analytics event for it. While loading it shows a shimmer
 * skeleton, then asks the activity-scoped RevisionNotesViewModel for notes once the view exists.
 * Each result rebuilds one Groupie section. The hosting activity handles errors, and this fragment
 * only observes the notes list. Creating the fragment through newInstance puts CATEGORY_ID in the
 * arguments; without it, categoryId stays 0.
 */
package com.telnerio.ui.flashcard.revisionnotes

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.telnerio.core.ui.BaseFragment
import com.telnerio.core.ui.ViewModelFactory
import com.telnerio.core.ui.list.ItemListHeader
import com.telnerio.core.ui.list.ItemRevisionNotes
import com.telnerio.core.ui.list.SeparatorDecoration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.FragmentSingleListWithAnimatedSkeletonBinding

class RevisionNotesFragment : BaseFragment() {

    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private var categoryId = 0

    private val viewModel: RevisionNotesViewModel by lazy {
        // The activity is the owner, so this is the same instance the hosting activity observes
        // for errors; reading it before the fragment is attached throws.
        ViewModelProvider(activity!!, ViewModelFactory(context!!.applicationContext))[RevisionNotesViewModel::class.java]
    }
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()
    private var layoutManager: GridLayoutManager? = null

    private val notesSection = Section()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics = Firebase.analytics
        // Runs on every creation, including recreation, so the event is logged again each time;
        // getInt yields 0 when the key is absent.
        arguments?.let { bundle ->
            categoryId = bundle.getInt(CATEGORY_ID)
            val params = ParametersBuilder()
            params.param("category_id", categoryId.toString())
            firebaseAnalytics.logEvent("revision_notes_accessed", params.bundle)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentSingleListWithAnimatedSkeletonBinding.inflate(inflater)

        binding.run {
            shimmerLinearLayout.addView(layoutInflater.inflate(
            R.layout.skeleton_screen_item_previous_year_question, null)
            )
            shimmerFrameLayout.startShimmer()
        }

        // Twelve spans combined with the adapter's own span size lookup let each Groupie item pick
        // its width, and the grid layout manager must use the same count.
        groupAdapter.apply {
            spanCount = 12
            add(notesSection)
        }

        layoutManager = GridLayoutManager(context, groupAdapter.spanCount).apply {
            spanSizeLookup = groupAdapter.spanSizeLookup
        }

        binding.list.run {
            layoutManager = this@RevisionNotesFragment.layoutManager
            adapter = groupAdapter
        }

        observeQuestions(binding)
        // The separator is transparent and serves only as 16F margin spacing between rows; it is
        // skipped when no context is available.
        getDividerDecorator()?.let { binding.list.addItemDecoration(it) }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requests notes every time a view is created; the observer registered in onCreateView
        // receives the result.
        viewModel.getRevisionNotes(categoryId)
    }

    private fun getDividerDecorator(): SeparatorDecoration? {
        return context?.let {
            SeparatorDecoration.Builder(it)
                .color(Color.TRANSPARENT)
                .setMargin(16F)
                .build()
        }
    }

    private fun observeQuestions(binding: FragmentSingleListWithAnimatedSkeletonBinding) {
        // Each emission clears and rebuilds the section as a header per topic followed by that
        // topic's cards. For example, two topics with 3 and 2 cards give header, 3 notes, header,
        // 2 notes, which is seven rows. A null flashCards skips the update entirely, so the
        // skeleton keeps shimmering, and a null cards list adds only the header.
        viewModel.revisionNotesList.observe(viewLifecycleOwner) {
            it.flashCards?.let { flashCards ->
                notesSection.clear()
                flashCards.forEach { flashCard ->
                    notesSection.add(ItemListHeader(flashCard.topicName))
                    flashCard.cards?.forEach { card ->
                        notesSection.add(ItemRevisionNotes(context, card))
                    }
                }
                binding.shimmerFrameLayout.stopShimmer()
                binding.shimmerFrameLayout.visibility = View.GONE
                binding.list.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        /**
         * Argument key, also used by RevisionNotesActivity as its intent extra name.
         */
        const val CATEGORY_ID = "categoryId"

        fun newInstance(categoryId: Int): RevisionNotesFragment {
            val fragment = RevisionNotesFragment()
            val bundle = Bundle()
            bundle.putInt(CATEGORY_ID, categoryId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
