/*
 * Converts TextbookChapterDetails to and from a JSON object with Moshi. fromJson walks the
 * object's keys, stores each recognised value in a nullable local, skips the rest, and builds the
 * model only after the object closes. toJson writes the three keys in a fixed order through the
 * adapters taken from Moshi at construction.
 */
package com.telnerio.api.model.course

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TextbookChapterDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TextbookChapterDetails>() {

    /**
     * The position of each name is the index selectName returns, so it must match the when
     * branches: 0 is book_name, 1 cat_name, 2 tags_list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("book_name",
        "cat_name", "tags_list")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "bookName")

    /**
     * The result may be null, so a JSON null for tags_list leaves the property null instead of
     * throwing.
     */
    private val nullableListOfTagsListAdapter: JsonAdapter<List<TagsList>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TagsList::class.java),
        emptySet(), "tagsList")

    override fun toString(): String = "GeneratedJsonAdapter(TextbookChapterDetails)"

    override fun fromJson(reader: JsonReader): TextbookChapterDetails {
        var bookName: String? = null
        var catName: String? = null
        var tagsList: List<TagsList>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Any key not in options gives -1; for example {"book_name":"A","x":1} reads A, then
            // skips x.
            when (reader.selectName(options)) {
                0 -> bookName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bookName", "book_name", reader)
                1 -> catName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("catName", "cat_name", reader)
                2 -> tagsList = nullableListOfTagsListAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required names are checked only here, after the whole object is consumed: an absent
        // cat_name throws missingProperty, while an explicit null already threw unexpectedNull
        // inside the loop.
        return TextbookChapterDetails(
                bookName = bookName ?: throw Util.missingProperty("bookName", "book_name", reader),
                catName = catName ?: throw Util.missingProperty("catName", "cat_name", reader),
                tagsList = tagsList)
    }

    /**
     * A null value is rejected rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: TextbookChapterDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("book_name")
        stringAdapter.toJson(writer, value_.bookName)
        writer.name("cat_name")
        stringAdapter.toJson(writer, value_.catName)
        writer.name("tags_list")
        nullableListOfTagsListAdapter.toJson(writer, value_.tagsList)
        writer.endObject()
    }
}
