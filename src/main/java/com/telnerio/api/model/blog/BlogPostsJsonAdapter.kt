/*
 * Reads and writes BlogPosts JSON with Moshi. fromJson collects the four keys in any order and
 * tracks in mask0 whether link was seen. If link was seen, it calls the BlogPosts constructor
 * directly. If not, it uses the reflective defaults constructor, cached in constructorRef, so link
 * takes its default. toJson writes all four properties back.
 */
package com.telnerio.api.model.blog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BlogPostsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BlogPosts>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "excerpt", "link",
      "featured_image")

  private val renderedAdapter: JsonAdapter<Rendered> = moshi.adapter(Rendered::class.java,
      emptySet(), "title")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "link")

  private val nullableFeaturedImageAdapter: JsonAdapter<FeaturedImage?> =
      moshi.adapter(FeaturedImage::class.java, emptySet(), "featuredImage")

  @Volatile
  private var constructorRef: Constructor<BlogPosts>? = null

  /**
   * Capacity 31 is the length of "GeneratedJsonAdapter(BlogPosts)": 21 + 9 + 1 characters.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("BlogPosts").append(')') }

  override fun fromJson(reader: JsonReader): BlogPosts {
    var title: Rendered? = null
    var excerpt: Rendered? = null
    var link: String? = null
    var featuredImage: FeaturedImage? = null
    // Only bit 2 (link, the third parameter) is ever cleared, because link is the only parameter
    // with a default; title and excerpt are required, and featuredImage has no default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = renderedAdapter.fromJson(reader)
          if (title == null) {
            throw Util.unexpectedNull("title", "title", reader)
          }
        }
        1 -> {
          excerpt = renderedAdapter.fromJson(reader)
          if (excerpt == null) {
            throw Util.unexpectedNull("excerpt", "excerpt", reader)
          }
        }
        2 -> {
          link = stringAdapter.fromJson(reader)
          if (link == null) {
            throw Util.unexpectedNull("link", "link", reader)
          }
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // There is no null check because featuredImage is nullable: an explicit null is stored,
          // and an absent key leaves it null.
          featuredImage = nullableFeaturedImageAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffb means link was read. Otherwise mask0 is still -1, and the defaults constructor
    // receives link as null with bit 2 set, so BlogPosts gets its empty-string default.
    if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return BlogPosts(
          title = title ?: throw Util.missingProperty("title", "title", reader),
          excerpt = excerpt ?: throw Util.missingProperty("excerpt", "excerpt", reader),
          link = link as String,
          featuredImage = featuredImage
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<BlogPosts> = this.constructorRef ?:
          BlogPosts::class.java.getDeclaredConstructor(Rendered::class.java, Rendered::class.java,
          String::class.java, FeaturedImage::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // A missing title or excerpt throws before the constructor runs; the trailing null fills the
      // DEFAULT_CONSTRUCTOR_MARKER parameter.
      return localConstructor.newInstance(
          title ?: throw Util.missingProperty("title", "title", reader),
          excerpt ?: throw Util.missingProperty("excerpt", "excerpt", reader),
          link,
          featuredImage,
          mask0,
          null
      )
    }
  }

  /**
   * A null featuredImage is handed to the nullable adapter rather than rejected, but a null
   * BlogPosts itself throws.
   */
  override fun toJson(writer: JsonWriter, value_: BlogPosts?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    renderedAdapter.toJson(writer, value_.title)
    writer.name("excerpt")
    renderedAdapter.toJson(writer, value_.excerpt)
    writer.name("link")
    stringAdapter.toJson(writer, value_.link)
    writer.name("featured_image")
    nullableFeaturedImageAdapter.toJson(writer, value_.featuredImage)
    writer.endObject()
  }
}
