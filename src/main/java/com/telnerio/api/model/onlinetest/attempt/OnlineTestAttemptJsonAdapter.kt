/*
 * Converts OnlineTestAttempt to and from JSON with Moshi. fromJson reads keys in any order and
 * records in a bit mask which of the eight defaulted properties were present. It then builds the
 * result with the primary constructor if all eight were present, or otherwise with a cached
 * constructor that fills in the declared defaults. toJson writes all nine keys, and both
 * directions share the per-type adapters built once from the Moshi instance.
 */
package com.telnerio.api.model.onlinetest.attempt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OnlineTestAttemptJsonAdapter(moshi: Moshi) : JsonAdapter<OnlineTestAttempt>() {
  /**
   * selectName returns a key's index in this list, so this order must match the when branches in
   * fromJson; an unlisted key yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("category_full_name",
      "notAnswered", "noOfQuestions", "testPaperID", "correctAnswered", "testPaperName",
      "incorrectAnswered", "category", "sections")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "categoryFullName")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "notAnswered")

  private val nullableListOfSectionsItemAdapter: JsonAdapter<List<SectionsItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SectionsItem::class.java),
      emptySet(), "sections")

  /**
   * Cached defaults constructor, looked up on the first fromJson call that needs it; concurrent
   * first calls may each look it up and store it.
   */
  @Volatile
  private var constructorRef: Constructor<OnlineTestAttempt>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("OnlineTestAttempt").append(')') }

  override fun fromJson(reader: JsonReader): OnlineTestAttempt? {
    var categoryFullName: String? = null
    // These starting values never reach the object: a read overwrites them, and an unread property
    // keeps its mask bit set, so the constructor applies its declared default instead.
    var notAnswered: Int? = 0
    var noOfQuestions: Int? = 0
    var testPaperID: Int? = 0
    var correctAnswered: Int? = 0
    var testPaperName: String? = null
    var incorrectAnswered: Int? = 0
    var category: Int? = 0
    var sections: List<SectionsItem>? = null


    reader.beginObject()
    // Bit i (0 to 7) stands for the i-th defaulted property in constructor order; -1 sets every
    // bit and each read clears one. Example: a body holding only testPaperID and sections ends at
    // 0xFFFFFFF7, leaving bits 0–2 and 4–7 set.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            categoryFullName = stringAdapter.fromJson(reader)
            // An explicit JSON null for a non-null property throws instead of falling back to the
            // default; only a missing key gets the default.
            if (categoryFullName == null) {
                throw Util.unexpectedNull("categoryFullName", "category_full_name", reader)
            }
        mask0 = mask0 and 0x0000_0001.inv()
        }

        1 -> {
            notAnswered = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("notAnswered",
                    "notAnswered", reader)
          mask0 = mask0 and 0x0000_0002.inv()
        }
        2 -> {
            noOfQuestions = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("noOfQuestions",
                    "noOfQuestions", reader)
          mask0 = mask0 and 0x0000_0004.inv()
        }
        3 -> {
            testPaperID = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("testPaperID",
                    "testPaperID", reader)
          mask0 = mask0 and 0x0000_0008.inv()
        }
        4 -> {
            correctAnswered = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "correctAnswered", "correctAnswered", reader)
          mask0 = mask0 and 0x0000_0010.inv()
        }
        5 -> {
            testPaperName = stringAdapter.fromJson(reader)
            if (testPaperName == null) {
                throw Util.unexpectedNull("testPaperName", "testPaperName", reader)
            }
        mask0 = mask0 and 0x0000_0020.inv()
        }
        6 -> {
            incorrectAnswered = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "incorrectAnswered", "incorrectAnswered", reader)
          mask0 = mask0 and 0x0000_0040.inv()
        }
        7 -> {
            category = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category",
                    "category", reader)
          mask0 = mask0 and 0x0000_0080.inv()
        }
        // sections has no default and no mask bit, so an absent key and a JSON null both leave it
        // null.
        8 -> sections = nullableListOfSectionsItemAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // All parameters with defaults were read, so the primary constructor can be used directly.
    if (mask0 == 0xffffff00.toInt()) {
        // The low 8 bits are clear only when all eight defaulted keys were read, and each read
        // branch throws on null, so none of these !! assertions can fail.
        return OnlineTestAttempt(
                categoryFullName!!,
                notAnswered!!,
                noOfQuestions!!,
                testPaperID!!,
                correctAnswered!!,
                testPaperName!!,
                incorrectAnswered!!,
                category!!,
                sections
        )
    } else {
      // Parameter types follow the class's properties in declaration order, then an Int for the
      // mask and the marker type; adding, removing or reordering a property must be mirrored here
      // and in newInstance.
      val localConstructor: Constructor<OnlineTestAttempt> = this.constructorRef ?:
          OnlineTestAttempt::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }
      // Set bits in mask0 tell the constructor which arguments to replace with declared defaults;
      // the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          categoryFullName,
          notAnswered,
          noOfQuestions,
          testPaperID,
          correctAnswered,
          testPaperName,
          incorrectAnswered,
          category, sections,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: OnlineTestAttempt?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each of the nine properties is written under the same key names fromJson reads, so this
    // adapter can read its own output.
    writer.beginObject()
    writer.name("category_full_name")
    stringAdapter.toJson(writer, value_.categoryFullName)
    writer.name("notAnswered")
    intAdapter.toJson(writer, value_.notAnswered)
    writer.name("noOfQuestions")
    intAdapter.toJson(writer, value_.noOfQuestions)
    writer.name("testPaperID")
    intAdapter.toJson(writer, value_.testPaperID)
    writer.name("correctAnswered")
    intAdapter.toJson(writer, value_.correctAnswered)
    writer.name("testPaperName")
    stringAdapter.toJson(writer, value_.testPaperName)
    writer.name("incorrectAnswered")
    intAdapter.toJson(writer, value_.incorrectAnswered)
    writer.name("category")
    intAdapter.toJson(writer, value_.category)
    writer.name("sections")
    nullableListOfSectionsItemAdapter.toJson(writer, value_.sections)
    writer.endObject()
  }
}
