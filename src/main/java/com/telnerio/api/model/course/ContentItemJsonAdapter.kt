/*
 * Converts ContentItem to and from JSON objects whose snake_case keys map to its properties.
 * fromJson matches each key by position against a fixed name table, reads the value with one of
 * four shared value adapters, and clears one mask bit per key seen. The mask then decides between
 * calling the constructor directly and reflectively calling Kotlin's defaults constructor, which
 * is cached after its first lookup. toJson writes all thirteen keys back in the same order.
 */
package com.telnerio.api.model.course

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ContentItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ContentItem>() {
    /**
     * selectName returns a key's position in this list, so the order must match the when branches
     * and the bit each branch clears: key i clears bit i.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
    "price",
    "is_published",
    "description",
    "user_paid",
    "id",
    "is_paid",
    "title",
    "download_url",
    "download_solution_url",
    "file_name",
    "solution_file_name",
    "file_path",
    "category"
    )

    /**
     * Shared by price, id and category; a null result from it is rejected by each of those
     * branches.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "price")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
        emptySet(), "isPublished")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
        "description")

    /**
     * Unlike stringAdapter, a null result is stored as is, so an explicit JSON null leaves these
     * properties null rather than "".
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "downloadUrl")

    @Volatile
    private var constructorRef: Constructor<ContentItem>? = null

    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("ContentItem").append(')')
        }

    override fun fromJson(reader: JsonReader): ContentItem {
        // Primitive slots start at 0 or false rather than null so that newInstance can unbox them
        // when the key is missing. The constructor then ignores that value and uses the property
        // default, because the key's mask bit is still set.
        var price: Int? = 0
        var isPublished: Boolean? = false
        // String slots stay null when their key is missing; the constructor then uses the ""
        // default because the mask bit is still set.
        var description: String? = null
        var userPaid: Boolean? = false
        var id: Int? = 0
        var isPaid: Boolean? = false
        var title: String? = null
        var downloadUrl: String? = null
        var downloadSolutionUrl: String? = null
        var fileName: String? = null
        var solutionFileName: String? = null
        var filePath: String? = null
        var category: Int? = 0
        // All bits start set, and each key read clears its own bit, so a set bit among the low 13
        // means "use the default". For example, {"id":5,"title":"A"} clears bits 4 and 6, giving
        // 0xffffffaf.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be consumed, or the next selectName would
                    // read the value as a name.
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for a non-null property throws rather than falling back to the
                    // default. A repeated key overwrites the earlier value and clears the same bit
                    // again.
                    price = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    isPublished = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPublished",
                        "is_published", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
                        "description", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    userPaid = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userPaid", "user_paid",
                        reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    isPaid = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPaid", "is_paid", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    downloadUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                8 -> {
                    downloadSolutionUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }

                9 -> {
                    fileName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }

                10 -> {
                    solutionFileName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }

                11 -> {
                    filePath = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }

                12 -> {
                    category = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category", "category", reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
            }
        }
        reader.endObject()
        // Bits 13 to 31 are never cleared, so the mask equals this value only when all 13 keys
        // appeared. In that case every non-null slot holds a parsed value, and the !! checks below
        // cannot fail. The 0xffffffaf example does not match, so it takes the else branch.
        if (mask0 == 0xffffe000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ContentItem(
                price = price!!,
                isPublished = isPublished!!,
                description = description!!,
                userPaid = userPaid!!,
                id = id!!,
                isPaid = isPaid!!,
                title = title!!,
                downloadUrl = downloadUrl,
                downloadSolutionUrl = downloadSolutionUrl,
                fileName = fileName,
                solutionFileName = solutionFileName,
                filePath = filePath,
                category = category!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ContentItem> = this.constructorRef ?:
                ContentItem::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The arguments follow property order, then the mask, then a null marker. For each set
            // bit, the constructor uses that property's default instead of the value passed.
            return localConstructor.newInstance(price, isPublished, description, userPaid, id, isPaid, title,
                downloadUrl, downloadSolutionUrl, fileName, solutionFileName, filePath, category, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ContentItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written on each call, in name-table order. Whether a null nullable field
        // appears as JSON null or is dropped depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("price")
        intAdapter.toJson(writer, value_.price)
        writer.name("is_published")
        booleanAdapter.toJson(writer, value_.isPublished)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("user_paid")
        booleanAdapter.toJson(writer, value_.userPaid)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("is_paid")
        booleanAdapter.toJson(writer, value_.isPaid)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("download_url")
        nullableStringAdapter.toJson(writer, value_.downloadUrl)
        writer.name("download_solution_url")
        nullableStringAdapter.toJson(writer, value_.downloadSolutionUrl)
        writer.name("file_name")
        nullableStringAdapter.toJson(writer, value_.fileName)
        writer.name("solution_file_name")
        nullableStringAdapter.toJson(writer, value_.solutionFileName)
        writer.name("file_path")
        nullableStringAdapter.toJson(writer, value_.filePath)
        writer.name("category")
        intAdapter.toJson(writer, value_.category)
        writer.endObject()
    }
}
