package com.telnerio.ui.home

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telnerio.AppPreferences
import org.robolectric.Shadows.shadowOf
import standin.State
import standin.User

/** Signs [user] in as the app's login screens leave it: token from the stand-in, profile in the preferences. */
fun signIn(state: State, user: User, freshLogin: Boolean = true) {
    val token = state.issueToken(user)
    AppPreferences.token = token.value
    AppPreferences.userId = user.id
    AppPreferences.loggedIn = true
    AppPreferences.expiresAt = token.expiresAt.toInt()
    AppPreferences.firstName = user.firstName
    AppPreferences.lastName = user.lastName
    AppPreferences.userType = user.userType
    AppPreferences.userClassCategory = user.classCategory
    AppPreferences.freshLogin = freshLogin
    // The notification question was answered "no" on an earlier start.
    AppPreferences.firebaseToken = ""
}

/** The notifications the stand-in holds for everyone. */
fun seededNotifications(state: State) = (state.seed.getValue("home")["notifications"] as List<*>).size

/** Runs the main looper until [done] holds; the app's requests run on RxJava's io threads. */
fun waitUntil(what: String, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        Thread.sleep(20)
    }
}

/** Every row of the list, bound as the list binds it (click listeners included). */
fun RecyclerView.rows(): List<View> {
    @Suppress("UNCHECKED_CAST")
    val a = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    return (0 until a.itemCount).map { i ->
        a.createViewHolder(this, a.getItemViewType(i)).also { a.bindViewHolder(it, i) }.itemView
    }
}

/** The texts a view shows, its own and its children's, one a line. */
fun View.texts(): String = when (this) {
    is TextView -> text.toString()
    is ViewGroup -> (0 until childCount).joinToString("\n") { getChildAt(it).texts() }.trim()
    else -> ""
}

/** The row showing [text]: the one on screen if it is laid out (rows that ask the list for their position), else a bound copy. */
fun RecyclerView.row(text: String): View =
    (0 until childCount).map { getChildAt(it) }.firstOrNull { text in it.texts() } ?: rows().first { text in it.texts() }
