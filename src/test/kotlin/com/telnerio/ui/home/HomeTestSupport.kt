package com.telnerio.ui.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import standin.State
import testing.rows
import testing.texts

/** The notifications the stand-in holds for everyone. */
fun seededNotifications(state: State) = (state.seed.getValue("home")["notifications"] as List<*>).size

/** The row showing [text]: the one on screen if it is laid out (rows that ask the list for their position), else a bound copy. */
fun RecyclerView.row(text: String): View =
    (0 until childCount).map { getChildAt(it) }.firstOrNull { text in it.texts() } ?: rows().first { text in it.texts() }
