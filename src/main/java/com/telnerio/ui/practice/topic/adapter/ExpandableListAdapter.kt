/*
 * Feeds an ExpandableListView with practice chapters from a topic-wise response: one header row
 * per chapter, with that chapter's topics drawn as rows inside the header's own container when it
 * is expanded. Each row shows attempted and total counts, a score and a progress bar, plus a
 * button. The button reads Start, Continue or Retake All when the user has a subscription or the
 * chapter's free flag is true, and shows a lock icon otherwise. The adapter keeps the selected
 * chapter and topic ids as shared state. A button click stores the id, calls notifyDataSetChanged
 * so every visible row repaints its highlight, then opens either the practice screen or the
 * subscription screen.
 */
package com.telnerio.ui.practice.topic.adapter

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ExpandableListView

import androidx.core.content.ContextCompat

import com.telnerio.api.model.practice.topicwise.Chapter
import com.telnerio.api.model.practice.topicwise.PracticeTopicWiseResponse
import com.telnerio.api.model.practice.topicwise.Topic
import com.telnerio.ui.practice.PracticeActivity
import com.telnerio.ui.subscription.SubscriptionActivity

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemListHeaderCollapsibleBinding
import `in`.dravitra.TelneRio.databinding.ItemTopicProgressBinding

/**
 * The list view is held so each header's show-more area can expand or collapse its own group; the
 * response is only read here, never changed.
 */
class ExpandableListAdapter(
    val context: Context,
    private val response: PracticeTopicWiseResponse,
    private val expandableListView: ExpandableListView
) :
    BaseExpandableListAdapter() {

    /**
     * Inflater for header rows; topic rows get their own inflater on each bind.
     */
    private val inflater = LayoutInflater.from(context)
    /**
     * Id of the chapter whose button is highlighted; set first by the constructor's default pick
     * and afterwards by each header button click.
     */
    private var selectedChapterId: Int? = null
    /**
     * Id of the highlighted topic; it stays null, so no topic is highlighted, until a topic button
     * is clicked.
     */
    private var selectedTopicId: Int? = null
    init {
        highlightTakeTestButton()
    }

    /**
     * Picks the default highlighted chapter. Without a subscription it takes the first chapter
     * whose free flag is true, and leaves null if there is none. With a subscription it takes the
     * first chapter with attempted below total: chapters at 10/10 and 3/10 select the second. If
     * every chapter is complete, it falls back to the first chapter.
     */
    private fun highlightTakeTestButton() {
        if (selectedChapterId != null) return // already selected

        // Guards the later first() call, which would throw on an empty chapter list.
        if (response.chapters.isEmpty()) return

        if (!response.hasSubscription) {
            for (chapter in response.chapters) {
                // The flag is nullable, so null counts the same as false.
                if (chapter.isFreeInLearn8 == true) {
                    selectedChapterId = chapter.id
                    break
                }
            }
            return
        } else {
            // Find first chapter with unanswered questions
            for (chapter in response.chapters) {
                if (chapter.attemptedQuestions < chapter.totalQuestions) {
                    selectedChapterId = chapter.id
                    break
                }
            }
            // All chapters fully attempted: fall back to the first one
            if (selectedChapterId == null) {
                selectedChapterId = response.chapters.first().id
            }
        }

    }


    override fun getGroup(groupPosition: Int): Chapter = response.chapters[groupPosition]
    override fun getChild(
        groupPosition: Int,
        childPosition: Int
    ): Topic = response.chapters[groupPosition].topics[childPosition]

    /**
     * Ids are plain positions, so they follow list order rather than chapter ids.
     */
    override fun getGroupId(groupPosition: Int): Long =
        groupPosition.toLong()

    override fun getChildId(groupPosition: Int, childPosition: Int): Long =
        childPosition.toLong()

    override fun hasStableIds(): Boolean = true
    override fun getGroupCount(): Int = response.chapters.size
    override fun getChildrenCount(groupPosition: Int): Int =
        response.chapters[groupPosition].topics.size

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true

    /**
     * Topic rows are built inside the group view's container, so the list's own child slots
     * receive a blank View.
     */
    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View = View(context)

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        // A recycled header is rebound rather than inflated again, so every field set below must
        // be reset on each call.
        val binding: ItemListHeaderCollapsibleBinding = if (convertView == null) {
            ItemListHeaderCollapsibleBinding.inflate(inflater)
        } else {
            ItemListHeaderCollapsibleBinding.bind(convertView)
        }


        val chapter = getGroup(groupPosition)
        // Masks the night bits out of uiMode to choose the white or black lock icon.
        val isNightMode = (context.resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        val drawableStartValue = ContextCompat
            .getDrawable(context, R.drawable.start_button_background)
        val drawableStartSelected = ContextCompat
            .getDrawable(context, R.drawable.start_button_selected_background)

        binding.tvTopicName.text = chapter.name
        binding.tvAnswered.text = "${chapter.attemptedQuestions}/${chapter.totalQuestions} Answered"
        binding.tvCorrectPercent.text = "Score ${chapter.score}%"
        binding.progressBar.isEnabled = false
        // max is set before the two progress values because ProgressBar clamps them to the current
        // max; the secondary progress shows correct answers beneath the attempted ones.
        binding.progressBar.max = chapter.totalQuestions
        binding.progressBar.secondaryProgress = chapter.correctQuestion
        binding.progressBar.progress = chapter.attemptedQuestions
        val attemptedCount = chapter.attemptedQuestions
        val questionCount = chapter.totalQuestions
        val isFreeInLearn8 = chapter.isFreeInLearn8

        // Unlocked chapters get a text label. The equality test comes first, so 0 of 0 reads
        // Retake All, 4 of 10 reads Continue and 0 of 10 reads Start.
        if (response.hasSubscription || isFreeInLearn8 == true) {
            val label = when {
                attemptedCount == questionCount -> "Retake All"
                attemptedCount > 0 -> "Continue"
                else -> "Start"
            }
            showGroupText(binding, label)
        } else {
            showGroupIcon(binding, isNightMode)
        }

        // Only the header matching selectedChapterId gets the selected background with white text.
        // All other headers are reset to the default, which matters when a view is recycled.
        if (selectedChapterId == null || selectedChapterId != chapter.id) {
            binding.btnStart.background = drawableStartValue
            binding.btnText.setTextColor(ContextCompat.getColor(context, com.paytm.pgsdk.R.color.black))
        } else {
            binding.btnStart.background = drawableStartSelected
            binding.btnText.setTextColor(ContextCompat.getColor(context, com.paytm.pgsdk.R.color.white))
        }

        // The selection is stored and the list redrawn before the next screen opens, so the
        // highlight moves to this chapter.
        binding.btnStart.setOnClickListener {
            selectedChapterId = chapter.id
            notifyDataSetChanged()

            // Both targets receive the chapter id under categoryId; a locked chapter sends the
            // user to the subscription screen instead of practice.
            if (response.hasSubscription || isFreeInLearn8 == true) {
                val intent = Intent(context, PracticeActivity::class.java)
                intent.putExtra("categoryId", chapter.id)
                context.startActivity(intent)
            } else {
                val intent = Intent(context, SubscriptionActivity::class.java)
                intent.putExtra("categoryId", chapter.id)
                context.startActivity(intent)
            }
        }

        // Handle child expansion
        binding.childContainer.removeAllViews()
        // Topic rows are rebuilt on every bind after the container is cleared, so a recycled
        // header never shows another chapter's topics.
        if (isExpanded) {
            binding.childContainer.visibility = View.VISIBLE
            val inflater = LayoutInflater.from(context)

            chapter.topics.forEachIndexed { index, topic ->
                val topicBinding = ItemTopicProgressBinding.inflate(
                    inflater,
                    binding.childContainer,
                    false
                )
                topicBinding.tvTopicName.text = topic.name
                topicBinding.tvAnswered.text = "${topic.attemptedQuestions}/${topic.totalQuestions} Answered"
                topicBinding.tvCorrectPercent.text = "Score ${topic.score}%"
                topicBinding.progressBar.max = topic.totalQuestions
                topicBinding.progressBar.progress = topic.attemptedQuestions
                topicBinding.progressBar.secondaryProgress = topic.correctQuestion
                val attemptedCount = topic.attemptedQuestions
                val questionCount = topic.totalQuestions
                // Topics use their chapter's free flag, so a topic is locked or unlocked together
                // with its chapter.
                if (response.hasSubscription || isFreeInLearn8 == true) {
                    val label = when {
                        attemptedCount == questionCount -> "Retake All"
                        attemptedCount > 0 -> "Continue"
                        else -> "Start"
                    }
                    showChildText(topicBinding, label)
                } else {
                    showChildIcon(topicBinding, isNightMode)
                }
                val isFirst = index == 0
                val isLast = index == chapter.topics.size - 1
                // isFirst is checked first, so a chapter with a single topic gets the top-row
                // background.
                when {
                    isFirst -> topicBinding.root.background =
                        ContextCompat.getDrawable(context, R.drawable.bg_table_row_top)

                    isLast -> topicBinding.root.background =
                        ContextCompat.getDrawable(context, R.drawable.bg_table_row_bottom)

                    else -> topicBinding.root.background =
                        ContextCompat.getDrawable(context, R.drawable.bg_table_row_middle)
                }

                // The topic highlight is reset on every row in the same way as the header's,
                // comparing against selectedTopicId.
                if (selectedTopicId == null || selectedTopicId != topic.id) {
                    topicBinding.btnStart.background = drawableStartValue
                    topicBinding.btnText.setTextColor(ContextCompat.getColor(context, com.paytm.pgsdk.R.color.black))
                } else {
                    topicBinding.btnStart.background = drawableStartSelected
                    topicBinding.btnText.setTextColor(ContextCompat.getColor(context, com.paytm.pgsdk.R.color.white))
                }

                topicBinding.btnStart.setOnClickListener {
                    selectedTopicId = topic.id
                    notifyDataSetChanged()
                    // Practice receives both the chapter id and the topic id; the subscription
                    // screen gets only the chapter id.
                    if (response.hasSubscription || isFreeInLearn8 == true) {
                        val intent = Intent(context, PracticeActivity::class.java)
                        intent.putExtra("categoryId", chapter.id)
                        intent.putExtra("topicId", topic.id)
                        context.startActivity(intent)
                    } else {
                        val intent = Intent(context, SubscriptionActivity::class.java)
                        intent.putExtra("categoryId", chapter.id)
                        context.startActivity(intent)
                    }
                }


                binding.childContainer.addView(topicBinding.root)
            }
        } else {
            binding.childContainer.visibility = View.GONE
        }

        // Update "Show less/more" and arrow icon
        binding.showHideMore.text = if (isExpanded) "Show less" else "Show more"
        binding.ivChevron.setImageResource(
            if (isExpanded) R.drawable.ic_chevron_up
            else R.drawable.ic_chevron_down
        )

        // Toggling through the list view makes it call getGroupView again with the new isExpanded
        // value, which rebuilds or hides the topic rows and flips the chevron.
        binding.showMoreLayout.setOnClickListener {
            if (expandableListView.isGroupExpanded(groupPosition)) {
                expandableListView.collapseGroup(groupPosition)
            } else {
                expandableListView.expandGroup(groupPosition, true)
            }
        }

        return binding.root
    }

    /**
     * Each of these helpers sets both visibilities because a recycled row may still show the other
     * state.
     */
    private fun showGroupIcon(binding: ItemListHeaderCollapsibleBinding, isNightMode: Boolean) {
        binding.btnText.visibility = View.GONE
        binding.btnIcon.visibility = View.VISIBLE
        binding.btnIcon.setImageResource(if (isNightMode) R.drawable.ic_lock_white_24dp else R.drawable.ic_lock_black_24dp)

    }

    private fun showGroupText(binding: ItemListHeaderCollapsibleBinding, text: String) {
        binding.btnText.text = text
        binding.btnIcon.visibility = View.GONE
        binding.btnText.visibility = View.VISIBLE
    }

    /**
     * Same lock-icon choice as showGroupIcon, applied to a topic row binding.
     */
    private fun showChildIcon(binding: ItemTopicProgressBinding, isNightMode: Boolean) {
        binding.btnText.visibility = View.GONE
        binding.btnIcon.visibility = View.VISIBLE
        binding.btnIcon.setImageResource(if (isNightMode) R.drawable.ic_lock_white_24dp else R.drawable.ic_lock_black_24dp)

    }

    private fun showChildText(binding: ItemTopicProgressBinding, text: String) {
        binding.btnText.text = text
        binding.btnIcon.visibility = View.GONE
        binding.btnText.visibility = View.VISIBLE
    }
}
