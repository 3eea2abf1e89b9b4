/*
 * Shows one course content item as a list with a title header, an optional PDF download row and
 * the content body, behind a shimmer skeleton until data arrives. The fragment reads a numeric id
 * or a uuid from its arguments, asks the activity-scoped ContentViewModel for the detail in
 * onViewCreated, and fills three Groupie sections whenever either LiveData emits. A download runs
 * as a chain: a confirmation dialog, then creation of each directory named in filePath under the
 * app's external files dir, then an AsyncTask that streams fileUrl to rootPath/filePath/fileName
 * behind a progress dialog. The fields filePath, fileUrl, fileName and rootPath are shared by
 * these steps and are set by the detail observer, so a download only makes sense after the detail
 * has loaded.
 */
package com.telnerio.ui.course.content

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.telnerio.core.constants.AppConstants
import com.telnerio.core.ui.BaseFragment
import com.telnerio.core.ui.ViewModelFactory
import com.telnerio.core.ui.item.ContentItem
import com.telnerio.core.ui.list.ItemDownloadAsPdf
import com.telnerio.core.ui.list.ItemDownloadedPdf
import com.telnerio.core.ui.list.ItemGotoOfflineContent
import com.telnerio.core.ui.list.ItemListHeader
import com.telnerio.core.ui.list.SeparatorDecoration
import com.telnerio.core.utils.createErrorSnackbar
import com.telnerio.ui.offline.OfflineContentActivity
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.FragmentSingleListWithAnimatedSkeletonBinding
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URL

class ContentFragment : BaseFragment() {
  /**
   * Scoped to the host activity, so the same ViewModel instance is shared with it; lazy so the
   * first access happens in onViewCreated, when activity and context are attached.
   */
  private val model: ContentViewModel by lazy {
    ViewModelProvider(
      activity!!,
      ViewModelFactory(context!!.applicationContext)
    ).get(ContentViewModel::class.java)
  }
  /**
   * Zero means no numeric id: Bundle.getInt returns 0 for a missing key, so a uuid-only fragment
   * ends up with 0 here.
   */
  private var contentId: Int? = 0
  private var contentUUID: String? = null
  private var contentCATEGORYID: String? = null
  private lateinit var firebaseAnalytics: FirebaseAnalytics

  /**
   * Together with rootPath these form the local file location "$rootPath/$filePath/$fileName";
   * rootPath is refreshed by isDownloadedFileAvailable and initDownloadFile.
   */
  private var filePath: String = ""
  private var fileUrl: String = ""
  private var fileName: String = ""
  private var rootPath: String? = ""

  /**
   * The three sections are added once in onCreate in a fixed order (header, PDF row, body), and
   * the observers only update their contents, so the on-screen order never changes.
   */
  private val groupAdapter = GroupAdapter<GroupieViewHolder>()
  private val headerSection = Section()
  private val pdfSection = Section()
  private val placeholderSection = Section()

  private val onClickDownloadPdfListner = View.OnClickListener {
    openDownloadAlertBox()
  }

  /**
   * Used by the row shown when the file already exists locally; opening relies on rootPath as set
   * by the last isDownloadedFileAvailable call.
   */
  private val onClickPdfListener =
    object : ItemDownloadedPdf.DownloadOptionsListener {
      override fun openPfdBtnClicked(item: ItemDownloadedPdf) {
        context?.let {
          openDownloadedPdf(it, "$rootPath/$filePath/$fileName")
        }
      }

      override fun goToOfflineContent(item: ItemDownloadedPdf) {
        openOfflineContentActivity()
      }

      override fun downloadPdfBtnClicked(item: ItemDownloadedPdf) {
        openDownloadAlertBox()
      }
    }

  /**
   * Handed to DownloadFile for the row that replaces the PDF section after a finished download;
   * that row carries its own full path.
   */
  private val onClickDownloadCompleteListner =
    object : ItemGotoOfflineContent.SetOnClickListener {
      override fun openPfdBtnClicked(item: ItemGotoOfflineContent) {
        item.context?.let { openDownloadedPdf(it, item.url) }
      }

      override fun goToOfflineContent(item: ItemGotoOfflineContent) {
        openOfflineContentActivity()
      }
    }

  /**
   * Logs content_viewed for each identifier present, sending the numeric id as a string so both
   * kinds share the content_id parameter.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    contentId = arguments?.getInt(CONTENT_ID)
    contentUUID = arguments?.getString(CONTENT_UUID)
    firebaseAnalytics = Firebase.analytics
    contentId?.let {
      if (it != 0) {
        firebaseAnalytics.logEvent("content_viewed") {
          param("content_id", it.toString())
        }
      }
    }
    contentUUID?.let {
      if (it.isNotBlank()) {
        firebaseAnalytics.logEvent("content_viewed") {
          param("content_id", it.toString())
        }
      }
    }

    // Adding sections here rather than in onCreateView keeps them attached once even if the view
    // is recreated.
    groupAdapter.add(headerSection)
    groupAdapter.add(pdfSection)
    groupAdapter.add(placeholderSection)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // The shimmer keeps running until one of the two observers stops it and shows the list.
    val binding = FragmentSingleListWithAnimatedSkeletonBinding.inflate(inflater)
    binding.shimmerLinearLayout
      .addView(layoutInflater.inflate(R.layout.skeleton_screen_item_content, null))
    binding.shimmerFrameLayout.startShimmer()
    binding.list.adapter = groupAdapter

    getDividerDecorator()?.let {
      binding.list.addItemDecoration(it)
    }

    observeContentDetailRequest(binding)

    return binding.root
  }

  /**
   * A nonzero numeric id wins; otherwise the uuid is used, and with neither no request is made and
   * the skeleton keeps shimmering.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    if (contentId != 0) {
      model.getContentDetail(contentId)
    } else {
      contentUUID?.let { model.getContentDetail(it) }
    }
  }

  private fun observeContentDetailRequest(
    binding: FragmentSingleListWithAnimatedSkeletonBinding,
  ) {
    // Rebuilds the header and body on each emission; the file fields are copied first because
    // isDownloadedFileAvailable reads them. When fileUrl is blank the PDF section is left as it
    // was.
    model.request.observe(viewLifecycleOwner) { contentDetail ->

      val headerSectionItem = mutableListOf<Section>().apply {
        add(
          Section().apply {
            header = ItemListHeader(contentDetail.data.title)
          }
        )
      }
      headerSection.update(headerSectionItem)

      filePath = contentDetail.data.filePath
      fileUrl = contentDetail.data.fileUrl
      fileName = contentDetail.data.fileName
      if (contentDetail.data.fileUrl.isNotBlank()) {
        val pdfSectionItem = mutableListOf<Section>().apply {
          val pdfSectionContent = Section().apply {
            // Example: filePath "course/1" and fileName "a.pdf" check
            // <externalFilesDir>/course/1/a.pdf; if present the open/re-download row is shown,
            // otherwise the plain download row.
            if (isDownloadedFileAvailable()) {
              add(
                ItemDownloadedPdf(
                  contentDetail.data.filePath,
                  contentDetail.data.fileUrl,
                  R.drawable.ic_file_download_blue_24dp,
                  onClickPdfListener,
                )
              )
            } else {
              add(
                ItemDownloadAsPdf(
                  contentDetail.data.filePath,
                  contentDetail.data.fileUrl,
                  "Download as PDF",
                  R.drawable.ic_file_download_blue_24dp,
                  onClickDownloadPdfListner,
                )
              )
            }
          }
          add(pdfSectionContent)
        }
        pdfSection.update(pdfSectionItem)
      }

      val placeholderSectionItem = mutableListOf<Section>().apply {
        add(
          Section().apply {
            add(
              ContentItem(contentDetail.data.content, context)
            )
          }
        )
      }
      placeholderSection.update(placeholderSectionItem)

      binding.shimmerFrameLayout.stopShimmer()
      binding.shimmerFrameLayout.visibility = View.GONE
      binding.list.visibility = View.VISIBLE
    }

    // A second response shape only replaces the body with its snapshot; header and PDF sections
    // keep whatever they held.
    model.newTypeContenRequest.observe(viewLifecycleOwner) { contentDetail ->
      val placeholderSectionItem = mutableListOf<Section>().apply {
        add(
          Section().apply {
            add(
              ContentItem(contentDetail.snapshot, context)
            )
          }
        )
      }
      placeholderSection.update(placeholderSectionItem)

      binding.shimmerFrameLayout.stopShimmer()
      binding.shimmerFrameLayout.visibility = View.GONE
      binding.list.visibility = View.VISIBLE
    }
  }

  /**
   * Sets rootPath as a side effect, which later path building and opening depend on.
   */
  private fun isDownloadedFileAvailable(): Boolean {
    rootPath = context?.getExternalFilesDir(null)?.absolutePath
    val filePathString = "$rootPath/$filePath/$fileName"
    val file = File(filePathString)
    return file.exists()
  }

  private fun getDividerDecorator(): SeparatorDecoration? {
    return context?.let {
      SeparatorDecoration.Builder(it)
        .color(0)
        .setMargin(16.0f)
        .build()
    }
  }

  /**
   * FileProvider builds a content URI using the package name as authority; a provider with that
   * authority covering the file must be declared, or getUriForFile throws and the catch shows the
   * snackbar. The catch assumes the host activity is a ContentViewActivity.
   */
  private fun openDownloadedPdf(context: Context, url: String) {
    try {
      val openIntent = Intent(Intent.ACTION_VIEW).apply {
        data = FileProvider.getUriForFile(
          context,
          context.packageName,
          File(url)
        )
        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or
          Intent.FLAG_GRANT_WRITE_URI_PERMISSION
      }
      context.startActivity(Intent.createChooser(openIntent, "Select Application"))
    } catch (e: Exception) {
      FirebaseCrashlytics.getInstance().recordException(e)
      (activity as ContentViewActivity).run {
        binding.coordinatorLayout.createErrorSnackbar(
          "Unable to open"
        )
      }
    }
  }

  /**
   * The wording switches to a re-download message when the file already exists; only the positive
   * button continues to initDownloadFile.
   */
  fun openDownloadAlertBox() {
    val message = if (isDownloadedFileAvailable()) {
      getString(R.string.re_download_file_message)
    } else {
      getString(R.string.download_file_message)
    }
    AlertDialog.Builder(requireActivity())
      .setTitle("")
      .setMessage(message)
      .setPositiveButton(getString(R.string.yes)) { _, _ ->
        initDownloadFile()
      }
      .setNegativeButton(getString(R.string.no), null)
      .create()
      .show()
  }

  /**
   * Only the relative filePath is passed on, not the root or file name.
   */
  fun openOfflineContentActivity() {
    val intent = Intent(context, OfflineContentActivity::class.java)
      .apply { putExtra("filePath", filePath) }
    startActivity(intent)
  }

  /**
   * Logs the download only for numeric ids. Splits filePath into directory levels, for example
   * "course/1" becomes ["course", "1"]; when no context is attached rootPath is null and nothing
   * further happens.
   */
  private fun initDownloadFile() {
    contentId?.let {
      if (it != 0) {
        firebaseAnalytics.logEvent("content_downloaded") {
          param("content_id", it.toString())
        }
      }
    }
    val rootPathList = filePath.split("/")
    rootPath = context?.getExternalFilesDir(null)?.absolutePath
    rootPath?.let { path ->
      createDir(
        parentDirPath = path,
        directoryList = rootPathList,
      )
    }
  }

  /**
   * Creates one directory level per call and recurses into it, calling callBackSuccess after the
   * last level and callBackError as soon as mkdir reports failure. Trace for ["course", "1"] with
   * course already present: the listing contains "course", so it recurses with parent ".../course"
   * and ["1"]; "1" is missing, mkdir succeeds, the rest is empty, and the download starts.
   */
  private fun createDir(
    parentDirPath: String,
    directoryList: List<String>,
  ) {
    val currentDirName = directoryList.first()
    // Reduce the list to rest of the Elements
    val restPart = directoryList.drop(1)

    // concat current Directory path with parentDirPath
    val currentPath = "$parentDirPath/$currentDirName"

    // Existence is judged by name in the parent's listing.
    val existDirList = File(parentDirPath).listFiles().map { it.name }

    if (existDirList.contains(currentDirName)) {
      // Dir Already exist then go for next Directory to Create
      if (restPart.isNotEmpty()) {
        createDir(currentPath, restPart)
      } else {
        callBackSuccess()
      }
    } else {
      val currentDir = File(parentDirPath, currentDirName)
      // Create Current Directory
      try {
        if (currentDir.mkdir()) {
          // Successfully Created now go for next Directory to Create
          if (restPart.isNotEmpty()) {
            createDir(currentPath, restPart)
          } else {
            callBackSuccess()
          }
        } else {
          // Any Error Occurred
          callBackError()
        }
      } catch (e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
        callBackError()
      }
    }
  }

  /**
   * A fresh ProgressDialog per download; the task receives the current field values through its
   * constructor, so later reassignments of the fragment's fields do not change a running download.
   */
  private fun callBackSuccess() {
    val progressDialog = ProgressDialog(context)
    DownloadFile(
      progressDialog,
      fileName,
      filePath,
      rootPath,
      pdfSection,
      onClickDownloadCompleteListner,
    ).execute(fileUrl)
  }

  /**
   * Shown when a directory level cannot be created; it only offers a cancel button.
   */
  private fun callBackError() {
    AlertDialog.Builder(requireActivity())
      .setTitle("Error")
      .setMessage(getString(R.string.error_occurred_try_later))
      .setNegativeButton(getString(R.string.cancel), null)
      .create()
      .show()
  }

  /**
   * A nested class, not inner, so it holds no implicit fragment reference and works only from its
   * constructor arguments; results and progress come back on the main thread through
   * onProgressUpdate and onPostExecute.
   */
  private class DownloadFile(
    var dialog: ProgressDialog,
    var fileName: String,
    var filePath: String,
    var rootPath: String?,
    var pdfSection: Section,
    var onClickDownloadCompleteListner: ItemGotoOfflineContent.SetOnClickListener,
  ) : AsyncTask<String, String, String>() {

    /**
     * Non-cancelable with a 0 to 100 horizontal bar, so the user cannot dismiss it mid-download.
     */
    override fun onPreExecute() {
      super.onPreExecute()
      dialog.apply {
        setTitle("Downloading file. Please wait..")
        isIndeterminate = false
        max = 100
        setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
        setCancelable(false)
        show()
      }
    }

    /**
     * params[0] is the file URL; the returned status constant drives onPostExecute. Connect and
     * read each time out after 30 seconds.
     */
    override fun doInBackground(vararg params: String?): String? {
      var inputStream: BufferedInputStream? = null
      var output: FileOutputStream? = null
      try {
        val file = params[0]
        val url = URL(file)
        val connection = url.openConnection()
        connection.apply {
          connectTimeout = 30_000
          readTimeout = 30_000
          connect()
        }
        // contentLength is -1 when the server does not report a size; then no progress is
        // published and the bar stays at 0.
        val fileSize = connection.contentLength // to get completion in percentage
        inputStream = BufferedInputStream(connection.getInputStream(), 8192)
        val buffer = ByteArray(8192)
        var length: Int
        var total: Long = 0
        val filePathString = "$rootPath/$filePath/$fileName"
        // Checked after connecting but before any file is opened, so a filePath or fileName that
        // resolves outside rootPath, for example through "..", writes nothing.
        if (!isInsideRoot(File(filePathString))) {
          throw IllegalArgumentException("File path outside of download directory")
        }
        output = FileOutputStream(filePathString)

        while (inputStream.read(buffer).also { length = it } != -1) {
          total += length.toLong()
          // Example: fileSize 200000 and total 50000 give 50000 * 100 / 200000 = 25; the Long
          // product keeps large totals from overflowing before the division.
          if (fileSize > 0) publishProgress(((total * 100) / fileSize).toInt().toString())
          output.write(buffer, 0, length)
        }
        output.flush()
        output.close()
        inputStream.close()
      } catch (e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
        e.printStackTrace()
        // A file cut short by the error is removed, so it is not offered as downloaded.
        if (output != null) File("$rootPath/$filePath/$fileName").delete()
        return AppConstants.STATUS_DOWNLOAD_ERROR
      } finally {
        // Runs on both paths; runCatching swallows any exception from closing a stream that was
        // already closed or never opened.
        runCatching { output?.close() }
        runCatching { inputStream?.close() }
      }
      return AppConstants.STATUS_DOWNLOAD_SUCCESS
    }

    /**
     * canonicalPath resolves ".." and symbolic links; the trailing separator keeps a sibling such
     * as ".../files2" from passing as inside ".../files".
     */
    private fun isInsideRoot(target: File): Boolean {
      val basePath = File("$rootPath").canonicalPath
      val targetPath = target.canonicalPath
      return targetPath.startsWith(basePath + File.separator)
    }

    override fun onProgressUpdate(vararg values: String?) {
      super.onProgressUpdate(*values)
      // Progress travels as a string because of the task's generic types and is parsed back here.
      val progress = values[0]?.toInt()
      progress?.let { dialog.progress = it }
    }

    /**
     * On success the dialog closes and the PDF section is swapped for a row pointing at the saved
     * file; on error the dialog stays up but becomes cancelable with an error title so the user
     * can dismiss it.
     */
    override fun onPostExecute(status: String?) {
      super.onPostExecute(status)
      if (status == AppConstants.STATUS_DOWNLOAD_SUCCESS) {
        dialog.dismiss()
        // changing UI
        pdfSection.apply {
          clear()
          add(
            ItemGotoOfflineContent(
              dialog.context,
              "$rootPath/$filePath/$fileName",
              onClickDownloadCompleteListner,
            )
          )
        }
      } else {
        dialog.apply {
          setCancelable(true)
          setTitle("Error occurred!!")
        }
      }
    }
  }

  companion object {
    const val CONTENT_ID: String = "contentId"
    const val CONTENT_UUID: String = "uuid"
    const val CONTENT_CATEGORYID: String = "categoryId"

    /**
     * The bundle is always set, so arguments is never null; a null or zero id is not stored and
     * reads back as 0 in onCreate.
     */
    fun newInstance(
      contentId: Int?,
    ): ContentFragment {
      return ContentFragment().apply {
        val bundle = Bundle()
        if (contentId!=null && contentId!=0) {
          bundle.putInt(CONTENT_ID, contentId)
        }
        arguments = bundle
      }
    }

    /**
     * A null or empty uuid is not stored; with no numeric id stored, onViewCreated takes the uuid
     * branch.
     */
    fun newInstance(
      uuid: String?,
    ): ContentFragment {
      return ContentFragment().apply {
        val bundle = Bundle()
        if (uuid!=null && uuid.isNotEmpty()) {
          bundle.putString(CONTENT_UUID, uuid)
        }
        arguments = bundle
      }
    }
  }
}
