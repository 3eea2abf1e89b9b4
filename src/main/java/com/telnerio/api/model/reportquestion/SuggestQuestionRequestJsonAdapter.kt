/*
 * Converts SuggestQuestionRequest to and from JSON. fromJson reads each known key into a local
 * variable and records in mask0 which defaulted parameters were present. After endObject it picks
 * a constructor: the plain one when both optional keys arrived, otherwise the Kotlin synthetic
 * constructor that fills defaults from the mask. The reflected constructor is looked up once and
 * cached in constructorRef. toJson always writes all four keys, defaults included.
 */
package com.telnerio.api.model.reportquestion

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SuggestQuestionRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SuggestQuestionRequest>() {
  /**
   * Option indices 0 to 3 match the when branches below and the constructor's parameter order.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("comment", "error_type", "source_choices", "extra_data")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "comment")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "source")

  /**
   * Volatile, so a constructor cached by one thread is visible to others; if threads race, the
   * lookup just runs again and stores an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<SuggestQuestionRequest>? = null

  override fun toString(): String = "GeneratedJsonAdapter(SuggestQuestionRequest)"

  override fun fromJson(reader: JsonReader): SuggestQuestionRequest {
    var comment: String? = null
    var errorType: String? = null
    var source: Int? = 0
    var extraData: String? = null
    // Bits 2 and 3 stay set while source and extraData fall back to their defaults
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> comment =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comment", "comment",
                reader)
        1 -> errorType =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorType", "error_type",
                reader)
        2 -> {
          source =
              intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source", "source_choices",
                  reader)
          // Clearing bit 2 (value 4) tells the defaults constructor that source was supplied.
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          extraData =
              stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("extraData", "extra_data",
                  reader)
          mask0 = mask0 and 8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With both optional keys present, -1 and not 4 and not 8 gives -13. A body lacking extra_data
    // leaves mask0 at -5 and takes the reflective path instead.
    if (mask0 == -13) {
      // All parameters with defaults are set, invoke the constructor directly
      return SuggestQuestionRequest(
          comment = comment ?: throw Util.missingProperty("comment", "comment", reader),
          errorType = errorType ?: throw Util.missingProperty("errorType", "error_type", reader),
          source = source as Int,
          extraData = extraData as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<SuggestQuestionRequest> = this.constructorRef
          ?: SuggestQuestionRequest::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Int::class.javaPrimitiveType, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      // Bits still set in mask0 make Kotlin ignore the passed source or null extraData and use 0
      // or the empty string; the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          comment ?: throw Util.missingProperty("comment", "comment", reader),
          errorType ?: throw Util.missingProperty("errorType", "error_type", reader),
          source,
          extraData,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SuggestQuestionRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("comment")
    stringAdapter.toJson(writer, value_.comment)
    writer.name("error_type")
    stringAdapter.toJson(writer, value_.errorType)
    writer.name("source_choices")
    intAdapter.toJson(writer, value_.source)
    writer.name("extra_data")
    stringAdapter.toJson(writer, value_.extraData)
    writer.endObject()
  }
}
