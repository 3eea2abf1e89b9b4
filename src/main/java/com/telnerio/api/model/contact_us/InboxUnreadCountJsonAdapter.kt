package com.telnerio.api.model.contact_us

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InboxUnreadCountJsonAdapter(moshi: Moshi) : JsonAdapter<InboxUnreadCount>() {

  /**
   * Volatile makes a constructor looked up on one thread visible to the others. A race only
   * repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<InboxUnreadCount>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("count")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "count")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("InboxUnreadCount").append(')')
  }

  override fun fromJson(reader: JsonReader): InboxUnreadCount {
    var count: Int? = 0
    reader.beginObject()
    // Bit 0 stays set until count is read. A set bit tells the defaults constructor to use count's
    // default.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
          // Clearing bit 0 turns -1 into 0xfffffffe, which the check below reads as every
          // defaulted parameter having been supplied.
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
    // Otherwise count was absent. mask0 keeps bit 0 set, so the constructor ignores the initial 0
    // and applies the declared default.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      InboxUnreadCount(
        count = count!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (marker is unused), cached after first lookup
      val localConstructor: Constructor<InboxUnreadCount> = this.constructorRef
          ?: InboxUnreadCount::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
          count,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, `value`: InboxUnreadCount?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    intAdapter.toJson(writer, value.count)
    writer.endObject()
  }
}
