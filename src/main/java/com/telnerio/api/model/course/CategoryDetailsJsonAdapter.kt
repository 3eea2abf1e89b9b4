/*
 * Converts CategoryDetails to and from JSON with Moshi, mapping each snake_case key to one
 * property. fromJson reads keys in any order through the options table into local variables. For
 * each property that has a mask bit, it clears that bit once a value is read. It then builds the
 * object in one of two ways. If every such property was read, it calls the primary constructor
 * directly. Otherwise it calls the synthetic default-argument constructor, found by reflection and
 * cached in constructorRef. toJson writes all 37 keys back in options order, delegating each value
 * to one of the element adapters created from the Moshi instance at construction.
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
 * Holds one child adapter per distinct property type, and each is shared by every property of that
 * type. Changing a property's type or nullability in CategoryDetails therefore means changing the
 * matching adapter field, its fromJson branch, the mask handling and the reflective constructor
 * signature together.
 */
class CategoryDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryDetails>() {
    /**
     * selectName returns a key's position in this list, or -1 for an unknown key. Each position
     * must match its branch in fromJson and, where one is cleared, its mask bit; for example
     * has_flash_card is position 34. Reordering entries means renumbering those branches and bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("is_subject", "is_chapter",
            "practice", "has_previous_year_questions", "mobile_logo", "is_subscription_available",
            "has_video", "has_practice", "full_name", "children", "parent_id", "name",
            "has_onlinetest", "has_test_series", "show_test_series", "id", "category",
            "has_subscription", "status", "web_logo", "mobile_logo2", "free_onlinetest",
            "free_video_count", "paid_onlinetest", "paid_previous_year_count", "paid_practice_count",
            "textbook", "chapter_wise_textbooks", "has_mock_quiz", "show_mock_quiz",
            "paid_mock_quiz_count", "free_mock_quiz_count", "has_textbook_data", "textbook_data",
            "has_flash_card", "free_flash_card_count", "paid_flash_card_count")

    /**
     * A single non-null boolean adapter serves every Boolean property, including the required
     * has_textbook_data and has_flash_card; the trailing name is just the first property that uses
     * it.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(kotlin.Boolean::class.javaPrimitiveType,
            emptySet(), "isSubject")

    /**
     * practice has no mask bit, so its result is checked after the loop: an absent key raises
     * missingProperty and a JSON null raises unexpectedNull.
     */
    private val practiceAdapter: JsonAdapter<Practice> = moshi.adapter(Practice::class.java, emptySet(),
            "practice")

    /**
     * Used for mobile_logo, status, web_logo and mobile_logo2, the only string keys where a JSON
     * null is stored rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "mobileLogo")

    /**
     * Used for every non-null string property; fromJson turns a null result into
     * Util.unexpectedNull, so a JSON null for full_name or any count key fails the parse instead
     * of falling back to a default.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "fullName")

    /**
     * children, category and textbook use nullable list adapters, so a JSON null is kept as null;
     * none of them clears a mask bit, so an absent key simply leaves the local null.
     */
    private val nullableListOfChildrenItemAdapter: JsonAdapter<List<ChildrenItem>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ChildrenItem::class.java),
            emptySet(), "children")

    private val nullableListOfCategoryItemAdapter: JsonAdapter<List<CategoryItem>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CategoryItem::class.java),
            emptySet(), "category")

    private val nullableListOfTextbookAdapter: JsonAdapter<List<Textbook>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Textbook::class.java),
            emptySet(), "textbook")

    /**
     * chapter_wise_textbooks and textbook_data use non-null list adapters: a JSON null raises
     * unexpectedNull while reading, and an absent key raises missingProperty when the object is
     * built.
     */
    private val listOfChapterWiseTextbookAdapter: JsonAdapter<List<ChapterWiseTextbook>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ChapterWiseTextbook::class.java),
            emptySet(), "chapterWiseTextbook")

    private val listOfTextbookDataAdapter: JsonAdapter<List<TextbookData>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, TextbookData::class.java),
            emptySet(), "textbookData")

    @Volatile
    private var constructorRef: Constructor<CategoryDetails>? = null

    /**
     * Capacity 37 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 15 for
     * "CategoryDetails" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("CategoryDetails").append(')') }

    /**
     * Expects the reader to be at the start of a JSON object and consumes it through its closing
     * brace. Required properties are held in nullable locals and checked only after the whole
     * object is read, so keys may come in any order.
     */
    override fun fromJson(reader: JsonReader): CategoryDetails {
        // These false and null starting values are placeholders. The fast path runs only when
        // every key with a mask bit was read. On the slow path, a set bit tells the constructor to
        // ignore the placeholder at that position.
        var isSubject = false
        var isChapter = false
        var practice: Practice? = null
        var hasPreviousYearQuestions = false
        var mobileLogo: String? = null
        var isSubscriptionAvailable = false
        var hasVideo = false
        var hasPractice = false
        var fullName: String? = null
        var children: List<ChildrenItem>? = null
        var parentId: String? = null
        var name: String? = null
        var hasOnlinetest = false
        var hasTestSeries = false
        var showTestSeries = false
        var id: String? = null
        var category: List<CategoryItem>? = null
        var hasSubscription = false
        var status: String? = null
        var webLogo: String? = null
        var mobileLogo2: String? = null
        var freeOnlineTest: String? = null
        var freeVideoCount: String? = null
        var paidOnlineTest: String? = null
        var paidPreviousYearCount: String? = null
        var paidPracticeCount: String? = null
        var textbook: List<Textbook>? = null
        var chapterWiseTextbook: List<ChapterWiseTextbook>? = null
        var hasMockQuiz = false
        var showMockQuiz = false
        var paidMockQuizCount: String? = null
        var freeMockQuizCount: String? = null
        // hasTextbookData and hasFlashCard are nullable, unlike the other boolean locals, because
        // they have no mask bit; a null after the loop is the only sign that their key was absent.
        var hasTextbookData: Boolean? = null
        var textbookData: List<TextbookData>? = null
        var hasFlashCard: Boolean? = null
        var freeFlashCardCount: String? = null
        var paidFlashCardCount: String? = null
        // A cleared bit marks a property that was read from the JSON
        var mask0 = -1
        // mask1 covers parameter positions from 32 on, with bit n standing for position 32 + n. So
        // free_flash_card_count (35) clears bit 3 and paid_flash_card_count (36) clears bit 4.
        var mask1 = -1
        reader.beginObject()
        // A repeated key overwrites the earlier value; clearing a bit that is already clear
        // changes nothing.
        while (reader.hasNext()) {
            // In mask0, bit n matches options position n, which is also the constructor parameter
            // position; for example parent_id at position 10 clears bit 10.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a non-null boolean raises unexpectedNull naming both the
                    // Kotlin property and the JSON key, rather than keeping the placeholder false.
                    isSubject = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("isSubject", "is_subject", reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    isChapter = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("isChapter", "is_chapter", reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                // practice clears no mask bit; its presence is tested after the loop by checking
                // this local for null.
                2 -> {
                    practice = practiceAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("practice", "practice", reader)
                }
                3 -> {
                    hasPreviousYearQuestions = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("hasPreviousYearQuestions",
                            "has_previous_year_questions", reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    // A JSON null is accepted here and still clears bit 4, so an explicit null
                    // counts as present, while an absent key leaves the bit set.
                    mobileLogo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    isSubscriptionAvailable = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("isSubscriptionAvailable",
                            "is_subscription_available", reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    hasVideo = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("hasVideo", "has_video", reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    hasPractice = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("hasPractice", "has_practice", reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    // The bit is cleared only after a non-null string has been assigned, which is
                    // what lets the fast path apply !! to fullName and the other string locals.
                    fullName = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("fullName", "full_name", reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                // Whether children is absent or null, the local stays null, and that null is what
                // both construction calls pass.
                9 -> children = nullableListOfChildrenItemAdapter.fromJson(reader)
                10 -> {
                    parentId = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("parentId", "parent_id", reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    name = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    hasOnlinetest = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("hasOnlinetest", "has_onlinetest", reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    hasTestSeries = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("hasTestSeries", "has_test_series", reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> {
                    showTestSeries = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("showTestSeries", "show_test_series", reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                15 -> {
                    id = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }
                16 -> category = nullableListOfCategoryItemAdapter.fromJson(reader)
                17 -> {
                    hasSubscription = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("hasSubscription", "has_subscription", reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }
                18 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 18).inv()
                }
                19 -> {
                    webLogo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 19).inv()
                }
                20 -> {
                    mobileLogo2 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 20).inv()
                }
                21 -> {
                    freeOnlineTest = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("freeOnlineTest", "free_onlinetest", reader)
                    mask0 = mask0 and (1 shl 21).inv()
                }
                22 -> {
                    freeVideoCount = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("freeVideoCount", "free_video_count", reader)
                    mask0 = mask0 and (1 shl 22).inv()
                }
                23 -> {
                    paidOnlineTest = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("paidOnlineTest", "paid_onlinetest", reader)
                    mask0 = mask0 and (1 shl 23).inv()
                }
                24 -> {
                    paidPreviousYearCount = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("paidPreviousYearCount",
                            "paid_previous_year_count", reader)
                    mask0 = mask0 and (1 shl 24).inv()
                }
                25 -> {
                    paidPracticeCount = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("paidPracticeCount", "paid_practice_count",
                            reader)
                    mask0 = mask0 and (1 shl 25).inv()
                }
                26 -> textbook = nullableListOfTextbookAdapter.fromJson(reader)
                27 -> {
                    chapterWiseTextbook = listOfChapterWiseTextbookAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("chapterWiseTextbook",
                            "chapter_wise_textbooks", reader)
                }
                28 -> {
                    hasMockQuiz = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("hasMockQuiz", "has_mock_quiz", reader)
                    mask0 = mask0 and (1 shl 28).inv()
                }
                29 -> {
                    showMockQuiz = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("showMockQuiz", "show_mock_quiz", reader)
                    mask0 = mask0 and (1 shl 29).inv()
                }
                30 -> {
                    paidMockQuizCount = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("paidMockQuizCount", "paid_mock_quiz_count",
                            reader)
                    mask0 = mask0 and (1 shl 30).inv()
                }
                31 -> {
                    freeMockQuizCount = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("freeMockQuizCount", "free_mock_quiz_count",
                            reader)
                    // Position 31 is the top bit of mask0: (1 shl 31).inv() is 0x7FFFFFFF, so
                    // clearing it makes mask0 non-negative.
                    mask0 = mask0 and (1 shl 31).inv()
                }
                // Positions 32 to 34 clear no bit in either mask; each of these three is required,
                // and a local still null after the loop raises missingProperty.
                32 -> hasTextbookData = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("hasTextbookData", "has_textbook_data", reader)
                33 -> textbookData = listOfTextbookDataAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("textbookData", "textbook_data", reader)
                34 -> hasFlashCard = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("hasFlashCard", "has_flash_card", reader)
                35 -> {
                    freeFlashCardCount = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("freeFlashCardCount",
                            "free_flash_card_count", reader)
                    // Bit 3 of mask1 is used because a 32-bit Int holds only positions 0 to 31,
                    // and 35 - 32 = 3.
                    mask1 = mask1 and (1 shl 3).inv()
                }
                36 -> {
                    paidFlashCardCount = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("paidFlashCardCount",
                            "paid_flash_card_count", reader)
                    mask1 = mask1 and (1 shl 4).inv()
                }
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so the name is skipped
                    // before its value; unknown keys are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Construction starts only after the closing brace, so the required-value checks below see
        // every key the object held.
        reader.endObject()
        // Every property with a default value was present
        if (mask0 == 0x0c010204 && mask1 == -25) {
            // The expected mask0, 0x0c010204, has exactly bits 2, 9, 16, 26 and 27 set: the
            // positions of practice, children, category, textbook and chapter_wise_textbooks,
            // which never clear a bit. mask1 of -25 is all ones except bits 3 and 4 (8 + 16 = 24).
            // Only then is the primary constructor called directly, with !! on strings the cleared
            // bits prove non-null.
            return CategoryDetails(
                    isSubject = isSubject,
                    isChapter = isChapter,
                    practice = practice ?: throw Util.missingProperty("practice", "practice",
                            reader),
                    hasPreviousYearQuestions = hasPreviousYearQuestions,
                    mobileLogo = mobileLogo,
                    isSubscriptionAvailable = isSubscriptionAvailable,
                    hasVideo = hasVideo,
                    hasPractice = hasPractice,
                    fullName = fullName!!,
                    children = children,
                    parentId = parentId!!,
                    name = name!!,
                    hasOnlinetest = hasOnlinetest,
                    hasTestSeries = hasTestSeries,
                    showTestSeries = showTestSeries,
                    id = id!!,
                    category = category,
                    hasSubscription = hasSubscription,
                    status = status,
                    webLogo = webLogo,
                    mobileLogo2 = mobileLogo2,
                    freeOnlineTest = freeOnlineTest!!,
                    freeVideoCount = freeVideoCount!!,
                    paidOnlineTest = paidOnlineTest!!,
                    paidPreviousYearCount = paidPreviousYearCount!!,
                    paidPracticeCount = paidPracticeCount!!,
                    textbook = textbook,
                    chapterWiseTextbook = chapterWiseTextbook ?:
                            throw Util.missingProperty("chapterWiseTextbook",
                            "chapter_wise_textbooks", reader),
                    hasMockQuiz = hasMockQuiz,
                    showMockQuiz = showMockQuiz,
                    paidMockQuizCount = paidMockQuizCount!!,
                    freeMockQuizCount = freeMockQuizCount!!,
                    hasTextbookData = hasTextbookData ?:
                            throw Util.missingProperty("hasTextbookData", "has_textbook_data",
                            reader),
                    textbookData = textbookData ?:
                            throw Util.missingProperty("textbookData", "textbook_data", reader),
                    hasFlashCard = hasFlashCard ?:
                            throw Util.missingProperty("hasFlashCard", "has_flash_card", reader),
                    freeFlashCardCount = freeFlashCardCount!!,
                    paidFlashCardCount = paidFlashCardCount!!)
        } else {
            // Reached when any key with a mask bit was absent. For example, an object without
            // status leaves bit 18 set in mask0, so the comparison above fails.
            @Suppress("UNCHECKED_CAST")
            var constructor = constructorRef
            if (constructor == null) {
                // Lists the 37 parameter types in options order, then two Int masks (one per 32
                // parameters) and the DEFAULT_CONSTRUCTOR_MARKER type. Any change to a property's
                // type or position must be mirrored here, or the lookup throws
                // NoSuchMethodException.
                constructor =
                        CategoryDetails::class.java.getDeclaredConstructor(kotlin.Boolean::class.javaPrimitiveType,
                        kotlin.Boolean::class.javaPrimitiveType, Practice::class.java,
                        kotlin.Boolean::class.javaPrimitiveType, String::class.java,
                        kotlin.Boolean::class.javaPrimitiveType, kotlin.Boolean::class.javaPrimitiveType,
                        kotlin.Boolean::class.javaPrimitiveType, String::class.java, List::class.java,
                        String::class.java, String::class.java, kotlin.Boolean::class.javaPrimitiveType,
                        kotlin.Boolean::class.javaPrimitiveType, kotlin.Boolean::class.javaPrimitiveType,
                        String::class.java, List::class.java, kotlin.Boolean::class.javaPrimitiveType,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        List::class.java, List::class.java,
                        kotlin.Boolean::class.javaPrimitiveType, kotlin.Boolean::class.javaPrimitiveType,
                        String::class.java, String::class.java, kotlin.Boolean::class.javaPrimitiveType,
                        List::class.java, kotlin.Boolean::class.javaPrimitiveType, String::class.java,
                        String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
                    // The constructor is stored before newInstance runs, so later slow-path parses
                    // skip the lookup even if this construction throws.
                    constructorRef = this
                }
            }
            // Absent values are passed as their placeholders; the set bits in mask0 and mask1 tell
            // the constructor to use declared defaults at those positions. The final null fills
            // the marker parameter. Required values are checked in argument order, so an empty
            // object fails on practice first.
            return constructor.newInstance(
                    isSubject, // is_subject
                    isChapter, // is_chapter
                    practice ?: throw Util.missingProperty("practice", "practice", reader),
                    hasPreviousYearQuestions, // has_previous_year_questions
                    mobileLogo, // mobile_logo
                    isSubscriptionAvailable, // is_subscription_available
                    hasVideo, // has_video
                    hasPractice, // has_practice
                    fullName, //full_name
                    children, //children
                    parentId, //parent_id
                    name, //name
                    hasOnlinetest, //has_onlinetest
                    hasTestSeries, //has_test_series
                    showTestSeries, //show_test_series
                    id, //id
                    category, //category
                    hasSubscription, //has_subscription
                    status, //status
                    webLogo, //web_logo
                    mobileLogo2, //mobile_logo2
                    freeOnlineTest, //free_onlinetest
                    freeVideoCount, //free_video_count
                    paidOnlineTest, //paid_onlinetest
                    paidPreviousYearCount, //paid_previous_year_count
                    paidPracticeCount, //paid_practice_count
                    textbook, //textbook
                    chapterWiseTextbook ?:
                    throw Util.missingProperty("chapterWiseTextbook", "chapter_wise_textbooks",
                    reader), //chapter_wise_textbooks
                    hasMockQuiz, //has_mock_quiz
                    showMockQuiz, //show_mock_quiz
                    paidMockQuizCount, //paid_mock_quiz_count
                    freeMockQuizCount,
                    hasTextbookData ?:
                    throw Util.missingProperty("hasTextbookData", "has_textbook_data", reader),
                    textbookData ?:
                    throw Util.missingProperty("textbookData", "textbook_data", reader),
                    hasFlashCard ?:
                    throw Util.missingProperty("hasFlashCard", "has_flash_card", reader),
                    freeFlashCardCount,
                    paidFlashCardCount,
                    mask0, //default-value bitmask
                    mask1,
                    null)
        }
    }

    /**
     * Writes every property in options order; toJson checks for null only at the top level, since
     * this adapter is not null-safe.
     */
    override fun toJson(writer: JsonWriter, value_: CategoryDetails?) {
        // Wrapping this adapter with nullSafe() writes a JSON null for a null value instead of
        // reaching this throw.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_subject")
        booleanAdapter.toJson(writer, value_.isSubject)
        writer.name("is_chapter")
        booleanAdapter.toJson(writer, value_.isChapter)
        writer.name("practice")
        practiceAdapter.toJson(writer, value_.practice)
        writer.name("has_previous_year_questions")
        booleanAdapter.toJson(writer, value_.hasPreviousYearQuestions)
        writer.name("mobile_logo")
        // mobileLogo may be null; for a null value JsonWriter drops the preceding name unless
        // serializeNulls is enabled.
        nullableStringAdapter.toJson(writer, value_.mobileLogo)
        writer.name("is_subscription_available")
        booleanAdapter.toJson(writer, value_.isSubscriptionAvailable)
        writer.name("has_video")
        booleanAdapter.toJson(writer, value_.hasVideo)
        writer.name("has_practice")
        booleanAdapter.toJson(writer, value_.hasPractice)
        writer.name("full_name")
        stringAdapter.toJson(writer, value_.fullName)
        writer.name("children")
        nullableListOfChildrenItemAdapter.toJson(writer, value_.children)
        writer.name("parent_id")
        stringAdapter.toJson(writer, value_.parentId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("has_onlinetest")
        booleanAdapter.toJson(writer, value_.hasOnlinetest)
        writer.name("has_test_series")
        booleanAdapter.toJson(writer, value_.hasTestSeries)
        writer.name("show_test_series")
        booleanAdapter.toJson(writer, value_.showTestSeries)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("category")
        nullableListOfCategoryItemAdapter.toJson(writer, value_.category)
        writer.name("has_subscription")
        booleanAdapter.toJson(writer, value_.hasSubscription)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("web_logo")
        nullableStringAdapter.toJson(writer, value_.webLogo)
        writer.name("mobile_logo2")
        nullableStringAdapter.toJson(writer, value_.mobileLogo2)
        writer.name("free_onlinetest")
        stringAdapter.toJson(writer, value_.freeOnlineTest)
        writer.name("free_video_count")
        stringAdapter.toJson(writer, value_.freeVideoCount)
        writer.name("paid_onlinetest")
        stringAdapter.toJson(writer, value_.paidOnlineTest)
        writer.name("paid_previous_year_count")
        stringAdapter.toJson(writer, value_.paidPreviousYearCount)
        writer.name("paid_practice_count")
        stringAdapter.toJson(writer, value_.paidPracticeCount)
        writer.name("textbook")
        nullableListOfTextbookAdapter.toJson(writer, value_.textbook)
        writer.name("chapter_wise_textbooks")
        // chapterWiseTextbook and textbookData go through the non-null list adapters, matching
        // fromJson, which rejects null for these keys.
        listOfChapterWiseTextbookAdapter.toJson(writer, value_.chapterWiseTextbook)
        writer.name("has_mock_quiz")
        booleanAdapter.toJson(writer, value_.hasMockQuiz)
        writer.name("show_mock_quiz")
        booleanAdapter.toJson(writer, value_.showMockQuiz)
        writer.name("paid_mock_quiz_count")
        stringAdapter.toJson(writer, value_.paidMockQuizCount)
        writer.name("free_mock_quiz_count")
        stringAdapter.toJson(writer, value_.freeMockQuizCount)
        writer.name("has_textbook_data")
        // hasTextbookData, textbookData and hasFlashCard are written like the other properties
        // even though they have no mask bit, so output from this method supplies every required
        // key.
        booleanAdapter.toJson(writer, value_.hasTextbookData)
        writer.name("textbook_data")
        listOfTextbookDataAdapter.toJson(writer, value_.textbookData)
        writer.name("has_flash_card")
        booleanAdapter.toJson(writer, value_.hasFlashCard)
        writer.name("free_flash_card_count")
        stringAdapter.toJson(writer, value_.freeFlashCardCount)
        writer.name("paid_flash_card_count")
        stringAdapter.toJson(writer, value_.paidFlashCardCount)
        // Output read back by fromJson reaches the fast path only when all 37 keys appear; with
        // serializeNulls off, a null mobileLogo, status, webLogo or mobileLogo2 drops its key and
        // sends the read through the reflective constructor.
        writer.endObject()
    }
}
