/*
 * Turns subject lists into "id##name" strings and opens the answer screen for a question card.
 * openQuestionWithAnswers copies a list item, and each of its answers, into API model cards and
 * sends them to AnswerQuestionActivity in the intent extra "question".
 */
package com.telnerio.ui.homeworkhelp

import android.content.Context
import android.content.Intent

import com.telnerio.api.model.homeworkhelp.DataHWAnswerCard
import com.telnerio.api.model.homeworkhelp.DataHWQuestionCard
import com.telnerio.api.model.homeworkhelp.Subject
import com.telnerio.core.ui.item.ItemHWQuestionCard
import com.telnerio.ui.homeworkhelp.answer.AnswerQuestionActivity

import kotlin.jvm.JvmStatic

object HomeworkHelpUtils {

    /**
     * Adds one "id##name" entry per subject, in input order. For example, id 5 and name Math give
     * "5##Math". A null list returns an empty list, and map is used only for its side effect.
     */
    @JvmStatic
    fun subjectListConvertor(selectedSubject: List<Subject>?): List<String> {
        val subjectAdapterListId: MutableList<String> = mutableListOf()
        selectedSubject?.map {
            subjectAdapterListId.add("${it.id}##${it.name}")

        }
        return subjectAdapterListId

    }


    /**
     * Every answer is copied field by field into a DataHWAnswerCard, so the intent carries only
     * API model types and not the UI item.
     */
    @JvmStatic
    fun openQuestionWithAnswers(item: ItemHWQuestionCard, context: Context?) {

        val intent = Intent(context, AnswerQuestionActivity::class.java)

        // The empty string and the two zeros are fixed values, not read from the item. Null answers
        // become an empty list.
        intent.putExtra("question", DataHWQuestionCard(
                item.categoryFullName,
                item.categoryName,
                item.userName,
                "", 0, item.updatedAt, 0,
                item.questionId, item.question,
                item.category,
                item.answers?.map { answer ->
                    DataHWAnswerCard(
                            answer.id,
                            answer.userId,
                            answer.userName,
                            answer.text,
                            answer.hasThanked,
                            answer.thanksCount,
                            answer.updatedAt
                    )
                } ?: arrayListOf()

        ))
        context?.startActivity(intent)
    }

}
