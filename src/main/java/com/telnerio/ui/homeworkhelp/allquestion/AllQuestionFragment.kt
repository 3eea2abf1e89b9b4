/*
 * Shows the homework-help screen as one grid list with three stacked sections: an ask-question
 * card, a card of the user's subjects used as a filter, and a paged list of student questions.
 * Data flows one way: the fragment asks the activity-scoped HomeworkHelpViewModel for a page URL,
 * and a single LiveData observer appends each new page, stores the next-page URL for the scroll
 * listener and inserts content items at set positions. A subject filter or a resume with no
 * subjects clears the list and paging state, then fetches the first page again. The observer also
 * sends users without a phone number to PhoneNumberActivity and closes the host.
 */
package com.telnerio.ui.homeworkhelp.allquestion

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
import com.telnerio.core.ui.list.ItemAskQuestion
import com.telnerio.core.ui.list.ItemHwSelectedSubjectCard
import com.telnerio.core.ui.list.SeparatorDecoration
import com.telnerio.ui.authentication.phonenumber.PhoneNumberActivity
import com.telnerio.ui.homeworkhelp.HomeworkHelpActivity
import com.telnerio.ui.homeworkhelp.HomeworkHelpUtils
import com.telnerio.ui.homeworkhelp.HomeworkHelpViewModel
import com.telnerio.ui.homeworkhelp.ask.AskQuestionActivity
import com.telnerio.ui.profile.SubjectSelectionActivity
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.FragmentSingleListWithAnimatedSkeletonBinding
import unnamed.gone
import unnamed.show

class AllQuestionFragment : BaseFragment() {
    companion object {
        fun newInstance() =
            AllQuestionFragment()
    }

    // Shared with the hosting activity
    private val viewModel: HomeworkHelpViewModel by lazy {
        ViewModelProvider(
            activity!!, ViewModelFactory(
                context!!.applicationContext
            )
        ).get(HomeworkHelpViewModel::class.java)
    }
    private lateinit var binding: FragmentSingleListWithAnimatedSkeletonBinding
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()
    private val askQuestionSection = Section()
    private val subjectSelectionSection = Section()
    private val questionsSection = Section()
    private var layoutManager: GridLayoutManager? = null
    private lateinit var infiniteScrollListener: InfiniteScrollListener
    private var selectedSubjects: List<Subject>? = null
    /**
     * Holds the last response the observer handled, so that a repeat delivery of the same object,
     * such as LiveData replaying its value to a new view, does not append that page's questions
     * again.
     */
    private var lastQuestionResponse: Any? = null
    /**
     * True until the first resume has loaded the first page.
     */
    private var loadData = true
    /**
     * Running position of the next question in the whole list; each response resets it from its
     * startCount, and loadAd compares it with the ad positions.
     */
    private var index = 1

    /**
     * URL of the next page; the observer replaces it with the response's next link, and a null or
     * empty value stops infinite scrolling.
     */
    var studentQuestionUrl: String? = "/v1/help/questions/student/?limit=10&offset=0"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentSingleListWithAnimatedSkeletonBinding.inflate(inflater)
        binding.apply {
            shimmerLinearLayout.addView(layoutInflater.inflate(R.layout.skeleton_screen_item_homework_help,null))
            shimmerFrameLayout.startShimmer()
            groupAdapter.apply {
                // Twelve columns let each Groupie item choose its own width through the adapter's
                // span size lookup, which is installed on the layout manager below.
                spanCount = 12
            }
            // Sections are added once in this order, so later updates replace their contents
            // without moving them.
            groupAdapter.add(askQuestionSection)
            groupAdapter.add(subjectSelectionSection)
            groupAdapter.add(questionsSection)
            this@AllQuestionFragment.layoutManager = GridLayoutManager(context, groupAdapter.spanCount).apply {
                spanSizeLookup = groupAdapter.spanSizeLookup
            }
            list.apply {
                layoutManager = this@AllQuestionFragment.layoutManager
                adapter = groupAdapter
                infiniteScrollListener = object : InfiniteScrollListener(this@AllQuestionFragment.layoutManager!!) {
                    // The page number is ignored; paging depends only on the stored next URL.
                    override fun onLoadMore(current_page: Int) {
                        if (!studentQuestionUrl.isNullOrEmpty()) {
                            viewModel.getStudentQuestions(studentQuestionUrl)
                        }
                    }
                }
                addOnScrollListener(infiniteScrollListener)
            }

            observeAllQuestionSection(this)
            // Returns null and adds no divider when the fragment has no context.
            getDividerDecorator()?.let { list.addItemDecoration(it) }
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Loads the first page only once per fragment instance. Later resumes keep the list and
        // its paging state, unless the user has no subjects yet.
        if (loadData) {
            initViewData()
            loadData = false
        } else if (selectedSubjects?.isEmpty() == true) {
            infiniteScrollListener.resetAll()
            questionsSection.clear()
            studentQuestionUrl = null
            viewModel.getStudentQuestions("/v1/help/questions/student/?limit=10&offset=0")
        }
    }

    private fun initViewData() {
        setAskQuestionSection()
        viewModel.getStudentQuestions(studentQuestionUrl)
    }

    private fun getDividerDecorator(): SeparatorDecoration? {
        return context?.let {
            SeparatorDecoration.Builder(it).color(Color.TRANSPARENT).setMargin(16f).build()
        }
    }

    private fun setAskQuestionSection() {
        val list = ArrayList<Section>()
        // The card's click goes to onItemClickListener, which either starts asking a question or
        // offers subject selection.
        list.add(Section().apply { add(ItemAskQuestion(getString(R.string.ask_your_question), onItemClickListener)) }
        )
        askQuestionSection.update(list)
    }

    private fun observeAllQuestionSection(binding: FragmentSingleListWithAnimatedSkeletonBinding) {
        val questionObserver = viewModel.studentQuestions
        questionObserver.observe(viewLifecycleOwner, Observer {
            // For example, with startCount 1 the first question of this page is checked at
            // position 1.
            it.moreInfo?.let {moreInfo->index=moreInfo.startCount}
            val isNewResponse = it !== lastQuestionResponse
            lastQuestionResponse = it
            // This runs on every response, so a missing phone number ends the screen even on later
            // pages.
            checkForMobileNumber(it.hasPhoneNumber)
            binding.loder.gone()
            // The last page's next value ends paging through the null-or-empty check in
            // onLoadMore.
            studentQuestionUrl = it.next
            // Subjects are taken from the first response with a non-empty list. Later pages and
            // subject filtering keep this list, so the card always shows the full set.
            if (selectedSubjects.isNullOrEmpty()) {
                selectedSubjects = it.subjects
            }
            val list = ArrayList<Section>()
            list.add(Section().apply {
                add(
                    ItemHwSelectedSubjectCard(
                        context,
                        selectedSubjects,
                        addBtnClickListener
                    ) { categoryId ->
                        // Restart the question list for the chosen subject
                        infiniteScrollListener.resetAll()
                        questionsSection.clear()
                        studentQuestionUrl = null

                        binding.loder.show()
                        if (categoryId != null) {
                            viewModel.getStudentQuestions("/v1/help/questions/student/?limit=10&offset=0&category_id=" + categoryId)
                        } else {
                            viewModel.getStudentQuestions("/v1/help/questions/student/?limit=10&offset=0")
                        }
                    }
                )
            }
            )
            // The subject card is rebuilt on every delivery, even a repeated one, so its filter
            // callback always uses the current binding.
            subjectSelectionSection.update(list)
                // Inside this loop, it still refers to the response and question to the item; ads
                // are checked before index grows, so an ad goes above the question at its
                // position.
                if (isNewResponse) it.results?.forEach {question->
                    it.moreInfo?.let { moreInfo ->
                        loadAd(moreInfo= moreInfo)
                    }
                    // With startCount 1 and marker 4, the top ad comes before the first question
                    // and the middle ad before the fourth.
                    index++
                    questionsSection.add(
                        ItemHWQuestionCard(
                            context, question.id,
                            question.text,
                            Util.getFormattedDate(
                                question.updatedAt,
                                "MMM dd, yyyy, hh:mm:ss a"
                            ),
                            question.userName,
                            question.categoryFullName,
                            question.category,
                            question.categoryName,
                            question.answers,
                            btnClickedListener
                        )
                    )
                }

            // The skeleton is hidden after the first delivery and stays hidden for later pages.
            binding.shimmerFrameLayout.stopShimmer()
            binding.shimmerFrameLayout.visibility=View.GONE
            binding.list.visibility=View.VISIBLE
        })

    }

    private fun checkForMobileNumber(hasMobileNumber: Boolean) {
        // Opens phone entry with a message and source tag, then finishes the host activity so the
        // list is not shown without a number.
        if (!hasMobileNumber) {
            val i = Intent(context, PhoneNumberActivity::class.java)
            i.putExtra("message", getString(R.string.hh_mobile_message))
            i.putExtra("source", "10")
            startActivity(i)
            (activity as HomeworkHelpActivity).finish()
        }
    }

    private val addBtnClickListener = object : ItemHwSelectedSubjectCard.OnBtnClickedListener {
        // Opens subject selection for the user's stored class category; the new subjects are
        // picked up in onResume.
        override fun onAddSubjectButtonClicked(item: ItemHwSelectedSubjectCard) {
            startActivity(Intent(context, SubjectSelectionActivity::class.java).apply {
                putExtra("categoryId", AppPreferences.getUserClassCategory())
            })
        }
    }

    private val btnClickedListener = object : ItemHWQuestionCard.OnBtnClickedListener {
        // Shows a bottom sheet with a report option, which asks for confirmation, and a cancel
        // option that does nothing.
        override fun onBtnMoreClicked(item: ItemHWQuestionCard) {
            val dialogMenuItems = arrayListOf(
                BottomMenuItem(
                    R.drawable.ic_warning_black_24dp,
                    name = getString(R.string.report_content)
                ) {
                    showConfirmDeleteTaskDialog(item)
                },
                BottomMenuItem(
                    R.drawable.ic_clear_black_24dp,
                    name = getString(R.string.cancel)
                ) { }
            )
            BottomSheetMenu(activity!!, dialogMenuItems).show()
        }

        override fun onBtnAnswerClicked(item: ItemHWQuestionCard) {
            // Opening the answers is delegated to HomeworkHelpUtils with the tapped card.
            HomeworkHelpUtils.openQuestionWithAnswers(item, context)
        }
    }

    private val onItemClickListener = View.OnClickListener { _ ->
        if(!selectedSubjects.isNullOrEmpty()) {
            startActivity(Intent(context, AskQuestionActivity::class.java).apply {
                putStringArrayListExtra(
                    "selectedSubject",
                    HomeworkHelpUtils.subjectListConvertor(selectedSubjects) as ArrayList<String>
                )
            })
        }else{
            val builder= AlertDialog.Builder(activity)
            builder.setTitle("")
                .setMessage(getString(R.string.add_subjects_confirmation))
                .setPositiveButton(getString(R.string.yes)){
                        di, i ->
                    startActivity(Intent(context,SubjectSelectionActivity::class.java).apply {
                        putExtra("categoryId",AppPreferences.getUserClassCategory())
                    })
                }
                .setNegativeButton(getString(R.string.no), null)
            val dialog = builder.create()
            dialog.show()

        }
    }

    /**
     * Inserts content before the question at the current index: top content at position 1 and
     * middle content at the marker position. Empty content strings add nothing.
     */
    private fun loadAd(moreInfo: MoreInfo) {

        when (index) {
            1 -> {
                moreInfo.topContentApp.let {
                    if (it.isNotEmpty())
                        questionsSection.add(ContentItem(it, context))
                }
            }
            // If marker equals 1, only the top branch runs, because a when expression takes the
            // first matching branch.
            moreInfo.marker -> {
                moreInfo.middleContentApp.let {
                    if (it.isNotEmpty())
                        questionsSection.add(ContentItem(it, context))
                }
            }
        }
    }

    private fun showConfirmDeleteTaskDialog(item: ItemHWQuestionCard) {
        val builder: android.app.AlertDialog.Builder = android.app.AlertDialog.Builder(requireActivity())
        builder.setTitle("Confirmation required")
            .setMessage("Are you sure you want to report this item?")
            .setPositiveButton(getString(R.string.yes)){
                    di, i ->
                val request= ReportRequest(item.questionId,"question")
                viewModel.report(request)
            }
            .setNegativeButton(getString(R.string.no), null)
        val dialog = builder.create()
        dialog.show()

    }

}
