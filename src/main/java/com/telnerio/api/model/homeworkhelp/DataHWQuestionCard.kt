/*
 * Holds one question with category, author, text and answers, parcelable between Android
 * components.
 */
package com.telnerio.api.model.homeworkhelp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only answers has no default, so every construction must pass it, even as null.
 */
@Parcelize
data class DataHWQuestionCard(
    val categoryFullName: String = "",
    val categoryName: String = "",
    val userName: String = "",
    val categoryFullUrl: String = "",
    val verifiedAnswer: Int? = 0,
    val updatedAt: String = "",
    val userId: Int = 0,
    val id: Int = 0,
    val text: String = "",
    val category: Int = 0,
    val answers: List<DataHWAnswerCard>?,
    val isFlagged: Boolean = false,
) : Parcelable
