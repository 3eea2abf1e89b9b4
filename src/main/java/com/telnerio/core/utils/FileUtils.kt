package com.telnerio.core.utils

import android.content.Context
import android.content.Intent
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.telnerio.core.model.FileModel
import java.io.File
import java.util.Locale

/**
 * Deletes the file, or the folder with everything in it. Returns false if anything was left.
 */
fun deleteFile(path: String): Boolean = File(path).deleteRecursively()

/**
 * Opens the file in an app the user picks, through a content URI of GenericFileProvider (its
 * authority is the package name) that the picked app may read.
 */
fun launchFileIntent(context: Context, fileModel: FileModel) {
    val file = File(fileModel.path)
    val uri = FileProvider.getUriForFile(context, context.packageName, file)
    val mimeType = MimeTypeMap.getSingleton()
        .getMimeTypeFromExtension(file.extension.lowercase(Locale.ROOT)) ?: "*/*"
    val intent = Intent(Intent.ACTION_VIEW).apply {
        setDataAndType(uri, mimeType)
        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
    }
    context.startActivity(Intent.createChooser(intent, "Select Application"))
}
