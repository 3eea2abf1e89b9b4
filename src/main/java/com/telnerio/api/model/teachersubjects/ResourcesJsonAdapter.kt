/*
 * Converts between a JSON object and Resources, mapping snake_case keys such as data_type and
 * logo_mobile to constructor parameters. fromJson matches each key against options and reads it
 * with the adapter for its type. It rejects JSON nulls for non-null properties and clears one bit
 * of mask1 for each property it sees. When all eight bits are cleared it calls the constructor
 * directly; otherwise it calls Kotlin's default-argument constructor through reflection, which it
 * looks up once and caches in constructorRef. toJson writes all eight keys in a fixed order.
 */
package com.telnerio.api.model.teachersubjects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "RemoveExplicitTypeArguments", "PrivatePropertyName")
class ResourcesJsonAdapter(moshi: Moshi) : JsonAdapter<Resources>() {
    /**
     * selectName returns the position of a key in this list, so this order must match the branch
     * numbers 0 to 7 in fromJson; -1 means the key matched nothing.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("symbol", "color",
        "name", "data_type", "logo", "id", "logo_mobile", "logo_mobile2")
    /**
     * One String adapter serves every non-null String property; the name passed is only what Moshi
     * reports if it cannot create the adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "symbol")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "dataType")
    /**
     * Kept apart from stringAdapter because logo_mobile2 is the one property that may hold a JSON
     * null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "logoMobile2")

    /**
     * Volatile so that a constructor cached by one thread is visible to the others; two threads
     * racing may both look it up, which does no harm because both find the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Resources>? = null

    /**
     * Capacity 31 is the exact length of GeneratedJsonAdapter(Resources): 21 + 9 + 1 characters.
     */
    override fun toString(): String = buildString(31) {
            append("GeneratedJsonAdapter(").append("Resources").append(')')
        }

    override fun fromJson(reader: JsonReader): Resources {
        var symbol: String? = null
        var color: String? = null
        var name: String? = null
        // Ints start at 0 rather than null because the reflective path passes them to primitive
        // int parameters, which cannot take null; the constructor ignores the value wherever the
        // matching mask bit is set.
        var dataType: Int? = 0
        var logo: String? = null
        var id: Int? = 0
        var logoMobile: String? = null
        var logoMobile2: String? = null
        // Starts with every bit set; the bit for options index n is cleared when that property is
        // read.
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    symbol = stringAdapter.fromJson(reader)
                    if (symbol == null) {
                        throw Util.unexpectedNull("symbol", "symbol", reader)
                    }
                    mask1 = mask1 and 0x1.inv()
                }
                1 -> {
                    color = stringAdapter.fromJson(reader)
                    if (color == null) {
                        throw Util.unexpectedNull("color", "color", reader)
                    }
                    mask1 = mask1 and 0x2.inv()
                }
                2 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                    mask1 = mask1 and 0x4.inv()
                }
                3 -> {
                    dataType = intAdapter.fromJson(reader)
                    if (dataType == null) {
                        throw Util.unexpectedNull("dataType", "data_type", reader)
                    }
                    mask1 = mask1 and 0x8.inv()
                }
                4 -> {
                    logo = stringAdapter.fromJson(reader)
                    if (logo == null) {
                        throw Util.unexpectedNull("logo", "logo", reader)
                    }
                    mask1 = mask1 and 0x10.inv()
                }
                5 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    mask1 = mask1 and 0x20.inv()
                }
                6 -> {
                    logoMobile = stringAdapter.fromJson(reader)
                    if (logoMobile == null) {
                        throw Util.unexpectedNull("logoMobile", "logo_mobile", reader)
                    }
                    mask1 = mask1 and 0x40.inv()
                }
                7 -> {
                    // A JSON null is accepted here and still clears bit 0x80, so an explicit null
                    // counts as supplied.
                    logoMobile2 = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x80.inv()
                }
            }
        }
        reader.endObject()
        // All eight properties were read from the JSON.
        if (mask1 == 0xff.inv()) {
            return Resources(
                    symbol!!,
                    color!!,
                    name!!,
                    dataType!!,
                    logo!!,
                    id!!,
                    logoMobile!!,
                    logoMobile2
            )
        } else {
            // The synthetic constructor takes the eight properties, then an int mask whose set
            // bits make it use each parameter's default, then a marker argument that is passed as
            // null.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Resources> =
                    constructorRef ?: Resources::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, Int::class.javaPrimitiveType,
                            String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        constructorRef = it
                    }
            return localConstructor.newInstance(
                    symbol,
                    color,
                    name,
                    dataType,
                    logo,
                    id,
                    logoMobile,
                    logoMobile2,
                    mask1,
                    null
            )
        }
    }

    /**
     * A null value is rejected rather than written, so callers who need null output must wrap the
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: Resources?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("symbol")
        stringAdapter.toJson(writer, value.symbol)
        writer.name("color")
        stringAdapter.toJson(writer, value.color)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("data_type")
        intAdapter.toJson(writer, value.dataType)
        writer.name("logo")
        stringAdapter.toJson(writer, value.logo)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("logo_mobile")
        stringAdapter.toJson(writer, value.logoMobile)
        // Whether a null logoMobile2 is written as null or dropped depends on the writer's
        // serializeNulls setting.
        writer.name("logo_mobile2")
        nullableStringAdapter.toJson(writer, value.logoMobile2)
        writer.endObject()
    }
}
