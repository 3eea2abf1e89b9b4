/*
 * Reads and writes Textbook as a JSON object with Moshi, using Int, Boolean and String adapters
 * taken from the Moshi instance at construction. fromJson maps each key to a numbered slot through
 * the options table, keeps values in nullable locals and skips unknown keys. Only after endObject
 * does it check that all six fields arrived; toJson writes them in options order.
 */
package com.telnerio.api.model.course

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TextbookJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Textbook>() {
    /**
     * The index of each name drives the when in fromJson, so reordering this list without
     * renumbering the branches would send values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "is_hidden", "mobile_logo", "name", "web_logo", "total_questions")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isHidden")

    /**
     * One String adapter serves mobile_logo, name, web_logo and total_questions; the last is read
     * as a string, not an Int.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "mobileLogo")

    override fun toString(): String = "GeneratedJsonAdapter(Textbook)"

    /**
     * Locals start null so an absent key can be told apart from a value that was read; id and
     * isHidden are boxed for that reason.
     */
    override fun fromJson(reader: JsonReader): Textbook {
        var id: Int? = null
        var isHidden: Boolean? = null
        var mobileLogo: String? = null
        var name: String? = null
        var webLogo: String? = null
        var totalQuestions: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null in any field throws unexpectedNull at once, naming both the Kotlin
                // property and its JSON key.
                0 -> id = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> isHidden = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isHidden", "is_hidden", reader)
                2 -> mobileLogo = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("mobileLogo", "mobile_logo", reader)
                3 -> name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                4 -> webLogo = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("webLogo", "web_logo", reader)
                5 -> totalQuestions = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("totalQuestions", "total_questions", reader)
                -1 -> {
                    // Name and value are both consumed, so the loop stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fields are checked in declaration order, so with both id and name absent the error
        // reports id.
        return Textbook(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            isHidden = isHidden ?: throw Util.missingProperty("isHidden", "is_hidden", reader),
            mobileLogo = mobileLogo ?: throw Util.missingProperty("mobileLogo", "mobile_logo", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            webLogo = webLogo ?: throw Util.missingProperty("webLogo", "web_logo", reader),
            totalQuestions = totalQuestions ?: throw Util.missingProperty("totalQuestions", "total_questions", reader)
        )
    }

    /**
     * Callers that want to write JSON null must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Textbook?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("is_hidden")
        booleanAdapter.toJson(writer, value_.isHidden)
        writer.name("mobile_logo")
        stringAdapter.toJson(writer, value_.mobileLogo)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("web_logo")
        stringAdapter.toJson(writer, value_.webLogo)
        writer.name("total_questions")
        stringAdapter.toJson(writer, value_.totalQuestions)
        writer.endObject()
    }
}
