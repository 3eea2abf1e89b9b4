/*
 * Holds one category's study-resource summary as parsed from JSON, with each snake_case key bound
 * to a Kotlin property through its @Json name. Moshi fills this immutable data class in one pass.
 * Availability flags arrive as Booleans, and item counts arrive as Strings, not numbers, so
 * callers must parse them before doing arithmetic. Content ids arrive as Ints, and nested textbook
 * entries arrive as a list of TextbookData. Logo, ad and display names sit beside the flags for
 * whatever screen consumes the object.
 */
package com.telnerio.api.model.course

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's codegen builds this adapter at compile time. Only hasFlashCard, hasLastYearPaper,
 * hasTextbookData and textbookData lack defaults, so a payload missing any of them fails with
 * JsonDataException. Every other missing key falls back to its default. For example, a body with
 * just those four keys parses with id "" and paidPracticeCount "0", which is the only String
 * defaulting to "0" rather than "". An explicit JSON null is accepted only by mobileLogo,
 * mobileLogo2, status and webLogo. A null in any other property makes the adapter throw instead of
 * using the default.
 */
@JsonClass(generateAdapter = true)
data class CategoryDetailsDownloadResources(
    @Json(name = "free_flash_card_count")
    val freeFlashCardCount: String = "",
    @Json(name = "free_onlinetest")
    val freeOnlineTest: String = "",
    @Json(name = "full_name")
    val fullName: String = "",
    @Json(name = "has_flash_card")
    val hasFlashCard: Boolean,
    @Json(name = "has_mock_quiz")
    val hasMockQuiz: Boolean = false,
    @Json(name = "free_mock_quiz_count")
    val freeMockQuizCount: String = "",
    @Json(name = "paid_mock_quiz_count")
    val paidMockQuizCount: String = "",
    @Json(name = "has_last_year_paper")
    val hasLastYearPaper: Boolean,
    @Json(name = "has_onlinetest")
    val hasOnlinetest: Boolean = false,
    @Json(name = "has_previous_year_questions")
    val hasPreviousYearQuestions: Boolean = false,
    @Json(name = "has_important_questions")
    val hasImportantQuestions: Boolean = false,
    @Json(name = "has_sample_papers")
    val hasSamplePapers: Boolean = false,
    @Json(name = "has_subscription")
    val hasSubscription: Boolean = false,
    @Json(name = "has_syllabus")
    val hasSyllabus: Boolean = false,
    @Json(name = "has_test_papers")
    val hasTestPapers: Boolean = false,
    @Json(name = "has_textbook_data")
    val hasTextbookData: Boolean,
    @Json(name = "id")
    val id: String = "",
    @Json(name = "is_subject")
    val isSubject: Boolean = false,
    @Json(name = "is_chapter")
    val isChapter: Boolean = false,
    @Json(name = "is_subscription_available")
    val isSubscriptionAvailable: Boolean = false,
    @Json(name = "last_year_paper_content_id")
    val lastYearPaperContentId: Int = 0,
    @Json(name = "last_year_paper_content_name")
    val lastYearPaperContentName: String = "",
    @Json(name = "last_year_paper_item_free_count")
    val lastYearPaperItemFreeCount: String = "",
    @Json(name = "mobile_logo")
    val mobileLogo: String? = "",
    @Json(name = "mobile_logo2")
    val mobileLogo2: String? = "",
    @Json(name = "ads_top")
    val adsTop: String = "",
    @Json(name = "ads_bottom")
    val adsBottom: String = "",
    @Json(name = "name")
    val name: String = "",
    @Json(name = "paid_practice_count")
    val paidPracticeCount: String = "0",
    @Json(name = "paid_flash_card_count")
    val paidFlashCardCount: String = "",
    @Json(name = "paid_onlinetest")
    val paidOnlineTest: String = "",
    @Json(name = "paid_previous_year_count")
    val paidPreviousYearCount: String = "",
    @Json(name = "parent_id")
    val parentId: String = "",
    @Json(name = "sample_papers_content_id")
    val samplePapersContentId: Int = 0,
    @Json(name = "sample_papers_content_name")
    val samplePapersContentName: String = "",
    @Json(name = "sample_papers_item_free_count")
    val samplePapersItemFreeCount: String = "",
    @Json(name = "sample_papers_item_paid_count")
    val samplePapersItemPaidCount: String = "",
    @Json(name = "status")
    val status: String? = "",
    @Json(name = "syllabus_content_id")
    val syllabusContentId: Int = 0,
    @Json(name = "syllabus_content_name")
    val syllabusContentName: String = "",
    @Json(name = "syllabus_item_free_count")
    val syllabusItemFreeCount: String = "",
    @Json(name = "syllabus_item_paid_count")
    val syllabusItemPaidCount: String = "",
    @Json(name = "test_papers_content_id")
    val testPapersContentId: Int = 0,
    @Json(name = "test_papers_content_name")
    val testPapersContentName: String = "",
    @Json(name = "test_papers_item_free_count")
    val testPapersItemFreeCount: String = "",
    @Json(name = "test_papers_item_paid_count")
    val testPapersItemPaidCount: String = "",
    @Json(name = "textbook_data")
    val textbookData: List<TextbookData>,
    @Json(name = "has_case_study_questions")
    val hasCaseStudyQuestions: Boolean = false,
    @Json(name = "case_study_questions_content_id")
    val caseStudyQuestionsContentId: Int = 0,
    @Json(name = "case_study_questions_content_name")
    val caseStudyQuestionsContentName: String = "",
    @Json(name = "case_study_questions_item_free_count")
    val caseStudyQuestionsItemFreeCount: String = "",
    @Json(name = "case_study_questions_item_paid_count")
    val caseStudyQuestionsItemPaidCount: String = "",
    @Json(name = "important_questions_paid_count")
    val importantQuestionsPaidCount: String = "",
    @Json(name = "web_logo")
    val webLogo: String? = ""
)
