/*
 * Converts between JSON objects and TeacherResourceItem instances for Moshi. fromJson reads known
 * keys into locals and skips unknown ones. It records in a bitmask which keys with defaults were
 * seen, then builds the object either with a direct constructor call or through a cached
 * reflective constructor that fills in defaults. toJson writes every property back under its
 * snake_case key in a fixed order. The only state kept between calls is the cached constructor and
 * the delegate adapters built from the Moshi instance.
 */
package com.telnerio.api.model.featured

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class TeacherResourceItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TeacherResourceItem>() {
    /**
     * The order here fixes the index that selectName returns, so the when branches and the mask
     * bit positions follow it: indexes 0 to 7 map to bits 0 to 7, and index 8, hide_in_app, has no
     * bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pwa_url", "id", "title",
        "image_mobile", "image_web", "has_pwa_url", "url", "image_mobile2", "hide_in_app")

    /**
     * Each delegate is resolved once per adapter; the last argument is the property name used for
     * error reporting. stringAdapter also serves image_mobile, image_web and url, and
     * booleanAdapter also serves hide_in_app.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "pwaUrl")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "hasPwaUrl")

    @Volatile
    private var constructorRef: Constructor<TeacherResourceItem>? = null

    /**
     * 41 is the exact length: 21 characters of prefix, 19 of the type name and one closing
     * parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("TeacherResourceItem").append(')')
    }

    override fun fromJson(reader: JsonReader): TeacherResourceItem {
      var pwaUrl: String? = null
      var id: Int = 0
      var title: String? = null
      var imageMobile: String? = null
      var imageWeb: String? = null
      var hasPwaUrl: Boolean = false
      var url: String? = null
      var imageMobile2: String? = null
      var hideInApp: Boolean? = null
      // Starts with all bits set; reading any of the eight defaulted keys clears that key's bit,
      // so a bit still set means the constructor default is wanted.
      var mask1 = -1
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> {
            // pwa_url
            pwaUrl = nullableStringAdapter.fromJson(reader)
            // An explicit JSON null still clears the bit, so pwaUrl ends up null rather than
            // taking the constructor default.
            mask1 = mask1 and (1 shl 0).inv()
          }
          1 -> {
            // id
            id = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
            mask1 = mask1 and (1 shl 1).inv()
          }
          2 -> {
            // title
            title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title",
                reader)
            mask1 = mask1 and (1 shl 2).inv()
          }
          3 -> {
            // image_mobile
            imageMobile = stringAdapter.fromJson(reader) ?: throw unexpectedNull("imageMobile",
                "image_mobile", reader)
            mask1 = mask1 and (1 shl 3).inv()
          }
          4 -> {
            // image_web
            imageWeb = stringAdapter.fromJson(reader) ?: throw unexpectedNull("imageWeb",
                "image_web", reader)
            mask1 = mask1 and (1 shl 4).inv()
          }
          5 -> {
            // has_pwa_url
            hasPwaUrl = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("hasPwaUrl",
                "has_pwa_url", reader)
            mask1 = mask1 and (1 shl 5).inv()
          }
          6 -> {
            // url
            url = stringAdapter.fromJson(reader) ?: throw unexpectedNull("url", "url", reader)
            mask1 = mask1 and (1 shl 6).inv()
          }
          7 -> {
            // image_mobile2
            imageMobile2 = nullableStringAdapter.fromJson(reader)
            mask1 = mask1 and (1 shl 7).inv()
          }
          8 -> {
            // hide_in_app; required, so no mask bit is cleared
            hideInApp = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("hideInApp",
                "hide_in_app", reader)
          }
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // The value is consumed as well as the name, so the reader stays on the next key and
            // unknown keys cannot break parsing.
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // For example, if all eight defaulted keys appear, bits 0 to 7 are cleared and the mask is
      // 0xffffff00. A body with only id and hide_in_app leaves 0xfffffffd, so the reflective
      // branch runs. A missing hide_in_app throws missingProperty in either branch.
      if (mask1 == 0xffffff00.toInt()) {
        // All parameters with defaults are set, invoke the constructor directly
        @Suppress("UNCHECKED_CAST")
        return TeacherResourceItem(
            pwaUrl = pwaUrl,
            id = id,
            title = title as String,
            imageMobile = imageMobile as String,
            imageWeb = imageWeb as String,
            hasPwaUrl = hasPwaUrl,
            url = url as String,
            imageMobile2 = imageMobile2,
            hideInApp = hideInApp ?: throw missingProperty("hideInApp", "hide_in_app", reader)
        )
      } else {
        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        val localConstructor = this.constructorRef ?: TeacherResourceItem::class.java.getDeclaredConstructor(String::class.java, Integer.TYPE, String::class.java, String::class.java, String::class.java, java.lang.Boolean.TYPE, String::class.java, String::class.java, java.lang.Boolean.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // The lookup runs at most once while the cache holds. The signature is the nine property
          // types, then an int mask, then the marker type, which is the shape Kotlin gives
          // default-argument constructors.
          this.constructorRef = it
        }
        // Set bits in mask1 tell the constructor to ignore the passed value and use the default,
        // so nulls in unread locals do no harm; the final null fills the marker slot.
        return localConstructor.newInstance(
            pwaUrl,
            id,
            title,
            imageMobile,
            imageWeb,
            hasPwaUrl,
            url,
            imageMobile2,
            hideInApp ?: throw missingProperty("hideInApp", "hide_in_app", reader),
            mask1,
            null
        )
      }
    }

    override fun toJson(writer: JsonWriter, value_: TeacherResourceItem?) {
      if (value_ == null) {
        // A null is rejected rather than written, so callers needing null output must wrap this
        // adapter with nullSafe.
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      // All nine keys are written in the same order every time, whatever was present when the
      // object was read.
      writer.name("pwa_url")
      nullableStringAdapter.toJson(writer, value_.pwaUrl)
      writer.name("id")
      intAdapter.toJson(writer, value_.id)
      writer.name("title")
      stringAdapter.toJson(writer, value_.title)
      writer.name("image_mobile")
      stringAdapter.toJson(writer, value_.imageMobile)
      writer.name("image_web")
      stringAdapter.toJson(writer, value_.imageWeb)
      writer.name("has_pwa_url")
      booleanAdapter.toJson(writer, value_.hasPwaUrl)
      writer.name("url")
      stringAdapter.toJson(writer, value_.url)
      writer.name("image_mobile2")
      nullableStringAdapter.toJson(writer, value_.imageMobile2)
      writer.name("hide_in_app")
      booleanAdapter.toJson(writer, value_.hideInApp)
      writer.endObject()
    }
}
