/*
 * Converts TestSeriesTestPaperSubmit to and from JSON with Moshi. fromJson matches only msg and
 * skips every other name. It records in mask0 whether msg was read. If msg was read, it calls the
 * primary constructor directly. Otherwise it looks up the defaulting constructor by reflection
 * once, caches it in constructorRef, and passes the mask so the declared empty default is used.
 * toJson writes msg back as a one-field object.
 */
package com.telnerio.api.model.testseries.testpaper.submit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TestSeriesTestPaperSubmitJsonAdapter(moshi: Moshi) : JsonAdapter<TestSeriesTestPaperSubmit>() {

  /**
   * selectName returns 0 when the current name is msg and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("msg")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "msg")

  @Volatile
  private var constructorRef: Constructor<TestSeriesTestPaperSubmit>? = null

  override fun fromJson(reader: JsonReader): TestSeriesTestPaperSubmit {
    var msg: String? = null
    // All bits start set; reading msg clears bit 0, turning -1 into 0xfffffffe (-2).
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for msg throws rather than falling back to the empty default.
          msg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msg", "msg", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return TestSeriesTestPaperSubmit(
          msg = msg as String
      )
    }
    // The volatile field is read once into a local, so concurrent first calls may each look up the
    // constructor and store an equivalent one.
    val localConstructor: Constructor<TestSeriesTestPaperSubmit>? = constructorRef
    return if (localConstructor == null) {
      val constructor = TestSeriesTestPaperSubmit::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)!!
      this.constructorRef = constructor
      // The trailing null fills the marker parameter; with bit 0 still set, the constructor
      // substitutes the empty default for msg.
      constructor.newInstance(msg, mask0, null)
    } else {
      localConstructor.newInstance(msg, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: TestSeriesTestPaperSubmit?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("msg")
    stringAdapter.toJson(writer, value_.msg)
    writer.endObject()
  }

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("TestSeriesTestPaperSubmit").append(')') }
}
