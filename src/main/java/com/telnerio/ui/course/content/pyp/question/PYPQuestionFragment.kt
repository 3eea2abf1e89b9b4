/*
 * Shows one piece of course content, fetched by its UUID, as a single item in a grid list, with a
 * shimmering skeleton until the data arrives. The UUID goes into the arguments in newInstance and
 * is read back in onCreate, which also logs an analytics view event. onViewCreated then asks the
 * activity-scoped ContentViewModel for the details. onCreateView has already registered the
 * observer by then, and each emission replaces what the one placeholder section holds, then swaps
 * the skeleton for the list.
 */
package com.telnerio.ui.course.content.pyp.question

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
import com.telnerio.core.ui.list.SeparatorDecoration
import com.telnerio.ui.course.content.ContentViewModel
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.FragmentSingleListWithAnimatedSkeletonBinding

class PYPQuestionFragment: Fragment() {

    /**
     * Null when the fragment was built without a UUID; onViewCreated then makes no request at all.
     */
    private var contentUUID: String? = null
    /**
     * The only group the adapter holds; the observer calls update on it, so fresh data replaces
     * the earlier item instead of being appended.
     */
    private var placeholderSection: Section = Section()
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()
    private var layoutManager: GridLayoutManager? = null
    private lateinit var firebaseAnalytics: FirebaseAnalytics



    companion object {
        const val CONTENT_UUID = "uuid"
        /**
         * A null or empty uuid is left out of the arguments, so onCreate reads null; a blank one
         * such as " " is stored, skipped by analytics, yet still passed to getContentDetail.
         */
        fun newInstance(uuid: String?): PYPQuestionFragment {
            val fragment = PYPQuestionFragment()
            val args = Bundle()
            if (!uuid.isNullOrEmpty()) {
                args.putString(CONTENT_UUID, uuid)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Scoped to the host activity, so other fragments of that activity asking the same way share
     * this instance. The first access must happen while attached, or the !! on context or activity
     * throws; here it first happens from onCreateView.
     */
    private val model: ContentViewModel by lazy {
        val viewModelFactory = ViewModelFactory(context?.applicationContext!!)
        ViewModelProvider(activity!!, viewModelFactory)
            .get(ContentViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        contentUUID = arguments?.getString(CONTENT_UUID)
        if (contentUUID.isNullOrBlank()) {
            Log.e("PYPQuestionFragment", "contentUUID is null or blank!")
        }

        firebaseAnalytics = Firebase.analytics
        // Logged once per onCreate and only for a non-blank UUID, so a recreated fragment logs the
        // view again.
        contentUUID?.let {
            if (it.isNotBlank()) {
                firebaseAnalytics.logEvent("content_viewed") {
                    param("content_id", it)
                }

            }
        }

        // Added here, not in onCreateView, so a recreated view reuses the same adapter and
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
        // Runs after onCreateView, so the observer is already listening when the request goes out.
        contentUUID?.let { model.getContentDetail(it) }
    }

    private fun observeContentDetailRequest(binding: FragmentSingleListWithAnimatedSkeletonBinding) {
        // Bound to the view lifecycle, so it stops with the view and a fresh one is added each
        // time onCreateView runs.
        model.newTypeContenRequest.observe(viewLifecycleOwner) {
            val sectionList = mutableListOf<Section>()
            val section = Section()

            section.add(ContentItem(it.snapshot, context))



            sectionList.add(section)
            placeholderSection.update(sectionList)

            binding.shimmerFrameLayout.stopShimmer()
            binding.shimmerFrameLayout.visibility = View.GONE
            binding.list.visibility = View.VISIBLE
        }
    }


    /**
     * Null while detached; the transparent colour means the decoration adds only the 16f margin
     * between items.
     */
    private fun getDividerDecorator(): SeparatorDecoration? {

        context?.let {
            return SeparatorDecoration
                .Builder(it).color(Color.TRANSPARENT).setMargin(16f).build()
        }

        return null
    }
}
