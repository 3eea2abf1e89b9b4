/*
 * Builds one HTML string for a previous-year question: the question, its years in brackets floated
 * right, the options as a lower-alpha list, the correct letter with its explanation, then each
 * solution under an Answer heading. Any exception is recorded to Crashlytics, and the HTML built
 * so far is returned.
 */
package com.telnerio.ui.previousyearquestion

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.telnerio.api.model.previousyearquestion.Result

object PreviousYearQuestionUtils {
    @JvmStatic
     fun getQuestionHtml(questionObj: Result): String {
        var resultHTML = ""
        try {
            resultHTML += "<div>" + questionObj.question + "</div>"
            val yearsCommaSeperated = questionObj.years?.joinToString(", ")
            resultHTML += "<div style=\"float:right;\"><span>[" + yearsCommaSeperated + "]</span></div>"
            resultHTML += "<br/>"
            val letters = listOf("a", "b", "c", "d", "e", "f", "g", "h")
            resultHTML += "<ol style=\"list-style-type: lower-alpha;\" class=\"answer-option\">"
            var correctAnswer = ""
            var ansExplanation = ""
            questionObj.option?.forEachIndexed { index, option ->
                resultHTML += "<li>" + option.option + "</li>"
                if (option.isCorrect) {
                    // The letter comes from the option's position, so options [x, y correct, z]
                    // give "Answer: b". With several correct options the last one wins, and a
                    // correct ninth option is past the eight letters and throws, ending the build
                    // early.
                    correctAnswer = letters[index]
                    option.explanation?.let { ansExplanation = it }
                }
            }

            resultHTML += "</ol>"

            if (correctAnswer.isNotBlank()) {
                resultHTML += "Answer: $correctAnswer"
            }
            if (ansExplanation.isNotBlank()) {
                resultHTML += "<p>Explanation:</p>"
                resultHTML += "$ansExplanation" 
            }

            questionObj?.solution?.forEach { solution ->
                resultHTML += "<p>Answer:</p>"
                resultHTML += "<div>${solution.solution}</div>"
            }
        }catch (e:Exception){
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        return resultHTML
    }

}
