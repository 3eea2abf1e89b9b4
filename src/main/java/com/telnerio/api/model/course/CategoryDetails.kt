/*
 * Holds one course category as it comes in JSON, and Moshi decodes it with an adapter generated at
 * build time. The has_ and show_ flags say which kinds of content exist or should be shown: video,
 * practice, online tests, mock quizzes, flash cards and textbooks. The free and paid counts come
 * as strings. The nested lists hold other item models such as children, category and textbook
 * entries.
 */
package com.telnerio.api.model.course

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter fills in the declared default when a key is missing. It throws if any
 * non-null property gets an explicit JSON null, and that includes defaulted strings such as
 * full_name. The nullable lists become null when they are absent. The adapter throws if practice,
 * chapter_wise_textbooks, has_textbook_data, textbook_data or has_flash_card is missing. A numeric
 * count such as 5 is still read into its String field as "5".
 */
@JsonClass(generateAdapter = true)
data class CategoryDetails(

        @Json(name = "is_subject") val isSubject: Boolean = false,
        @Json(name = "is_chapter") val isChapter: Boolean = false,
        @Json(name = "practice") val practice: Practice,
        @Json(name = "has_previous_year_questions") val hasPreviousYearQuestions: Boolean = false,
        @Json(name = "mobile_logo") val mobileLogo: String? = "",
        @Json(name = "is_subscription_available") val isSubscriptionAvailable: Boolean = false,
        @Json(name = "has_video") val hasVideo: Boolean = false,
        @Json(name = "has_practice") val hasPractice: Boolean = false,
        @Json(name = "full_name") val fullName: String = "",
        @Json(name = "children") val children: List<ChildrenItem>?,
        @Json(name = "parent_id") val parentId: String = "",
        @Json(name = "name") val name: String = "",
        @Json(name = "has_onlinetest") val hasOnlinetest: Boolean = false,
        @Json(name = "has_test_series") val hasTestSeries: Boolean = false,
        @Json(name = "show_test_series") val showTestSeries: Boolean = false,
        @Json(name = "id") val id: String = "",
        @Json(name = "category") val category: List<CategoryItem>?,
        @Json(name = "has_subscription") val hasSubscription: Boolean = false,
        @Json(name = "status") val status: String? = "",
        @Json(name = "web_logo") val webLogo: String? = "",
        @Json(name = "mobile_logo2") val mobileLogo2: String? = "",
        @Json(name = "free_onlinetest") val freeOnlineTest: String = "",
        @Json(name = "free_video_count") val freeVideoCount: String = "",
        @Json(name = "paid_onlinetest") val paidOnlineTest: String = "",
        @Json(name = "paid_previous_year_count") val paidPreviousYearCount: String = "",
        @Json(name = "paid_practice_count") val paidPracticeCount: String = "",
        @Json(name = "textbook") val textbook: List<Textbook>?,
        @Json(name = "chapter_wise_textbooks") val chapterWiseTextbook: List<ChapterWiseTextbook>,
        @Json(name = "has_mock_quiz") val hasMockQuiz: Boolean = false,
        @Json(name = "show_mock_quiz") val showMockQuiz: Boolean = false,
        @Json(name = "paid_mock_quiz_count") val paidMockQuizCount: String = "",
        @Json(name = "free_mock_quiz_count") val freeMockQuizCount: String = "",
        @Json(name = "has_textbook_data") val hasTextbookData: Boolean,
        @Json(name = "textbook_data") val textbookData: List<TextbookData>,
        @Json(name = "has_flash_card") val hasFlashCard: Boolean,

        @Json(name = "free_flash_card_count") val freeFlashCardCount: String = "",
        @Json(name = "paid_flash_card_count") val paidFlashCardCount: String = ""
)
