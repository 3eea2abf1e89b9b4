/*
 * Builds one HTML string for a textbook question: a bold name label, the question body, a lettered
 * option list, then the correct option with its explanation, followed by any solution,
 * numeric-solution and alternate-solution blocks in that order. Each step appends to the same
 * string, so if an exception is thrown it is recorded to Crashlytics and the HTML built up to that
 * point is returned.
 */
package com.telnerio.ui.course.textbook.question

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.telnerio.api.model.course.Results

object TextbookQuestionUtils {

    @JvmStatic
    fun getQuestionHtml(questionObj: Results): String {
        var html = ""
        try {
            html =
                "<div style=\"float:left;\"><span><b>${questionObj.name}. &nbsp; </b></span></div>"
            html += "<div>${questionObj.question}</div>"

            // Maps an option's index to the letter the lower-alpha list shows beside it, e.g. a
            // correct third option (index 2) gives "c) ".
            val optionSymbolList = listOf("a", "b", "c", "d", "e", "f", "g", "h")

            html += "<ol style=\"list-style-type: lower-alpha;\" class=\"answer-option\">"
            var correctSolution = ""
            var correctSolutionOption = ""
            var correctSolutionExplanation = ""
            // When several options are marked correct, each one overwrites the three values, so
            // the last one wins; a null option list leaves them blank.
            questionObj.optionsData?.forEachIndexed { index, option ->
                html += "<li>${option.option}</li>"
                if (option.isCorrect) {
                    correctSolutionOption = "${optionSymbolList[index]}) "
                    correctSolution = option.option
                    correctSolutionExplanation = option.explanation
                }
            }
            html += "</ol>"

            // The "Sol." line appears only when a correct option was found and its text is not
            // blank.
            if (correctSolutionOption.isNotBlank() && correctSolution.isNotBlank()) {
                html += "<b>Sol. &nbsp; $correctSolutionOption </b> &nbsp;$correctSolution"
            }

            if (correctSolutionExplanation.isNotBlank()) {
                html += "<br/>$correctSolutionExplanation"
            }

            questionObj.solutionData?.forEach {
                html += "<p><b>Sol.</b></p>"
                html += "<div>${it.solution}</div>"
            }

            questionObj.numSolutionsData?.forEach {
                html += "<span><b>Sol.&nbsp;</b></span>"
                html += "<span>${it.solution}</span>"
                html += "<br/>"
                html += "<span><b>Explanation:&nbsp;</b></span>"
                html += "<span>${it.explanation}</span>"
            }

            questionObj.alternateSolutionsData?.forEachIndexed { index, alternateSolution ->
                html += "<span><b>Sol ${index + 1}.&nbsp;</b></span>"
                html += "<span>${alternateSolution.solution}</span>"
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        return html
    }
}
