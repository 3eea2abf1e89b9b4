/*
 * Converts between JSON objects and Author values using Moshi. fromJson reads keys in any order,
 * matching each one against the options table. It stores each value in a local and clears a bit in
 * mask0 for each parameter that has a default. After the object closes, the mask decides whether
 * to call the Author constructor directly or to use the reflective defaults constructor, which is
 * cached in constructorRef. toJson writes all twelve properties back under the same JSON names.
 */
package com.telnerio.api.model.blog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AuthorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Author>() {
  /**
   * selectName returns a key's position in this list, so the when branches in fromJson depend on
   * this exact order; JSON names such as "ID", "URL" and "last_name" differ from the Kotlin
   * property names.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("meta", "name", "nickname",
      "last_name", "description", "registered", "ID", "avatar", "first_name", "slug", "URL",
      "username")

  private val metaAdapter: JsonAdapter<Meta> = moshi.adapter(Meta::class.java, emptySet(),
      "meta")

  /**
   * One String adapter is shared by all ten string properties of Author.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "id")

  /**
   * Holds the synthetic defaults constructor after the first lookup; concurrent first calls may
   * each look it up, and whichever result is stored works the same.
   */
  @Volatile
  private var constructorRef: Constructor<Author>? = null

  /**
   * Capacity 28 is the exact length of "GeneratedJsonAdapter(Author)": 21 + 6 + 1 characters.
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Author").append(')') }

  override fun fromJson(reader: JsonReader): Author {
    var meta: Meta? = null
    var name: String? = null
    var nickname: String? = null
    var lastName: String? = null
    var description: String? = null
    var registered: String? = null
    // Starts at 0 rather than null so that, when "ID" is absent, it can still unbox into the
    // primitive int slot of the reflective constructor; bit 6 stays set, so Author's own default
    // replaces this 0.
    var id: Int? = 0
    var avatar: String? = null
    var firstName: String? = null
    var slug: String? = null
    var url: String? = null
    var username: String? = null
    // All bits start set, and bit n is cleared when the nth constructor parameter is read, with
    // meta as bit 0; a bit still set tells the defaults constructor to use that parameter's
    // default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          meta = metaAdapter.fromJson(reader)
          // meta has no default, so it clears no mask bit; an explicit JSON null fails here, while
          // a missing key fails after the loop.
          if (meta == null) {
            throw Util.unexpectedNull("meta", "meta", reader)
          }
        }
        1 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
          // Clears bit 1 for name, and each branch below clears the next bit, up to bit 11 for
          // username; a repeated key overwrites the value and clears the same bit again.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          nickname = stringAdapter.fromJson(reader)
          if (nickname == null) {
            throw Util.unexpectedNull("nickname", "nickname", reader)
          }
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          lastName = stringAdapter.fromJson(reader)
          if (lastName == null) {
            throw Util.unexpectedNull("lastName", "last_name", reader)
          }
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          description = stringAdapter.fromJson(reader)
          if (description == null) {
            throw Util.unexpectedNull("description", "description", reader)
          }
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          registered = stringAdapter.fromJson(reader)
          if (registered == null) {
            throw Util.unexpectedNull("registered", "registered", reader)
          }
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          // An explicit null throws instead of falling back to the default; only an absent key
          // gets the default.
          id = intAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "ID", reader)
          }
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          avatar = stringAdapter.fromJson(reader)
          if (avatar == null) {
            throw Util.unexpectedNull("avatar", "avatar", reader)
          }
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          firstName = stringAdapter.fromJson(reader)
          if (firstName == null) {
            throw Util.unexpectedNull("firstName", "first_name", reader)
          }
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          slug = stringAdapter.fromJson(reader)
          if (slug == null) {
            throw Util.unexpectedNull("slug", "slug", reader)
          }
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          url = stringAdapter.fromJson(reader)
          if (url == null) {
            throw Util.unexpectedNull("url", "URL", reader)
          }
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          username = stringAdapter.fromJson(reader)
          if (username == null) {
            throw Util.unexpectedNull("username", "username", reader)
          }
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both name and value drops the unknown key together with its whole value,
          // including any nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffff001 means bits 1 through 11 are all cleared, so every defaulted parameter was
    // present. For example, JSON with only meta and name leaves mask0 at 0xfffffffd, so the
    // reflective path runs and parameters 2 to 11 take their defaults.
    if (mask0 == 0xfffff001.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Author(
          meta = meta ?: throw Util.missingProperty("meta", "meta", reader),
          name = name as String,
          nickname = nickname as String,
          lastName = lastName as String,
          description = description as String,
          registered = registered as String,
          id = id!!,
          avatar = avatar as String,
          firstName = firstName as String,
          slug = slug as String,
          url = url as String,
          username = username as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Author> = this.constructorRef ?:
          Author::class.java.getDeclaredConstructor(Meta::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the declared parameter order, then mask0, then null for the
      // DEFAULT_CONSTRUCTOR_MARKER slot; absent strings are passed as null and replaced by
      // defaults because their bits are still set.
      return localConstructor.newInstance(
          meta ?: throw Util.missingProperty("meta", "meta", reader),
          name,
          nickname,
          lastName,
          description,
          registered,
          id,
          avatar,
          firstName,
          slug,
          url,
          username,
          mask0,
          null
      )
    }
  }

  /**
   * Writes every property under its JSON name, in the same order as the options list; a null
   * Author is rejected rather than written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: Author?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("meta")
    metaAdapter.toJson(writer, value_.meta)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("nickname")
    stringAdapter.toJson(writer, value_.nickname)
    writer.name("last_name")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("registered")
    stringAdapter.toJson(writer, value_.registered)
    writer.name("ID")
    intAdapter.toJson(writer, value_.id)
    writer.name("avatar")
    stringAdapter.toJson(writer, value_.avatar)
    writer.name("first_name")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("slug")
    stringAdapter.toJson(writer, value_.slug)
    writer.name("URL")
    stringAdapter.toJson(writer, value_.url)
    writer.name("username")
    stringAdapter.toJson(writer, value_.username)
    writer.endObject()
  }
}
