/*
 * Converts between JSON objects with snake_case keys and PracticeQuestions values, using one set
 * of element adapters for both reading and writing. fromJson matches each key against options and
 * decodes its value into a local variable with the adapter for that property's type. It builds the
 * object only after the whole JSON object has been read. Every property except next is required:
 * an explicit null fails at its key, and an absent key fails after endObject. toJson writes all
 * eight properties back under the same keys, in the order the options list declares them.
 */
package com.telnerio.api.model.practice.list

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PracticeQuestionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PracticeQuestions>() {
    /**
     * selectName returns a key's position in this list, so the order here must match the numbered
     * branches in fromJson; for example, has_subscription is index 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("category_full_name",
        "category_id", "category_name", "data", "has_subscription", "is_paid_item", "next",
        "total_questions")

    /**
     * Shared by category_full_name and category_name, which both decode to a non-null String.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "categoryFullName")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "categoryId")

    /**
     * Decodes the data array one element at a time, through whatever adapter the Moshi instance
     * holds for Data.
     */
    private val listOfDataAdapter: JsonAdapter<List<Data>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Data::class.java), emptySet(),
            "data")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "hasSubscription")

    /**
     * Same String lookup as stringAdapter but typed nullable, because next is the only property
     * that may stay null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "next")

    override fun toString(): String = "GeneratedJsonAdapter(PracticeQuestions)"

    override fun fromJson(reader: JsonReader): PracticeQuestions {
        // Each local starts as null so the end of fromJson can tell an absent key from a decoded
        // value; a repeated key simply overwrites the earlier value.
        var data_: List<Data>? = null
        var hasSubscription: Boolean? = null
        var isPaidItem: Boolean? = null
        var next: String? = null
        var categoryId: Int? = null
        var categoryName: String? = null
        var categoryFullName: String? = null
        var totalQuestions: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    categoryFullName = stringAdapter.fromJson(reader)
                    // A JSON null for a non-null property fails here, naming both the Kotlin and
                    // the JSON name, rather than being reported later as a missing property.
                    if (categoryFullName == null) {
                        throw Util.unexpectedNull("categoryFullName", "category_full_name",
                            reader)
                    }
                }
                1 -> {
                    categoryId = intAdapter.fromJson(reader)
                    if (categoryId == null) {
                        throw Util.unexpectedNull("categoryId", "category_id", reader)
                    }
                }
                2 -> {
                    categoryName = stringAdapter.fromJson(reader)
                    if (categoryName == null) {
                        throw Util.unexpectedNull("categoryName", "category_name", reader)
                    }
                }
                3 -> {
                    data_ = listOfDataAdapter.fromJson(reader)
                    if (data_ == null) {
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                }
                4 -> {
                    hasSubscription = booleanAdapter.fromJson(reader)
                    if (hasSubscription == null) {
                        throw Util.unexpectedNull("hasSubscription", "has_subscription", reader)
                    }
                }
                5 -> {
                    isPaidItem = booleanAdapter.fromJson(reader)
                    if (isPaidItem == null) {
                        throw Util.unexpectedNull("isPaidItem", "is_paid_item", reader)
                    }
                }
                // No null check here: a JSON null and a missing next key both leave next as null.
                6 -> next = nullableStringAdapter.fromJson(reader)
                7 -> {
                    totalQuestions = intAdapter.fromJson(reader)
                    if (totalQuestions == null) {
                        throw Util.unexpectedNull("totalQuestions", "total_questions", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped as well, or the next pass of the loop would read
                    // it as a key.
                    reader.skipValue()
                }
            }
        }
        // endObject runs before the missing-property checks, so a missing key is reported only
        // after the whole object has been read.
        reader.endObject()
        return PracticeQuestions(
            categoryFullName = categoryFullName ?: throw Util.missingProperty("categoryFullName",
                "category_full_name", reader),
            categoryId = categoryId ?: throw Util.missingProperty("categoryId", "category_id",
                reader),
            categoryName = categoryName ?: throw Util.missingProperty("categoryName",
                "category_name", reader),
            data = data_ ?: throw Util.missingProperty("data_", "data", reader),
            hasSubscription = hasSubscription ?: throw Util.missingProperty("hasSubscription",
                "has_subscription", reader),
            isPaidItem = isPaidItem ?: throw Util.missingProperty("isPaidItem", "is_paid_item",
                reader),
            next = next,
            totalQuestions = totalQuestions ?: throw Util.missingProperty("totalQuestions",
                "total_questions", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PracticeQuestions?) {
        if (value == null) {
            // A null value is refused rather than written as JSON null; as the message says,
            // callers that write nullable values wrap this adapter with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("category_full_name")
        stringAdapter.toJson(writer, value.categoryFullName)
        writer.name("category_id")
        intAdapter.toJson(writer, value.categoryId)
        writer.name("category_name")
        stringAdapter.toJson(writer, value.categoryName)
        writer.name("data")
        listOfDataAdapter.toJson(writer, value.data)
        writer.name("has_subscription")
        booleanAdapter.toJson(writer, value.hasSubscription)
        writer.name("is_paid_item")
        booleanAdapter.toJson(writer, value.isPaidItem)
        writer.name("next")
        nullableStringAdapter.toJson(writer, value.next)
        writer.name("total_questions")
        intAdapter.toJson(writer, value.totalQuestions)
        writer.endObject()
    }
}
