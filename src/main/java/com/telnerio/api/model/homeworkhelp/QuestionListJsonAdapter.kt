/*
 * Converts QuestionList to and from JSON through one delegate adapter per field type, each
 * obtained from the Moshi instance when the adapter is built. fromJson reads keys in any order,
 * skips unknown keys and records in a bit mask which of the four defaulted fields appeared. If all
 * four appeared it calls the primary constructor; otherwise it calls the synthetic defaults
 * constructor, which it finds by reflection once and caches in constructorRef. toJson writes the
 * eight keys in a fixed order.
 */
package com.telnerio.api.model.homeworkhelp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [QuestionList].
 *
 * @see QuestionList
 */
public class QuestionListJsonAdapter(moshi: Moshi) : JsonAdapter<QuestionList>() {
  /**
   * The position of each name is the case it matches in fromJson, so reordering this list means
   * reordering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("next", "previous", "count",
      "current_page_name", "results", "subjects", "has_phone_number", "more_info")

  /**
   * Shared by next and previous.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "next")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "count")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "currentPageName")

  private val nullableListOfQuestionAdapter: JsonAdapter<List<Question>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Question::class.java), emptySet(),
      "results")

  private val nullableListOfSubjectAdapter: JsonAdapter<List<Subject>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Subject::class.java), emptySet(),
      "subjects")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "hasPhoneNumber")

  private val nullableMoreInfoAdapter: JsonAdapter<MoreInfo?> =
      moshi.adapter(MoreInfo::class.java, emptySet(), "moreInfo")

  /**
   * Filled lazily on the first decode that lacks a defaulted field; a race between threads can at
   * worst look the constructor up more than once.
   */
  @Volatile
  private var constructorRef: Constructor<QuestionList>? = null

  /**
   * Capacity 34 is the exact length of GeneratedJsonAdapter(QuestionList): 21 + 12 + 1 characters.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("QuestionList").append(')')
  }

  override fun fromJson(reader: JsonReader): QuestionList? {
    var next: String? = null
    var previous: String? = null
    // Only a placeholder: when count is absent its mask bit stays set and the constructor supplies
    // its own default instead.
    var count: Int? = 0
    var currentPageName: String? = null
    var results: List<Question>? = null
    var subjects: List<Subject>? = null
    var hasPhoneNumber: Boolean? = null
    var moreInfo: MoreInfo? = null
    // All bits set means no defaulted parameter has been read yet; bits 0 to 3 stand for next,
    // previous, count and currentPageName and are cleared as each key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null is kept as null and still clears the bit, so the empty-string
          // default applies only when the key is absent.
          next = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          previous = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // count and currentPageName are non-null, so an explicit null throws here, while a
          // missing key falls back to the default.
          count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          currentPageName = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("currentPageName", "current_page_name", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        // Fields without defaults touch no mask bit; if results, subjects or moreInfo is absent it
        // stays null.
        4 -> results = nullableListOfQuestionAdapter.fromJson(reader)
        5 -> subjects = nullableListOfSubjectAdapter.fromJson(reader)
        // hasPhoneNumber has no default: an explicit null is rejected here, and a missing key is
        // rejected by missingProperty after the loop.
        6 -> {
          hasPhoneNumber = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("hasPhoneNumber", "has_phone_number", reader)
        }
        7 -> moreInfo = nullableMoreInfoAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Example: JSON holding only count and current_page_name leaves mask0 at 0xfffffff3, so bits 0
    // and 1 stay set and the else branch lets the constructor default next and previous to empty
    // strings.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly

      @Suppress("UNCHECKED_CAST")
      return QuestionList(
          next = next,
          previous = previous,
          count = count!!,
          currentPageName = currentPageName as String,
          results = results,
          subjects = subjects,
          hasPhoneNumber = hasPhoneNumber ?:
              throw Util.missingProperty("hasPhoneNumber", "has_phone_number", reader),
          moreInfo = moreInfo
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor

      @Suppress("UNCHECKED_CAST")
      var localConstructor = this.constructorRef
      if (localConstructor == null) {
        // The parameter list is the eight fields, followed by the int mask and the
        // DefaultConstructorMarker that Kotlin appends to a constructor with defaults.
        localConstructor = QuestionList::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, Int::class.javaPrimitiveType, String::class.java, List::class.java,
            List::class.java, Boolean::class.javaPrimitiveType, MoreInfo::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // mask0 tells the constructor which arguments to replace with their defaults; the marker
      // argument is passed as null.
      return localConstructor!!.newInstance(
          next,
          previous,
          count,
          currentPageName,
          results,
          subjects,
          hasPhoneNumber ?:
              throw Util.missingProperty("hasPhoneNumber", "has_phone_number", reader),
          moreInfo,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: QuestionList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All eight keys are written in declaration order, using the same JSON names as options.
    writer.beginObject()
    writer.name("next")
    nullableStringAdapter.toJson(writer, value_.next)
    writer.name("previous")
    nullableStringAdapter.toJson(writer, value_.previous)
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.name("current_page_name")
    stringAdapter.toJson(writer, value_.currentPageName)
    writer.name("results")
    nullableListOfQuestionAdapter.toJson(writer, value_.results)
    writer.name("subjects")
    nullableListOfSubjectAdapter.toJson(writer, value_.subjects)
    writer.name("has_phone_number")
    booleanAdapter.toJson(writer, value_.hasPhoneNumber)
    writer.name("more_info")
    nullableMoreInfoAdapter.toJson(writer, value_.moreInfo)
    writer.endObject()
  }
}
