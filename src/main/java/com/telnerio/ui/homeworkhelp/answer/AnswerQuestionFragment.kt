/*
 * Shows one homework-help question card with its answers in a grid list, and lets the user thank
 * an answer or report a question or answer. The card comes in as a Parcelable argument set by
 * newInstance. It is read in onCreate and turned into list rows in onCreateView, after which the
 * shimmer skeleton is hidden. Question and answer rows each use a click listener that opens a
 * bottom-sheet menu. Choosing report asks for confirmation, then sends a ReportRequest through the
 * activity-scoped HomeworkHelpViewModel, which also receives thanks.
 */
package com.telnerio.ui.homeworkhelp.answer

import android.app.AlertDialog
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.telnerio.api.model.homeworkhelp.DataHWQuestionCard
import com.telnerio.api.model.homeworkhelp.report.ReportRequest
import com.telnerio.core.Util
import com.telnerio.core.ui.BaseFragment
import com.telnerio.core.ui.ViewModelFactory
import com.telnerio.core.ui.bottomsheet.BottomMenuItem
import com.telnerio.core.ui.bottomsheet.BottomSheetMenu
import com.telnerio.core.ui.list.ItemHWAnsQuestion
import com.telnerio.core.ui.list.ItemHWQuestionAns
import com.telnerio.core.ui.list.SeparatorDecoration
import com.telnerio.ui.homeworkhelp.HomeworkHelpViewModel
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.FragmentSingleListWithAnimatedSkeletonBinding

class AnswerQuestionFragment : BaseFragment() {

    /**
     * Keyed to requireActivity(), so fragments of the same activity asking for
     * HomeworkHelpViewModel share one instance and its state.
     */
    private val viewModel by lazy {
        /**
         * Created lazily because the factory needs a context,
         * which is only available once the fragment is attached
         */
        val viewModelFactory = ViewModelFactory(requireContext().applicationContext)
        ViewModelProvider(requireActivity(), viewModelFactory)[HomeworkHelpViewModel::class.java]
    }

    private val groupAdapter = GroupAdapter<GroupieViewHolder>()
    private val questionSection = Section()
    private val answerSection = Section()
    private var layoutManager: GridLayoutManager? = null

    /**
     * Stays null if the argument is missing or of another type; then no rows are built, but the
     * skeleton is still hidden.
     */
    var item: DataHWQuestionCard? = null

    companion object {
        const val QUESTION = "question"

        fun newInstance(item: DataHWQuestionCard): AnswerQuestionFragment {
            return AnswerQuestionFragment().apply {
                arguments = bundleOf(QUESTION to item)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From Tiramisu on, the typed getParcelable is used; older versions use the untyped call,
        // and the safe cast turns a wrong type into null rather than a crash.
        item = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(QUESTION, DataHWQuestionCard::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<Parcelable>(QUESTION) as? DataHWQuestionCard
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = FragmentSingleListWithAnimatedSkeletonBinding.inflate(inflater)
        binding.shimmerLinearLayout.addView(
            layoutInflater.inflate(
                R.layout.skeleton_screen_item_homework_help, null
            )
        )
        binding.shimmerFrameLayout.startShimmer()

        // The grid has 12 columns, and the layout manager takes the adapter's spanSizeLookup, so
        // each Groupie row decides how many of the 12 it covers.
        groupAdapter.spanCount = 12

        // Added in this order, so the question row sits above the answers.
        groupAdapter.add(questionSection)
        groupAdapter.add(answerSection)

        layoutManager = GridLayoutManager(context, groupAdapter.spanCount)
        layoutManager?.spanSizeLookup = groupAdapter.spanSizeLookup
        binding.list.layoutManager = layoutManager
        binding.list.adapter = groupAdapter

        initViewData(binding)

        // Add items separator decoration if applicable
        val separatorDecoration = getDividerDecorator()
        separatorDecoration?.let {
            binding.list.addItemDecoration(it)
        }
        return binding.root
    }

    private fun initViewData(binding: FragmentSingleListWithAnimatedSkeletonBinding) {
        val questionUpdateList = arrayListOf<Section>()
        // This local Section shadows the field. It is passed to update on the field, which
        // replaces the field's children, so running this again does not stack a second question
        // row.
        val questionSection = Section().apply {
            item?.let {
                add(
                    ItemHWAnsQuestion(
                        context, it.id, it.text, it.updatedAt, it.userName, it.categoryFullName, null, btnClickedQuestionListener
                    )
                )
            }
        }
        questionUpdateList.add(questionSection)
        this.questionSection.update(questionUpdateList)

        // Answers are appended to answerSection one row each; a null answers list adds nothing.
        // Only answer rows get updatedAt run through the date pattern; the question row receives
        // the raw value.
        item?.answers?.forEach { answerItem ->
            answerSection.add(
                ItemHWQuestionAns(
                    context,
                    answerItem.id,
                    answerItem.text,
                    Util.getFormattedDate(answerItem.updatedAt, "MMM dd, yyyy, hh:mm:ss a"),
                    answerItem.userName,
                    answerItem.hasThanked,
                    answerItem.thanksCount,
                    btnClickListener = btnClickedAnswerListener
                )
            )
        }

        // The data comes from the argument rather than a load, so the skeleton is hidden straight
        // after the rows are added.
        binding.shimmerFrameLayout.stopShimmer()
        binding.shimmerFrameLayout.visibility = View.GONE
        binding.list.visibility = View.VISIBLE
    }

    /**
     * Returns null when the fragment has no context, and onCreateView then adds no decoration.
     */
    private fun getDividerDecorator(): SeparatorDecoration? {
        return context?.let {
            SeparatorDecoration.Builder(it).color(Color.TRANSPARENT).setMargin(16f).build()
        }
    }

    /**
     * Reports use the row's questionId here, while answer rows use their id.
     */
    private val btnClickedQuestionListener = object : ItemHWAnsQuestion.OnBtnClickedListener {
        override fun onBtnMoreClicked(item: ItemHWAnsQuestion) {
            // The type string is sent as the report's type.
            showBottomSheet(item.questionId, "question")
        }
    }

    private val btnClickedAnswerListener = object : ItemHWQuestionAns.OnBtnClickedListener {
        override fun onBtnMoreClicked(item: ItemHWQuestionAns) {
            showBottomSheet(item.id, "answer")
        }

        // Sends only the answer id to the view model; this listener does not change the row's
        // thanked state or count.
        override fun onBtnThanksClicked(item: ItemHWQuestionAns) {
            viewModel.submitThanks(item.id)
        }
    }

    /**
     * The menu has two entries: report, which leads to the confirmation dialog, and cancel, whose
     * action is empty.
     */
    private fun showBottomSheet(objectId: Int, type: String) {
        val menuItems = arrayListOf(
            BottomMenuItem(R.drawable.ic_warning_black_24dp, getString(R.string.report_content)) {
                showConfirmDeleteTaskDialog(objectId, type)
            },
            BottomMenuItem(R.drawable.ic_clear_black_24dp, getString(R.string.cancel)) {
                // Nothing to do here.
            }
        )
        BottomSheetMenu(requireActivity(), menuItems).show()
    }

    /**
     * A report is sent only from the positive button; the negative button has a null listener, so
     * it just closes the dialog.
     */
    private fun showConfirmDeleteTaskDialog(objectId: Int, type: String) {
        AlertDialog.Builder(requireActivity())
            .setTitle("Confirmation required")
            .setMessage("Are you sure you want to report this item?")
            .setPositiveButton(getString(R.string.yes)) { _, _ ->
                val request = ReportRequest(objectId, type)
                viewModel.report(request)
            }
            .setNegativeButton(getString(R.string.no), null)
            .create()
            .show()
    }
}
