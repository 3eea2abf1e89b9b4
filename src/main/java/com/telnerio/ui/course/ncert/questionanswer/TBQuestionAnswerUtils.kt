/*
 * Builds one HTML string for a textbook question from a Result: a bold number label, the question
 * body, its options as a lower-alpha list, a table with the correct option and its explanation,
 * then any plain, numeric and alternate solutions in that order. Everything is appended to one
 * string in a single pass. Any exception is recorded to Crashlytics, and the HTML built up to that
 * point is returned.
 */
package com.telnerio.ui.course.ncert.questionanswer

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.telnerio.api.model.course.textbook.AlternateSolutionsData
import com.telnerio.api.model.course.textbook.NumSolutionsData
import com.telnerio.api.model.course.textbook.OptionsData
import com.telnerio.api.model.course.textbook.Result
import com.telnerio.api.model.course.textbook.SolutionData

object TBQuestionAnswerUtils {
    @JvmStatic
    fun getQuestionHtml(questionObj: Result): String {
        var html = ""
        try {
            // Field values are concatenated without escaping, so the name, question, options and
            // solutions enter the page as their own markup.
            html =
                "<div style=\"float:left;\"><span><b>" + questionObj.name + ". &nbsp; </b" + "></span></div>"
            var question = questionObj.question
            question = "<div>$question</div>"
            html += question

            // Letters map option positions to labels, so the third option gets "c) ". A ninth
            // option has no letter, and the resulting exception ends the build early.
            val ar: MutableList<String> = ArrayList(listOf("a","b","c","d","e","f","g","h"))
            var idx = 0
            var option = ""
            html += "<ol style=\"list-style-type: lower-alpha;\" class=\"answer-option\">"
            var correctAnswerOption = ""
            var correctAnswerLabel = ""
            var correctAnswerExplanation = ""

            questionObj.optionsData?.forEach {
                option = it.option
                html += "<li>" + option + "</li>"
                // If several options are marked correct, the last one overwrites the label, text
                // and explanation.
                if (it.isCorrect) {
                    correctAnswerLabel = ar[idx] + ") "
                    correctAnswerOption = it.option
                    it.explanation?.let { explanation -> correctAnswerExplanation = explanation }
                }
                idx += 1

            }

            html += "</ol>"

            html += "<table>"

            // The answer row appears only when some option was marked correct and its text is not
            // blank.
            if(correctAnswerLabel.isNotBlank() && correctAnswerOption.isNotBlank())
                html += "<tr><td style=\"white-space:nowrap; vertical-align:top;\"><b><p>Sol. &nbsp; ${correctAnswerLabel}</p></b> </td> <td> ${correctAnswerOption} </td></tr>"

            if(correctAnswerExplanation.isNotBlank())
                html += "<tr><td style=\"vertical-align:top\"><b><p>Exp.</p></b></td><td>${correctAnswerExplanation}</td></tr>"



            html += "</table>"

            questionObj.solutionData?.forEach {

                var solutionHtml = "<p><b>Sol.</b></p>"
                solutionHtml += "<div>${it.solution}</div>"
                html += solutionHtml

            }


            questionObj.numSolutionsData?.forEach {
                var solutionHtml = ""
                solutionHtml += "<span><b>Sol.&nbsp;</b></span>"
                solutionHtml += "<span>${it.solution}</span>"
                solutionHtml += "<br/>"
                solutionHtml += "<span><b>Explanation:&nbsp;</b></span>"
                solutionHtml += "<span>${it.explanation}</span>"
                html += solutionHtml
            }

            questionObj.alternateSolutionsData?.forEachIndexed {idx,it ->
                var solutionHtml = ""
                // This idx shadows the option counter; numbering starts at 1, so the first
                // alternate reads "Sol 1.".
                solutionHtml += "<span><b>Sol ${idx+1}.&nbsp;</b></span>"
                solutionHtml += "<span>${it.solution}</span>"
                html += solutionHtml
            }

        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        return html
    }
}
