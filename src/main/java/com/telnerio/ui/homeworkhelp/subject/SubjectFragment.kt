/*
 * Shows a paged list of homework-help questions for one subject, with an "ask your question" entry
 * above it and ContentItem entries placed among the question cards. The subject id from the
 * arguments is put into a query path. Each page that the activity-scoped view model delivers
 * replaces that path with the page's next link, so the first load in onResume and every
 * infinite-scroll request read the same field. Question cards are appended to sections held in
 * fields, so they outlive a recreated view. A page saying the user has no phone number sends the
 * user to phone-number entry and finishes the host activity.
 */
package com.telnerio.ui.homeworkhelp.subject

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
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.telnerio.core.ui.list.ItemAskQuestion
import com.telnerio.core.ui.list.SeparatorDecoration
import com.telnerio.ui.authentication.phonenumber.PhoneNumberActivity
import com.telnerio.ui.homeworkhelp.HomeworkHelpActivity
import com.telnerio.ui.homeworkhelp.HomeworkHelpUtils
import com.telnerio.ui.homeworkhelp.HomeworkHelpViewModel
import com.telnerio.ui.homeworkhelp.ask.AskQuestionActivity
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.FragmentSingleListWithAnimatedSkeletonBinding

class SubjectFragment : BaseFragment() {

    /**
     * Scoped to the activity, so the instance is shared with other users of that activity. It is
     * lazy because a context only exists once the fragment is attached, and the `!!` throws if it
     * is first read while detached.
     */
    private val viewModel : HomeworkHelpViewModel by lazy {
        val factory = ViewModelFactory(context!!.applicationContext)
        ViewModelProvider(
            activity!!,
            factory
        ).get(HomeworkHelpViewModel::class.java)
    }

    private val groupAdapter = GroupAdapter<GroupieViewHolder>()
    private val subjectQuestionsSection = Section()
    private val askQuestionSection = Section()
    private var loadData = true
    private var  layoutManager: GridLayoutManager? = null
    /**
     * Running position used by loadAd. Each page resets it to moreInfo.startCount, and it rises by
     * one per question card.
     */
    private var index = 1
    private var subjectId: Int? = 0
    private var selectedSubjects: List<Subject>? = null
    /**
     * Last page handled by the observer, compared by identity to detect a re-delivered page.
     */
    private var lastQuestionList: Any? = null


    /**
     * Template for the first request. onCreate replaces the placeholder once, and each page then
     * overwrites the field with its next link. A null or empty value stops further loading.
     */
    var subjectQuestionUrl: String? = "/v1/help/questions/student/?limit=10&offset=0&category_id={0}"

    companion object {
        const val SUBJECT_ID = "subjectId"
        fun newInstance(subjectId: Int) : SubjectFragment {
            val fragment = SubjectFragment()
            val args = Bundle()
            args.putInt(SUBJECT_ID, subjectId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        subjectId = arguments?.getInt(SUBJECT_ID)
        // For example, subjectId 5 gives "...&category_id=5".
        subjectQuestionUrl = subjectQuestionUrl?.replace("{0}", subjectId.toString())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) : View? {
        val binding: FragmentSingleListWithAnimatedSkeletonBinding = FragmentSingleListWithAnimatedSkeletonBinding.inflate(inflater)

        val layoutSubjectSkeletonView = layoutInflater.inflate(R.layout.skeleton_screen_item_homework_help, null)
        binding.shimmerLinearLayout.addView(layoutSubjectSkeletonView)
        binding.shimmerFrameLayout.startShimmer()

        // Twelve columns. Each item chooses its width through the adapter's spanSizeLookup, set on
        // the layout manager below.
        groupAdapter.spanCount = 12

        // The order of adding puts the ask-question section above the questions.
        groupAdapter.add(askQuestionSection)
        groupAdapter.add(subjectQuestionsSection)


        layoutManager = GridLayoutManager(context, groupAdapter.spanCount)
        layoutManager!!.spanSizeLookup = groupAdapter.spanSizeLookup
        binding.list.layoutManager = layoutManager
        binding.list.adapter = groupAdapter

        binding.list.apply {
            addOnScrollListener(
                object: InfiniteScrollListener(layoutManager as LinearLayoutManager) {
                    override fun onLoadMore(current_page: Int) {
                        // An empty or null next link means the last page was reached, so scrolling
                        // requests nothing more.
                        if (subjectQuestionUrl.isNullOrEmpty()) return
                        viewModel.getSubjectQuestions(subjectQuestionUrl)
                    }
                }
            )
        }


        observeMyQuestionSection(binding)

        val itemDecorator = getDividerDecorator()
        itemDecorator?.let {
            binding.list.addItemDecoration(it)
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Loads only on the first resume of this fragment instance. Later resumes and recreated
        // views reuse the filled sections instead of fetching page one again.
        if(loadData) {
            initViewData()
            loadData = false
        }
    }

    private fun initViewData() {
        setAskQuestionSection()
        viewModel.getSubjectQuestions(subjectQuestionUrl)
    }

    private fun getDividerDecorator(): SeparatorDecoration? {
        return context?.let {
            SeparatorDecoration.Builder(it)
                .color(Color.TRANSPARENT)
                .setMargin(16.0f)
                .build()
        }
    }

    private fun setAskQuestionSection() {
        val items = listOf<Section>(
            Section(
                listOf(
                    ItemAskQuestion(
                        getString(R.string.ask_your_question),
                        onItemClickListener
                    )
                )
            )
        )
        askQuestionSection.update(items)
    }

    private val onItemClickListener = View.OnClickListener {
        val intent = Intent(context, AskQuestionActivity::class.java)
        // putStringArrayListExtra needs an ArrayList, hence the cast of the converted subject
        // names.
        val list = HomeworkHelpUtils.subjectListConvertor(selectedSubjects)
        intent.putStringArrayListExtra(
            "selectedSubject",
            list as ArrayList<String>
        )
        intent.putExtra(SUBJECT_ID, subjectId)
        startActivity(intent)
    }

    /**
     * Bound to viewLifecycleOwner, so each new view gets its own observer and the old one is
     * removed when its view is destroyed.
     */
    private fun observeMyQuestionSection(binding: FragmentSingleListWithAnimatedSkeletonBinding) {
        viewModel.subjectQuestions.observe(
            viewLifecycleOwner,
            Observer { questionList ->

                // A recreated view receives the last page again. Its items are already in the
                // retained section, so only the new view is updated.
                if (questionList === lastQuestionList) {
                    binding.shimmerFrameLayout.stopShimmer()
                    binding.shimmerFrameLayout.visibility = View.GONE
                    binding.list.visibility = View.VISIBLE
                    return@Observer
                }
                lastQuestionList = questionList

                // When the page has no moreInfo, index keeps counting on from the previous page.
                val moreInfo = questionList.moreInfo
                moreInfo?.also {
                    index = it.startCount
                }

                // If the number is missing, this starts another activity and finishes the host.
                // The rest of the page is still added to the list.
                checkForMobileNumber(questionList.hasPhoneNumber)
                subjectQuestionUrl = questionList.next
                selectedSubjects = questionList.subjects

                // loadAd runs before index++, so it sees the 1-based position of the card about to
                // be added. With startCount 1 and marker 5, the top item goes before the first
                // card and the middle item before the fifth.
                questionList.results?.forEach { question ->
                    questionList.moreInfo?.let {
                        loadAd(it)
                    }
                    index++
                    subjectQuestionsSection
                        .add(
                            ItemHWQuestionCard(
                                context,
                                question.id,
                                question.text,
                                Util.getFormattedDate(question.updatedAt, "MMM dd, yyyy, hh:mm:ss a"),
                                question.userName,
                                question.categoryFullName,
                                question.category,
                                question.categoryName,
                                question.answers,
                                btnClickedListener
                            )
                        )
                }

                binding.shimmerFrameLayout.stopShimmer()
                binding.shimmerFrameLayout.visibility = View.GONE
                binding.list.visibility = View.VISIBLE
            }
        )
    }

    private fun checkForMobileNumber(hasPhoneNumber: Boolean) {
        if(!hasPhoneNumber) {
            val intent = Intent(context, PhoneNumberActivity::class.java)
            intent.putExtra("message", getString(R.string.hh_mobile_message))
            intent.putExtra("source", "10")
            startActivity(intent)
            (activity as HomeworkHelpActivity).finish()
        }
    }

    // Adds the top content item at the first position and the middle one at the marker position
    private fun loadAd(moreInfo: MoreInfo) {
        // Branches are checked in order, so a marker of 1 only inserts the top item. A blank app
        // id inserts nothing.
        when (index) {
            1 -> {
                val adPublisherAppId = moreInfo.topContentApp
                if (adPublisherAppId.isNotEmpty()) {
                    val item = ContentItem(adPublisherAppId, context)
                    subjectQuestionsSection.add(item)
                }
            }
            moreInfo.marker -> {
                val adPublisherAppId = moreInfo.middleContentApp
                if (adPublisherAppId.isNotEmpty()) {
                    val item = ContentItem(adPublisherAppId, context)
                    subjectQuestionsSection.add(item)
                }
            }
        }
    }

    /**
     * Asks for confirmation before reporting. Only the positive button sends a report, made from
     * the card's question id with the type "question". The negative button just closes the dialog.
     */
    private fun showConfirmDeleteTaskDialog(item: ItemHWQuestionCard) {
        AlertDialog.Builder(requireActivity())
            .setTitle("Confirmation required")
            .setMessage("Are you sure you want to report this item?")
            .setPositiveButton(
                getString(R.string.yes)
            ) {
                    dialog, which ->

                val reportRequest = ReportRequest(item.questionId, "question")
                viewModel.report(reportRequest)
            }.setNegativeButton(getString(R.string.no), null).create().show()
    }

    /**
     * Shared by every card. Each callback receives the card that was tapped, so there is no
     * per-card state here.
     */
    private val btnClickedListener = object: ItemHWQuestionCard.OnBtnClickedListener {
        override fun onBtnMoreClicked(item: ItemHWQuestionCard) {

            // The cancel entry has an empty action, so choosing it does nothing.
            var itemList = arrayListOf<BottomMenuItem>(
                BottomMenuItem(R.drawable.ic_warning_black_24dp, getString(R.string.report_content), action = {
                    showConfirmDeleteTaskDialog(item)
                }),
                BottomMenuItem(R.drawable.ic_clear_black_24dp, getString(R.string.cancel), action = {}),
            )
            // Uses the host activity, and the `!!` throws if the fragment is detached when the
            // button is tapped.
            val dialog = BottomSheetMenu(activity!!, itemList)
            dialog.show()
        }

        override fun onBtnAnswerClicked(item: ItemHWQuestionCard) {
            // Opens the question with its answers using the tapped card and the current context.
            HomeworkHelpUtils.openQuestionWithAnswers(item, context)
        }
    }
}
