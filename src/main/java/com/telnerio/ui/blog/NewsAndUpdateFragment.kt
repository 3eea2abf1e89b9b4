/*
 * Shows blog posts from the activity-shared NewsAndUpdateViewModel in a paged list. A shimmer
 * skeleton shows until posts arrive; observeRequest then appends each delivered page to
 * placeholderSection and swaps the skeleton for the list. Page 1 is requested in onViewCreated
 * after the observer is registered, and the scroll listener requests later pages. Tapping a post
 * opens its link with an ACTION_VIEW intent; failures are recorded to Crashlytics and shown as a
 * snackbar on the activity's layout.
 */
package com.telnerio.ui.blog

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.telnerio.core.ui.BaseFragment
import com.telnerio.core.ui.InfiniteScrollListener
import com.telnerio.core.ui.ViewModelFactory
import com.telnerio.core.ui.item.BlogPostItem
import com.telnerio.core.ui.list.SeparatorDecoration
import com.telnerio.core.utils.createErrorSnackbar
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.FragmentSingleListWithAnimatedSkeletonBinding

class NewsAndUpdateFragment : BaseFragment() {


    /**
     * Set in onCreateView and cleared in onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: FragmentSingleListWithAnimatedSkeletonBinding? = null
    private val binding: FragmentSingleListWithAnimatedSkeletonBinding
        get() = _binding!!
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * The adapter and its section belong to the fragment instance, while binding and layoutManager
     * are recreated with each view.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()

    /**
     * Every delivered post is appended here; nothing in this fragment removes items.
     */
    private var placeholderSection = Section()

    /**
     * Only BlogPostItem clicks act; any other item type is ignored.
     */
    private val onItemClickListener = OnItemClickListener { item, _ ->
        if (item is BlogPostItem) {
            onClickResourceItem(item.url)
        }
    }

    private val model: NewsAndUpdateViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelFactory(context!!.applicationContext)
        ).get(NewsAndUpdateViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attached once in onCreate rather than per view, so the adapter holds a single copy of
        // the section.
        groupAdapter.setOnItemClickListener(onItemClickListener)
        groupAdapter.add(placeholderSection)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSingleListWithAnimatedSkeletonBinding.inflate(inflater)
        // The news skeleton is inflated with no parent into the shimmer container and animates
        // until observeRequest hides it.
        binding.shimmerLinearLayout.addView(layoutInflater.inflate(R.layout.skeleton_screen_news_updates, null))
        binding.shimmerFrameLayout.startShimmer()

        layoutManager = LinearLayoutManager(context)
        binding.list.layoutManager = layoutManager
        binding.list.adapter = groupAdapter

        binding.list.addOnScrollListener(object: InfiniteScrollListener(layoutManager) {
            override fun onLoadMore(current_page: Int) {
                // The listener counts from 1 and page 1 came from onViewCreated, so it asks for
                // the page after it.
                model.getBlogPosts(current_page + 1)
            }
        })


        //Dividing lines
        val dividerDecorator = getDividerDecorator()
        // getDividerDecorator returns null when the fragment has no context, and the list then
        // gets no separators.
        if(dividerDecorator != null) {
            binding.list.addItemDecoration(dividerDecorator)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeRequest()
        // Runs after observeRequest so the observer is registered before the page-1 result is
        // posted.
        model.getBlogPosts(1)
    }

    private fun onClickResourceItem(url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // When no app can handle the link, startActivity throws ActivityNotFoundException,
            // which the catch below turns into a snackbar.
            startActivity(intent)
        }  catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
            // The cast requires the host to be NewAndUpdateActivity, whose public binding supplies
            // the coordinator layout.
            val activity = getActivity() as NewAndUpdateActivity
            val coordinatorLayout = activity.binding.coordinatorLayoutNewsUpdate
            coordinatorLayout.createErrorSnackbar("Unable to open external link")
        }
    }


    private fun observeRequest() {
        // Observing with viewLifecycleOwner removes the observer once the view is destroyed, so
        // binding is never touched while it is null.
        // A value already held by the activity-scoped model belongs to an earlier view, so it is
        // skipped and the list is rebuilt from page 1.
        val heldValue = model.request.value
        model.request.observe(viewLifecycleOwner) {
            if (heldValue != null && it === heldValue) return@observe
            // Each emission is one page appended after earlier ones, so pages of 10 and 10 posts
            // leave 20 items, in load order.
            for(post in it) {
                placeholderSection.add(BlogPostItem(post.title.rendered, post.excerpt.rendered, post.link,
                    post.featuredImage?.source))
            }
            // Hiding the skeleton repeats on every page but only changes the view on the first
            // delivery.
            binding. shimmerFrameLayout.stopShimmer()
            binding.shimmerFrameLayout.visibility = View.GONE
            binding.list.visibility = View.VISIBLE
        }
    }

    private fun getDividerDecorator(): SeparatorDecoration? {
        return context?.let {
            // A transparent separator with a 16f margin spaces posts apart without drawing a
            // visible line.
            SeparatorDecoration.Builder(it)
                .color(Color.TRANSPARENT)
                .setMargin(16f)
                .build()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the destroyed view hierarchy be collected while the fragment
        // instance lives on.
        _binding = null
    }

}
