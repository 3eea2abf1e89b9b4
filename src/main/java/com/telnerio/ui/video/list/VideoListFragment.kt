/*
 * Shows the videos and subcategories of one category in a single list, with a shimmer skeleton
 * until data arrives. newInstance writes the category id into the arguments, and onCreate reads it
 * back. onViewCreated then asks the activity-scoped VideoListViewModel to load that id, and
 * observeRequest turns each VideoList it receives into YouTube rows and category rows inside
 * placeholderSection. Tapping a video opens VideoPlayerActivity, while tapping a category opens
 * another VideoListActivity for that id.
 */
package com.telnerio.ui.video.list

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.telnerio.core.constants.AppConstants
import com.telnerio.core.ui.BaseFragment
import com.telnerio.core.ui.ViewModelFactory
import com.telnerio.core.ui.list.ItemLinearImageText
import com.telnerio.core.ui.list.ItemYoutube
import com.telnerio.core.ui.list.SeparatorDecoration
import com.telnerio.ui.video.player.VideoPlayerActivity
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.FragmentSingleListWithAnimatedSkeletonBinding

class VideoListFragment : BaseFragment() {

    private var categoryId: Int? = 0
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()
    /**
     * This section is added to the adapter once in onCreate; each result replaces its contents
     * through update rather than adding new sections.
     */
    private val placeholderSection = Section()

    //View Model
    private val model: VideoListViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelFactory(requireContext().applicationContext)).get(
            VideoListViewModel::class.java
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This gives 0 when the key is absent, or null when the fragment has no arguments.
        categoryId = arguments?.getInt(CATEGORY_ID)
        groupAdapter.setOnItemClickListener(onItemClickListener)
        groupAdapter.add(placeholderSection)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding =
            FragmentSingleListWithAnimatedSkeletonBinding.inflate(inflater)

        //Add predefine xml layout to ListPlaceholder
        binding.shimmerLinearLayout.addView(
            layoutInflater.inflate(
                R.layout.skeleton_screen_item_video,
                null
            )
        )
        binding.shimmerFrameLayout.startShimmer()
        binding.list.adapter = groupAdapter
        getDividerDecorator()?.let { binding.list.addItemDecoration(it) }
        observeRequest(binding)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, so returning from the back stack or a configuration
        // change fetches the list again.
        model.getVideoList(categoryId)
    }

    private val onItemClickListener = OnItemClickListener { item, _ ->
        when (item) {
            is ItemLinearImageText -> {
                // Category rows carry TYPE_CATEGORY, so their Int id becomes a string here and is
                // converted back to an Int in onClickResourceItem; taps on any other item type are
                // ignored.
                onClickResourceItem(item.itemId.toString(), item.fragmentType)
            }

            is ItemYoutube -> {
                onClickResourceItem(item.videoId, AppConstants.TYPE_PLAY_VIDEO)
            }
        }
    }

    private fun onClickResourceItem(id: String, type: String) {
        // A type other than these two constants does nothing.
        if (type == AppConstants.TYPE_PLAY_VIDEO) {
            val intent = Intent(context, VideoPlayerActivity::class.java)
            intent.putExtra("videoId", id)
            startActivity(intent)
        } else if (type == AppConstants.TYPE_CATEGORY) {
            val intent = Intent(context, VideoListActivity::class.java)
            intent.putExtra("categoryId", id.toInt())
            startActivity(intent)

        }
    }

    private fun getYouTubeThumbnailUrl(videoId: String): String {
        // Keeps only the part before the first '?', so an id like abc?t=10 becomes abc.
        val id = videoId.split("?")[0]
        return "https://img.youtube.com/vi/$id/0.jpg"
    }

    private fun observeRequest(binding: FragmentSingleListWithAnimatedSkeletonBinding) {
        // The view model belongs to the activity and LiveData keeps its last value, so a freshly
        // created view's observer receives the previous result at once.
        model.request.observe(this) {
            (activity as VideoListActivity).supportActionBar?.title = it.name
            val sections = mutableListOf<Section>()
            //Create a section
            val videosSection = Section()
            // The section is hidden while it has no rows, that is, when both the video and
            // category lists are empty.
            videosSection.setHideWhenEmpty(true)
            for (video in it.videos!!) {
                // This builds H:MM:SS or MM:SS from a count of seconds. For 3725, the seconds are
                // 5, giving 05; the minutes are 62 % 60 = 2, giving 02:; the hours are 1, giving
                // 1:; the result is 1:02:05. For 75, it gives 01:15 with no hour part.
                val second = video.duration.rem(60).let { if (it < 10) "0$it" else it.toString() }
                val minute: String =
                    (video.duration.div(60)).rem(60).let { if (it < 10) "0$it:" else "$it:" }
                val hour: String = (video.duration.div(60)).div(60).let { if (it != 0) "$it:" else "" }
                val duration = hour + minute + second

                videosSection.add(
                    ItemYoutube(
                       video.youtubeId,
                       video.title,
                       getYouTubeThumbnailUrl(video.youtubeId),
                        duration.toString(),0
                    )
                )
            }
            // Categories are added after the videos in the same section.
            for (category in it.categories!!) {
                videosSection.add(
                    ItemLinearImageText(
                        category.id,
                        category.name,
                        "",
                        R.drawable.previous,
                        R.drawable.arrow_blue,
                        AppConstants.TYPE_CATEGORY
                    )
                )
            }
            sections.add(videosSection)

            //Now add it to placeholder adapter
            placeholderSection.update(sections)
            //Stop shimmer placeholder & show actual view
            binding.shimmerFrameLayout.stopShimmer()
            // The skeleton is hidden and the list shown on the first result; later results only
            // update the section.
            binding.shimmerFrameLayout.visibility = View.GONE
            binding.list.visibility = View.VISIBLE
        }
    }

    private fun getDividerDecorator(): SeparatorDecoration? {
        // The context is null before the fragment is attached, in which case no separator is added
        // to the list.
        return context?.let {
            SeparatorDecoration.Builder(it)
                .color(0)
                .setMargin(16f)
                .build()
        }
    }


    companion object {
        const val CATEGORY_ID = "categoryId"

        /**
         * The id is stored in the arguments so it survives fragment recreation.
         */
        fun newInstance(categoryId: Int): VideoListFragment {
            val fragment = VideoListFragment()
            val bundle = Bundle()
            bundle.putInt(CATEGORY_ID, categoryId)
            fragment.arguments = bundle
            return fragment
        }
    }

}
