/*
 * Reads and writes RelatedProductsItem as a JSON object, handing each value to a Moshi adapter for
 * String, Int, Boolean or PackageType that is built once in the constructor. fromJson matches keys
 * against options by index, keeps each value in a local and clears that index's bit in mask. Once
 * the object closes, it calls the primary constructor if every defaulted property was present.
 * Otherwise it reflectively calls Kotlin's synthetic defaults constructor with the mask, so absent
 * properties take their declared defaults. toJson writes all sixteen properties in one fixed
 * order.
 */
package com.telnerio.api.model.onlinetest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
* ```
* class RelatedProductsItemJsonAdapter(
*   moshi: Moshi
* ) : JsonAdapter<RelatedProductsItem>()
* ```
*/
public class RelatedProductsItemJsonAdapter(moshi: Moshi) : JsonAdapter<RelatedProductsItem>() {
  /**
   * The position in this list is the index selectName returns, so it must stay aligned with the
   * when branches in fromJson and with the mask bit each branch clears; for example "price" is
   * index 7 and clears bit 7.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("description",
      "title",
      "package_type",
      "discounted_price",
      "mobile_image_url",
      "meta_description",
      "content_type",
      "price",
      "purchased_count",
      "download_url",
      "web_image_url",
      "price_diff",
      "user_paid",
      "id",
      "is_paid",
      "discount_percent")

  /**
   * Shared by all seven String properties; the last argument is a property name Moshi can use in
   * its error text.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "description")

  /**
   * Used only for packageType, the one property without a default.
   */
  private val packageTypeAdapter: JsonAdapter<PackageType> =
      moshi.adapter(PackageType::class.java, emptySet(), "packageType")

  /**
   * Shared by the six Int properties.
   */
  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java, emptySet(), "discountedPrice")

  /**
   * Shared by userPaid and isPaid.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "userPaid")

  @Volatile
  private var constructorRef: Constructor<RelatedProductsItem>? = null

  /**
   * Capacity 41 is exactly the length of the result: 21 characters for the prefix, 19 for the
   * class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String =
      buildString(41) {
          append("GeneratedJsonAdapter(").append("RelatedProductsItem").append(')')
      }

  /**
   * Which locals reach the object is decided by mask, not by their starting values. A repeated key
   * overwrites the earlier value, and an explicit JSON null for any known key throws at once
   * through Util.unexpectedNull.
   */
  public override fun fromJson(reader: JsonReader): RelatedProductsItem {
      var description: String? = null
      var title: String? = null
      var packageType: PackageType? = null
      var discountedPrice: Int? = 0
      var mobileImageUrl: String? = null
      var metaDescription: String? = null
      var contentType: String? = null
      var price: Int? = 0
      var purchasedCount: Int? = 0
      var downloadUrl: String? = null
      var webImageUrl: String? = null
      var priceDiff: Int? = 0
      var userPaid: Boolean? = false
      var id: Int? = 0
      var isPaid: Boolean? = false
      var discountPercent: Int? = 0
      // All 32 bits start set, and a set bit means "not seen"; each branch below clears the bit
      // that matches its options index.
      var mask: Int = -1
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> {
                  description = stringAdapter.fromJson(reader) ?:
                      throw Util.unexpectedNull("description", "description", reader)
                  mask = mask and (1).inv()
              }

              1 -> {
                  title = stringAdapter.fromJson(reader) ?:
                      throw Util.unexpectedNull("title", "title", reader)
                  mask = mask and (1 shl 1).inv()
              }

              // No bit is cleared here because packageType has no default. Its presence is checked
              // after the loop instead, so bit 2 always stays set.
              2 -> {
                  packageType = packageTypeAdapter.fromJson(reader) ?:
                      throw Util.unexpectedNull("packageType", "package_type", reader)

              }

              3 -> {
                  discountedPrice = intAdapter.fromJson(reader) ?:
                      throw Util.unexpectedNull("discountedPrice", "discounted_price", reader)
                  mask = mask and (1 shl 3).inv()
              }

              4 -> {
                  mobileImageUrl = stringAdapter.fromJson(reader) ?:
                      throw Util.unexpectedNull("mobileImageUrl", "mobile_image_url", reader)
                  mask = mask and (1 shl 4).inv()
              }

              5 -> {
                  metaDescription = stringAdapter.fromJson(reader) ?:
                      throw Util.unexpectedNull("metaDescription", "meta_description", reader)
                  mask = mask and (1 shl 5).inv()
              }

              6 -> {
                  contentType = stringAdapter.fromJson(reader) ?:
                      throw Util.unexpectedNull("contentType", "content_type", reader)
                  mask = mask and (1 shl 6).inv()
              }

              7 -> {
                  price = intAdapter.fromJson(reader) ?:
                      throw Util.unexpectedNull("price", "price", reader)
                  mask = mask and (1 shl 7).inv()
              }

              8 -> {
                  purchasedCount = intAdapter.fromJson(reader) ?:
                      throw Util.unexpectedNull("purchasedCount", "purchased_count", reader)
                  mask = mask and (1 shl 8).inv()
              }

              9 -> {
                  downloadUrl = stringAdapter.fromJson(reader) ?:
                      throw Util.unexpectedNull("downloadUrl", "download_url", reader)
                  mask = mask and (1 shl 9).inv()
              }

              10 -> {
                  webImageUrl = stringAdapter.fromJson(reader) ?:
                      throw Util.unexpectedNull("webImageUrl", "web_image_url", reader)
                  mask = mask and (1 shl 10).inv()
              }

              11 -> {
                  priceDiff = intAdapter.fromJson(reader) ?:
                      throw Util.unexpectedNull("priceDiff", "price_diff", reader)
                  mask = mask and (1 shl 11).inv()
              }

              12 -> {
                  userPaid = booleanAdapter.fromJson(reader) ?:
                      throw Util.unexpectedNull("userPaid", "user_paid", reader)
                  mask = mask and (1 shl 12).inv()
              }

              13 -> {
                  id = intAdapter.fromJson(reader) ?:
                      throw Util.unexpectedNull("id", "id", reader)
                  mask = mask and (1 shl 13).inv()
              }

              14 -> {
                  isPaid = booleanAdapter.fromJson(reader) ?:
                      throw Util.unexpectedNull("isPaid", "is_paid", reader)
                  mask = mask and (1 shl 14).inv()
              }

              15 -> {
                  discountPercent = intAdapter.fromJson(reader) ?:
                      throw Util.unexpectedNull("discountPercent", "discount_percent", reader)
                  mask = mask and (1 shl 15).inv()
              }

              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  // skipValue consumes a nested object or array whole, so an unknown structured
                  // value leaves the loop on the next key.
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // -65532 is -1 with bits 0, 1 and 3 through 15 cleared (-65536) plus the still-set bit 2
      // (4). It means every defaulted property was read, so the !! below cannot fail, while a
      // missing packageType still throws Util.missingProperty.
      if (mask == -65532) {
          // All parameters with defaults are set, invoke the constructor directly
          return RelatedProductsItem(
              description = description!!,
              title = title!!,
              packageType = packageType ?: throw Util.missingProperty("packageType", "package_type", reader),
              discountedPrice = discountedPrice!!,
              mobileImageUrl = mobileImageUrl!!,
              metaDescription = metaDescription!!,
              contentType = contentType!!,
              price = price!!,
              purchasedCount = purchasedCount!!,
              downloadUrl = downloadUrl!!,
              webImageUrl = webImageUrl!!,
              priceDiff = priceDiff!!,
              userPaid = userPaid!!,
              id = id!!,
              isPaid = isPaid!!,
              discountPercent = discountPercent!!
          )
      }
      else
      {
          // Reflectively invoke the synthetic defaults constructor
          @Suppress("UNCHECKED_CAST") val localConstructor = this.constructorRef ?: RelatedProductsItem::class.java.getDeclaredConstructor(String::class.java, String::class.java, PackageType::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, String::class.java, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                  Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it
          }
          // The synthetic constructor takes the sixteen properties, then the Int mask, whose set
          // bits make it replace that argument with its declared default, then the marker passed
          // as null. So a title absent from the JSON arrives here as null and is replaced by its
          // default.
          return localConstructor.newInstance(description, title, packageType ?: throw Util.missingProperty("packageType", "package_type", reader), discountedPrice, mobileImageUrl, metaDescription, contentType, price, purchasedCount, downloadUrl, webImageUrl, priceDiff, userPaid, id, isPaid, discountPercent, mask, null)
      }
  }

  /**
   * Writes every property, including those equal to their defaults, so the output always carries
   * all sixteen keys.
   */
  public override fun toJson(writer: JsonWriter, value_: RelatedProductsItem?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("description")
      stringAdapter.toJson(writer, value_.description)
      writer.name("title")
      stringAdapter.toJson(writer, value_.title)
      writer.name("package_type")
      packageTypeAdapter.toJson(writer, value_.packageType)
      writer.name("discounted_price")
      intAdapter.toJson(writer, value_.discountedPrice)
      writer.name("mobile_image_url")
      stringAdapter.toJson(writer, value_.mobileImageUrl)
      writer.name("meta_description")
      stringAdapter.toJson(writer, value_.metaDescription)
      writer.name("content_type")
      stringAdapter.toJson(writer, value_.contentType)
      writer.name("price")
      intAdapter.toJson(writer, value_.price)
      writer.name("purchased_count")
      intAdapter.toJson(writer, value_.purchasedCount)
      writer.name("download_url")
      stringAdapter.toJson(writer, value_.downloadUrl)
      writer.name("web_image_url")
      stringAdapter.toJson(writer, value_.webImageUrl)
      writer.name("price_diff")
      intAdapter.toJson(writer, value_.priceDiff)
      writer.name("user_paid")
      booleanAdapter.toJson(writer, value_.userPaid)
      writer.name("id")
      intAdapter.toJson(writer, value_.id)
      writer.name("is_paid")
      booleanAdapter.toJson(writer, value_.isPaid)
      writer.name("discount_percent")
      intAdapter.toJson(writer, value_.discountPercent)
      writer.endObject()
  }
}
