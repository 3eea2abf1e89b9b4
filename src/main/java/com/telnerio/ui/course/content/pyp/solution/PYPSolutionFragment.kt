/*
 * Shows the solution to a previous paper, fetched by content UUID, with a shimmering skeleton
 * until the data arrives. A user with a subscription sees the answer content; any other user sees
 * a card that opens the subscription screen, passing along the category ID. newInstance packs the
 * UUID and category into the arguments, and onCreate reads them back and logs an analytics view
 * event. onViewCreated then requests details from the activity-scoped ContentViewModel. The
 * observer registered in onCreateView picks the item, replaces the placeholder section's contents
 * with it and swaps the skeleton for the list.
 */
package com.telnerio.ui.course.content.pyp.solution

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.telnerio.core.ui.ViewModelFactory
import com.telnerio.core.ui.item.ContentItem
import com.telnerio.core.ui.list.BuySubscriptionCardItem
import com.telnerio.core.ui.list.SeparatorDecoration
import com.telnerio.ui.course.content.ContentViewModel
import com.telnerio.ui.subscription.SubscriptionActivity
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.FragmentSingleListWithAnimatedSkeletonBinding

class PYPSolutionFragment: Fragment() {

    private var contentUUID: String? = null
    /**
     * Read only when the buy card is tapped, as a string that the tap handler converts to an Int.
     */
    private var contentCATEGORYID: String? = null
    private var placeholderSection: Section = Section()
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()
    private var layoutManager: GridLayoutManager? = null
    private lateinit var firebaseAnalytics: FirebaseAnalytics


    companion object {
        const val CONTENT_UUID = "uuid"
        const val CONTENT_CATEGORYID = "categoryId"
        /**
         * The category is stored only together with a non-empty uuid, so uuid null with categoryId
         * "5" leaves both out and the buy card later sends a null category.
         */
        fun newInstance(uuid: String?, categoryId: String?): PYPSolutionFragment {
            val fragment = PYPSolutionFragment()
            val args = Bundle()
            if (!uuid.isNullOrEmpty()) {
                args.putString(CONTENT_UUID, uuid)
                args.putString(CONTENT_CATEGORYID, categoryId)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Shared with other fragments of the host activity that ask the same way; the !! calls throw
     * if this is first read while detached, and the first read here comes from onCreateView.
     */
    private val model: ContentViewModel by lazy {
        val viewModelFactory = ViewModelFactory(context?.applicationContext!!)
        ViewModelProvider(activity!!, viewModelFactory)
            .get(ContentViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        contentUUID = arguments?.getString(CONTENT_UUID)
        contentCATEGORYID = arguments?.getString(CONTENT_CATEGORYID)
        if (contentUUID.isNullOrBlank()) {
            Log.e("PYPSolutionFragment", "contentUUID is null or blank!")
        }

        firebaseAnalytics = Firebase.analytics
        contentUUID?.let {
            // One analytics event per onCreate, and only for a non-blank UUID; a blank UUID is
            // still used for the fetch in onViewCreated.
            if (it.isNotBlank()) {
                firebaseAnalytics.logEvent("content_viewed") {
                    param("content_id", it)
                }

            }
        }

        // Added once per fragment instance, so a recreated view keeps the same adapter and
        // section.
        groupAdapter.add(placeholderSection)

    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val binding = FragmentSingleListWithAnimatedSkeletonBinding.inflate(inflater)

        // adding skeleton screen
        binding.shimmerLinearLayout.addView(
                layoutInflater.inflate(
                        R.layout
                                .skeleton_screen_item_content, null
                )
        )
        binding.shimmerFrameLayout.startShimmer()


        // setup recyclerView
        binding.list.adapter = groupAdapter
        getDividerDecorator()?.let {
            binding.list.addItemDecoration(it)
        }
        observeContentDetailRequest(binding)

        // setting up recyclerView with grid Layout
        layoutManager = GridLayoutManager(context, groupAdapter.spanCount)
        layoutManager!!.spanSizeLookup = groupAdapter.spanSizeLookup
        binding.list.layoutManager = layoutManager

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Comes after onCreateView, so the observer is registered before the request is made.
        contentUUID?.let { model.getContentDetail(it) }
    }

    private fun observeContentDetailRequest(binding: FragmentSingleListWithAnimatedSkeletonBinding) {
        model.newTypeContenRequest.observe(viewLifecycleOwner) {
            val sectionList = mutableListOf<Section>()
            val section = Section()
            // The has_subscription flag on each emission chooses between rendering answer_snapshot
            // and showing the buy card, so a change in that flag swaps the item on the next
            // emission.
            if (it.has_subscription)
                section.add(ContentItem(it.answer_snapshot, context))
            else {
                section.add(BuySubscriptionCardItem("Buy Student Subscription to unlock paper's solution and all other locked items in this subject." , View.OnClickListener {
                    // Runs at tap time, reading contentCATEGORYID then; for example "12" becomes
                    // 12, while "abc" becomes null just like a missing category.
                    val intent = Intent(context, SubscriptionActivity::class.java)
                    // Extra key "categoryId" as the Int the subscription screen reads; null when no category was supplied.
                    intent.putExtra("categoryId", contentCATEGORYID?.toIntOrNull())
                    // The safe call skips the launch when the fragment has no context at tap time.
                    context?.startActivity(intent)
                }))
            }


            sectionList.add(section)
            // Replaces, not appends, whatever the section held before, so a later emission swaps
            // answer for card or the other way round.
            placeholderSection.update(sectionList)

            binding.shimmerFrameLayout.stopShimmer()
            binding.shimmerFrameLayout.visibility = View.GONE
            binding.list.visibility = View.VISIBLE
        }
    }


    /**
     * Returns null while detached; with a transparent colour only the 16f margin shows between
     * items.
     */
    private fun getDividerDecorator(): SeparatorDecoration? {

        context?.let {
            return SeparatorDecoration
                    .Builder(it).color(Color.TRANSPARENT).setMargin(16f).build()
        }

        return null
    }
}
