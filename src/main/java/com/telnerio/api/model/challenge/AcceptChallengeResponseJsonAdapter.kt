/*
 * Reads and writes AcceptChallengeResponse as a JSON object with the single key
 * accepted_testpaper, whose value goes to the ChallengeResult adapter from Moshi. fromJson skips
 * unknown keys and fails if the key is missing or its value decodes to null. toJson rejects a null
 * response before writing anything.
 */
package com.telnerio.api.model.challenge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AcceptChallengeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AcceptChallengeResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("accepted_testpaper")
    private val challengeResultAdapter: JsonAdapter<ChallengeResult> =
            moshi.adapter(ChallengeResult::class.java, emptySet(), "acceptedChallenge")

    override fun toString(): String {
        return "GeneratedJsonAdapter(AcceptChallengeResponse)"
    }

    override fun fromJson(reader: JsonReader): AcceptChallengeResponse {
        var acceptedChallenge: ChallengeResult? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated key overwrites the earlier value, so the last occurrence wins.
                    acceptedChallenge = challengeResultAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("acceptedChallenge", "accepted_testpaper", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key is reported with missingProperty, separately from an explicit null, naming
        // both the Kotlin property and the JSON key.
        return AcceptChallengeResponse(
                acceptedChallenge = acceptedChallenge ?: throw Util.missingProperty("acceptedChallenge", "accepted_testpaper", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AcceptChallengeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accepted_testpaper")
        challengeResultAdapter.toJson(writer, value_.acceptedChallenge)
        writer.endObject()
    }
}
