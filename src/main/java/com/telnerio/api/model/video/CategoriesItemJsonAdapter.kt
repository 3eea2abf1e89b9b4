/*
 * Converts CategoriesItem to and from JSON. fromJson reads keys in any order and marks in a bit
 * mask which of the four fields arrived. It then builds the object through the primary constructor
 * when all four did, and otherwise through a reflected default-argument constructor cached in
 * constructorRef. toJson writes all four fields in a fixed order.
 */
package com.telnerio.api.model.video

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CategoriesItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CategoriesItem>() {

    /**
     * The order of these names fixes the indexes selectName returns: 0 parent, 1 name, 2 weight, 3
     * id, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("parent",
            "name",
            "weight",
            "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "parent")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "name")

    /**
     * Set by the first call that needs defaults; concurrent first calls may each look it up, and
     * the field keeps whichever value was stored last.
     */
    @Volatile
    private var constructorRef: Constructor<CategoriesItem>? = null

    override fun fromJson(reader: JsonReader): CategoriesItem {
        var parent: Int? = 0
        var name: String? = null
        var weight: Int? = 0
        var id: Int? = 0

        // Starts with every bit set, and each field read clears its own bit (bit 0 parent up to
        // bit 3 id), so a bit still set later means the declared default is used.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for this non-null field throws instead of falling back to the
                    // default.
                    parent = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parent",
                            "parent", reader)

                    mask = mask and (1.inv())
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                            "name", reader)

                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    weight = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("weight",
                            "weight", reader)

                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)

                    mask = mask and (1 shl 3).inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 is -1 with only the low four bits cleared, so this holds only when every
        // field was present; a repeated key just clears the same bit again and its last value
        // wins.
        return if (mask == 0xfffffff0.toInt()) {
            CategoriesItem(
                parent = parent!!,
                name = name!!,
                weight = weight!!,
                id = id!!
            )
        } else {
            // With only name and id present, the mask is 0xfffffff5, so bits 0 and 2 stay set and
            // this constructor fills parent and weight with 0; its last two parameters are the
            // mask and the default-constructor marker.
            val localConstructor: Constructor<CategoriesItem> = constructorRef ?:
                    CategoriesItem::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    String::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            localConstructor.newInstance(
                parent,
                name,
                weight,
                id,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CategoriesItem?) {
        // A null top-level value is rejected here; callers must wrap the adapter with nullSafe to
        // write JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("parent")
        intAdapter.toJson(writer, value_.parent)

        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.name("weight")
        intAdapter.toJson(writer, value_.weight)

        writer.name("id")
        intAdapter.toJson(writer, value_.id)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CategoriesItem)"
}
