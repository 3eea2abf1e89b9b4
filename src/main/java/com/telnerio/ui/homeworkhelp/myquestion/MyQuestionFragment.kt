/*
 * Shows the user's own homework-help questions as a paged grid: a subject-selection card on top,
 * question cards below, and optional content items placed among them. The first onResume asks the
 * activity-scoped HomeworkHelpViewModel for the first page, and the scroll listener asks for each
 * later page using the next URL from the previous result. Every new myQuestions result replaces
 * the subject card, appends its question cards to myQuestionsSection and hides the shimmer
 * skeleton. The sections and paging state live in fields, so they outlast a recreated view and are
 * re-attached to the adapter in onCreateView.
 */
package com.telnerio.ui.homeworkhelp.myquestion

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.telnerio.AppPreferences
import com.telnerio.api.model.homeworkhelp.MoreInfo
import com.telnerio.api.model.homeworkhelp.Subject
import com.telnerio.api.model.homeworkhelp.report.ReportRequest
import com.telnerio.core.Util
import com.telnerio.core.ui.BaseFragment
import com.telnerio.core.ui.InfiniteScrollListener
import com.telnerio.core.ui.ViewModelFactory
import com.telnerio.core.ui.bottomsheet.BottomMenuItem
import com.telnerio.core.ui.bottomsheet.BottomSheetMenu
import com.telnerio.core.ui.item.ContentItem
import com.telnerio.core.ui.item.ItemHWQuestionCard
import com.telnerio.core.ui.list.ItemHwSelectedSubjectCard
import com.telnerio.core.ui.list.SeparatorDecoration
import com.telnerio.ui.authentication.phonenumber.PhoneNumberActivity
import com.telnerio.ui.homeworkhelp.HomeworkHelpActivity
import com.telnerio.ui.homeworkhelp.HomeworkHelpUtils
import com.telnerio.ui.homeworkhelp.HomeworkHelpViewModel
import com.telnerio.ui.profile.SubjectSelectionActivity
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.FragmentSingleListWithAnimatedSkeletonBinding

class MyQuestionFragment : BaseFragment() {

    /**
     * Scoped to the host activity, so the ViewModel and its LiveData outlive this fragment's view;
     * the !! calls throw if the fragment is not attached when this is first read.
     */
    private val viewModel: HomeworkHelpViewModel by lazy {
        ViewModelProvider(
            activity!!,
            ViewModelFactory(context!!.applicationContext)
        ).get(HomeworkHelpViewModel::class.java)
    }
    private val groupAdapter: GroupAdapter<GroupieViewHolder> = GroupAdapter()
    private lateinit var layoutManager: GridLayoutManager
    /**
     * True until the first onResume has started the initial fetch, so later resumes do not fetch
     * again.
     */
    private var loadData = true
    private val myQuestionsSection = Section()
    private val subjectSelectionSection = Section()
    private var selectedSubjects: List<Subject>? = null
    /**
     * Last result added to the sections, so a result replayed to a recreated view is not added
     * again.
     */
    private var handledMyQuestions: Any? = null
    /**
     * Position of the next question card, used by loadAd to place content items; each result with
     * moreInfo resets it to startCount, and it grows by one per card.
     */
    private var index: Int = 1

    /**
     * Next page to fetch, starting with the first ten questions; each result's next replaces it,
     * and once that is null or empty paging stops.
     */
    var myQuestionUrl: String? = "/v1/help/questions/me/?limit=10&offset=0"

    private val btnClickedListener = object : ItemHWQuestionCard.OnBtnClickedListener {

        // Offers a report entry, which asks for confirmation before reporting, and a cancel entry
        // whose action is empty.
        override fun onBtnMoreClicked(item: ItemHWQuestionCard) {
            val bottomMenuItems = arrayListOf(
                BottomMenuItem(
                    R.drawable.ic_warning_black_24dp,
                    getString(R.string.report_content)
                ) {
                    // report action
                    showConfirmDeleteTaskDialog(item)
                },
                BottomMenuItem(R.drawable.ic_clear_black_24dp, getString(R.string.cancel)) {
                    // cancel bottom sheet
                })

            val bottomMenu = BottomSheetMenu(activity!!, bottomMenuItems)
            bottomMenu.show()
        }

        override fun onBtnAnswerClicked(item: ItemHWQuestionCard) {
            HomeworkHelpUtils.openQuestionWithAnswers(item, context)
        }
    }

    private val addBtnClickListener = object : ItemHwSelectedSubjectCard.OnBtnClickedListener {
        override fun onAddSubjectButtonClicked(item: ItemHwSelectedSubjectCard) {
            // Opens subject selection for the class category stored in preferences.
            val intent = Intent(context, SubjectSelectionActivity::class.java)
            intent.putExtra("categoryId", AppPreferences.userClassCategory)
            startActivity(intent)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentSingleListWithAnimatedSkeletonBinding =
            FragmentSingleListWithAnimatedSkeletonBinding.inflate(inflater)

        // create shimmer view
        val view = layoutInflater.inflate(R.layout.skeleton_screen_item_homework_help, null)
        binding.shimmerLinearLayout.addView(view)
        binding.shimmerFrameLayout.startShimmer()

        // Twelve grid spans, with each item's own span size supplied through the adapter's lookup
        // set below.
        groupAdapter.spanCount = 12
        // The sections are fields that keep their items across view recreation, so the adapter is
        // cleared first to hold each section only once.
        groupAdapter.clear()
        groupAdapter.add(subjectSelectionSection)
        groupAdapter.add(myQuestionsSection)
        layoutManager = GridLayoutManager(context, groupAdapter.spanCount)
        layoutManager.spanSizeLookup = groupAdapter.spanSizeLookup

        binding.list.layoutManager = layoutManager
        binding.list.adapter = groupAdapter

        // Each load-more call fetches the current next URL, and the page arrives through the
        // myQuestions observer.
        binding.list.addOnScrollListener(object : InfiniteScrollListener(layoutManager) {
            override fun onLoadMore(currentPage: Int) {
                if (!myQuestionUrl.isNullOrEmpty()) {
                    viewModel.getMyQuestions(myQuestionUrl)
                }
            }
        })

        observeMyQuestionSection(binding)

        val itemDecoration = getDividerDecorator()
        if (itemDecoration != null) {
            binding.list.addItemDecoration(itemDecoration)
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        if (loadData) {
            initViewData()
            loadData = false
        }
    }

    private fun initViewData() {
        viewModel.getMyQuestions(myQuestionUrl)
    }

    private fun getDividerDecorator(): SeparatorDecoration? {
        // Null when the fragment is detached; the transparent color leaves only the margin as
        // spacing between items.
        return context?.run {
            SeparatorDecoration.Builder(this).color(Color.TRANSPARENT)
                .setMargin(16.toFloat())
                .build()
        }
    }

    private fun observeMyQuestionSection(binding: FragmentSingleListWithAnimatedSkeletonBinding) {
        viewModel.myQuestions.observe(viewLifecycleOwner, Observer { result ->
            if (result === handledMyQuestions) {
                // A replay of an already added result only needs the skeleton hidden, because its
                // cards are still in the sections.
                binding.shimmerFrameLayout.stopShimmer()
                binding.shimmerFrameLayout.visibility = View.GONE
                binding.list.visibility = View.VISIBLE
                return@Observer
            }
            handledMyQuestions = result
            // With no moreInfo the counter carries on from the previous page.
            result.moreInfo?.run {
                index = startCount
            }
            // The rest of the result is still added even when this redirects to phone number
            // entry.
            checkForMobileNumber(result.hasPhoneNumber)

            myQuestionUrl = result.next
            selectedSubjects = result.subjects

            // Updating with one section that holds a single card replaces the earlier subject card
            // instead of adding a second one.
            val subjectSelectionSectionList = arrayListOf<Section>()

            val section = Section()
            section.add(
                ItemHwSelectedSubjectCard(
                    context,
                    selectedSubjects,
                    addBtnClickListener
                ) {})
            subjectSelectionSectionList.add(section)
            subjectSelectionSection.update(subjectSelectionSectionList)

            // For each question loadAd runs before the counter grows: with startCount 1 and marker
            // 5, top content goes before the first card and middle content goes before the fifth.
            result.results?.forEach {
                result.moreInfo?.let {
                    loadAd(it)
                }
                index++
                myQuestionsSection.add(
                    ItemHWQuestionCard(
                        context,
                        it.id,
                        it.text,
                        Util.getFormattedDate(it.updatedAt, "MMM dd, yyyy, hh:mm:ss a"),
                        it.userName,
                        it.categoryFullName,
                        it.category,
                        it.categoryName,
                        it.answers,
                        btnClickedListener
                    )
                )
            }

            // Cards are only appended, so every fetched page stays in the list below the earlier
            // ones.
            binding.shimmerFrameLayout.stopShimmer()
            binding.shimmerFrameLayout.visibility = View.GONE
            binding.list.visibility = View.VISIBLE
        })
    }

    /**
     * When the account has no phone number, opens phone number entry with a message and a source
     * extra, then finishes the host; the cast requires the host to be HomeworkHelpActivity.
     */
    private fun checkForMobileNumber(hasMobileNumber: Boolean) {
        if (!hasMobileNumber) {
            val intent = Intent(context, PhoneNumberActivity::class.java)
            intent.putExtra("message", getString(R.string.hh_mobile_message))
            intent.putExtra("source", "10")
            startActivity(intent)
            (activity as HomeworkHelpActivity).finish()
        }
    }

    /**
     * Adds top content when the counter is 1 and middle content when it equals marker; the first
     * branch wins if marker is also 1, and an empty content string adds nothing.
     */
    private fun loadAd(moreInfo: MoreInfo) {
        when (index) {
            1 -> {
                with(moreInfo) {
                    if (topContentApp.isNotEmpty()) {
                        myQuestionsSection.add(ContentItem(topContentApp, context))
                    }
                }
            }
            moreInfo.marker -> {
                with(moreInfo) {
                    if (middleContentApp.isNotEmpty()) {
                        myQuestionsSection.add(ContentItem(middleContentApp, context))
                    }
                }
            }
        }
    }

    /**
     * Only after the user confirms is a report sent with the question's id and the type
     * "question"; the No button just closes the dialog.
     */
    private fun showConfirmDeleteTaskDialog(item: ItemHWQuestionCard) {
        val dialog: AlertDialog = AlertDialog.Builder(requireActivity())
            .setTitle("Confirmation required")
            .setMessage("Are you sure you want to report this item?")
            .setPositiveButton(getString(R.string.yes)) { _, _ ->
                viewModel.report(ReportRequest(item.questionId, "question"))
            }
            .setNegativeButton(getString(R.string.no), null).create()
        dialog.show()
    }

    companion object {
        /**
         * Creates the fragment without arguments, since its state comes from the shared ViewModel
         * and the fixed first-page URL.
         */
        fun newInstance(): MyQuestionFragment {
            return MyQuestionFragment()
        }
    }
}
