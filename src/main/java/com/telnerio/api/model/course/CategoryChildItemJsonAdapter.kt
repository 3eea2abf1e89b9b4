/*
 * Converts CategoryChildItem to and from a JSON object with Moshi, mapping the snake_case keys to
 * the six constructor properties. fromJson reads keys in any order into local variables and uses a
 * bit mask to record which optional logo fields were seen. It then builds the object either
 * through the plain constructor or through a reflected default-arguments constructor. toJson
 * writes every field back out in a fixed order.
 */
package com.telnerio.api.model.course

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class CategoryChildItemJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryChildItem>() {
  /**
   * selectName in fromJson returns positions in this key list, so reordering the list changes
   * which branch handles each key.
   */
  private val options: JsonReader.Options
  private val intAdapter: JsonAdapter<Int>
  private val nullableStringAdapter: JsonAdapter<String?>
  private val stringAdapter: JsonAdapter<String>

  /**
   * The constructor is cached after the first reflective lookup so later parses skip
   * getDeclaredConstructor, and it is volatile so a value written by one thread is seen by others.
   */
  @Volatile
  private var constructorRef: Constructor<CategoryChildItem>? = null

  override fun toString(): String = "GeneratedJsonAdapter(CategoryChildItem)"

  init {
    options = JsonReader.Options.of(
        "parent", "mobile_logo", "name", "weight", "id", "web_logo")
    intAdapter = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "parent")
    nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "mobileLogo")
    stringAdapter = moshi.adapter(String::class.java, emptySet(), "name")
  }

  override fun fromJson(reader: JsonReader): CategoryChildItem {
    var parent: Int? = null
    var mobileLogo: String? = null
    var name: String? = null
    var weight: Int? = null
    var id: Int? = null
    var webLogo: String? = null
    // The mask starts with every bit set, and a bit is cleared only when its optional field is
    // read.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Names not in options return -1, and those names are skipped together with their values.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for a required field fails here, while a missing key fails later with
          // missingProperty.
          parent = intAdapter.fromJson(reader) ?: throw unexpectedNull("parent", "parent", reader)
        }
        1 -> {
          mobileLogo = nullableStringAdapter.fromJson(reader)
          // This clears bit 1, the position of mobileLogo among the constructor parameters, and an
          // explicit JSON null still clears it.
          mask = mask and 2.inv()
        }
        2 -> {
          name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
        }
        3 -> {
          weight = intAdapter.fromJson(reader) ?: throw unexpectedNull("weight", "weight", reader)
        }
        4 -> {
          id = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        }
        5 -> {
          webLogo = nullableStringAdapter.fromJson(reader)
          // This clears bit 5 (0x20) for webLogo, the sixth constructor parameter.
          mask = mask and 0x20.inv()
        }
      }
    }
    reader.endObject()
    // With bits 1 and 5 cleared, -1 becomes -35, so this branch runs only when both mobile_logo
    // and web_logo were present and every argument is known.
    if (mask == -35) {
      val result_parent = parent ?: throw missingProperty("parent", "parent", reader)
      @Suppress("UNCHECKED_CAST")
      val result_name = name as String? ?: throw missingProperty("name", "name", reader)
      val result_weight = weight ?: throw missingProperty("weight", "weight", reader)
      val result_id = id ?: throw missingProperty("id", "id", reader)
      return CategoryChildItem(
          parent = result_parent,
          mobileLogo = mobileLogo,
          name = result_name,
          weight = result_weight,
          id = result_id,
          webLogo = webLogo)
    }
    // Otherwise the Kotlin synthetic constructor takes the six values plus the mask and a marker,
    // and set bits tell it which parameters to take from their defaults. For example, if only
    // web_logo is missing, the mask is -3, and bit 5 still set leaves webLogo defaulted.
    val localConstructor: Constructor<CategoryChildItem> = this.constructorRef ?:
        CategoryChildItem::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
        String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.constructorRef = it
    }
    return localConstructor.newInstance(
        parent ?: throw missingProperty("parent", "parent", reader), mobileLogo, name ?:
            throw missingProperty("name", "name", reader), weight ?: throw
            missingProperty("weight", "weight", reader), id ?: throw
            missingProperty("id", "id", reader), webLogo, mask, null)
  }

  override fun toJson(writer: JsonWriter, value_: CategoryChildItem?) {
    // A null value is rejected here rather than written, unless the adapter is wrapped with
    // nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The keys are emitted in a fixed order, and null logos are handed to the nullable adapter
    // instead of being filtered out here.
    writer.beginObject()
    writer.name("parent")
    intAdapter.toJson(writer, value_.parent)
    writer.name("mobile_logo")
    nullableStringAdapter.toJson(writer, value_.mobileLogo)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("weight")
    intAdapter.toJson(writer, value_.weight)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("web_logo")
    nullableStringAdapter.toJson(writer, value_.webLogo)
    writer.endObject()
  }
}
