/*
 * Converts between a JSON object and TeacherSubjects, mapping nine snake_case keys to constructor
 * parameters. fromJson reads each recognised key with the adapter for its type and throws on a
 * JSON null for a non-null property. It clears a bit in mask1 only for the six properties that
 * have defaults. If all six were present it calls the constructor directly; otherwise it calls the
 * default-argument constructor through reflection and caches that constructor in constructorRef.
 * Moshi decodes the nested lists with the adapters it supplies for ChildrenItem and Resources, so
 * the rules for those elements live there.
 */
package com.telnerio.api.model.teachersubjects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "PrivatePropertyName", "RemoveExplicitTypeArguments")
class TeacherSubjectsJsonAdapter(moshi: Moshi) : JsonAdapter<TeacherSubjects>() {
    /**
     * This order fixes the indices that selectName returns, from 0 for full_name to 8 for
     * has_mock_quiz, matching the when branches.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("full_name", "children", "name", "has_test_series",
                    "show_test_series", "show_challenge", "id", "resources", "has_mock_quiz")
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "fullName")
    /**
     * Built from a parameterized List type so that Moshi picks the ChildrenItem element adapter;
     * it is nullable because a JSON null for children is kept as null rather than rejected.
     */
    private val nullableListOfChildrenItemAdapter: JsonAdapter<List<ChildrenItem?>?> =
            moshi.adapter<List<ChildrenItem?>?>(
                    Types.newParameterizedType(List::class.java, ChildrenItem::class.java),
                    emptySet(), "children")
    /**
     * Keyed to primitive boolean and shared by all four Boolean properties.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "hasTestSeries")
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "id")
    private val nullableListOfResourcesAdapter: JsonAdapter<List<Resources?>?> =
            moshi.adapter<List<Resources?>?>(
                    Types.newParameterizedType(List::class.java, Resources::class.java),
                    emptySet(), "resources")

    /**
     * Volatile so that a constructor cached by one thread is visible to the others; a race only
     * repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<TeacherSubjects>? = null

    /**
     * 37 is the exact length of GeneratedJsonAdapter(TeacherSubjects): 21 + 15 + 1 characters.
     */
    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("TeacherSubjects").append(')')
        }

    override fun fromJson(reader: JsonReader): TeacherSubjects {
        // These placeholders mirror the declared defaults and keep the primitives non-null for the
        // reflective call, where null for a boolean or int parameter would fail; the constructor
        // ignores them wherever a mask bit is set.
        var fullName: String? = ""
        var children: List<ChildrenItem?>? = null
        var name: String? = ""
        var hasTestSeries: Boolean? = false
        var showTestSeries: Boolean? = false
        // Starts as null, unlike the other flags, so that its absence can be detected after the
        // loop.
        var showChallenge: Boolean? = null
        var id: Int? = 0
        var resources: List<Resources?>? = null
        var hasMockQuiz: Boolean? = false
        // Bits follow option indices: 0x1 full_name, 0x4 name, 0x8 has_test_series, 0x10
        // show_test_series, 0x40 id and 0x100 has_mock_quiz.
        var mask1 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    fullName = stringAdapter.fromJson(reader)
                    if (fullName == null) {
                        throw Util.unexpectedNull("fullName", "full_name", reader)
                    }
                    mask1 = mask1 and 0x1.inv()
                }
                1 -> {
                    // There is no null check and no mask bit: children has no default, so an
                    // absent key and a JSON null both leave it null.
                    children = nullableListOfChildrenItemAdapter.fromJson(reader)
                }
                2 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                    mask1 = mask1 and 0x4.inv()
                }
                3 -> {
                    hasTestSeries = booleanAdapter.fromJson(reader)
                    if (hasTestSeries == null) {
                        throw Util.unexpectedNull("hasTestSeries", "has_test_series", reader)
                    }
                    mask1 = mask1 and 0x8.inv()
                }
                4 -> {
                    showTestSeries = booleanAdapter.fromJson(reader)
                    if (showTestSeries == null) {
                        throw Util.unexpectedNull("showTestSeries", "show_test_series", reader)
                    }
                    mask1 = mask1 and 0x10.inv()
                }
                5 -> {
                    // No mask bit is cleared because showChallenge has no default; a missing key
                    // is caught after the loop instead.
                    showChallenge = booleanAdapter.fromJson(reader)
                    if (showChallenge == null) {
                        throw Util.unexpectedNull("showChallenge", "show_challenge", reader)
                    }
                }
                6 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    mask1 = mask1 and 0x40.inv()
                }
                7 -> {
                    // Like children, this stays null when the key is absent or its value is null.
                    resources = nullableListOfResourcesAdapter.fromJson(reader)
                }
                8 -> {
                    hasMockQuiz = booleanAdapter.fromJson(reader)
                    if (hasMockQuiz == null) {
                        throw Util.unexpectedNull("hasMockQuiz", "has_mock_quiz", reader)
                    }
                    mask1 = mask1 and 0x100.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every property that has a default value was read from the JSON.
        if (mask1 == 0x15d.inv()) {
            return TeacherSubjects(
                    fullName!!,
                    children,
                    name!!,
                    hasTestSeries!!,
                    showTestSeries!!,
                    showChallenge ?: throw Util.missingProperty("showChallenge", "show_challenge",
                            reader),
                    id!!,
                    resources,
                    hasMockQuiz!!
            )
        } else {
            // The signature is the nine properties, one int mask and the marker; newInstance
            // passes mask1 so that the constructor substitutes defaults for set bits, then null
            // for the marker.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<TeacherSubjects> =
                    constructorRef ?: TeacherSubjects::class.java.getDeclaredConstructor(String::class.java,
                            List::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, List::class.java,
                            Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        constructorRef = it
                    }
            return localConstructor.newInstance(
                    fullName,
                    children,
                    name,
                    hasTestSeries,
                    showTestSeries,
                    showChallenge ?: throw Util.missingProperty("showChallenge", "show_challenge",
                            reader),
                    id,
                    resources,
                    hasMockQuiz,
                    mask1,
                    null
            )
        }
    }

    /**
     * Writes all nine keys in declaration order; a null TeacherSubjects is rejected, so nullable
     * values need the nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value: TeacherSubjects?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }

        writer.beginObject()
        writer.name("full_name")
        stringAdapter.toJson(writer, value.fullName)
        writer.name("children")
        // A null list is written as JSON null or dropped, depending on the writer's serializeNulls
        // setting.
        nullableListOfChildrenItemAdapter.toJson(writer, value.children)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("has_test_series")
        booleanAdapter.toJson(writer, value.hasTestSeries)
        writer.name("show_test_series")
        booleanAdapter.toJson(writer, value.showTestSeries)
        writer.name("show_challenge")
        booleanAdapter.toJson(writer, value.showChallenge)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("resources")
        nullableListOfResourcesAdapter.toJson(writer, value.resources)
        writer.name("has_mock_quiz")
        booleanAdapter.toJson(writer, value.hasMockQuiz)
        writer.endObject()
    }
}
