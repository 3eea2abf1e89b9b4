/*
 * Shows one subject's dashboard as a single scrolling list built from five Groupie sections.
 * onCreate reads the subject id from the arguments and adds the sections to one adapter in a fixed
 * order: subject card, top ad, downloads, resources, bottom ad. onCreateView shows a shimmer
 * placeholder and observes the view model's request. Each emission replaces every section's
 * contents and swaps the shimmer for the list. onViewCreated then asks the model for the details,
 * after the observer is registered. Row clicks are routed first by item class and then by a type
 * string to the Activity that handles that content.
 */
package com.telnerio.ui.course.subject

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.telnerio.analytics.events.Events
import com.telnerio.core.constants.AppConstants
import com.telnerio.core.ui.BaseFragment
import com.telnerio.core.ui.ViewModelFactory
import com.telnerio.core.ui.item.ContentItem
import com.telnerio.core.ui.list.ItemLinearIndexedText
import com.telnerio.core.ui.list.ItemListHeader
import com.telnerio.core.ui.list.ItemRoundLinearImageText
import com.telnerio.core.ui.list.ItemRoundLinearSingleImageText
import com.telnerio.core.ui.list.ItemSubjectCard
import com.telnerio.core.ui.list.SeparatorDecoration
import com.telnerio.ui.course.chapter.ChapterDashboardActivity
import com.telnerio.ui.course.contenttype.ChapterContentTypeActivity
import com.telnerio.ui.course.ncert.chapter.TBChapterActivity
import com.telnerio.ui.mocktests.testpaperlist.MockTestPaperListActivity
import com.telnerio.ui.practice.topic.PracticeTopicWiseActivity
import com.telnerio.ui.subscription.SubscriptionActivity
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.FragmentSingleListBinding

class SubjectDashboardFragment : BaseFragment() {

    /**
     * Assigned in onCreate; both click paths that log events rely on it, and they can only fire
     * once the list is shown, which happens after onCreate.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Scoped to the host activity rather than this fragment, so other fragments of the same
     * activity share this model instance. It is first touched in onCreateView, when the fragment
     * is attached, so requireActivity and context!! do not throw there.
     */
    private val model: SubjectViewModel by lazy {
        val activity = requireActivity()
        ViewModelProvider(activity, ViewModelFactory(context!!.applicationContext))
                .get(SubjectViewModel::class.java)
    }

    /**
     * Nullable because arguments?.getInt yields null when there is no arguments bundle. If the
     * bundle exists but lacks the key, getInt returns 0 instead.
     */
    private var subjectId: Int? = 0
    /**
     * Refreshed from each emission and forwarded only to the topic-wise practice screen.
     */
    private var subjectName: String = ""

    /**
     * Created with the fragment, not the view, so the same adapter and sections are reattached if
     * the view is rebuilt.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()
    /**
     * Each section is a placeholder whose children are swapped with update(). Display order comes
     * from the add calls in onCreate, not from this declaration order: bottomAdsSection is
     * declared third but shown last.
     */
    private val subjectInfoSection = Section()
    private val topAdsSection = Section()
    private val bottomAdsSection = Section()
    private val downloadSection = Section()
    private val resourceSection = Section()

    private val buttonClickListener: ItemSubjectCard.OnButtonClickListener =
            object : ItemSubjectCard.OnButtonClickListener {
                // Fired from the subscription card, which is only added when a subscription is
                // offered and not yet held.
                override fun onSubscribedButtonClicked(item: ItemSubjectCard) {
                    val analyticsParam = Bundle()

                    // Logged with an empty parameter bundle, the same as the locked-content path
                    // in onClickResourceItem.
                    firebaseAnalytics.logEvent(Events.REDIRECT_TO_SUBSCRIPTION, analyticsParam)

                    Intent(context, SubscriptionActivity::class.java).apply {
                        // Uses the card's id rather than subjectId as the categoryId.
                        putExtra("categoryId", item.id.toInt())
                        startActivity(this)
                    }
                }
            }

    /**
     * Groupie passes every clicked item here. Only three row classes are handled, and each class
     * has its own router. Headers, ads and the subscription card match no branch, so clicks on
     * them do nothing.
     */
    private val onItemClickListener = OnItemClickListener { item, _ ->
        when (item) {
            is ItemRoundLinearImageText -> {
                // fragmentType is the AppConstants type chosen when the row was built in
                // onCreateView, and it decides the destination screen.
                onClickResourceItem(item.id, item.fragmentType)
            }
            is ItemLinearIndexedText -> {
                onClickChapterItem(item.id)
            }
            is ItemRoundLinearSingleImageText -> {
                onClickTextbookItem(item.id, item.fragmentType)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics = Firebase.analytics

        // newInstance always writes this key, so a fragment built that way gets the id that was
        // passed in.
        subjectId = arguments?.getInt(SUBJECT_ID)
        // Sections are added once here. Later emissions only update their contents, so the section
        // order never changes.
        groupAdapter.setOnItemClickListener(onItemClickListener)
        groupAdapter.add(subjectInfoSection)
        groupAdapter.add(topAdsSection)
        groupAdapter.add(downloadSection)
        groupAdapter.add(resourceSection)
        groupAdapter.add(bottomAdsSection)
    }

    /**
     * Wires the list to the adapter and registers the observer that fills it. Loading is started
     * separately in onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentSingleListBinding.inflate(inflater).apply {
            list.adapter = groupAdapter

            // The list stays hidden behind the shimmer until the first emission arrives.
            shimmerFrameLayout.visibility = View.VISIBLE
            list.visibility = View.GONE
            shimmerFrameLayout.startShimmer()

            // Without an attached context no decoration is built, and the list is shown without
            // separators.
            getDividerDecorator()?.let {
                list.addItemDecoration(it)
            }
        }

        // Bound to the view lifecycle, so the observer is dropped when the view is destroyed and a
        // rebuilt view registers a new one.
        model.request.observe(this@SubjectDashboardFragment.viewLifecycleOwner, {
            subjectName = it.name ?: ""
            // A blank top ad empties topAdsSection.
            if(it.adsTop.isNullOrBlank().not()) {
                // The ad is wrapped in a nested Section and passed to update(), which replaces the
                // previous children, so repeated emissions never stack ads.
                topAdsSection.update(ArrayList<Section>().apply {
                    add(Section().apply {
                        add(ContentItem(it.adsTop, context))
                    })
                })
            } else {
                topAdsSection.update(ArrayList<Section>())
            }

            // Paid item counts listed on the subscription card
            val deliverable = ArrayList<String>()
            if (it.samplePapersItemPaidCount.toInt() != 0) {
                deliverable.add(" ${it.samplePapersItemPaidCount} ${it.samplePapersContentName}")
            }

            if (it.testPapersItemPaidCount.toInt() != 0) {
                deliverable.add(" ${it.testPapersItemPaidCount} ${it.testPapersContentName}")
            }

            if (it.caseStudyQuestionsItemPaidCount.toInt() != 0) {
                deliverable.add(" ${it.caseStudyQuestionsItemPaidCount} ${it.caseStudyQuestionsContentName}")
            }

            if (it.paidFlashCardCount.toInt() != 0) {
                // The last six entries use fixed English labels instead of content names from the
                // response.
                deliverable.add(" ${it.paidFlashCardCount} Revision Notes")
            }

            if (it.paidPreviousYearCount.toInt() != 0) {
                deliverable.add(" ${it.paidPreviousYearCount} Previous Year Questions")
            }

            if (it.importantQuestionsPaidCount.toInt() != 0) {
                deliverable.add(" ${it.importantQuestionsPaidCount} Important Questions")
            }

            if (it.paidPracticeCount.toInt() != 0) {
                deliverable.add(" ${it.paidPracticeCount} Practice Questions")
            }

            if (it.paidMockQuizCount.toInt() != 0) {
                deliverable.add(" ${it.paidMockQuizCount} Mock Quiz")
            }

            if (it.paidOnlineTest.toInt() != 0) {
                deliverable.add(" ${it.paidOnlineTest} Online Tests")
            }

            // When this condition is false, the section is not updated by this emission.
            if (it.isSubscriptionAvailable && !it.hasSubscription) {
                subjectInfoSection.update(ArrayList<Section>().apply {
                    add(Section().apply {
                        add(ItemSubjectCard(context, it.id, it.mobileLogo2, 0, deliverable, buttonClickListener))
                    })
                })
            }

            // The Downloads header is always set, even when none of the four flags below is true
            // and the section has no rows.
            downloadSection.update(ArrayList<Section>().apply {
                add(Section().apply {
                    setHeader(ItemListHeader(getString(R.string.downloads)))

                    if (it.hasSyllabus) {
                        // TYPE_CONTENT_TYPE rows open ChapterContentTypeActivity, with this
                        // content id sent as contentTypeId.
                        add(ItemRoundLinearImageText(it.syllabusContentId, it.syllabusContentName,
                                "https://media.study-content.example/images/category/app/otba.png", 0, R.drawable.arrow_blue,
                                AppConstants.TYPE_CONTENT_TYPE, 0, true,
                                it.syllabusItemPaidCount, it.syllabusItemFreeCount))
                    }

                    if (it.hasSamplePapers) {
                        add(ItemRoundLinearImageText(it.samplePapersContentId, it.samplePapersContentName,
                                "https://media.study-content.example/images/category/app/sp.png", 0, R.drawable.arrow_blue,
                                AppConstants.TYPE_CONTENT_TYPE, 0, true,
                                it.samplePapersItemPaidCount, it.samplePapersItemFreeCount))
                    }

                    if (it.hasTestPapers) {
                        // TYPE_TEST_PAPERS sends the row to ChapterDashboardActivity instead of
                        // the content-type screen that syllabus and sample-paper rows open.
                        add(ItemRoundLinearImageText(it.testPapersContentId, it.testPapersContentName,
                                "https://media.study-content.example/images/category/app/tp_ws.png", 0, R.drawable.arrow_blue,
                                AppConstants.TYPE_TEST_PAPERS, 0, true,
                                it.testPapersItemPaidCount, it.testPapersItemFreeCount))
                    }

                    if (it.hasCaseStudyQuestions) {
                        add(ItemRoundLinearImageText(it.caseStudyQuestionsContentId, it.caseStudyQuestionsContentName,
                                "", R.drawable.ic_mock_test, R.drawable.arrow_blue,
                                AppConstants.TYPE_CASE_STUDY_QUESIONS, 0, true,
                                it.caseStudyQuestionsItemPaidCount, it.caseStudyQuestionsItemFreeCount))
                    }
                })
            })

            resourceSection.update(ArrayList<Section>().apply {
                add(Section().apply {
                    setHeader(ItemListHeader(getString(R.string.resources)))

                    // The row id is 0, so tapping it sends contentTypeId "0" along with the
                    // subject id.
                    if (it.hasFlashCard) {
                        add(ItemRoundLinearImageText(0, getString(R.string.revision_notes),
                                "https://media.study-content.example/images/category/app/pp.png", 0, R.drawable.arrow_blue,
                                AppConstants.TYPE_REVISION_CARDS, 0, true,
                                it.paidFlashCardCount, it.freeFlashCardCount))
                    }

                    if (it.hasLastYearPaper) {
                        // The paid count is fixed at "0" for last-year papers; only the free count
                        // comes from the response.
                        add(ItemRoundLinearImageText(it.lastYearPaperContentId, it.lastYearPaperContentName,
                                "https://media.study-content.example/images/category/app/lyp.png", 0, R.drawable.arrow_blue,
                                AppConstants.TYPE_CONTENT_TYPE, 0, true,
                                "0", it.lastYearPaperItemFreeCount))
                    }

                    if (it.hasTextbookData) {
                        // The inner it shadows the subject. Each textbook becomes its own row
                        // keyed by its uuid, and clicks on it go through onClickTextbookItem.
                        it.textbookData.forEach {
                            add(ItemRoundLinearSingleImageText(it.uuid, it.name,
                                    "https://media.study-content.example/images/category/mob/dt_ncert.png",
                                    0, R.drawable.arrow_blue, AppConstants.TYPE_NCERT_SOLUTION))
                        }
                    }

                    if (it.hasPreviousYearQuestions) {
                        // Without a subscription the row shows a lock icon and carries
                        // TYPE_CONTENT_LOCKED. A tap then opens the subscription screen instead of
                        // the question bank.
                        add(ItemRoundLinearImageText(0, getString(R.string.previous_year_question_bank),
                                "https://media.study-content.example/images/category/app/previousyearpapers.png", 0,
                                if (it.hasSubscription) R.drawable.arrow_blue else R.drawable.ic_lock_black_24dp,
                                if (it.hasSubscription) AppConstants.TYPE_PREVIOUS_YEAR_QUESTION else AppConstants.TYPE_CONTENT_LOCKED,
                                0, true, it.paidPreviousYearCount, "0"))
                    }

                    if (it.hasImportantQuestions) {
                        add(ItemRoundLinearImageText(0, getString(R.string.important_questions),
                                "", R.drawable.ic_mock_test, R.drawable.arrow_blue,
                                AppConstants.TYPE_IMPORTANT_QUESTIONS, 0, true,
                                it.importantQuestionsPaidCount, "0"))
                    }

                    // Added unconditionally, so every subject offers topic-wise practice. This
                    // overload takes a label string instead of paid and free counts.
                    add(ItemRoundLinearImageText(0, getString(R.string.topic_wise_practice), "",
                            R.drawable.ic_mock_test, R.drawable.arrow_blue, AppConstants.TYPE_PRACTICE, 0, true,
                            getString(R.string.practice_questions)))

                    // Mock quiz rows carry id 0, but the mock test route only sends the subject
                    // id, so the id is not used.
                    if (it.hasMockQuiz) {
                        add(ItemRoundLinearImageText(0, getString(R.string.mock_tests), "",
                                R.drawable.ic_mock_test, R.drawable.arrow_blue, AppConstants.TYPE_MOCK_TESTS, 0,
                                true, it.paidMockQuizCount, it.freeMockQuizCount))
                    }

                    if (it.hasOnlinetest) {
                        add(ItemRoundLinearImageText(0, getString(R.string.online_test_mcq),
                                "https://media.study-content.example/images/category/app/onlinetests.png", 0, R.drawable.arrow_blue,
                                AppConstants.TYPE_ONLINE_TEST, 0, true, it.paidOnlineTest,
                                it.freeOnlineTest))
                    }
                })
            })

            // Updated after the resource section. Its position comes from onCreate, so the order
            // of these update calls does not affect the layout.
            if (it.adsBottom.isNullOrBlank().not()) {
                bottomAdsSection.update(ArrayList<Section>().apply {
                    add(Section().apply {
                        add(ContentItem(it.adsBottom, context))
                    })
                })
            } else {
                // As with the top ads, a blank bottom ad empties the section and keeps it in the
                // adapter.
                bottomAdsSection.update(ArrayList<Section>())
            }

            // Runs on every emission. After the first one it only reasserts the visible state.
            binding.apply {
                shimmerFrameLayout.stopShimmer()
                shimmerFrameLayout.visibility = View.GONE
                list.visibility = View.VISIBLE
            }
        })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs each time a view is created, after onCreateView has registered the observer, so the
        // result of this request reaches the list.
        model.getSubjectDetails(subjectId)
    }

    /**
     * Maps a row type to an Activity. Extras are not uniform: the content-type, mock test,
     * practice and subscription routes send subjectId as a number, while the
     * ChapterDashboardActivity routes send ids as strings through templates. A type with no
     * branch, including null, is ignored.
     */
    private fun onClickResourceItem(id: Int, type: String?) {
        when (type) {
            // Here the row id is the content type id returned in the subject details.
            AppConstants.TYPE_CONTENT_TYPE -> {
                Intent(context, ChapterContentTypeActivity::class.java).apply {
                    putExtra("categoryId", subjectId)
                    putExtra("contentTypeId", id)
                    startActivity(this)
                }
            }

            AppConstants.TYPE_TEST_PAPERS -> {
                Intent(context, ChapterDashboardActivity::class.java).apply {
                    putExtra("categoryId", "$subjectId")
                    putExtra("contentTypeId", "$id")
                    // contentTypeName receives the type constant, not a display name.
                    // ChapterDashboardActivity can therefore tell apart the routes that share it.
                    putExtra("contentTypeName", type)
                    startActivity(this)
                }
            }

            AppConstants.TYPE_CASE_STUDY_QUESIONS -> {
                Intent(context, ChapterDashboardActivity::class.java).apply {
                    putExtra("categoryId", "$subjectId")
                    putExtra("contentTypeId", "$id")
                    putExtra("contentTypeName", type)
                    startActivity(this)
                }
            }

            AppConstants.TYPE_REVISION_CARDS -> {
                Intent(context, ChapterDashboardActivity::class.java).apply {
                    putExtra("categoryId", "$subjectId")
                    putExtra("contentTypeId", "$id")
                    putExtra("contentTypeName", type)
                    startActivity(this)
                }
            }

            AppConstants.TYPE_IMPORTANT_QUESTIONS -> {
                Intent(context, ChapterDashboardActivity::class.java).apply {
                    putExtra("categoryId", "$subjectId")
                    putExtra("contentTypeId", "$id")
                    putExtra("contentTypeName", type)
                    startActivity(this)
                }
            }

            AppConstants.TYPE_PREVIOUS_YEAR_QUESTION -> {
                Intent(context, ChapterDashboardActivity::class.java).apply {
                    putExtra("categoryId", "$subjectId")
                    putExtra("contentTypeId", "$id")
                    putExtra("contentTypeName", type)
                    startActivity(this)
                }
            }

            AppConstants.TYPE_PRACTICE -> {
                // This is the only destination that receives subjectName, captured from the latest
                // emission.
                Intent(context, PracticeTopicWiseActivity::class.java).apply {
                    putExtra("subjectName", subjectName)
                    putExtra("subjectId", subjectId)
                    startActivity(this)
                }
            }

            AppConstants.TYPE_ONLINE_TEST -> {
                Intent(context, ChapterDashboardActivity::class.java).apply {
                    putExtra("categoryId", "$subjectId")
                    putExtra("contentTypeId", "$id")
                    putExtra("contentTypeName", type)
                    startActivity(this)
                }
            }


            // Only the subject id is sent; the row id is not passed on.
            AppConstants.TYPE_MOCK_TESTS -> {
                Intent(context, MockTestPaperListActivity::class.java).apply {
                    putExtra("categoryId", subjectId)
                    startActivity(this)
                }
            }

            // Reached only from the previous-year row when the user has no subscription. Unlike
            // the subscription card, it sends subjectId as categoryId.
            AppConstants.TYPE_CONTENT_LOCKED -> {
                val analyticsParam = Bundle()
                firebaseAnalytics.logEvent(Events.REDIRECT_TO_SUBSCRIPTION, analyticsParam)

                Intent(context, SubscriptionActivity::class.java).apply {
                    putExtra("categoryId", subjectId)
                    startActivity(this)
                }
            }
        }
    }

    /**
     * The chapter item's own id is sent as categoryId, as a string. No content type extras are
     * added.
     */
    private fun onClickChapterItem(id: String) {
        Intent(context, ChapterDashboardActivity::class.java).apply {
            putExtra("categoryId", id)
            startActivity(this)
        }
    }

    /**
     * Only TYPE_NCERT_SOLUTION is handled. The textbook uuid becomes the uuid extra, and any other
     * type does nothing.
     */
    private fun onClickTextbookItem(id: String, type: String?) {
        when (type) {
            AppConstants.TYPE_NCERT_SOLUTION -> {
                Intent(context, TBChapterActivity::class.java).apply {
                    putExtra("uuid", id)
                    startActivity(this)
                }
            }
        }
    }

    /**
     * Returns null when the fragment has no context, and onCreateView then skips the divider.
     */
    private fun getDividerDecorator(): SeparatorDecoration? {
        return context?.let {
            SeparatorDecoration.Builder(it)
                    .color(0)
                    .setMargin(16f)
                    .build()
        }
    }

    companion object {
        /**
         * Shared key for the arguments bundle written by newInstance and read in onCreate.
         */
        const val SUBJECT_ID = "subjectId"

        /**
         * Use this to create the fragment, so that onCreate finds the subject id in its arguments.
         */
        fun newInstance(subjectId: Int) =
                SubjectDashboardFragment().apply {
                    arguments = Bundle().apply {
                        putInt(SUBJECT_ID, subjectId)
                    }
                }
    }
}
