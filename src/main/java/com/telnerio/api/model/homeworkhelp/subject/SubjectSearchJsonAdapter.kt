/*
 * Converts SubjectSearch to and from JSON with Moshi and keeps the data class defaults for keys
 * that are absent from the input. fromJson records in a bitmask which keys appeared. When both
 * appeared, it calls the primary constructor. Otherwise it calls the synthetic defaults
 * constructor, which it finds by reflection and caches in a volatile field, so unset parameters
 * take their declared defaults. An explicit JSON null is accepted for category_id but rejected for
 * show_only_unanswered.
 */
package com.telnerio.api.model.homeworkhelp.subject

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubjectSearchJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubjectSearch>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("category_id", "show_only_unanswered")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "categoryId")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "showOnlyUnanswered")

    @Volatile
    private var constructorRef: Constructor<SubjectSearch>? = null

    override fun fromJson(reader: JsonReader): SubjectSearch {
        // The defaults constructor ignores these placeholder values whenever the matching mask bit
        // is still set.
        var categoryId: Int? = null
        var showOnlyUnanswered: Boolean = false
        // Every bit starts set, meaning every parameter uses its default. Bit 0 is categoryId and
        // bit 1 is showOnlyUnanswered, and each is cleared once its key is read.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    categoryId = nullableIntAdapter.fromJson(reader)
                    mask = mask and (1.inv())
                }
                1 -> {
                    showOnlyUnanswered = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "showOnlyUnanswered", "show_only_unanswered", reader
                        )

                    mask = mask and (1 shl 1).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // With both low bits cleared, -1 becomes 0xfffffffc, which means both keys were read and
        // no defaults are needed.
        return if (mask == 0xfffffffc.toInt()) {
            SubjectSearch(categoryId, showOnlyUnanswered)
        } else {
            // Concurrent callers may each look the constructor up once; every lookup finds the
            // same constructor.
            val localConstructor: Constructor<SubjectSearch> =
                constructorRef ?: SubjectSearch::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // The trailing null fills the marker parameter. For example, mask -2 (only bit 1 still
            // set) keeps the parsed categoryId and lets showOnlyUnanswered take its default of
            // false.
            localConstructor.newInstance(
                categoryId,
                showOnlyUnanswered,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SubjectSearch?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("category_id")
        nullableIntAdapter.toJson(writer, value_.categoryId)

        writer.name("show_only_unanswered")
        booleanAdapter.toJson(writer, value_.showOnlyUnanswered)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SubjectSearch)"
    }
}
