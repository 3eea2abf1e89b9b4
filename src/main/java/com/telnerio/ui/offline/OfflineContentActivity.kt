/*
 * Runs a file browser over the app's external files directory, showing one FilesListFragment per
 * opened folder and mirroring the open path in a horizontal breadcrumb list. onCreate adds the
 * root fragment on first start, then initBackStack seeds BackStackManager with the root and walks
 * an optional "filePath" extra segment by segment, so the screen can open deep inside a folder.
 * Each folder push goes through addFileFragment, which updates the fragment back stack and
 * BackStackManager together, and the manager's change listener redraws the breadcrumbs. Back
 * presses and breadcrumb taps pop both stacks, so the two must stay in step.
 */
package com.telnerio.ui.offline

import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.telnerio.core.model.FileModel
import com.telnerio.core.model.FileType
import com.telnerio.core.ui.BaseActivity
import com.telnerio.core.ui.fileslist.FilesListFragment
import com.telnerio.core.utils.createShortSnackbar
import com.telnerio.core.utils.deleteFile
import com.telnerio.core.utils.launchFileIntent
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ActivityOfflineContentBinding

class OfflineContentActivity : BaseActivity(), FilesListFragment.OnItemClickListener {

    companion object {
        private const val OPTIONS_DIALOG_TAG = "in.dravitra.TelneRio.main.options_dialog"
    }

    private lateinit var binding: ActivityOfflineContentBinding
    private lateinit var mBreadcrumbRecyclerAdapter: BreadcrumbRecyclerAdapter
    private val backStackManager = BackStackManager()
    /**
     * Segments of the "filePath" extra split on "/", for example "docs/pdf" gives ["docs", "pdf"];
     * this stays null when the extra is missing or empty.
     */
    private var directoryList: List<String>? = null

    /**
     * This is set in onCreate before initBackStack runs, because initBackStack reads it to decide
     * whether to add fragments or only rebuild breadcrumbs.
     */
    private var isRestored: Boolean = false

    /**
     * While this is true, a back press only leaves copy mode and does not navigate.
     */
    private var isCopyModeActive: Boolean = false
    private var selectedFileModel: FileModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityOfflineContentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.title = getString(R.string.offline_content)

        // The typed getSerializableExtra exists from API 33 on. Older versions use the untyped
        // call with a safe cast, so a non-String extra becomes null.
        val pathStringDir: String? = intent.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializableExtra("filePath", String::class.java)
            } else {
                @Suppress("DEPRECATION") (it.getSerializableExtra("filePath") as? String)
            }
        }?.toString()

        if (!pathStringDir.isNullOrEmpty()) {
            directoryList = pathStringDir.split("/")
        }

        // The root fragment is added only on first creation. Its back stack entry is named with
        // the root path, so a breadcrumb tap can pop back to it by name.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(
                    R.id.container, FilesListFragment.build {
                        applicationContext.getExternalFilesDir(null)?.absolutePath?.let {
                            this.path = it
                        }
                    }
                ).addToBackStack(applicationContext.getExternalFilesDir(null)?.absolutePath)
                .commit()
        }

        isRestored = savedInstanceState != null
        initViews()
        initBackStack()
    }

    private fun initViews() {
        binding.breadcrumbRecyclerView.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mBreadcrumbRecyclerAdapter = BreadcrumbRecyclerAdapter()
        binding.breadcrumbRecyclerView.adapter = mBreadcrumbRecyclerAdapter
        // This pops the fragment back stack to the entry named by the tapped folder's path, since
        // every entry is named with its path. It then trims BackStackManager to the same folder so
        // the breadcrumbs match.
        mBreadcrumbRecyclerAdapter.onItemClickListener = { fileModel ->
            supportFragmentManager.popBackStack(
                fileModel.path,
                2
            )
            backStackManager.popFromStackTill(fileModel)
        }
    }

    private fun initBackStack() {
        backStackManager.setOnStackChangeListener {
            updateAdapterData(it)
        }

        // The root model, labelled "/", becomes the first breadcrumb. If getExternalFilesDir
        // returns null, no root entry is pushed.
        applicationContext.getExternalFilesDir(null)?.absolutePath?.let { rootPath ->
            val rootFileModel = FileModel(
                rootPath,
                FileType.FOLDER,
                "/",
                0.0
            )

            backStackManager.addToStack(rootFileModel)
        }
        try {
            if (!directoryList.isNullOrEmpty()) {
                var path = ""
                // The path is built up one segment at a time. For a root R and the segments
                // ["docs", "pdf"], the loop pushes R/docs and then R/docs/pdf, each labelled with
                // its own segment.
                for (file in directoryList!!) {
                    path += "/$file"
                    applicationContext.getExternalFilesDir(null)?.absolutePath?.let { rootPath ->
                        val folderModel = FileModel(
                            rootPath + path,
                            FileType.FOLDER,
                            file,
                            0.0
                        )
                        // On recreation the fragments are restored already, so only the
                        // breadcrumb stack is rebuilt.
                        if (isRestored) {
                            backStackManager.addToStack(folderModel)
                        } else {
                            addFileFragment(folderModel)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure during the walk is reported instead of crashing. Folders pushed before
            // the failure stay on both stacks.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    override fun onClick(fileModel: FileModel) {
        if (fileModel.fileType == FileType.FOLDER) {
            // Navigate into the folder by adding a new file fragment
            // to display its contents.
            addFileFragment(fileModel)
        } else {
            // If the file model represents a non-folder item
            // launch the appropriate file intent.
            launchFileIntent(this, fileModel)
        }
    }

    override fun onLongClick(fileModel: FileModel) {
        val fileOptionsDialog = FileOptionsDialog.build {}

        fileOptionsDialog.setOnDeleteClickListener {
            AlertDialog.Builder(this).setTitle("")
                .setMessage(getString(R.string.delete_file_message)).setPositiveButton(
                    getString(R.string.yes)
                ) { _, _ ->
                    // when user click yes
                    com.telnerio.core.utils.deleteFile(fileModel.path)
                    // The deleted file's folder is the one on top of the stack, so the broadcast
                    // asks its listing to reload.
                    updateContentOfCurrentFragment()
                    createShortSnackbar(binding.coordinatorLayout,
                        "\'${fileModel.name}\' deleted successfully."
                    )
                }.setNegativeButton(getString(R.string.no), null).create().show()
        }

        // Copy only records the chosen file and sets the flag, then invalidates the options menu
        // so it is rebuilt for copy mode.
        fileOptionsDialog.setOnCopyClickListener {
            isCopyModeActive = true
            selectedFileModel = fileModel
            invalidateOptionsMenu()
        }

        fileOptionsDialog.show(supportFragmentManager, OPTIONS_DIALOG_TAG)

    }

    /**
     * The folder is pushed to BackStackManager before the transaction, and its listener refreshes
     * the breadcrumbs. The back stack entry is named with the path, which breadcrumb taps pop by.
     */
    private fun addFileFragment(fileModel: FileModel) {
        val filesFragment = FilesListFragment.build {
            this.path = fileModel.path
        }

        this.backStackManager.addToStack(fileModel)
        supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(
                R.anim.enter_from_right,
                R.anim.exit_to_left,
                R.anim.enter_from_left,
                R.anim.exit_to_right
            )
        }.apply {
            replace(R.id.container, filesFragment)
            addToBackStack(fileModel.path)
        }.commit()
    }

    private fun updateAdapterData(files: List<FileModel>) {
        mBreadcrumbRecyclerAdapter.updateData(files)
        // An empty list skips the scroll, which would otherwise target position -1.
        if (files.isNotEmpty()) {
            binding.breadcrumbRecyclerView.smoothScrollToPosition(files.size - 1)
        }
    }

    /**
     * The super call pops one fragment, and the matching BackStackManager entry is then removed.
     * Once the root entry is popped, the count reaches zero and the activity closes.
     */
    override fun onBackPressed() {
        if (isCopyModeActive) {
            isCopyModeActive = false
            invalidateOptionsMenu()
        } else {
            super.onBackPressed()
            backStackManager.popFromStack()

            // No fragments left on the back stack, so finish activity.
            if (supportFragmentManager.backStackEntryCount == 0) {
                finish()
            }
        }
    }

    /**
     * The Up button finishes the whole activity at any depth instead of stepping back one folder.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The broadcast action comes from a string resource, and the path is the top of
     * BackStackManager. It is correct only while that top entry is the folder being shown.
     */
    private fun updateContentOfCurrentFragment() {
        val intent = Intent()
        intent.apply {
            action =
                this@OfflineContentActivity.applicationContext.getString(R.string.file_change_broadcast)
            putExtra("in.dravitra.TelneRio.fileservice.path", backStackManager.top.path)
        }.also {
            sendBroadcast(it)
        }

    }
}
