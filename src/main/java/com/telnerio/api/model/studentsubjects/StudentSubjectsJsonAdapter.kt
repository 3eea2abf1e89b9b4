/*
 * Converts StudentSubjects objects to and from JSON objects with Moshi, mapping snake_case keys to
 * constructor arguments. Reading matches each key against a fixed name table and hands its value
 * to an adapter for that value's type. It also records in a bit mask which fields with defaults
 * appeared. When every tracked field appeared, the constructor is called directly. Otherwise a
 * cached reflective constructor receives the mask, so absent arguments take their declared
 * defaults. Writing emits the ten keys in a fixed order.
 */
package com.telnerio.api.model.studentsubjects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [StudentSubjects].
 */
class StudentSubjectsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StudentSubjects>() {
    /**
     * Order matters: selectName returns the index of the matched key in this list, and the when
     * branches in fromJson rely on those indexes, so adding or moving a key means renumbering
     * both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("full_name",
        "children", "name", "has_test_series", "show_test_series",
        "show_challenge", "id", "is_extra_subject", "resources", "has_mock_quiz")

    /**
     * One adapter is reused for both full_name and name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "fullName")

    private val childrenAdapter: JsonAdapter<List<ChildrenItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ChildrenItem::class.java),
        emptySet(), "children")

    /**
     * One adapter serves all five boolean keys.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "hasTestSeries")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "id")

    private val resourcesAdapter: JsonAdapter<List<Resources>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Resources::class.java),
        emptySet(), "resources")

    @Volatile
    private var constructorRef: Constructor<StudentSubjects>? = null

    /**
     * Reports the adapter name for debugging; 37 is only the builder's initial capacity.
     */
    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("StudentSubjects").append(')')
        }

    override fun fromJson(reader: JsonReader): StudentSubjects {
        var fullName: String? = null
        var children: List<ChildrenItem>? = null
        var name: String? = null
        // Primitive fields start at false or 0 rather than null because the reflective constructor
        // call unboxes them; these values are placeholders, replaced by defaults wherever the
        // matching mask bit stays set.
        var hasTestSeries: Boolean? = false
        var showTestSeries: Boolean? = false
        var showChallenge: Boolean? = false
        var id: Int? = 0
        var isExtraSubject: Boolean? = false
        var resources: List<Resources>? = null
        var hasMockQuiz: Boolean? = false
        // Every bit starts set; each branch for a tracked field clears its own bit (bit n for
        // option n), so bits still set mark arguments absent from the JSON.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Discards the whole value, including nested objects or arrays, so unknown
                    // keys never break parsing.
                    reader.skipValue()
                }
                // An explicit JSON null throws here because fullName cannot be null; a missing key
                // is handled by the mask instead.
                0 -> {
                    // fullName
                    fullName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fullName",
                        "full_name", reader)
                    // $mask: Clear bit 0
                    mask = mask and 0xfffffffe.toInt()
                }
                // children and resources accept null and leave the mask untouched.
                1 -> children = childrenAdapter.fromJson(reader)
                2 -> {
                    // name
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                        reader)
                    // $mask: Clear bit 2
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    // hasTestSeries
                    hasTestSeries = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasTestSeries",
                        "has_test_series", reader)
                    // $mask: Clear bit 3
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    // showTestSeries
                    showTestSeries = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showTestSeries",
                        "show_test_series", reader)
                    // $mask: Clear bit 4
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    // showChallenge
                    showChallenge = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showChallenge",
                        "show_challenge", reader)
                    // $mask: Clear bit 5
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    // id
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    // $mask: Clear bit 6
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    // isExtraSubject
                    isExtraSubject = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isExtraSubject",
                        "is_extra_subject", reader)
                    // $mask: Clear bit 7
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> resources = resourcesAdapter.fromJson(reader)
                9 -> {
                    // hasMockQuiz
                    hasMockQuiz = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasMockQuiz",
                        "has_mock_quiz", reader)
                    // $mask: Clear bit 9
                    mask = mask and 0xfffffdff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffd02 is -1 with bits 0, 2 through 7 and 9 cleared, meaning all eight tracked
        // fields appeared; bits 1 and 8 stay set because their branches never touch the mask.
        // Example: JSON without id leaves bit 6 set, so the mask is 0xfffffd42 and the reflective
        // path runs.
        return if (mask == 0xfffffd02.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            StudentSubjects(
                fullName = fullName!!,
                children = children,
                name = name!!,
                hasTestSeries = hasTestSeries!!,
                showTestSeries = showTestSeries!!,
                showChallenge = showChallenge!!,
                id = id!!,
                isExtraSubject = isExtraSubject!!,
                resources = resources,
                hasMockQuiz = hasMockQuiz!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<StudentSubjects> = this.constructorRef ?:
                    StudentSubjects::class.java.getDeclaredConstructor(String::class.java,
                    List::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    List::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask tells the synthetic constructor which arguments to replace with defaults,
            // and the trailing null fills the DefaultConstructorMarker slot.
            localConstructor.newInstance(
                fullName,
                children,
                name,
                hasTestSeries,
                showTestSeries,
                showChallenge,
                id,
                isExtraSubject,
                resources,
                hasMockQuiz,
                mask,
                null
            )
        }
    }

    /**
     * A null input throws; callers that need null output must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: StudentSubjects?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each of the ten keys is written in the same order as options; null children or resources
        // are passed to their list adapters unchanged.
        writer.beginObject()
        writer.name("full_name")
        stringAdapter.toJson(writer, value_.fullName)
        writer.name("children")
        childrenAdapter.toJson(writer, value_.children)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("has_test_series")
        booleanAdapter.toJson(writer, value_.hasTestSeries)
        writer.name("show_test_series")
        booleanAdapter.toJson(writer, value_.showTestSeries)
        writer.name("show_challenge")
        booleanAdapter.toJson(writer, value_.showChallenge)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("is_extra_subject")
        booleanAdapter.toJson(writer, value_.isExtraSubject)
        writer.name("resources")
        resourcesAdapter.toJson(writer, value_.resources)
        writer.name("has_mock_quiz")
        booleanAdapter.toJson(writer, value_.hasMockQuiz)
        writer.endObject()
    }
}
