/*
 * Converts ActiveBundleSubscriptionResponse to and from a JSON object that holds one list under
 * active_bundle_subscriptions, handing that list to a Moshi list adapter built once per instance.
 * fromJson skips every other key and fails on a null list or a missing key. Because the single
 * property has no default, it calls the constructor directly, with no mask or reflection. toJson
 * writes the single key back.
 */
package com.telnerio.api.model.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

class ActiveBundleSubscriptionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActiveBundleSubscriptionResponse>() {
    /**
     * Only one key is matched, so selectName returns 0 for it and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("active_bundle_subscriptions")

    private val listOfActiveBundleSubscriptionDetailAdapter:
            JsonAdapter<List<ActiveBundleSubscriptionDetail>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            ActiveBundleSubscriptionDetail::class.java), emptySet(), "activeBundleSubscriptions")

    /**
     * Capacity 54 is exactly the finished text length: 21 + 32 + 1 characters.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(")
        append("ActiveBundleSubscriptionResponse")
        append(')')
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ActiveBundleSubscriptionResponse {
        var activeBundleSubscriptions: List<ActiveBundleSubscriptionDetail>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If the key appears twice, the later list replaces the earlier one.
                    activeBundleSubscriptions = listOfActiveBundleSubscriptionDetailAdapter.fromJson(reader)
                    if (activeBundleSubscriptions == null) {
                        // Both the property name and the JSON key are passed, so the error can
                        // refer to either spelling.
                        throw Util.unexpectedNull("activeBundleSubscriptions",
                            "active_bundle_subscriptions", reader)
                    }
                }
            }
        }
        reader.endObject()
        // An empty JSON array is accepted; only a missing or null value fails.
        return ActiveBundleSubscriptionResponse(
            activeBundleSubscriptions = activeBundleSubscriptions ?: throw
            Util.missingProperty("activeBundleSubscriptions", "active_bundle_subscriptions", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: ActiveBundleSubscriptionResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("active_bundle_subscriptions")
        listOfActiveBundleSubscriptionDetailAdapter.toJson(writer, value_.activeBundleSubscriptions)
        writer.endObject()
    }
}
