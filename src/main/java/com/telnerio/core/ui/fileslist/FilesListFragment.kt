/*
 * Shows one folder's entries and reloads them whenever a file-change broadcast for that folder
 * arrives. The path travels in the fragment arguments, so it survives re-creation. The host
 * receives taps and long presses through the adapter. onViewCreated loads the list and registers
 * the receiver. onDestroyView unregisters the receiver before it drops the binding, so a late
 * reload finds no view and does nothing.
 */
package com.telnerio.core.ui.fileslist

import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.telnerio.core.fileservice.FileChangeBroadcastReceiver
import com.telnerio.core.model.FileModel
import com.telnerio.core.model.FileType
import com.telnerio.core.ui.BaseFragment
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.FragmentFilesListBinding
import java.io.File

/**
 * Lists the folders and files directly under one path. The host activity must implement
 * OnItemClickListener; taps and long presses on rows go to it.
 */
class FilesListFragment : BaseFragment() {

    /**
     * Implemented by the host activity; each call receives the model of the row that was touched.
     */
    interface OnItemClickListener {
        fun onClick(fileModel: FileModel)
        fun onLongClick(fileModel: FileModel)
    }

    class Builder {
        var path: String = ""
    }

    companion object {
        private const val ARG_PATH = "in.dravitra.TelneRio.fileslist.path"

        /**
         * Called as build { path = dir }; a path that is never set is stored as an empty string.
         */
        fun build(block: Builder.() -> Unit): FilesListFragment {
            val builder = Builder().apply(block)
            return FilesListFragment().apply {
                arguments = Bundle().apply { putString(ARG_PATH, builder.path) }
            }
        }
    }

    private var _binding: FragmentFilesListBinding? = null
    private val filesRecyclerAdapter = FilesRecyclerAdapter()
    private var callback: OnItemClickListener? = null
    private var fileChangeBroadcastReceiver: FileChangeBroadcastReceiver? = null
    /**
     * Read from the arguments on each access instead of being kept in a field, so a re-created
     * fragment still knows its folder.
     */
    private val path: String
        get() = arguments?.getString(ARG_PATH) ?: ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException when the host does not implement OnItemClickListener, so the
        // fragment only works inside such an activity.
        callback = context as OnItemClickListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentFilesListBinding.inflate(inflater, container, false)
        _binding = binding
        binding.filesRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.filesRecyclerView.adapter = filesRecyclerAdapter
        // The adapter hands over nullable models; a null one is ignored, and so is a tap that
        // comes while no callback is set.
        filesRecyclerAdapter.onItemClickListener = { it?.let { file -> callback?.onClick(file) } }
        filesRecyclerAdapter.onItemLongClickListener = { it?.let { file -> callback?.onLongClick(file) } }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadFiles()
        // Reloads when a broadcast names this folder, e.g. after a file in it was deleted.
        fileChangeBroadcastReceiver = FileChangeBroadcastReceiver(path) { loadFiles() }.also {
            // Registered as not exported, so other apps cannot deliver this broadcast to it.
            ContextCompat.registerReceiver(
                requireContext(), it,
                IntentFilter(getString(R.string.file_change_broadcast)),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }
    }

    private fun loadFiles() {
        // Returns without a view, so a reload that arrives after the view is gone changes nothing.
        // listFiles gives null for a path that is not a readable folder, and that leads to the
        // empty-folder layout.
        val binding = _binding ?: return
        // Folders first, then files, each by name.
        val files = (File(path).listFiles() ?: arrayOf())
            .sortedWith(compareBy({ !it.isDirectory }, { it.name.lowercase() }))
            .map {
                // Size is in megabytes: a 3,145,728-byte file gives 3.0. The last argument counts
                // a folder's entries and is 0 for a file, since listFiles returns null for files.
                FileModel(
                    it.absolutePath,
                    FileType.getFileType(it),
                    it.name,
                    it.length() / (1024.0 * 1024.0),
                    it.extension,
                    it.listFiles()?.size ?: 0
                )
            }
        filesRecyclerAdapter.updateData(files)
        // An empty folder shows only the empty layout and a non-empty one shows only the list.
        binding.emptyFolderLayout.visibility = if (files.isEmpty()) View.VISIBLE else View.GONE
        binding.filesRecyclerView.visibility = if (files.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun onDestroyView() {
        // Matches the registration in onViewCreated, so each view has one receiver and none
        // outlives its view.
        fileChangeBroadcastReceiver?.let { requireContext().unregisterReceiver(it) }
        fileChangeBroadcastReceiver = null
        _binding = null
        super.onDestroyView()
    }
}
