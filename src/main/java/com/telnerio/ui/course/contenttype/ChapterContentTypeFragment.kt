/*
 * Lists the items of one category and content type and lets the user open them, go to a
 * subcategory or subscription screen, or download and view a PDF. onCreate reads the arguments and
 * sets up the adapter, onViewCreated asks the shared view model to load, and the observer turns
 * each response into one section that replaces the placeholder's contents. Downloads pass through
 * fields shared by several methods: onClickDownloadItem stores the URL, folder and file name,
 * openDownloadAlertBox opens an existing copy or asks, createDir builds the folders one level at a
 * time, and callBackSuccess runs DownloadFile, whose result shows the file or an error.
 */
package com.telnerio.ui.course.contenttype

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.telnerio.analytics.events.Events
import com.telnerio.core.constants.AppConstants
import com.telnerio.core.ui.BaseFragment
import com.telnerio.core.ui.ViewModelFactory
import com.telnerio.core.ui.list.ItemLinearImageText
import com.telnerio.core.ui.list.ItemLinearImageTextDownload
import com.telnerio.core.ui.list.ItemLinearImageTextWIthUUID
import com.telnerio.core.ui.list.ItemListHeader
import com.telnerio.core.ui.list.SeparatorDecoration
import com.telnerio.core.utils.createErrorSnackbar
import com.telnerio.ui.course.content.ContentViewActivity
import com.telnerio.ui.subscription.SubscriptionActivity
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.FragmentSingleListBinding

import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.Serializable
import java.net.URL
import java.net.URLConnection

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody

import retrofit2.HttpException
import retrofit2.Response

class ChapterContentTypeFragment : BaseFragment() {

    private lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Scoped to the activity, so fragments in the same activity get the same view model instance;
     * the lazy delegate defers requireActivity until first use, after the fragment is attached.
     */
    private val model: ChapterContentTypeViewModel by lazy {
        ViewModelProvider(
            requireActivity(), ViewModelFactory(requireContext().applicationContext)
        )[ChapterContentTypeViewModel::class.java]
    }
    /**
     * Nullable because arguments?.getInt yields null when the fragment has no arguments; a missing
     * key inside existing arguments gives 0 instead.
     */
    private var categoryId: Int? = 0
    private var contentTypeId: Int? = 0
    /**
     * filePath, fileUrl and fileName hold the download last tapped and are read later by
     * openDownloadAlertBox, createDir's success path and callBackSuccess, so a new tap replaces
     * them.
     */
    private var filePath = ""
    private var fileUrl = ""
    private var fileName: String = ""
    /**
     * Recomputed from getExternalFilesDir before each use; it is null when that directory cannot
     * be obtained, which createDir treats as an error.
     */
    private var rootPath: String? = ""
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()
    /**
     * Added to the adapter once in onCreate; every response replaces its children through update,
     * so the adapter and its listener survive view recreation.
     */
    private var placeholderSection = Section()

    companion object {
        const val CATEGORY_ID = "categoryId"
        const val CONTENT_TYPE_ID = "contentTypeId"

        // Both ids go into the arguments bundle so they are restored with the fragment and read
        // back in onCreate.
        fun newInstance(categoryId: Int, contentTypeId: Int) =
            ChapterContentTypeFragment().apply {
                arguments = Bundle().apply {
                    putInt(CATEGORY_ID, categoryId)
                    putInt(CONTENT_TYPE_ID, contentTypeId)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics = Firebase.analytics
        categoryId = arguments?.getInt(CATEGORY_ID)
        contentTypeId = arguments?.getInt(CONTENT_TYPE_ID)
        groupAdapter.setOnItemClickListener(onItemClickListener)
        groupAdapter.add(placeholderSection)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = FragmentSingleListBinding.inflate(inflater)

        binding.list.adapter = groupAdapter
        // The list stays hidden behind the shimmer until a response with at least one non-empty
        // list arrives.
        binding.list.visibility = View.GONE
        binding.shimmerFrameLayout1.visibility = View.VISIBLE
        binding.shimmerFrameLayout1.startShimmer()


        // Bound to viewLifecycleOwner so the observer is dropped with the view; each emission
        // rebuilds the section in the order year papers, free content, paid content,
        // subcategories.
        model.request.observe(viewLifecycleOwner, { contentTypeDetails ->
            val sections = mutableListOf<Section>()
            val groupContentSection = Section().apply {
                // The header comes from the response type and is hidden whenever the section has
                // no rows.
                setHideWhenEmpty(true)
                setHeader(ItemListHeader(contentTypeDetails.type))
            }

            // Year papers are keyed by uuid, so clicks go through the uuid overload of
            // onClickResourceItem rather than the id and type one.
            contentTypeDetails.previousYearPapers?.filterNotNull()?.forEach {
                groupContentSection.add(
                    ItemLinearImageTextWIthUUID(
                        it.uuid,
                        it.title,
                        "",
                        R.drawable.ic_library_books_blue_24dp,
                        R.drawable.arrow_blue,
                        AppConstants.TYPE_CONTENT_UNLOCKED
                    )
                )
            }

            // Isolating the pdf urls
            contentTypeDetails.content?.filterNotNull()?.forEach {
                // The row gets onClickDownloadItem as its callback, with the download URL,
                // solution URL, file names and folder path taken from the response item.
                groupContentSection.add(
                    ItemLinearImageTextDownload(
                        it.id,
                        it.title,
                        "",
                        R.drawable.ic_library_books_blue_24dp,
                        R.drawable.pdf_icon,
                        AppConstants.TYPE_CONTENT_UNLOCKED,
                        0,
                        it.isPublished,
                        it.downloadUrl,
                        it.downloadSolutionUrl,
                        it.fileName,
                        it.solutionFileName,
                        it.filePath,
                        ::onClickDownloadItem
                    )
                )
            }

            contentTypeDetails.contentPaid?.filterNotNull()?.forEach {
                // Paid items the user has paid for get the same download row as free content; the
                // rest get a lock icon and TYPE_CONTENT_LOCKED, which leads to the subscription
                // screen when tapped.
                if (it.userPaid) {
                    groupContentSection.add(
                        ItemLinearImageTextDownload(
                            it.id,
                            it.title,
                            "",
                            R.drawable.ic_library_books_blue_24dp,
                            R.drawable.pdf_icon,
                            AppConstants.TYPE_CONTENT_UNLOCKED,
                            0,
                            it.isPublished,
                            it.downloadUrl,
                            it.downloadSolutionUrl,
                            it.fileName,
                            it.solutionFileName,
                            it.filePath,
                            ::onClickDownloadItem
                        )
                    )
                } else {
                    groupContentSection.add(
                        ItemLinearImageText(
                            it.id,
                            it.title,
                            "",
                            0,
                            R.drawable.ic_lock_black_24dp,
                            AppConstants.TYPE_CONTENT_LOCKED,
                            0,
                            it.isPublished
                        )
                    )
                }
            }

            contentTypeDetails.categories?.filterNotNull()?.forEach {
                // Subcategory rows carry TYPE_CONTENT_TYPE, so a tap opens another
                // ChapterContentTypeActivity for that child category with the same content type.
                groupContentSection.add(
                    ItemLinearImageText(
                        it.id,
                        it.name,
                        "",
                        R.drawable.ic_library_books_blue_24dp,
                        R.drawable.arrow_blue,
                        AppConstants.TYPE_CONTENT_TYPE
                    )
                )
            }

            val categories = contentTypeDetails.categories
            val content = contentTypeDetails.content
            val contentPaid = contentTypeDetails.contentPaid
            val yearPaper = contentTypeDetails.previousYearPapers

            // With all four lists null or empty, a 404 HttpException with a JSON message is posted
            // to the model's error stream and the host activity goes back.
            if (categories.isNullOrEmpty() && yearPaper.isNullOrEmpty() && content.isNullOrEmpty() && contentPaid.isNullOrEmpty()) {
                val throwable = httpException(404, "{\"msg\":\"No Data Found\"}")
                model.error.postValue(throwable)
                (activity as ChapterContentTypeActivity).onBackPressedDispatcher.onBackPressed()
            }

            if (categories.isNullOrEmpty() && yearPaper.isNullOrEmpty() && content.isNullOrEmpty() && contentPaid.isNullOrEmpty()
            ) {
                // No records
            } else {
                // Only a response with rows hides the shimmer; in the empty case it keeps running
                // while the screen is popped.
                binding.shimmerFrameLayout1.visibility = View.GONE
                binding.shimmerFrameLayout1.stopShimmer()
                binding.list.visibility = View.VISIBLE
            }
            sections.add(groupContentSection)
            // Swaps the new section into the placeholder; the whole list is rebuilt on every
            // emission rather than appended to.
            placeholderSection.update(sections)
        })

        getDividerDecorator()?.let {
            binding.list.addItemDecoration(it)
        }
        return binding.root
    }

    /**
     * Wraps a status code and JSON body in a Retrofit error Response, so a local "no data" case
     * reaches observers as the same HttpException type a failed call would; for example 404 with
     * {"msg":"No Data Found"}.
     */
    fun httpException(code: Int, jsonBody: String): HttpException {
        val errorBody = jsonBody.toResponseBody("application/json".toMediaType())
        return HttpException(Response.error<Any>(code, errorBody))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so returning to this fragment from the back stack loads the
        // details again.
        model.getCategoryContentTypeDetails(categoryId, contentTypeId)
    }

    /**
     * The first matching branch wins; item types matching neither branch do nothing on click.
     */
    private val onItemClickListener = OnItemClickListener { item, _ ->
        when (item) {
            is ItemLinearImageTextWIthUUID -> onClickResourceItem(item.uuid)
            is ItemLinearImageText -> onClickResourceItem(item.itemId, item.fragmentType)
        }
    }

    /**
     * Chooses the target screen from the row's type string; a type outside these three branches
     * does nothing.
     */
    private fun onClickResourceItem(id: Int, type: String) {
        when (type) {
            AppConstants.TYPE_CONTENT_TYPE -> {
                val intent = Intent(context, ChapterContentTypeActivity::class.java)
                intent.putExtra("categoryId", id)
                // Cast to Serializable so the nullable Int can be put as an extra; the child
                // screen gets the clicked id as its category and keeps this content type.
                intent.putExtra("contentTypeId", contentTypeId as Serializable?)
                startActivity(intent)
            }

            AppConstants.TYPE_CONTENT_LOCKED -> {
                firebaseAnalytics.logEvent(Events.REDIRECT_TO_SUBSCRIPTION, ParametersBuilder().bundle)
                val intent = Intent(context, SubscriptionActivity::class.java)
                // The subscription screen receives this fragment's category, not the id of the
                // locked item.
                intent.putExtra("categoryId", categoryId as Serializable?)
                startActivity(intent)
            }

            AppConstants.TYPE_CONTENT_UNLOCKED -> {
                val intent = Intent(context, ContentViewActivity::class.java)
                intent.putExtra("contentId", id)
                startActivity(intent)
            }
        }
    }

    private fun onClickResourceItem(uuid: String) {
        val intent = Intent(context, ContentViewActivity::class.java)
        intent.putExtra("uuid", uuid)
        // Passed as a String here, and toString yields "null" when categoryId is null.
        intent.putExtra("categoryId", categoryId.toString())
        startActivity(intent)
    }

    /**
     * A blank URL stops here with a toast, before any of the shared download fields are changed.
     */
    private fun onClickDownloadItem(fileUrl: String, filePath: String, fileName: String) {
        if (fileUrl.isBlank()) {
            Toast.makeText(requireContext(), "Invalid download URL", Toast.LENGTH_SHORT).show()
            return
        }
        this.fileUrl = fileUrl
        this.fileName = fileName
        this.filePath = filePath
        openDownloadAlertBox()
    }

    private fun isDownloadedFileAvailable(): Boolean {
        rootPath = context?.getExternalFilesDir(null)?.absolutePath
        // Builds rootPath/filePath/fileName, the same location DownloadFile writes to, so a
        // finished download is found on the next tap.
        return File("$rootPath/$filePath/$fileName").exists()
    }

    /**
     * An existing file opens straight away; otherwise the user is asked, and only "yes" starts the
     * folder creation and download.
     */
    fun openDownloadAlertBox() {
        rootPath = context?.getExternalFilesDir(null)?.absolutePath
        val url = "$rootPath/$filePath/$fileName"
        if (isDownloadedFileAvailable()) {
            context?.let { openDownloadedPdf(it, url) }
        } else  /*alert box*/
            AlertDialog.Builder(requireActivity()).setTitle("")
                .setMessage(getString(R.string.download_file_message))
                .setPositiveButton(getString(R.string.yes)) { _, _ ->
                    initDownloadFile()
                }.setNegativeButton(getString(R.string.no), null).create().show()
    }

    private fun initDownloadFile() {
        // Splits the relative folder into names for createDir; for example "notes/ch1" becomes
        // ["notes", "ch1"].
        val directoryList = filePath.split("/")
        rootPath = context?.getExternalFilesDir(null)?.absolutePath
        createDir(rootPath, directoryList)
    }

    /**
     * The FileProvider authority is the package name, so the manifest provider must declare that
     * authority; the chooser lets the user pick a viewer and the flags grant it access to the
     * content URI.
     */
    private fun openDownloadedPdf(context: Context, url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                val uri = FileProvider.getUriForFile(context, context.packageName, File(url))
                data = uri
                setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            context.startActivity(
                Intent.createChooser(
                    intent, "Select Application"
                )
            )
        } catch (e: Exception) {
            // Failures such as no app handling the intent or a path outside the provider's roots
            // are logged, and a snackbar appears only when the host is a
            // ChapterContentTypeActivity.
            FirebaseCrashlytics.getInstance().recordException(e)
            (activity as? ChapterContentTypeActivity)?.binding?.let {
                it.coordinatorLayout?.let { coordinatorLayout ->
                    createErrorSnackbar(
                        coordinatorLayout, "Unable to open"
                    )
                }
            }
        }
    }

    /**
     * Walks the folder names one level per call: reuse the entry if it exists, otherwise mkdir it,
     * then recurse with the rest; when none are left the download starts. For root "/x" and
     * ["notes","ch1"] it checks /x for notes, creates it, recurses with "/x/notes" and ["ch1"],
     * creates ch1, then calls callBackSuccess.
     */
    private fun createDir(nPath: String?, directoryList: List<String>) {
        if (nPath == null) {
            callBackError()
            return
        }

        val newPath = directoryList.first()
        val newDirectoryList = directoryList.drop(1)

        val absolutePath = "$nPath/$newPath"
        // Matches any entry by name, file or folder; listFiles returns null when nPath cannot be
        // listed, which falls through to mkdir.
        if (File(nPath).listFiles()?.map { it.name }?.contains(newPath) == true) {
            if (newDirectoryList.isNotEmpty()) {
                createDir(absolutePath, newDirectoryList)
            } else {
                callBackSuccess()
            }
        } else {
            val newDir = File(nPath, newPath)
            try {
                // mkdir returning false, for example when the parent is missing, shows the error
                // dialog instead of downloading.
                if (newDir.mkdir()) {
                    if (newDirectoryList.isNotEmpty()) {
                        createDir(absolutePath, newDirectoryList)
                    } else {
                        callBackSuccess()
                    }
                } else callBackError()
            } catch (e: Exception) {

                FirebaseCrashlytics.getInstance().recordException(e)
                callBackError()
            }
        }
    }

    /**
     * The dialog is owned by the task, which shows it before the download and gets it dismissed in
     * the completion callback.
     */
    private fun callBackSuccess() {
        val progressDialog = ProgressDialog(requireContext())

        // The task takes copies of fileName, filePath and rootPath now, while fileUrl is passed to
        // execute as its single argument.
        DownloadFile(progressDialog, fileName, filePath, rootPath, onComplete = done@{ success ->
            progressDialog.dismiss()
            // Checked after dismissing the dialog because requireContext and requireActivity throw
            // once the fragment is detached, which can happen during a long download.
            if (!isAdded) return@done
            if (success) {
                Toast.makeText(
                    requireContext(), "Downloaded to $rootPath/$filePath/$fileName", Toast.LENGTH_LONG
                ).show()
                context?.let { openDownloadedPdf(it, "$rootPath/$filePath/$fileName") }
            } else {
                AlertDialog.Builder(requireActivity()).setTitle("Download Failed").setMessage(
                    "Unable to download file. Please try again."
                ).setPositiveButton("OK", null).show()
            }
        }).execute(fileUrl)
    }


    /**
     * Shown when the root folder is unavailable or a folder cannot be created; no retry is
     * offered.
     */
    private fun callBackError() {
        AlertDialog.Builder(requireActivity()).setTitle("Error").setMessage(
            getString(R.string.error_occurred_try_later)
        ).setNegativeButton(getString(R.string.cancel), null).create().show()
    }

    /**
     * Returns null when the fragment has no context, in which case onCreateView adds no divider;
     * margin is 16f with colour value 0.
     */
    private fun getDividerDecorator(): SeparatorDecoration? {
        return context?.let {
            val color = 0
            SeparatorDecoration.Builder(it).color(color).setMargin(16f).build()
        }
    }

    // Downloads the file and reports the result through the callback
    private class DownloadFile(
        private val dialog: ProgressDialog,
        private val fileName: String,
        private val filePath: String,
        private val rootPath: String?,
        private val onComplete: (Boolean) -> Unit,
    ) : AsyncTask<String, String, String>() {

        /**
         * Runs on the main thread before doInBackground, giving a determinate 0–100 bar that the
         * user cannot dismiss.
         */
        override fun onPreExecute() {
            super.onPreExecute()
            dialog.setTitle("Downloading file. Please wait..")
            dialog.isIndeterminate = false
            dialog.max = 100
            dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            dialog.setCancelable(false)
            dialog.show()
        }

        /**
         * Progress arrives as strings; anything that does not parse as an Int leaves the bar
         * unchanged.
         */
        override fun onProgressUpdate(vararg per: String?) {
            super.onProgressUpdate(*per)
            per.getOrNull(0)?.toIntOrNull()?.let { dialog.progress = it }
        }

        /**
         * Returns one of two status constants rather than throwing; onPostExecute turns them into
         * the Boolean passed to onComplete.
         */
        override fun doInBackground(vararg fileUrl: String?): String {
            var inputStream: BufferedInputStream? = null
            var outputStream: FileOutputStream? = null
            try {
                val path = "$rootPath/$filePath/$fileName"
                // Rejects targets that resolve outside rootPath, for example a fileName containing
                // "../", before any network work.
                if (!isInsideRoot(path)) {
                    return AppConstants.STATUS_DOWNLOAD_ERROR
                }
                // A missing URL argument ends the task with the error status.
                val url = URL(fileUrl.getOrNull(0) ?: return AppConstants.STATUS_DOWNLOAD_ERROR)
                val urlConnection: URLConnection = url.openConnection()
                // Connect and read each give up after 30,000 ms, and the resulting exception is
                // handled by the catch below.
                urlConnection.connectTimeout = 30000
                urlConnection.readTimeout = 30000
                urlConnection.connect()
                // contentLength is -1 when the server sends no length, and then no progress is
                // published.
                val fileLength: Int = urlConnection.contentLength
                inputStream = BufferedInputStream(urlConnection.getInputStream(), 8192)
                val byteArray = ByteArray(8192)
                var totalBytesRead: Long = 0
                var bytesRead: Int
                outputStream = FileOutputStream(path)

                while (inputStream.read(byteArray).also { bytesRead = it } != -1) {
                    totalBytesRead += bytesRead
                    if (fileLength > 0) {
                        // The Long arithmetic keeps 100 × bytes from overflowing; for example
                        // 2,500 of 10,000 bytes gives 25.
                        val progress = (100 * totalBytesRead / fileLength).toInt()
                        publishProgress(progress.toString())
                    }
                    outputStream.write(byteArray, 0, bytesRead)
                }
                // Closed here on success and again in finally; the second closes are wrapped so
                // they cannot replace the returned status.
                outputStream.flush()
                outputStream.close()
                inputStream.close()
                return AppConstants.STATUS_DOWNLOAD_SUCCESS
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                e.printStackTrace()
                // A file cut short by the error is removed, so it is not offered as downloaded; the
                // streams are closed below.
                if (outputStream != null) File("$rootPath/$filePath/$fileName").delete()
                return AppConstants.STATUS_DOWNLOAD_ERROR
            } finally {
                try {
                    outputStream?.close()
                } catch (ignored: Exception) {
                }
                try {
                    inputStream?.close()
                } catch (ignored: Exception) {
                }
            }
        }

        /**
         * Runs on the main thread, so onComplete may touch the dialog and views directly.
         */
        override fun onPostExecute(s: String?) {
            super.onPostExecute(s)
            onComplete(s == AppConstants.STATUS_DOWNLOAD_SUCCESS)
        }

        private fun isInsideRoot(path: String): Boolean {
            // Canonical files resolve ".." and symbolic links, and a null root rejects the path.
            val base = File(rootPath ?: return false).canonicalFile
            val target = File(path).canonicalFile
            // The trailing separator stops a sibling such as "/a/bc" matching root "/a/b", and the
            // root itself never matches; "/a/b/notes/x.pdf" passes.
            return target.path.startsWith(base.path + File.separator)
        }
    }
}
