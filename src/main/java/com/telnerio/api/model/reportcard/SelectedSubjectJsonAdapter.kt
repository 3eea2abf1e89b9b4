/*
 * Converts SelectedSubject to and from a JSON object with seven required keys. fromJson reads the
 * object once. It matches each key against the options table and decodes the value with one of
 * three shared value adapters. It builds the data class only after endObject. toJson writes the
 * same seven keys in a fixed order. The options table and the when branches must keep the same
 * order, because selectName returns a key's position in that table.
 */
package com.telnerio.api.model.reportcard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SelectedSubjectJsonAdapter(moshi: Moshi) : JsonAdapter<SelectedSubject>() {
    /**
     * The index order here (checked=0 … mobile_logo2=6) is what the when branches in fromJson
     * switch on. Reordering one without the other would store values in the wrong properties.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("checked", "id", "mobile_logo", "name", "text", "web_logo",
                    "mobile_logo2")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "checked")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "id")

    /**
     * One String adapter serves mobileLogo, name, text, webLogo and mobileLogo2 alike.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "mobileLogo")

    /**
     * The capacity 37 is the exact length of the result: 20 for GeneratedJsonAdapter, 15 for
     * SelectedSubject and 2 for the parentheses.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter").append('(').append("SelectedSubject").append(')')
    }

    override fun fromJson(reader: JsonReader): SelectedSubject {
        // Each local stays null until its key is read, so null here means the key is missing, not
        // that a value was decoded. A repeated key overwrites the earlier value.
        var checked: Boolean? = null
        var id: Int? = null
        var mobileLogo: String? = null
        var name: String? = null
        var text: String? = null
        var webLogo: String? = null
        var mobileLogo2: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are not errors: the name and its whole value, nested or not,
                    // are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key present with a JSON null throws at once, because none of the
                    // properties is nullable.
                    checked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checked", "checked", reader)
                }
                1 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                2 -> {
                    mobileLogo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobileLogo", "mobile_logo", reader)
                }
                3 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }
                4 -> {
                    text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                }
                5 -> {
                    webLogo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("webLogo", "web_logo", reader)
                }
                6 -> {
                    mobileLogo2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobileLogo2", "mobile_logo2", reader)
                }
            }
        }
        reader.endObject()
        // Missing keys are detected only here, after the whole object is read. For an empty object
        // {} the first check, checked, throws.
        return SelectedSubject(
                checked = checked ?: throw Util.missingProperty("checked", "checked", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader),
                mobileLogo = mobileLogo ?: throw Util.missingProperty("mobileLogo", "mobile_logo", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                text = text ?: throw Util.missingProperty("text", "text", reader),
                webLogo = webLogo ?: throw Util.missingProperty("webLogo", "web_logo", reader),
                mobileLogo2 = mobileLogo2 ?: throw Util.missingProperty("mobileLogo2", "mobile_logo2", reader))
    }

    override fun toJson(writer: JsonWriter, value: SelectedSubject?) {
        // Null is rejected rather than written as JSON null. Callers who need JSON null must use
        // the nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seven keys are written every time, in the same order as the options table.
        writer.beginObject()
        writer.name("checked")
        booleanAdapter.toJson(writer, value.checked)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("mobile_logo")
        stringAdapter.toJson(writer, value.mobileLogo)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("web_logo")
        stringAdapter.toJson(writer, value.webLogo)
        writer.name("mobile_logo2")
        stringAdapter.toJson(writer, value.mobileLogo2)
        writer.endObject()
    }
}
