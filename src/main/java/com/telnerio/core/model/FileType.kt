/*
 * Classifies a File as FOLDER when it is a directory, and as FILE otherwise.
 */
package com.telnerio.core.model

import java.io.File

enum class FileType {
    FILE, FOLDER;

    companion object {
        fun getFileType(file: File): FileType {
            // isDirectory is false for a missing path, so a missing path counts as FILE.
            return if (file.isDirectory) FOLDER else FILE
        }
    }
}
