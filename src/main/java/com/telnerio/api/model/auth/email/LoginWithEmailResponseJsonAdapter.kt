/*
 * Converts LoginWithEmailResponse to and from a JSON object whose only recognised key is data, and
 * hands the nested value to the Data adapter obtained from Moshi. There is no mask or reflective
 * constructor here, because data is required: fromJson either builds the response directly or
 * throws.
 */
package com.telnerio.api.model.auth.email

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "UnusedImport", "RedundantVisibilityModifier", "LocalVariableName",
    "RedundantSamConstructor", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "LocalVariableName", "RedundantVisibilityModifier",
    "RedundantVisibilityModifier", "LocalVariableName", "ReplaceJavaStaticMethodWithKotlinAnalog", "LocalVariableName",
    "LocalVariableName", "ReplaceJavaStaticMethodWithKotlinAnalog")
public class LoginWithEmailResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LoginWithEmailResponse>() {
  /**
   * Only index 0 exists, so every other key comes back as -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<Data> = moshi.adapter(Data::class.java, emptySet(), "data")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("LoginWithEmailResponse").append(')') }

  override fun fromJson(reader: JsonReader): LoginWithEmailResponse {
    var data_: Data? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit null for data throws at once, before the rest of the object is read.
            data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This runs only after the whole object has been consumed; if data never appeared,
    // missingProperty throws instead of returning a partial response.
    return LoginWithEmailResponse(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LoginWithEmailResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
