/*
 * Converts TestpapersItem to and from JSON with Moshi, mapping snake_case keys such as
 * has_attempted onto the Kotlin properties. fromJson reads keys in any order into locals and
 * clears one bit of mask0 for each of the eight defaulted fields it sees. It also requires
 * is_published, which has no default. When all eight were seen it calls the ordinary constructor;
 * otherwise it calls the cached Kotlin defaults constructor with the mask. toJson writes all nine
 * keys in a fixed order.
 */
package com.telnerio.api.model.onlinetest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TestpapersItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TestpapersItem>() {

    /**
     * Position in this list is the index selectName returns, so the when branches 0 to 8 must keep
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "testpaper",
            "price",
            "has_attempted",
            "user_paid",
            "id",
            "is_paid",
            "category",
            "title",
            "is_published")

    /**
     * Serves both testpaper and title; likewise intAdapter serves price, id and category, and
     * booleanAdapter serves the four flags.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "testpaper")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "price")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "hasAttempted")

    /**
     * Filled by the first fromJson call that takes the defaults path, then reused; volatile makes
     * the cached reference visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<TestpapersItem>? = null

    override fun fromJson(reader: JsonReader): TestpapersItem {
        reader.beginObject()
        var testpaper: String? = null
        var price: Int = 0
        var hasAttempted: Boolean = false
        var userPaid: Boolean = false
        var id: Int = 0
        var isPaid: Boolean = false
        var category: Int = 0
        var title: String? = null
        // Nullable, unlike the other locals, so an absent is_published stays null and triggers
        // Moshi's missing-property error on either constructor path.
        var isPublished: Boolean? = null
        // Bit n, for n from 0 to 7, is cleared when option n is read; a bit still set means that
        // field keeps its declared default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    testpaper = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("testpaper", "testpaper", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // A JSON null for any non-null property throws instead of taking the default;
                    // a repeated key overwrites the earlier value.
                    price = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price",
                        "price", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    hasAttempted = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("hasAttempted", "has_attempted", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    userPaid = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("userPaid", "user_paid", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    isPaid = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("isPaid", "is_paid", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    category = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("category", "category", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    title = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("title", "title", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                // No mask bit: is_published has no default, so its presence is checked after the
                // loop instead.
                8 ->
                    isPublished = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("isPublished", "is_published", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff00 is -1 with bits 0 to 7 cleared, meaning all eight defaulted keys appeared,
        // which keeps the !! casts below from failing.
        if (mask0 == 0xffffff00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return TestpapersItem(
                testpaper = testpaper!!,
                price = price,
                hasAttempted = hasAttempted,
                userPaid = userPaid,
                id = id,
                isPaid = isPaid,
                category = category,
                title = title!!,
                isPublished = isPublished ?: throw
                        Util.missingProperty("isPublished", "is_published", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<TestpapersItem> = this.constructorRef ?:
                TestpapersItem::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
                Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Example: JSON holding only id and is_published leaves mask0 at 0xffffffef. The set
            // bits make the constructor replace the null testpaper and title with empty strings
            // and apply the other defaults, while id keeps its parsed value.
            return localConstructor.newInstance(
                testpaper,
                price,
                hasAttempted,
                userPaid,
                id,
                isPaid,
                category,
                title,
                isPublished ?: throw Util.missingProperty("isPublished", "is_published",
                        reader),
                mask0,
                null
            )
        }
    }

    /**
     * Writes every property, including ones equal to their defaults, so the output always carries
     * all nine keys.
     */
    override fun toJson(writer: JsonWriter, value_: TestpapersItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("testpaper")
        stringAdapter.toJson(writer, value_.testpaper)
        writer.name("price")
        intAdapter.toJson(writer, value_.price)
        writer.name("has_attempted")
        booleanAdapter.toJson(writer, value_.hasAttempted)
        writer.name("user_paid")
        booleanAdapter.toJson(writer, value_.userPaid)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("is_paid")
        booleanAdapter.toJson(writer, value_.isPaid)
        writer.name("category")
        intAdapter.toJson(writer, value_.category)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("is_published")
        booleanAdapter.toJson(writer, value_.isPublished)
        writer.endObject()
    }

    /**
     * 36 is the exact length: 21 for the prefix, 14 for the class name, 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("TestpapersItem").append(')') }
}
