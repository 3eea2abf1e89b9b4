/*
 * Describes one file or folder entry; extension defaults to empty and subFiles to 0.
 */
package com.telnerio.core.model

data class FileModel(
    val path: String,
    val fileType: FileType,
    val name: String,
    val sizeInMB: Double,
    val extension: String = "",
    val subFiles: Int = 0
)
