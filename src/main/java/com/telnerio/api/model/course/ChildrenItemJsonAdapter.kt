/*
 * Converts ChildrenItem to and from JSON with Moshi. fromJson matches each key to its position in
 * options, hands the value to a per-type adapter, and clears a bit in mask0 for each defaulted
 * field it reads. When all three defaulted fields were present, it calls the ChildrenItem
 * constructor directly. Otherwise it calls, through reflection, the Kotlin defaults constructor
 * that takes the mask and a marker, and caches it in constructorRef. toJson writes the keys in the
 * same order as options.
 */
package com.telnerio.api.model.course

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST")
class ChildrenItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChildrenItem>() {
  /**
   * Key order here fixes the indexes that selectName returns in fromJson, so reordering these
   * names means reordering the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("parent",
      "mobile_logo",
      "name",
      "weight",
      "id",
      "web_logo",
      "is_free_subject")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "parent")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "mobileLogo")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isFreeSubject")

  override fun toString(): String = "GeneratedJsonAdapter(ChildrenItem)"

  override fun fromJson(reader: JsonReader): ChildrenItem {
    // Each local stays null until its key is read, which lets the checks after the loop tell an
    // absent required key from a present one.
    var parent: Int? = null
    var mobileLogo: String? = null
    var name: String? = null
    var weight: Int? = null
    var id: Int? = null
    var webLogo: String? = null
    var isFreeSubject: Boolean? = false
    // A cleared bit marks a defaulted parameter whose value was read from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> parent = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parent", "parent",
            reader)
        1 -> {
          mobileLogo = nullableStringAdapter.fromJson(reader)
          // Bit 0x2 belongs to mobileLogo, the second constructor parameter; an explicit JSON null
          // still clears it, so null is kept instead of the default.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        3 -> weight = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("weight", "weight",
            reader)
        4 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        5 -> {
          webLogo = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          // Unlike the logos, a JSON null here throws rather than falling back to the default
          // false.
          isFreeSubject = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFreeSubject",
              "is_free_subject", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff9d is -1 with bits 0x2, 0x20 and 0x40 cleared, so this branch runs only when
    // mobile_logo, web_logo and is_free_subject were all present; absent required keys still throw
    // missingProperty.
    if (mask0 == 0xffffff9d.toInt()) {
      return ChildrenItem(
          parent = parent ?: throw Util.missingProperty("parent", "parent", reader),
          mobileLogo = mobileLogo,
          name = name ?: throw Util.missingProperty("name", "name", reader),
          weight = weight ?: throw Util.missingProperty("weight", "weight", reader),
          id = id ?: throw Util.missingProperty("id", "id", reader),
          webLogo = webLogo,
          isFreeSubject = isFreeSubject!!
      )
    }
    // Example: JSON without web_logo leaves mask0 at 0xffffffbd with bit 0x20 still set, so this
    // constructor gives webLogo its declared default, while the cleared bits keep the values that
    // were read.
    val localConstructor: Constructor<ChildrenItem> = this.constructorRef ?: ChildrenItem::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
        String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
    }
    return localConstructor.newInstance(
        parent ?: throw Util.missingProperty("parent", "parent", reader),
        mobileLogo,
        name ?: throw Util.missingProperty("name", "name", reader),
        weight ?: throw Util.missingProperty("weight", "weight", reader),
        id ?: throw Util.missingProperty("id", "id", reader),
        webLogo,
        isFreeSubject,
        mask0,
        null
    )
  }

  /**
   * A null value_ throws instead of being written as JSON null; otherwise each property is written
   * under its JSON name.
   */
  override fun toJson(writer: JsonWriter, value_: ChildrenItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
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
    writer.name("is_free_subject")
    booleanAdapter.toJson(writer, value_.isFreeSubject)
    writer.endObject()
  }

  /**
   * Volatile so that a constructor cached by one thread is seen by the others; the first fromJson
   * call that needs defaults fills it.
   */
  @Volatile
  private var constructorRef: Constructor<ChildrenItem>? = null
}
