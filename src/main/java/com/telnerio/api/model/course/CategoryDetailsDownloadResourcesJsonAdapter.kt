/*
 * Converts `CategoryDetailsDownloadResources` to and from a JSON object with snake_case keys,
 * using Moshi. `fromJson` matches each key to its index in a fixed options table and decodes the
 * value with one of five shared delegate adapters. It rejects explicit nulls for non-nullable
 * properties and records, in two 32-bit masks, which constructor parameters that have defaults
 * were actually read. If all of them were read, it calls the primary constructor directly.
 * Otherwise it looks up, caches and invokes the default-argument constructor, so absent values
 * take their defaults. `toJson` writes every property back in the same order as the options table.
 */
package com.telnerio.api.model.course

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Builds all delegate adapters once, from the given `Moshi`, when the adapter is constructed. The
 * same instance can then be reused for any number of reads and writes.
 */
class CategoryDetailsDownloadResourcesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CategoryDetailsDownloadResources>() {

    /**
     * The position of each key in this list is the index that `selectName` returns and the `when`
     * branch in `fromJson` that handles it. It is also the bit that branch clears: index n is bit
     * n of `mask0` for n below 32, and bit n-32 of `mask1` otherwise. Inserting or reordering a
     * key shifts all three at once, and so does the expected-mask constant in `fromJson`.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("free_flash_card_count",
            "free_onlinetest",
            "full_name",
            "has_flash_card",
            "has_mock_quiz",
            "free_mock_quiz_count",
            "paid_mock_quiz_count",
            "has_last_year_paper",
            "has_onlinetest",
            "has_previous_year_questions",
            "has_important_questions",
            "has_sample_papers",
            "has_subscription",
            "has_syllabus",
            "has_test_papers",
            "has_textbook_data",
            "id",
            "is_subject",
            "is_chapter",
            "is_subscription_available",
            "last_year_paper_content_id",
            "last_year_paper_content_name",
            "last_year_paper_item_free_count",
            "mobile_logo",
            "mobile_logo2",
            "ads_top",
            "ads_bottom",
            "name",
            "paid_practice_count",
            "paid_flash_card_count",
            "paid_onlinetest",
            "paid_previous_year_count",
            "parent_id",
            "sample_papers_content_id",
            "sample_papers_content_name",
            "sample_papers_item_free_count",
            "sample_papers_item_paid_count",
            "status",
            "syllabus_content_id",
            "syllabus_content_name",
            "syllabus_item_free_count",
            "syllabus_item_paid_count",
            "test_papers_content_id",
            "test_papers_content_name",
            "test_papers_item_free_count",
            "test_papers_item_paid_count",
            "textbook_data",
            "has_case_study_questions",
            "case_study_questions_content_id",
            "case_study_questions_content_name",
                "case_study_questions_item_free_count",
            "case_study_questions_item_paid_count",
            "important_questions_paid_count",
            "web_logo")

    /**
     * One non-null `String` adapter is shared by every string property that may not be null. The
     * property name given here only labels the lookup; it does not limit which fields use the
     * adapter. Moshi's built-in string adapter returns null for a JSON null, which is why each use
     * is followed by a null check.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(), "freeFlashCardCount")
    

    /**
     * Uses the primitive `boolean` type; `javaPrimitiveType` is never null for `Boolean`, so the
     * `!!` cannot fail. This adapter is shared by every boolean property.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "hasFlashCard")
    

    /**
     * Shared by the five `*_content_id` properties, which are the only `Int` values in the model.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "lastYearPaperContentId")
    

    /**
     * Resolves the same `String` type as `stringAdapter`. It is kept separate because it is used
     * where null is an accepted value: `mobile_logo`, `mobile_logo2`, `status` and `web_logo`. A
     * JSON null passes through here instead of raising an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet(), "mobileLogo")
    

    /**
     * The element type must be passed as a parameterized `List<TextbookData>` type. A raw `List`
     * would lose the element type, and Moshi could not decode the items into `TextbookData`.
     */
    private val listOfTextbookDataAdapter: JsonAdapter<List<TextbookData>> =
        moshi.adapter<List<TextbookData>>(Types.newParameterizedType(List::class.java,
            TextbookData::class.java), emptySet(), "textbookData")

    @Volatile
    private var constructorRef: Constructor<CategoryDetailsDownloadResources>? = null

    /**
     * The capacity of 54 is only a sizing hint for the builder. The resulting text is fixed and
     * names the model type.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("CategoryDetailsDownloadResources").append(')')
    }

    /**
     * Reads one JSON object in a single pass, keeping each property in a local variable. Unknown
     * keys are skipped. An explicit null for a non-nullable property throws at once, and a missing
     * required property throws at construction. The result comes from the direct constructor when
     * every defaulted key appeared, or from the reflective default-argument constructor otherwise.
     */
    override fun fromJson(reader: JsonReader): CategoryDetailsDownloadResources {
        // Reference-typed locals start as null. If their key never appears, their mask bit stays
        // set, and the default-argument constructor replaces the null with its own default.
        var freeFlashCardCount: String? = null
        var freeOnlineTest: String? = null
        var fullName: String? = null
        // `hasFlashCard`, `hasLastYearPaper`, `hasTextbookData` and `textbookData` start as null
        // and own no mask bit. If any of their keys is missing, `missingProperty` throws when the
        // object is built.
        var hasFlashCard: Boolean? = null
        // Locals for primitive parameters start as `false` or `0`, not null.
        // `Constructor.newInstance` cannot unbox a null into a primitive parameter. These
        // placeholders are replaced by the constructor's default whenever the matching mask bit is
        // still set.
        var hasMockQuiz: Boolean? = false
        var freeMockQuizCount: String? = null
        var paidMockQuizCount: String? = null
        var hasLastYearPaper: Boolean? = null
        var hasOnlinetest: Boolean? = false
        var hasPreviousYearQuestions: Boolean? = false
        var hasImportantQuestions: Boolean? = false
        var hasSamplePapers: Boolean? = false
        var hasSubscription: Boolean? = false
        var hasSyllabus: Boolean? = false
        var hasTestPapers: Boolean? = false
        var hasTextbookData: Boolean? = null
        var id: String? = null
        var isSubject: Boolean? = false
        var isChapter: Boolean? = false
        var isSubscriptionAvailable: Boolean? = false
        // This is the same placeholder idea as for the booleans. A 0 here never reaches the object
        // unless `last_year_paper_content_id` was actually read as 0.
        var lastYearPaperContentId: Int? = 0
        var lastYearPaperContentName: String? = null
        var lastYearPaperItemFreeCount: String? = null
        // For this nullable property, an absent key and an explicit null end up differently.
        // Absent leaves the mask bit set, so the default applies. An explicit null clears the bit,
        // so null is stored.
        var mobileLogo: String? = null
        var mobileLogo2: String? = null
        var adsTop: String? = null
        var adsBottom: String? = null
        var name: String? = null
        var paidPracticeCount: String? = null
        var paidFlashCardCount: String? = null
        var paidOnlineTest: String? = null
        var paidPreviousYearCount: String? = null
        var parentId: String? = null
        var samplePapersContentId: Int? = 0
        var samplePapersContentName: String? = null
        var samplePapersItemFreeCount: String? = null
        var samplePapersItemPaidCount: String? = null
        var status: String? = null
        var syllabusContentId: Int? = 0
        var syllabusContentName: String? = null
        var syllabusItemFreeCount: String? = null
        var syllabusItemPaidCount: String? = null
        var testPapersContentId: Int? = 0
        var testPapersContentName: String? = null
        var testPapersItemFreeCount: String? = null
        var testPapersItemPaidCount: String? = null
        var textbookData: List<TextbookData>? = null

        var hasCaseStudyQuestions: Boolean? = false
        var caseStudyQuestionsContentId: Int? = 0
        var caseStudyQuestionsContentName: String? = null
        var caseStudyQuestionsItemFreeCount: String? = null
        var caseStudyQuestionsItemPaidCount: String? = null
        var importantQuestionsPaidCount: String? = null

        var webLogo: String? = null

        // A cleared bit marks a defaulted constructor parameter that was read from the JSON.
        var mask0 = -1
        // `mask1` covers options 32 to 53 in its bits 0 to 21. Its bits 22 to 31 match no
        // parameter and stay set, which is why the expected value has `0xffc` in its top bits.
        var mask1 = -1

        // Throws if the next token is not an object. A JSON null or an array for the whole value
        // fails here, before any property is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // A duplicate key is decoded again and overwrites the earlier value. Its mask bit is
            // just cleared a second time, so only the last occurrence counts.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // When `selectName` returns -1 the name has not been consumed. The name and
                    // then its value must both be skipped, or the next loop pass would misread the
                    // stream.
                    reader.skipValue()
                }
                0 -> {
                    freeFlashCardCount = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a non-nullable property fails at once. The
                    // exception from `unexpectedNull` carries the Kotlin property name, the JSON
                    // key and the reader's path.
                    if (freeFlashCardCount == null) {
                        throw Util.unexpectedNull("freeFlashCardCount", "free_flash_card_count", reader)
                    }
                    // Option index 0 clears bit 0 of `mask0`. Each later branch clears bit n for
                    // its index n, so index 4 below uses `0x10` (1 shl 4).
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    freeOnlineTest = stringAdapter.fromJson(reader)
                    if (freeOnlineTest == null) {
                        throw Util.unexpectedNull("freeOnlineTest", "free_onlinetest", reader)
                    }
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    fullName = stringAdapter.fromJson(reader)
                    if (fullName == null) {
                        throw Util.unexpectedNull("fullName", "full_name", reader)
                    }
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    // This property has no default, so no mask bit is cleared. Whether it was
                    // present is judged only by the local being non-null at construction time.
                    hasFlashCard = booleanAdapter.fromJson(reader)
                    if (hasFlashCard == null) {
                        throw Util.unexpectedNull("hasFlashCard", "has_flash_card", reader)
                    }
                }

                4 -> {
                    hasMockQuiz = booleanAdapter.fromJson(reader)
                    if (hasMockQuiz == null) {
                        throw Util.unexpectedNull("hasMockQuiz", "has_mock_quiz", reader)
                    }
                    // Index 3 (`has_flash_card`) has no bit cleared, so bit 3 (`0x8`) stays set on
                    // every parse. That is part of the expected `0x8088`.
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    freeMockQuizCount = stringAdapter.fromJson(reader)
                    if (freeMockQuizCount == null) {
                        throw Util.unexpectedNull("freeMockQuizCount", "free_mock_quiz_count", reader)
                    }
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    paidMockQuizCount = stringAdapter.fromJson(reader)
                    if (paidMockQuizCount == null) {
                        throw Util.unexpectedNull("paidMockQuizCount", "paid_mock_quiz_count", reader)
                    }
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    // Like `hasFlashCard`, this has no default and owns no cleared bit. Bit 7
                    // (`0x80`) therefore always remains set in `mask0`.
                    hasLastYearPaper = booleanAdapter.fromJson(reader)
                    if (hasLastYearPaper == null) {
                        throw Util.unexpectedNull("hasLastYearPaper", "has_last_year_paper", reader)
                    }
                }

                8 -> {
                    hasOnlinetest = booleanAdapter.fromJson(reader)
                    if (hasOnlinetest == null) {
                        throw Util.unexpectedNull("hasOnlinetest", "has_onlinetest", reader)
                    }
                    mask0 = mask0 and 0x100.inv()
                }

                9 -> {
                    hasPreviousYearQuestions = booleanAdapter.fromJson(reader)
                    if (hasPreviousYearQuestions == null) {
                        throw Util.unexpectedNull(
                            "hasPreviousYearQuestions",
                            "has_previous_year_questions",
                            reader
                        )
                    }
                    mask0 = mask0 and 0x200.inv()
                }

                10 -> {
                    hasImportantQuestions = booleanAdapter.fromJson(reader)
                    if (hasImportantQuestions == null) {
                        throw Util.unexpectedNull("hasImportantQuestions", "has_important_questions", reader)
                    }
                    mask0 = mask0 and 0x400.inv()
                }

                11 -> {
                    hasSamplePapers = booleanAdapter.fromJson(reader)
                    if (hasSamplePapers == null) {
                        throw Util.unexpectedNull("hasSamplePapers", "has_sample_papers", reader)
                    }
                    mask0 = mask0 and 0x800.inv()
                }

                12 -> {
                    hasSubscription = booleanAdapter.fromJson(reader)
                    if (hasSubscription == null) {
                        throw Util.unexpectedNull("hasSubscription", "has_subscription", reader)
                    }
                    mask0 = mask0 and 0x1000.inv()
                }

                13 -> {
                    hasSyllabus = booleanAdapter.fromJson(reader)
                    if (hasSyllabus == null) {
                        throw Util.unexpectedNull("hasSyllabus", "has_syllabus", reader)
                    }
                    mask0 = mask0 and 0x2000.inv()
                }

                14 -> {
                    hasTestPapers = booleanAdapter.fromJson(reader)
                    if (hasTestPapers == null) {
                        throw Util.unexpectedNull("hasTestPapers", "has_test_papers", reader)
                    }
                    mask0 = mask0 and 0x4000.inv()
                }

                15 -> {
                    // This is the third required boolean. Bit 15 (`0x8000`) is left set,
                    // completing the `0x8088` that `mask0` must equal on the direct path.
                    hasTextbookData = booleanAdapter.fromJson(reader)
                    if (hasTextbookData == null) {
                        throw Util.unexpectedNull("hasTextbookData", "has_textbook_data", reader)
                    }
                }
                16 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    // The mask constants switch to decimal here, but the rule is the same. 65536
                    // is `0x10000`, bit 16, for option index 16.
                    mask0 = mask0 and 65536.inv()
                }

                17 -> {
                    isSubject = booleanAdapter.fromJson(reader)
                    if (isSubject == null) {
                        throw Util.unexpectedNull("isSubject", "is_subject", reader)
                    }
                    mask0 = mask0 and 131072.inv()
                }

                18 -> {
                    isChapter = booleanAdapter.fromJson(reader)
                    if (isChapter == null) {
                        throw Util.unexpectedNull("isChapter", "is_chapter", reader)
                    }
                    mask0 = mask0 and 262144.inv()
                }

                19 -> {
                    isSubscriptionAvailable = booleanAdapter.fromJson(reader)
                    if (isSubscriptionAvailable == null) {
                        throw Util.unexpectedNull(
                            "isSubscriptionAvailable",
                            "is_subscription_available",
                            reader
                        )
                    }
                    mask0 = mask0 and 524288.inv()
                }

                20 -> {
                    // A JSON value that `intAdapter` cannot read as an `Int` throws from the
                    // adapter itself, before the null check is reached.
                    lastYearPaperContentId = intAdapter.fromJson(reader)
                    if (lastYearPaperContentId == null) {
                        throw Util.unexpectedNull(
                            "lastYearPaperContentId",
                            "last_year_paper_content_id",
                            reader
                        )
                    }
                    mask0 = mask0 and 1048576.inv()
                }

                21 -> {
                    lastYearPaperContentName = stringAdapter.fromJson(reader)
                    if (lastYearPaperContentName == null) {
                        throw Util.unexpectedNull(
                            "lastYearPaperContentName",
                            "last_year_paper_content_name",
                            reader
                        )
                    }
                    mask0 = mask0 and 2097152.inv()
                }

                22 -> {
                    lastYearPaperItemFreeCount = stringAdapter.fromJson(reader)
                    if (lastYearPaperItemFreeCount == null) {
                        throw Util.unexpectedNull(
                            "lastYearPaperItemFreeCount",
                            "last_year_paper_item_free_count",
                            reader
                        )
                    }
                    mask0 = mask0 and 4194304.inv()
                }

                23 -> {
                    // There is no null check, because null is a legal value here. Reading the key
                    // still clears bit 23 (8388608 = 1 shl 23), so an explicit null overrides the
                    // default.
                    mobileLogo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8388608.inv()
                }

                24 -> {
                    mobileLogo2 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16777216.inv()
                }

                25 -> {
                    adsTop = stringAdapter.fromJson(reader)
                    if (adsTop == null) {
                        throw Util.unexpectedNull("adsTop", "ads_top", reader)
                    }
                    mask0 = mask0 and 33554432.inv()
                }

                26 -> {
                    adsBottom = stringAdapter.fromJson(reader)
                    if (adsBottom == null) {
                        throw Util.unexpectedNull("adsBottom", "ads_bottom", reader)
                    }
                    mask0 = mask0 and 67108864.inv()
                }

                27 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                    mask0 = mask0 and 134217728.inv()
                }

                28 -> {
                    paidPracticeCount = stringAdapter.fromJson(reader)
                    if (paidPracticeCount == null) {
                        throw Util.unexpectedNull(
                            "paidPracticeCount",
                            "paid_practice_count",
                            reader
                        )
                    }
                    mask0 = mask0 and 268435456.inv()
                }

                29 -> {
                    paidFlashCardCount = stringAdapter.fromJson(reader)
                    if (paidFlashCardCount == null) {
                        throw Util.unexpectedNull(
                            "paidFlashCardCount",
                            "paid_flash_card_count",
                            reader
                        )
                    }
                    mask0 = mask0 and 536870912.inv()
                }

                30 -> {
                    paidOnlineTest = stringAdapter.fromJson(reader)
                    if (paidOnlineTest == null) {
                        throw Util.unexpectedNull("paidOnlineTest", "paid_onlinetest", reader)
                    }
                    mask0 = mask0 and 1073741824.inv()
                }

                31 -> {
                    paidPreviousYearCount = stringAdapter.fromJson(reader)
                    if (paidPreviousYearCount == null) {
                        throw Util.unexpectedNull(
                            "paidPreviousYearCount",
                            "paid_previous_year_count",
                            reader
                        )
                    }
                    // `Int.MAX_VALUE` is `0x7fffffff`, so this clears bit 31, the sign bit, for
                    // index 31. It is the same as `(1 shl 31).inv()`, and it is the last bit that
                    // `mask0` can hold.
                    mask0 = mask0 and Int.MAX_VALUE
                }

                32 -> {
                    parentId = stringAdapter.fromJson(reader)
                    if (parentId == null) {
                        throw Util.unexpectedNull("parentId", "parent_id", reader)
                    }
                    // Option index 32 maps to bit 0 of the second mask. From here on, index k
                    // clears bit k-32 of `mask1`.
                    mask1 = mask1 and 1.inv()
                }

                33 -> {
                    samplePapersContentId = intAdapter.fromJson(reader)
                    if (samplePapersContentId == null) {
                        throw Util.unexpectedNull(
                            "samplePapersContentId",
                            "sample_papers_content_id",
                            reader
                        )
                    }
                    mask1 = mask1 and 2.inv()
                }

                34 -> {
                    samplePapersContentName = stringAdapter.fromJson(reader)
                    if (samplePapersContentName == null) {
                        throw Util.unexpectedNull(
                            "samplePapersContentName",
                            "sample_papers_content_name",
                            reader
                        )
                    }
                    mask1 = mask1 and 4.inv()
                }

                35 -> {
                    samplePapersItemFreeCount = stringAdapter.fromJson(reader)
                    if (samplePapersItemFreeCount == null) {
                        throw Util.unexpectedNull(
                            "samplePapersItemFreeCount",
                            "sample_papers_item_free_count",
                            reader
                        )
                    }
                    mask1 = mask1 and 8.inv()
                }

                36 -> {
                    samplePapersItemPaidCount = stringAdapter.fromJson(reader)
                    if (samplePapersItemPaidCount == null) {
                        throw Util.unexpectedNull(
                            "samplePapersItemPaidCount",
                            "sample_papers_item_paid_count",
                            reader
                        )
                    }
                    mask1 = mask1 and 16.inv()
                }

                37 -> {
                    // The `status` key is nullable, like the logos. Reading it, even as JSON null,
                    // clears bit 5 (`0x20`) of `mask1`.
                    status = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x20.inv()
                }

                38 -> {
                    syllabusContentId = intAdapter.fromJson(reader)
                    if (syllabusContentId == null) {
                        throw Util.unexpectedNull(
                            "syllabusContentId",
                            "syllabus_content_id",
                            reader
                        )
                    }
                    mask1 = mask1 and 0x40.inv()
                }

                39 -> {
                    syllabusContentName = stringAdapter.fromJson(reader)
                    if (syllabusContentName == null) {
                        throw Util.unexpectedNull(
                            "syllabusContentName",
                            "syllabus_content_name",
                            reader
                        )
                    }
                    mask1 = mask1 and 0x80.inv()
                }

                40 -> {
                    syllabusItemFreeCount = stringAdapter.fromJson(reader)
                    if (syllabusItemFreeCount == null) {
                        throw Util.unexpectedNull(
                            "syllabusItemFreeCount",
                            "syllabus_item_free_count",
                            reader
                        )
                    }
                    mask1 = mask1 and 0x100.inv()
                }

                41 -> {
                    syllabusItemPaidCount = stringAdapter.fromJson(reader)
                    if (syllabusItemPaidCount == null) {
                        throw Util.unexpectedNull(
                            "syllabusItemPaidCount",
                            "syllabus_item_paid_count",
                            reader
                        )
                    }
                    mask1 = mask1 and 0x200.inv()
                }

                42 -> {
                    testPapersContentId = intAdapter.fromJson(reader)
                    if (testPapersContentId == null) {
                        throw Util.unexpectedNull(
                            "testPapersContentId",
                            "test_papers_content_id",
                            reader
                        )
                    }
                    mask1 = mask1 and 0x400.inv()
                }

                43 -> {
                    testPapersContentName = stringAdapter.fromJson(reader)
                    if (testPapersContentName == null) {
                        throw Util.unexpectedNull(
                            "testPapersContentName",
                            "test_papers_content_name",
                            reader
                        )
                    }
                    mask1 = mask1 and 0x800.inv()
                }

                44 -> {
                    testPapersItemFreeCount = stringAdapter.fromJson(reader)
                    if (testPapersItemFreeCount == null) {
                        throw Util.unexpectedNull(
                            "testPapersItemFreeCount",
                            "test_papers_item_free_count",
                            reader
                        )
                    }
                    mask1 = mask1 and 0x1000.inv()
                }

                45 -> {
                    testPapersItemPaidCount = stringAdapter.fromJson(reader)
                    if (testPapersItemPaidCount == null) {
                        throw Util.unexpectedNull(
                            "testPapersItemPaidCount",
                            "test_papers_item_paid_count",
                            reader
                        )
                    }
                    mask1 = mask1 and 0x2000.inv()
                }

                46 -> {
                    // An empty JSON array yields an empty list, which is accepted. Only an
                    // explicit null is rejected. Bit 14 (`0x4000`) of `mask1` is never cleared,
                    // because this property is required.
                    textbookData = listOfTextbookDataAdapter.fromJson(reader)
                    if (textbookData == null) {
                        throw Util.unexpectedNull("textbookData", "textbook_data", reader)
                    }
                }

                47 -> {
                    hasCaseStudyQuestions = booleanAdapter.fromJson(reader)
                    if (hasCaseStudyQuestions == null) {
                        throw Util.unexpectedNull("hasCaseStudyQuestions", "has_case_study_questions", reader)
                    }
                    // Index 47 maps to bit 15 of `mask1` (`0x8000`). Bits 15 through 21 cover the
                    // case-study, important-questions and `web_logo` entries.
                    mask1 = mask1 and 0x8000.inv()
                }
                48 -> {
                    caseStudyQuestionsContentId = intAdapter.fromJson(reader)
                    if (caseStudyQuestionsContentId == null) {
                        throw Util.unexpectedNull("caseStudyQuestionsContentId", "case_study_questions_content_id", reader)
                    }
                    mask1 = mask1 and 0x10000.inv()
                }
                49 -> {
                    caseStudyQuestionsContentName = stringAdapter.fromJson(reader)
                    if (caseStudyQuestionsContentName == null) {
                        throw Util.unexpectedNull("caseStudyQuestionsContentName", "case_study_questions_content_name", reader)
                    }
                    mask1 = mask1 and 0x20000.inv()
                }
                50 -> {
                    caseStudyQuestionsItemFreeCount = stringAdapter.fromJson(reader)
                    if (caseStudyQuestionsItemFreeCount == null) {
                        throw Util.unexpectedNull("caseStudyQuestionsItemFreeCount", "case_study_questions_item_free_count", reader)
                    }
                    mask1 = mask1 and 0x40000.inv()
                }
                51 -> {
                    caseStudyQuestionsItemPaidCount = stringAdapter.fromJson(reader)
                    if (caseStudyQuestionsItemPaidCount == null) {
                        throw Util.unexpectedNull("caseStudyQuestionsItemPaidCount", "case_study_questions_item_paid_count", reader)
                    }
                    mask1 = mask1 and 0x80000.inv()
                }
                52 -> {
                    importantQuestionsPaidCount = stringAdapter.fromJson(reader)
                    if (importantQuestionsPaidCount == null) {
                        throw Util.unexpectedNull("importantQuestionsPaidCount", "important_questions_paid_count", reader)
                    }
                    mask1 = mask1 and 0x100000.inv()
                }

                53 -> {
                    // This is the last option, index 53, at bit 21 of `mask1` (`0x200000`). Any
                    // new key would need bit 22, which the expected `0xffc04000` currently treats
                    // as always set.
                    webLogo = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x200000.inv()
                }
            }
        }
        // Consumes the closing brace, so the reader is positioned after this object for whatever
        // reads next.
        reader.endObject()
        // Every defaulted parameter was present, so the primary constructor can be called directly.
        if (mask0 == 0x8088 && mask1 == 0xffc04000.toInt()) {
            // Reaching this branch means every defaulted key was read, and each one's null check
            // passed. So the `as String` casts and `!!` cannot fail here, and the nullable logos
            // and `status` are passed as they are. The four required properties are still checked,
            // since no mask bit covers them.
            return CategoryDetailsDownloadResources(
                freeFlashCardCount = freeFlashCardCount as String,
                freeOnlineTest = freeOnlineTest as String,
                fullName = fullName as String,
                hasFlashCard = hasFlashCard ?: throw Util.missingProperty("hasFlashCard", "has_flash_card", reader),
                hasMockQuiz = hasMockQuiz!!,
                freeMockQuizCount = freeMockQuizCount as String,
                paidMockQuizCount = paidMockQuizCount as String,
                hasLastYearPaper = hasLastYearPaper ?: throw Util.missingProperty("hasLastYearPaper", "has_last_year_paper", reader),
                hasOnlinetest = hasOnlinetest!!,
                hasPreviousYearQuestions = hasPreviousYearQuestions!!,
                hasImportantQuestions = hasImportantQuestions!!,
                hasSamplePapers = hasSamplePapers!!,
                hasSubscription = hasSubscription!!,
                hasSyllabus = hasSyllabus!!,
                hasTestPapers = hasTestPapers!!,
                hasTextbookData = hasTextbookData ?: throw Util.missingProperty("hasTextbookData", "has_textbook_data", reader),
                id = id as String,
                isSubject = isSubject!!,
                isChapter = isChapter!!,
                isSubscriptionAvailable = isSubscriptionAvailable!!,
                lastYearPaperContentId = lastYearPaperContentId!!,
                lastYearPaperContentName = lastYearPaperContentName as String,
                lastYearPaperItemFreeCount = lastYearPaperItemFreeCount as String,
                mobileLogo = mobileLogo,
                mobileLogo2 = mobileLogo2,
                adsTop = adsTop as String,
                adsBottom = adsBottom as String,
                name = name as String,
                paidPracticeCount = paidPracticeCount as String,
                paidFlashCardCount = paidFlashCardCount as String,
                paidOnlineTest = paidOnlineTest as String,
                paidPreviousYearCount = paidPreviousYearCount as String,
                parentId = parentId as String,
                samplePapersContentId = samplePapersContentId!!,
                samplePapersContentName = samplePapersContentName as String,
                samplePapersItemFreeCount = samplePapersItemFreeCount as String,
                samplePapersItemPaidCount = samplePapersItemPaidCount as String,
                status = status,
                syllabusContentId = syllabusContentId!!,
                syllabusContentName = syllabusContentName as String,
                syllabusItemFreeCount = syllabusItemFreeCount as String,
                syllabusItemPaidCount = syllabusItemPaidCount as String,
                testPapersContentId = testPapersContentId!!,
                testPapersContentName = testPapersContentName as String,
                testPapersItemFreeCount = testPapersItemFreeCount as String,
                testPapersItemPaidCount = testPapersItemPaidCount as String,
                textbookData = textbookData ?: throw Util.missingProperty("textbookData", "textbook_data", reader),
                hasCaseStudyQuestions = hasCaseStudyQuestions!!,
                caseStudyQuestionsContentId = caseStudyQuestionsContentId!!,
                caseStudyQuestionsContentName = caseStudyQuestionsContentName as String,
                caseStudyQuestionsItemFreeCount = caseStudyQuestionsItemFreeCount as String,
                caseStudyQuestionsItemPaidCount = caseStudyQuestionsItemPaidCount as String,
                importantQuestionsPaidCount = importantQuestionsPaidCount as String,
                webLogo = webLogo
            )
        } else {
            // The parameter list must match the default-argument constructor exactly. It lists the
            // 54 property types in declaration order, then two `Int` masks, then the marker class.
            // `List` appears erased. Any change in property order or type must be mirrored here,
            // or the lookup throws `NoSuchMethodException` on first use.
            val localConstructor: Constructor<CategoryDetailsDownloadResources> =
                this.constructorRef ?: CategoryDetailsDownloadResources::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // The constructor is stored only after a successful lookup, so a failed lookup
                    // is retried on the next call and not cached.
                    this.constructorRef = it
                }
            // Passes every local, including null or placeholder values for absent keys, followed
            // by both masks and null for the marker. A set bit makes the constructor use its
            // default for that position. For example, if only `status` is missing, `mask1` is
            // `0xffc04020`, and bit 5 tells it to ignore the null passed for `status`.
            val result = localConstructor.newInstance(
                freeFlashCardCount,
                freeOnlineTest,
                fullName,
                hasFlashCard ?: throw Util.missingProperty("hasFlashCard", "has_flash_card", reader),
                hasMockQuiz,
                freeMockQuizCount,
                paidMockQuizCount,
                hasLastYearPaper ?: throw Util.missingProperty("hasLastYearPaper", "has_last_year_paper", reader),
                hasOnlinetest,
                hasPreviousYearQuestions,
                hasImportantQuestions,
                hasSamplePapers,
                hasSubscription,
                hasSyllabus,
                hasTestPapers,
                hasTextbookData ?: throw Util.missingProperty("hasTextbookData", "has_textbook_data", reader),
                id,
                isSubject,
                isChapter,
                isSubscriptionAvailable,
                lastYearPaperContentId,
                lastYearPaperContentName,
                lastYearPaperItemFreeCount,
                mobileLogo,
                mobileLogo2,
                adsTop,
                adsBottom,
                name,
                paidPracticeCount,
                paidFlashCardCount,
                paidOnlineTest,
                paidPreviousYearCount,
                parentId,
                samplePapersContentId,
                samplePapersContentName,
                samplePapersItemFreeCount,
                samplePapersItemPaidCount,
                status,
                syllabusContentId,
                syllabusContentName,
                syllabusItemFreeCount,
                syllabusItemPaidCount,
                testPapersContentId,
                testPapersContentName,
                testPapersItemFreeCount,
                testPapersItemPaidCount,
                textbookData ?: throw Util.missingProperty("textbookData", "textbook_data", reader),
                hasCaseStudyQuestions,
                caseStudyQuestionsContentId,
                caseStudyQuestionsContentName,
                caseStudyQuestionsItemFreeCount,
                caseStudyQuestionsItemPaidCount,
                importantQuestionsPaidCount,
                webLogo,
                mask0,
                mask1,
                null
            )
            // An exception thrown inside the constructor reaches the caller wrapped in
            // `InvocationTargetException` by reflection, not as the original exception type.
            return result
        }
    }

    /**
     * Writes every property, whatever its value, including ones equal to their defaults. The
     * reader can therefore take the direct constructor path when it reads this output back.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: CategoryDetailsDownloadResources?
    ) {
        // A null value is never written as JSON null by this method. Moshi's `nullSafe` wrapper
        // must handle that case before this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The key order follows the options table, which keeps the output aligned with the order
        // `fromJson` expects. `fromJson` itself accepts keys in any order.
        writer.beginObject()
        writer.name("free_flash_card_count")
        stringAdapter.toJson(writer, value_.freeFlashCardCount)
        writer.name("free_onlinetest")
        stringAdapter.toJson(writer, value_.freeOnlineTest)
        writer.name("full_name")
        stringAdapter.toJson(writer, value_.fullName)
        writer.name("has_flash_card")
        booleanAdapter.toJson(writer, value_.hasFlashCard)
        writer.name("has_mock_quiz")
        booleanAdapter.toJson(writer, value_.hasMockQuiz)
        writer.name("free_mock_quiz_count")
        stringAdapter.toJson(writer, value_.freeMockQuizCount)
        writer.name("paid_mock_quiz_count")
        stringAdapter.toJson(writer, value_.paidMockQuizCount)
        writer.name("has_last_year_paper")
        booleanAdapter.toJson(writer, value_.hasLastYearPaper)
        writer.name("has_onlinetest")
        booleanAdapter.toJson(writer, value_.hasOnlinetest)
        writer.name("has_previous_year_questions")
        booleanAdapter.toJson(writer, value_.hasPreviousYearQuestions)
        writer.name("has_important_questions")
        booleanAdapter.toJson(writer, value_.hasImportantQuestions)
        writer.name("has_sample_papers")
        booleanAdapter.toJson(writer, value_.hasSamplePapers)
        writer.name("has_subscription")
        booleanAdapter.toJson(writer, value_.hasSubscription)
        writer.name("has_syllabus")
        booleanAdapter.toJson(writer, value_.hasSyllabus)
        writer.name("has_test_papers")
        booleanAdapter.toJson(writer, value_.hasTestPapers)
        writer.name("has_textbook_data")
        booleanAdapter.toJson(writer, value_.hasTextbookData)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("is_subject")
        booleanAdapter.toJson(writer, value_.isSubject)
        writer.name("is_chapter")
        booleanAdapter.toJson(writer, value_.isChapter)
        writer.name("is_subscription_available")
        booleanAdapter.toJson(writer, value_.isSubscriptionAvailable)
        writer.name("last_year_paper_content_id")
        intAdapter.toJson(writer, value_.lastYearPaperContentId)
        writer.name("last_year_paper_content_name")
        stringAdapter.toJson(writer, value_.lastYearPaperContentName)
        writer.name("last_year_paper_item_free_count")
        stringAdapter.toJson(writer, value_.lastYearPaperItemFreeCount)
        writer.name("mobile_logo")
        // A null logo is written through the nullable adapter. Moshi's `JsonWriter` then drops the
        // name entirely unless `serializeNulls` is enabled, so reading it back leaves the mask bit
        // set and the default is used.
        nullableStringAdapter.toJson(writer, value_.mobileLogo)
        writer.name("mobile_logo2")
        nullableStringAdapter.toJson(writer, value_.mobileLogo2)
        writer.name("ads_top")
        stringAdapter.toJson(writer, value_.adsTop)
        writer.name("ads_bottom")
        stringAdapter.toJson(writer, value_.adsBottom)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("paid_practice_count")
        stringAdapter.toJson(writer, value_.paidPracticeCount)
        writer.name("paid_flash_card_count")
        stringAdapter.toJson(writer, value_.paidFlashCardCount)
        writer.name("paid_onlinetest")
        stringAdapter.toJson(writer, value_.paidOnlineTest)
        writer.name("paid_previous_year_count")
        stringAdapter.toJson(writer, value_.paidPreviousYearCount)
        writer.name("parent_id")
        stringAdapter.toJson(writer, value_.parentId)
        writer.name("sample_papers_content_id")
        intAdapter.toJson(writer, value_.samplePapersContentId)
        writer.name("sample_papers_content_name")
        stringAdapter.toJson(writer, value_.samplePapersContentName)
        writer.name("sample_papers_item_free_count")
        stringAdapter.toJson(writer, value_.samplePapersItemFreeCount)
        writer.name("sample_papers_item_paid_count")
        stringAdapter.toJson(writer, value_.samplePapersItemPaidCount)
        writer.name("status")
        // Null handling for `status` is the same as for the logos: whether `"status": null`
        // appears in the output depends on the writer's `serializeNulls` setting.
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("syllabus_content_id")
        intAdapter.toJson(writer, value_.syllabusContentId)
        writer.name("syllabus_content_name")
        stringAdapter.toJson(writer, value_.syllabusContentName)
        writer.name("syllabus_item_free_count")
        stringAdapter.toJson(writer, value_.syllabusItemFreeCount)
        writer.name("syllabus_item_paid_count")
        stringAdapter.toJson(writer, value_.syllabusItemPaidCount)
        writer.name("test_papers_content_id")
        intAdapter.toJson(writer, value_.testPapersContentId)
        writer.name("test_papers_content_name")
        stringAdapter.toJson(writer, value_.testPapersContentName)
        writer.name("test_papers_item_free_count")
        stringAdapter.toJson(writer, value_.testPapersItemFreeCount)
        writer.name("test_papers_item_paid_count")
        stringAdapter.toJson(writer, value_.testPapersItemPaidCount)
        writer.name("textbook_data")
        // `textbookData` is written as an array, empty if the list is empty. It is never omitted,
        // so the required `textbook_data` key is always present on a round trip.
        listOfTextbookDataAdapter.toJson(writer, value_.textbookData)
        writer.name("has_case_study_questions")
        booleanAdapter.toJson(writer, value_.hasCaseStudyQuestions)
        writer.name("case_study_questions_content_id")
        intAdapter.toJson(writer, value_.caseStudyQuestionsContentId)
        writer.name("case_study_questions_content_name")
        stringAdapter.toJson(writer, value_.caseStudyQuestionsContentName)
        writer.name("case_study_questions_item_free_count")
        stringAdapter.toJson(writer, value_.caseStudyQuestionsItemFreeCount)
        writer.name("case_study_questions_item_paid_count")
        stringAdapter.toJson(writer, value_.caseStudyQuestionsItemPaidCount)
        writer.name("important_questions_paid_count")
        stringAdapter.toJson(writer, value_.importantQuestionsPaidCount)
        writer.name("web_logo")
        // `web_logo`, the last key, follows the same null rule as the other nullable strings.
        // `endObject` then closes the object that `beginObject` opened above.
        nullableStringAdapter.toJson(writer, value_.webLogo)
        writer.endObject()
    }
}
