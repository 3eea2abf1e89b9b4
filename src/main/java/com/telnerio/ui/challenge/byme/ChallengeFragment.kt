/*
 * Shares ChallengeViewModel with the host activity. It requests the hub's challenge data, fills a
 * section with the user's own challenges, and adds later pages as the list scrolls, following the
 * next link. The create dialog chains three spinners: choosing a class loads its subjects, and
 * choosing a subject loads its chapters, both through the model. A successful create closes the
 * dialog and reloads all the data. A challenge can open a test, a result sheet or a share dialog.
 */
package com.telnerio.ui.challenge.byme

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager

import com.telnerio.api.model.category.dropdown.CategoryDropDownItem
import com.telnerio.api.model.challenge.Category
import com.telnerio.api.model.challenge.ChallengeResult
import com.telnerio.core.ui.InfiniteScrollListener
import com.telnerio.core.ui.list.ItemChallengeResult
import com.telnerio.core.ui.list.ItemCreateChallenge
import com.telnerio.core.ui.list.SeparatorDecoration
import com.telnerio.ui.challenge.ChallengeViewModel
import com.telnerio.ui.challenge.result.ChallengeResultFragment
import com.telnerio.ui.challenge.test.ChallengeTestActivity
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.FragmentChallengeBinding
import `in`.dravitra.TelneRio.databinding.FragmentCreateChallengeBinding

import unnamed.gone
import unnamed.show

/**
 * The "By Me" tab: loads the challenge data for the whole hub, lists the user's own challenges
 * after a "create a challenge" item, and creates new ones through a dialog.
 */
class ChallengeFragment : Fragment() {

    private val groupAdapter = GroupAdapter<GroupieViewHolder>()
    private var layoutManager: GridLayoutManager? = null
    private var infiniteScrollListener: InfiniteScrollListener? = null
    /**
     * Holds only the user's challenges, placed after the create item; a full load clears it and
     * each later page is added to it.
     */
    private val challengeList = Section()
    private val viewModel: ChallengeViewModel by activityViewModels()
    /**
     * Next-page link from the last response; when it is null, scrolling loads nothing more.
     */
    var nextPage: String? = null
    /**
     * Both are set while the create dialog is open and cleared when it is dismissed, so the
     * observers only fill a dialog that is still showing.
     */
    private var createDialog: Dialog? = null
    private var createBinding: FragmentCreateChallengeBinding? = null

    /**
     * An id of -1 marks a placeholder entry, which counts as "nothing chosen".
     */
    private val defaultStage = Category(-1, "Select Class", "")
    private val defaultSubject = CategoryDropDownItem(-1, "Select Subject")
    private val defaultChapter = CategoryDropDownItem(-1, "Select Chapter")

    private val clickListener = object : ItemChallengeResult.ClickListener {
        override fun onResultClick(result: ChallengeResult) {
            // A challenge that can still be taken opens the test with its uuid and finishes the
            // host activity. Any other challenge shows its result in a sheet, chosen by its test
            // paper id.
            if (result.canTakeTest) {
                val intent = Intent(requireContext(), ChallengeTestActivity::class.java)
                intent.putExtra("uuid", result.uuid)
                requireContext().startActivity(intent)
                requireActivity().finish()
            } else {
                val challengeResultFragment = ChallengeResultFragment.newInstance(result.testPaperId)
                challengeResultFragment.show(requireActivity().supportFragmentManager, "ChallengeResultFragment")
            }
        }

        override fun onShareClick(result: ChallengeResult) {
            showSharePopup(result)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentChallengeBinding.inflate(layoutInflater)
        // One shimmering skeleton row is shown until the first challenge data arrives.
        val skeletonItemHomeView =
            layoutInflater.inflate(R.layout.skeleton_screen_item_homework_help, null)
        binding.shimmerLinearLayout.addView(skeletonItemHomeView)
        binding.shimmerFrameLayout.startShimmer()

        // The adapter is a field and outlives the view, so it is cleared before the create item
        // and the section are added again; without this, a re-created view would show them twice.
        groupAdapter.clear()
        groupAdapter.add(ItemCreateChallenge { openCreateDialog() })
        groupAdapter.add(challengeList)
        // Span count and span lookup come from the adapter, so each item decides its own width in
        // the grid.
        layoutManager = GridLayoutManager(context, groupAdapter.spanCount)
        layoutManager!!.spanSizeLookup = groupAdapter.spanSizeLookup
        binding.list.layoutManager = layoutManager
        binding.list.adapter = groupAdapter
        context?.let {
            // A transparent colour leaves a plain gap of 16dp plus the line width under each row,
            // with nothing drawn in it.
            binding.list.addItemDecoration(
                SeparatorDecoration.Builder(it).color(Color.TRANSPARENT).setMargin(16f).build()
            )
        }
        infiniteScrollListener = object : InfiniteScrollListener(layoutManager!!) {
            override fun onLoadMore(current_page: Int) {
                // The page number is ignored and the stored next link is loaded instead; without a
                // link nothing is requested.
                nextPage?.let { viewModel.challengePageLoad(it) }
            }
        }
        binding.list.addOnScrollListener(infiniteScrollListener!!)
        observeChallenge(binding)
        observeCreate()
        // Each new view requests the data again, and so does each successful create.
        viewModel.getChallengeData()
        return binding.root
    }

    private fun observeChallenge(binding: FragmentChallengeBinding) {
        viewModel.challengeData.observe(viewLifecycleOwner) {
            // A full load replaces the list, while pages from challengePages are added to it.
            challengeList.clear()
            it.byMe.result.forEach { result ->
                challengeList.add(ItemChallengeResult(requireContext(), result, clickListener))
            }
            nextPage = it.byMe.next
            binding.shimmerFrameLayout.stopShimmer()
            binding.shimmerFrameLayout.visibility = View.GONE
            binding.list.visibility = View.VISIBLE
        }
        // A null page adds nothing and sets nextPage to null, which stops further loading on
        // scroll.
        viewModel.challengePages.observe(viewLifecycleOwner) {
            it?.byMe?.result?.forEach { result ->
                challengeList.add(ItemChallengeResult(requireContext(), result, clickListener))
            }
            nextPage = it?.byMe?.next
        }
    }

    private fun observeCreate() {
        // Results that arrive after the dialog has closed are dropped. Each list starts with its
        // placeholder, so its first position means nothing is chosen.
        viewModel.subjectCategories.observe(viewLifecycleOwner) {
            createBinding?.let { dialog ->
                setItems(dialog.subject, listOf(defaultSubject) + (it.children ?: emptyList()))
            }
        }
        viewModel.chapterCategories.observe(viewLifecycleOwner) {
            createBinding?.let { dialog ->
                setItems(dialog.chapter, listOf(defaultChapter) + (it.children ?: emptyList()))
            }
        }
        viewModel.createSuccess.observe(viewLifecycleOwner) {
            createDialog?.dismiss()
            viewModel.getChallengeData()
        }
        // Any error from the model hides the dialog's progress bar, so the user can try again; the
        // list stays as it was.
        viewModel.error.observe(viewLifecycleOwner) {
            createBinding?.llProgressBar?.root?.gone()
        }
    }

    /**
     * Setting a new adapter puts the selection back on position 0, the placeholder, and the
     * spinner then reports that selection, which passes -1 on through onSelected.
     */
    private fun <T> setItems(spinner: Spinner, items: List<T>) {
        val adapter = ArrayAdapter(requireContext(), R.layout.simple_spinner_item, items)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = adapter
    }

    /**
     * Passes the id of the chosen entry, whether it is a class or a drop-down item, and ignores
     * any other type. Spinners also report their first selection and the one after each new
     * adapter, so the action must accept the placeholder's -1.
     */
    private fun onSelected(spinner: Spinner, action: (Int) -> Unit) {
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                when (val item = spinner.selectedItem) {
                    is Category -> action(item.id)
                    is CategoryDropDownItem -> action(item.id)
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }
    }

    private fun openCreateDialog() {
        val dialogBinding = FragmentCreateChallengeBinding.inflate(layoutInflater)
        val dialog = Dialog(requireContext(), R.style.CustomDialog)
        dialog.setContentView(dialogBinding.root)
        dialog.setCancelable(true)
        createBinding = dialogBinding
        createDialog = dialog
        dialogBinding.requiredText.gone()
        dialogBinding.llProgressBar.root.gone()
        // Classes come from data that is already loaded; before it arrives, only the placeholder
        // is offered.
        setItems(
            dialogBinding.challengeStage,
            listOf(defaultStage) + (viewModel.challengeData.value?.categories ?: emptyList())
        )
        setItems(dialogBinding.subject, listOf(defaultSubject))
        setItems(dialogBinding.chapter, listOf(defaultChapter))
        // A new class resets subject and chapter, so a chapter from an earlier class cannot be
        // sent. Only a real class, one with an id other than -1, loads subjects.
        onSelected(dialogBinding.challengeStage) {
            setItems(dialogBinding.subject, listOf(defaultSubject))
            setItems(dialogBinding.chapter, listOf(defaultChapter))
            if (it != -1) viewModel.getSubjectCategories(it)
        }
        onSelected(dialogBinding.subject) {
            setItems(dialogBinding.chapter, listOf(defaultChapter))
            if (it != -1) viewModel.getChapterCategories(it)
        }
        dialogBinding.createButton.setOnClickListener {
            val name = dialogBinding.challengeName.text.toString()
            // The safe cast gives null when no chapter is selected. With only the placeholder
            // chosen the id is -1, and both cases block the create.
            val chapterId = (dialogBinding.chapter.selectedItem as CategoryDropDownItem?)?.id
            if (name.isBlank() || chapterId == null || chapterId == -1) {
                dialogBinding.requiredText.text = "Please enter a challenge name and select a chapter"
                dialogBinding.requiredText.show()
            } else {
                dialogBinding.requiredText.gone()
                // The progress bar stays until createSuccess dismisses the dialog or an error
                // hides it.
                dialogBinding.llProgressBar.root.show()
                viewModel.createChallenge(chapterId, name)
            }
        }
        dialogBinding.closeBtn.setOnClickListener { dialog.dismiss() }
        // Runs on every dismissal, whether from the close button, the back key or a successful
        // create.
        dialog.setOnDismissListener {
            createBinding = null
            createDialog = null
        }
        dialog.show()
    }

    private fun showSharePopup(result: ChallengeResult) {
        val dialog = Dialog(requireContext(), R.style.CustomDialog)
        dialog.setContentView(R.layout.layout_share_dialog)
        dialog.setCancelable(true)
        dialog.create()
        val etLink = dialog.findViewById<EditText>(R.id.edit_link)
        etLink.setText(result.shareUrl)
        val ivClose = dialog.findViewById<ImageView>(R.id.close_btn)
        ivClose.setOnClickListener { dialog.dismiss() }
        // If no app can open whatsAppUrl, startActivity throws and a toast is shown instead.
        dialog.findViewById<View>(R.id.whatsapp).setOnClickListener {
            try {
                dialog.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(result.whatsAppUrl)))
            } catch (e: Exception) {
                Toast.makeText(dialog.context, "Please install whatsapp first", Toast.LENGTH_SHORT)
                    .show()
            }
        }
        dialog.findViewById<View>(R.id.copy_code).setOnClickListener {
            copyToClipboard(dialog.context, "Code", result.code)
        }
        dialog.findViewById<View>(R.id.copy_url).setOnClickListener {
            copyToClipboard(dialog.context, "Url", result.shareUrl)
        }
        dialog.show()
    }

    /**
     * Replaces the current clipboard contents with a plain-text clip under the given label, then
     * confirms with a toast.
     */
    private fun copyToClipboard(context: Context, label: String, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
        Toast.makeText(context, "copied to clipboard", Toast.LENGTH_SHORT).show()
    }
}
