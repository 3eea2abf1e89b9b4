/*
 * Converts JSON objects to and from ChallengeResult, using one Options table and three delegate
 * adapters that are built once in the constructor. Reading matches each key by its position in the
 * Options table and fills a nullable local for that field. It rejects explicit nulls at once,
 * skips unknown keys, and checks that every field was seen only after the object closes. Writing
 * emits all eleven keys in one fixed order. Because selectName returns an index, the order of
 * names in Options must match the when branches in fromJson.
 */
package com.telnerio.api.model.challenge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChallengeResultJsonAdapter(moshi: Moshi): JsonAdapter<ChallengeResult>() {
    /**
     * selectName returns a name's index in this list. For example, "validity_till" is 4, which
     * fromJson stores into validTill, so reordering this list without also reordering the when
     * branches assigns values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("testpaper_id", "mobile_app_whatsapp_share_url",
            "uuid", "testpaper_start_at", "validity_till", "created_by", "code", "challenge_name", "can_take_test",
            "share_url", "can_show_result")
    /**
     * The third argument is a property name that Moshi uses only in lookup error messages; it is
     * not a JSON key.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "testPaperId")
    /**
     * All eight String fields share this one adapter, even though it is labelled whatsAppUrl.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "whatsAppUrl")
    /**
     * canTakeTest and canShowResult share this adapter.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "canTakeTest")

    override fun toString(): String {
        return "GeneratedJsonAdapter(ChallengeResult)"
    }

    /**
     * Returns a ChallengeResult or throws. A key whose value is JSON null fails immediately with
     * unexpectedNull, while a key that never appears fails with missingProperty after endObject.
     */
    override fun fromJson(reader: JsonReader): ChallengeResult? {
        reader.beginObject()

        // A null in these locals means the key has not been seen yet; if a key repeats, the later
        // value overwrites the earlier one.
        var testPaperId: Int? = null
        var whatsAppUrl: String? = null
        var uuid: String? = null
        var startedAt: String? = null
        var validTill: String? = null
        var createdBy: String? = null
        var code: String? = null
        var challengeName: String? = null
        var canTakeTest: Boolean? = null
        var shareUrl: String? = null
        var canShowResult: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // The elvis throw fires when the value is JSON null, and the error names both the
                // property and the JSON key at the reader's current path.
                0-> testPaperId = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("testPaperId", "testpaper_id", reader)
                1-> whatsAppUrl = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("whatsAppUrl", "mobile_app_whatsapp_share_url", reader)
                2-> uuid = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid", reader)
                3-> startedAt = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startedAt", "testpaper_start_at", reader)
                // The error names the data class property valid_tll rather than the local
                // validTill, so messages match the model.
                4-> validTill = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("valid_tll", "validity_till", reader)
                5-> createdBy = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdBy", "created_by", reader)
                6-> code = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                7-> challengeName = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("challengeName", "challenge_name", reader)
                8-> canTakeTest = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canTakeTest", "can_take_test", reader)
                9-> shareUrl = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shareUrl", "share_url", reader)
                10-> canShowResult = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canShowResult", "can_show_result", reader)
                -1 -> {
                    // selectName returns -1 for a key that is not in options. Both the name and
                    // its whole value, nested or not, must be skipped so the reader stays aligned
                    // on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so a caller reading an enclosing array or object resumes at
        // the correct token.
        reader.endObject()

        // Missing-key checks run in declaration order, so if both uuid and code are absent, the
        // error names uuid.
        return ChallengeResult(
                testPaperId = testPaperId ?: throw Util.missingProperty("testPaperId", "testpaper_id", reader),
                whatsAppUrl = whatsAppUrl ?: throw Util.missingProperty("whatsAppUrl", "mobile_app_whatsapp_share_url", reader),
                uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
                startedAt = startedAt ?: throw Util.missingProperty("startedAt", "testpaper_start_at", reader),
                valid_tll = validTill ?: throw Util.missingProperty("valid_tll", "validity_till", reader),
                createdBy = createdBy ?: throw Util.missingProperty("createdBy", "created_by", reader),
                code = code ?: throw Util.missingProperty("code", "code", reader),
                challengeName = challengeName ?: throw Util.missingProperty("challengeName", "challenge_name", reader),
                canTakeTest = canTakeTest ?: throw Util.missingProperty("canTakeTest", "can_take_test", reader),
                shareUrl = shareUrl ?: throw Util.missingProperty("shareUrl", "share_url", reader),
                canShowResult = canShowResult ?: throw Util.missingProperty("canShowResult", "can_show_result", reader)
        )
    }

    /**
     * A null value throws rather than being written as JSON null; callers that need nullable
     * output must wrap the adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: ChallengeResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is always written, in the same order as options, through the shared delegates.
        writer.beginObject()
        writer.name("testpaper_id")
        this.intAdapter.toJson(writer, value.testPaperId)
        writer.name("mobile_app_whatsapp_share_url")
        this.stringAdapter.toJson(writer, value.whatsAppUrl)
        writer.name("uuid")
        this.stringAdapter.toJson(writer, value.uuid)
        writer.name("testpaper_start_at")
        this.stringAdapter.toJson(writer, value.startedAt)
        writer.name("validity_till")
        this.stringAdapter.toJson(writer, value.valid_tll)
        writer.name("created_by")
        this.stringAdapter.toJson(writer, value.createdBy)
        writer.name("code")
        this.stringAdapter.toJson(writer, value.code)
        writer.name("challenge_name")
        this.stringAdapter.toJson(writer, value.challengeName)
        writer.name("can_take_test")
        this.booleanAdapter.toJson(writer, value.canTakeTest)
        writer.name("share_url")
        this.stringAdapter.toJson(writer, value.shareUrl)
        writer.name("can_show_result")
        this.booleanAdapter.toJson(writer, value.canShowResult)
        writer.endObject()
    }

}
