/*
 * Converts CategoryChapterDetails to and from JSON through Moshi adapters for the child list, the
 * subscription flag and the name. fromJson records in a bit mask which defaulted fields appeared.
 * If both appeared, it calls the primary constructor. Otherwise it reflectively invokes the
 * defaults constructor, cached in constructorRef, so that Kotlin fills in the missing defaults.
 * toJson writes all three keys.
 */
package com.telnerio.api.model.course

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CategoryChapterDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CategoryChapterDetails>() {
  private val options: JsonReader.Options = JsonReader.Options.of("children", "has_subscription",
      "name")

  private val nullableListOfChildrenItemAdapter: JsonAdapter<List<ChildrenItem>?> =
      moshi.adapter<List<ChildrenItem>?>(Types.newParameterizedType(List::class.java,
      ChildrenItem::class.java), emptySet(), "children")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "hasSubscription")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "name")

  @Volatile
  private var constructorRef: Constructor<CategoryChapterDetails>? = null

  override fun toString(): String = "GeneratedJsonAdapter(CategoryChapterDetails)"

  override fun fromJson(reader: JsonReader): CategoryChapterDetails {
    var children: List<ChildrenItem>? = null
    var hasSubscription: Boolean? = false
    var name: String? = null
    reader.beginObject()
    // All bits start set. Bit 1 (hasSubscription) and bit 2 (name) are cleared when their keys are
    // read, and a bit still set tells the defaults constructor to use the declared default.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Children has no default, so it gets no mask bit; an absent or null value leaves it
          // null.
          children = nullableListOfChildrenItemAdapter.fromJson(reader)
        }
        1 -> {
          hasSubscription = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasSubscription",
              "has_subscription", reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All defaulted properties were present, so the primary constructor can be used.
    if (mask0 == 0xFFFFFFF9.toInt()) {
      return CategoryChapterDetails(
          children = children,
          hasSubscription = hasSubscription as Boolean,
          name = name as String
      )
    }

    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<CategoryChapterDetails> =
        this.constructorRef ?:
        CategoryChapterDetails::class.java.getDeclaredConstructor(List::class.java, Boolean::class.javaPrimitiveType, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Arguments follow the looked-up signature: the three fields, then the mask, then null for the
    // marker parameter. Values whose bits are still set are ignored.
    return localConstructor.newInstance(
        children,
        hasSubscription,
        name,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: CategoryChapterDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("children")
    nullableListOfChildrenItemAdapter.toJson(writer, value_.children)
    writer.name("has_subscription")
    booleanAdapter.toJson(writer, value_.hasSubscription)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
