package com.telnerio.ui.offline

import com.telnerio.core.model.FileModel

/**
 * The folders opened so far, root first. The listener gets the whole stack after every change.
 */
class BackStackManager {

    private val files = mutableListOf<FileModel>()
    private var onStackChangeListener: ((List<FileModel>) -> Unit)? = null

    /**
     * The folder now shown. Throws while the stack is empty.
     */
    val top: FileModel
        get() = files.last()

    fun setOnStackChangeListener(listener: (List<FileModel>) -> Unit) {
        onStackChangeListener = listener
    }

    fun addToStack(fileModel: FileModel) {
        files.add(fileModel)
        onStackChangeListener?.invoke(files.toList())
    }

    /**
     * Does nothing on an empty stack.
     */
    fun popFromStack() {
        if (files.isNotEmpty()) files.removeAt(files.size - 1)
        onStackChangeListener?.invoke(files.toList())
    }

    /**
     * Removes every folder above the given one, which stays on top.
     */
    fun popFromStackTill(fileModel: FileModel) {
        val index = files.indexOf(fileModel)
        while (files.size > index + 1) files.removeAt(files.size - 1)
        onStackChangeListener?.invoke(files.toList())
    }
}
