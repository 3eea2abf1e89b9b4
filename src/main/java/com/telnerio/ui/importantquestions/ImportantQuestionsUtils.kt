/*
 * Builds an HTML snippet for one question. The snippet holds the bold question text, the weightage
 * floated right, and the options as a lower-alpha ordered list. It then adds the letter of the
 * correct option with its explanation, followed by any solutions. Any exception is recorded to
 * Crashlytics instead of being thrown.
 */
package com.telnerio.ui.importantquestions

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.telnerio.api.model.importantquestions.Result

object ImportantQuestionsUtils {
    @JvmStatic
    fun getQuestionHtml(questionObj: Result): String {
        var questionText = ""
        // questionText is empty here, so the builder starts empty. The variable is then reused as
        // scratch for each appended piece.
        val sb: StringBuilder = StringBuilder(questionText)
        try {
            questionText = "<div><strong>${questionObj.question}</strong></div>"
            val weightageName = questionObj.weightageName
            sb.append(questionText)
            questionText = "<div style=\"float:right;\"><span>[$weightageName]</span></div>"
            sb.append(questionText)
            sb.append("<br/>")
            // Labels are picked by option position: index 0 gives "a" and index 2 gives "c".
            val options = listOf("a", "b", "c", "d", "e", "f","g","h")
            sb.append("<ol style=\"list-style-type: lower-alpha;\" class=\"answer-option\"><strong>")
            var answer = ""
            var explanation = ""
            for (value in questionObj.option.orEmpty().withIndex()) {
                sb.append("<li>" + value.value.option + "</li>")
                // If several options are marked correct, the last one sets the answer letter. Its
                // explanation replaces the previous one only when it is non-null.
                if (value.value.isCorrect) {
                    answer = options[value.index]
                    value.value.explanation?.let { explanation = it }
                }
            }
            sb.append("</strong></ol>")
            // The answer line appears only when some option is marked correct.
            if (answer.isNotBlank()) {
                sb.append("<strong>Answer: </strong>$answer")
            }
            if (explanation.isNotBlank()) {
                sb.append("<p><strong>Explanation:</strong></p>")
                sb.append(explanation)
            }
            // Each solution gets its own "Answer:" heading, independent of the options. A null
            // list adds nothing.
            questionObj.solution.orEmpty().forEach {
                sb.append("<p>Answer:</p>")
                sb.append("<div>${it.solution}</div>")
            }

        } catch (ex: Exception) {
            // The exception is recorded and not rethrown.
            FirebaseCrashlytics.getInstance().recordException(ex)
        }

        // Whatever was built before a failure is still returned
        return sb.toString()
    }
}
