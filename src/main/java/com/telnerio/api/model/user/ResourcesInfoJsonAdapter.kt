/*
 * Converts a ResourcesInfo to and from a JSON object using Moshi. The reader matches each key
 * against a fixed table of 19 names and sends its value to the adapter for that property's type.
 * Every property is required and must not be null: a JSON null fails at once, and a missing key
 * fails once the object has been read. The writer emits all 19 keys in the same order as the
 * table, using the same adapters.
 */
package com.telnerio.api.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * The Moshi instance is used only in the field initializers below to look up delegate adapters; it
 * is not stored.
 */
class ResourcesInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResourcesInfo>() {
    /**
     * The position of each name here is the branch number in fromJson's when, so "category" is 0,
     * "name" is 2 and "has_practice" is 18. Adding, removing or reordering a name means
     * renumbering those branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("category", "practice", "name",
        "has_subscription", "show_test_series", "mobile_logo", "is_chapter", "has_video",
        "is_subscription_available", "has_onlinetest", "parent_id", "has_test_series", "full_name",
        "has_previous_year_questions", "children", "is_subject", "web_logo", "id", "has_practice")

    /**
     * Nested lists of ResourcesCategory and Children are read and written by whatever adapters the
     * Moshi instance resolves for those element types.
     */
    private val listOfResourcesCategoryAdapter: JsonAdapter<List<ResourcesCategory>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ResourcesCategory::class.java),
            emptySet(), "category")

    private val practiceAdapter: JsonAdapter<Practice> = moshi.adapter(Practice::class.java,
        emptySet(), "practice")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    /**
     * One Boolean adapter serves all ten Boolean properties, and one String adapter serves all
     * five String properties. The name passed here is only the first property that uses it.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "has_subscription")

    private val listOfChildrenAdapter: JsonAdapter<List<Children>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Children::class.java), emptySet(),
            "children")

    /**
     * Used only for the id property.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * The capacity of 35 is exactly the length of the result: "GeneratedJsonAdapter(" is 21
     * characters, "ResourcesInfo" is 13 and ")" is 1.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ResourcesInfo").append(')') }

    /**
     * Each property starts as null and means "not seen yet" until its key turns up. If a key
     * appears twice, the later value replaces the earlier one. A JSON null on any known key throws
     * Util.unexpectedNull straight away, before the rest of the object is read.
     */
    override fun fromJson(reader: JsonReader): ResourcesInfo {
        var category: List<ResourcesCategory>? = null
        var practice: Practice? = null
        var name: String? = null
        var has_subscription: Boolean? = null
        var show_test_series: Boolean? = null
        var mobile_logo: String? = null
        var is_chapter: Boolean? = null
        var has_video: Boolean? = null
        var is_subscription_available: Boolean? = null
        var has_onlinetest: Boolean? = null
        var parent_id: String? = null
        var has_test_series: Boolean? = null
        var full_name: String? = null
        var has_previous_year_questions: Boolean? = null
        var children: List<Children>? = null
        var is_subject: Boolean? = null
        var web_logo: String? = null
        var id: Int? = null
        var has_practice: Boolean? = null
        // The reader must be positioned at the start of an object, or beginObject throws.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes the key and returns its index in options when it matches. It
            // returns -1, leaving the key unread, when nothing matches.
            when (reader.selectName(options)) {
                0 -> {
                    // The list adapter reads the whole JSON array. An empty array is accepted and
                    // gives an empty list.
                    category = listOfResourcesCategoryAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("category", "category", reader)
                }
                1 -> {
                    practice = practiceAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("practice", "practice", reader)
                }
                2 -> {
                    name = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("name", "name", reader)
                }
                3 -> {
                    has_subscription = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("has_subscription", "has_subscription", reader)
                }
                4 -> {
                    show_test_series = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("show_test_series", "show_test_series", reader)
                }
                5 -> {
                    mobile_logo = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("mobile_logo", "mobile_logo", reader)
                }
                6 -> {
                    is_chapter = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("is_chapter", "is_chapter", reader)
                }
                7 -> {
                    has_video = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("has_video", "has_video", reader)
                }
                8 -> {
                    is_subscription_available = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("is_subscription_available",
                                "is_subscription_available", reader)
                }
                9 -> {
                    has_onlinetest = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("has_onlinetest", "has_onlinetest", reader)
                }
                10 -> {
                    parent_id = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("parent_id", "parent_id", reader)
                }
                11 -> {
                    has_test_series = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("has_test_series", "has_test_series", reader)
                }
                12 -> {
                    full_name = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("full_name", "full_name", reader)
                }
                13 -> {
                    has_previous_year_questions = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("has_previous_year_questions",
                                "has_previous_year_questions", reader)
                }
                14 -> {
                    children = listOfChildrenAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("children", "children", reader)
                }
                15 -> {
                    is_subject = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("is_subject", "is_subject", reader)
                }
                16 -> {
                    web_logo = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("web_logo", "web_logo", reader)
                }
                17 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                18 -> {
                    has_practice = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("has_practice", "has_practice", reader)
                }
                -1 -> {
                    // An unknown key is not consumed by selectName, so both the name and its
                    // value, however deeply nested, are skipped to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject runs before any missing-property check, so a missing property is only reported
        // after the whole object has been consumed.
        reader.endObject()
        // Any of the 19 properties still null at this point was absent from the JSON and throws
        // Util.missingProperty. For example, an object lacking "id" fails here even if every other
        // key is present.
        return ResourcesInfo(
            category = category ?: throw Util.missingProperty("category", "category",
                reader),
            practice = practice ?: throw Util.missingProperty("practice", "practice",
                reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            has_subscription = has_subscription ?: throw
                    Util.missingProperty("has_subscription", "has_subscription", reader),
            show_test_series = show_test_series ?: throw
                    Util.missingProperty("show_test_series", "show_test_series", reader),
            mobile_logo = mobile_logo ?: throw Util.missingProperty("mobile_logo",
                "mobile_logo", reader),
            is_chapter = is_chapter ?: throw Util.missingProperty("is_chapter", "is_chapter",
                reader),
            has_video = has_video ?: throw Util.missingProperty("has_video", "has_video",
                reader),
            is_subscription_available = is_subscription_available ?: throw
                    Util.missingProperty("is_subscription_available",
                        "is_subscription_available", reader),
            has_onlinetest = has_onlinetest ?: throw
                    Util.missingProperty("has_onlinetest", "has_onlinetest", reader),
            parent_id = parent_id ?: throw Util.missingProperty("parent_id", "parent_id",
                reader),
            has_test_series = has_test_series ?: throw
                    Util.missingProperty("has_test_series", "has_test_series", reader),
            full_name = full_name ?: throw Util.missingProperty("full_name", "full_name",
                reader),
            has_previous_year_questions = has_previous_year_questions ?: throw
                    Util.missingProperty("has_previous_year_questions",
                        "has_previous_year_questions", reader),
            children = children ?: throw Util.missingProperty("children", "children",
                reader),
            is_subject = is_subject ?: throw Util.missingProperty("is_subject", "is_subject",
                reader),
            web_logo = web_logo ?: throw Util.missingProperty("web_logo", "web_logo",
                reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            has_practice = has_practice ?: throw
                    Util.missingProperty("has_practice", "has_practice", reader)
        )
    }

    /**
     * A null ResourcesInfo is rejected with NullPointerException instead of being written as JSON
     * null. Wrapping this adapter in nullSafe() handles nulls before this method is called.
     */
    override fun toJson(writer: JsonWriter, value_: ResourcesInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table. Each value goes through the
        // same delegate adapter that fromJson uses for that property, so what this writes can be
        // read back by fromJson, given that the nested adapters round-trip.
        writer.beginObject()
        writer.name("category")
        listOfResourcesCategoryAdapter.toJson(writer, value_.category)
        writer.name("practice")
        practiceAdapter.toJson(writer, value_.practice)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("has_subscription")
        booleanAdapter.toJson(writer, value_.has_subscription)
        writer.name("show_test_series")
        booleanAdapter.toJson(writer, value_.show_test_series)
        writer.name("mobile_logo")
        stringAdapter.toJson(writer, value_.mobile_logo)
        writer.name("is_chapter")
        booleanAdapter.toJson(writer, value_.is_chapter)
        writer.name("has_video")
        booleanAdapter.toJson(writer, value_.has_video)
        writer.name("is_subscription_available")
        booleanAdapter.toJson(writer, value_.is_subscription_available)
        writer.name("has_onlinetest")
        booleanAdapter.toJson(writer, value_.has_onlinetest)
        writer.name("parent_id")
        stringAdapter.toJson(writer, value_.parent_id)
        writer.name("has_test_series")
        booleanAdapter.toJson(writer, value_.has_test_series)
        writer.name("full_name")
        stringAdapter.toJson(writer, value_.full_name)
        writer.name("has_previous_year_questions")
        booleanAdapter.toJson(writer, value_.has_previous_year_questions)
        writer.name("children")
        listOfChildrenAdapter.toJson(writer, value_.children)
        writer.name("is_subject")
        booleanAdapter.toJson(writer, value_.is_subject)
        writer.name("web_logo")
        stringAdapter.toJson(writer, value_.web_logo)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("has_practice")
        booleanAdapter.toJson(writer, value_.has_practice)
        // Closes the object. All 19 names are always written, since none of the properties can be
        // null.
        writer.endObject()
    }
}
