/*
 * Builds an HTML fragment for a card: its text inside a div indented 5%, followed by a horizontal
 * rule. Any exception is reported to Crashlytics and yields an empty string.
 */
package com.telnerio.ui.flashcard.revisionnotes

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.telnerio.api.model.flashcard.Card

object RevisionNotesUtils {

    @JvmStatic
    fun getQuestionHtml(questionObj: Card): String {
        return try {
            StringBuilder().run {
                append("<div style='margin-left:5%; margin-top:0'>")
                append(questionObj.text)
                append("<hr>")
                append("</div>")
                toString()
            }

        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            ""
        }
    }
}
