/*
 * Shows the challenge results addressed to the user as a paged grid, fed by the activity-scoped
 * ChallengeViewModel. onCreateView builds the adapter, starts a shimmer placeholder and registers
 * three observers. A full load replaces the list and swaps the shimmer for it, a page load appends
 * to it, and an accepted challenge triggers a new full load. Scrolling near the end requests the
 * page token held in nextPage, which each load overwrites. Tapping a result opens either the test
 * activity or a result dialog, and sharing opens a dialog for copying or sending links.
 */
package com.telnerio.ui.challenge.tome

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
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager

import com.telnerio.api.model.challenge.ChallengeResult
import com.telnerio.core.ui.InfiniteScrollListener
import com.telnerio.core.ui.list.ItemChallengeResult
import com.telnerio.core.ui.list.SeparatorDecoration
import com.telnerio.ui.challenge.ChallengeViewModel
import com.telnerio.ui.challenge.result.ChallengeResultFragment
import com.telnerio.ui.challenge.test.ChallengeTestActivity
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.FragmentToMeBinding

class ToMeFragment : Fragment() {

    /**
     * The adapter and its single Section are fields, so they outlive the view and are reused each
     * time onCreateView runs.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()
    private var layoutManager: GridLayoutManager? = null
    private var infiniteScrollListener: InfiniteScrollListener? = null
    private val challengeList = Section()
    private val viewModel: ChallengeViewModel by activityViewModels()
    /**
     * Page token from the latest response. While it is null, the scroll listener requests nothing
     * more.
     */
    var nextPage: String? = null


    private val clickListener = object : ItemChallengeResult.ClickListener {
        override fun onResultClick(result: ChallengeResult) {
            // A result that can still be taken starts the test with its uuid and finishes the host
            // activity. Any other result opens the result dialog for its testPaperId.
            if (result.canTakeTest) {
                val intent= Intent(requireContext(),ChallengeTestActivity::class.java)
                intent.putExtra("uuid",result.uuid)
                requireContext().startActivity(intent)
                requireActivity().finish()
            } else {
                val challengeResultFragment = ChallengeResultFragment.newInstance(result.testPaperId)
                challengeResultFragment.show(requireActivity().supportFragmentManager,"ChallengeResultFragment")
            }
        }

        override fun onShareClick(result: ChallengeResult) {
            showSharePopup(result)
        }

    }


    companion object {
        @JvmStatic
        fun newInstance(): ToMeFragment {
            return ToMeFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentToMeBinding.inflate(layoutInflater)
        val skeletonItemHomeView =
            layoutInflater.inflate(R.layout.skeleton_screen_item_homework_help, null)

        binding.shimmerLinearLayout.addView(skeletonItemHomeView)
        binding.shimmerFrameLayout.startShimmer()

        // Because the adapter outlives the view, clearing it first stops a recreated view from
        // adding challengeList a second time.
        groupAdapter.clear()
        groupAdapter.add(challengeList)
        // The span count and spanSizeLookup come from the adapter, so each item decides how many
        // columns it spans.
        layoutManager = GridLayoutManager(context, groupAdapter.spanCount)
        layoutManager!!.spanSizeLookup = groupAdapter.spanSizeLookup
        binding.list.layoutManager = layoutManager
        binding.list.adapter = groupAdapter
        val dividerDecorator = getDividerDecorator()
        if (dividerDecorator != null) {
            binding.list.addItemDecoration(dividerDecorator)
        }
        observeAcceptChallenge()
        observeChallenge(binding)
        observeMorePage()
        // The page number passed in is ignored. The request is driven only by the server's
        // nextPage token.
        infiniteScrollListener = object : InfiniteScrollListener(layoutManager!!) {
            override fun onLoadMore(current_page: Int) {
                if (nextPage != null) {
                    viewModel.challengePageLoad(nextPage!!)
                }
            }

        }
        binding.list.addOnScrollListener(infiniteScrollListener!!)
        return binding.root
    }

    private fun observeChallenge(binding: FragmentToMeBinding) {
        // Each full load discards the current items. For example, a response with 10 results and
        // next "p2" leaves exactly 10 items and nextPage "p2".
        viewModel.challengeData.observe(viewLifecycleOwner) {
            challengeList.clear()
            it.toMe.result.forEach { result ->
                challengeList.add(ItemChallengeResult(requireContext(), result, clickListener))

            }
            nextPage = it.toMe.next
            binding.shimmerFrameLayout.stopShimmer()
            binding.shimmerFrameLayout.visibility = View.GONE
            binding.list.visibility=View.VISIBLE
        }
    }

    private fun observeMorePage() {
        // Pages are appended rather than replacing items. A null response or missing toMe adds
        // nothing and sets nextPage to null, which stops further loading.
        viewModel.challengePages.observe(viewLifecycleOwner) {
            it?.toMe?.result?.forEach { result ->
                challengeList.add(ItemChallengeResult(requireContext(), result, clickListener))

            }
            nextPage = it?.toMe?.next
        }
    }


    private fun observeAcceptChallenge() {
        // Any emission reloads the first page through getChallengeData. That result arrives
        // through challengeData, which rebuilds the whole list.
        viewModel.acceptChallenge.observe(viewLifecycleOwner, {
            viewModel.getChallengeData()
        })
    }


    /**
     * Returns null while the fragment has no context. The transparent color means the separator
     * only adds 16 of spacing between items.
     */
    private fun getDividerDecorator(): SeparatorDecoration? {
        val context = context
        return if (context != null) {
            SeparatorDecoration.Builder(context)
                .color(Color.TRANSPARENT)
                .setMargin(16f)
                .build()
        } else null
    }

    /**
     * A new dialog is built on every share tap, with the link field prefilled from
     * result.shareUrl.
     */
    private fun showSharePopup(result: ChallengeResult) {
        val dialog = Dialog(requireContext(),R.style.CustomDialog)
        dialog.setContentView(R.layout.layout_share_dialog)
        dialog.setCancelable(true)
        dialog.create()
        val etLink = dialog.findViewById<EditText>(R.id.edit_link)
        etLink.setText(result.shareUrl)
        val ivClose = dialog.findViewById<ImageView>(R.id.close_btn)
        ivClose.setOnClickListener { dialog.dismiss() }
        val whatsappLayout = dialog.findViewById<View>(R.id.whatsapp)
        whatsappLayout.setOnClickListener {
            // If no app can handle the WhatsApp URL, startActivity throws. Any exception here is
            // turned into the install-WhatsApp toast.
            try {
                val intent =
                    Intent(Intent.ACTION_VIEW, Uri.parse(result.whatsAppUrl))
                dialog.context.startActivity(intent)
            } catch (e: Exception) {
                Toast.makeText(dialog.context, "Please install whatsapp first", Toast.LENGTH_SHORT)
                    .show()
            }
        }
        val copyCode = dialog.findViewById<View>(R.id.copy_code)
        copyCode.setOnClickListener {
            val clipboard =
                dialog.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The code and URL copy handlers differ only in the clip label and the value they
            // copy.
            val clip = ClipData.newPlainText("Code", result.code)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(dialog.context, "copied to clipboard", Toast.LENGTH_SHORT).show()
        }
        val copyUrl = dialog.findViewById<View>(R.id.copy_url)
        copyUrl.setOnClickListener {
            val clipboard =
                dialog.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Url", result.shareUrl)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(dialog.context, "copied to clipboard", Toast.LENGTH_SHORT).show()
        }
        dialog.show()
    }
}
