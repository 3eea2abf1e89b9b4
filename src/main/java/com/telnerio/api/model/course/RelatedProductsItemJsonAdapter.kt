/*
 * Converts RelatedProductsItem to and from a JSON object with snake_case keys, using Moshi's
 * streaming reader and writer. fromJson matches each key against a fixed options table, decodes
 * the value through one of four delegate adapters, and clears one bit of a presence mask for each
 * property it reads. When every property appeared, it calls the primary constructor directly.
 * Otherwise it uses a cached reflective constructor that takes the mask, so the missing properties
 * receive their declared defaults. toJson writes all sixteen keys in the same order as the table.
 */
package com.telnerio.api.model.course

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class RelatedProductsItemJsonAdapter(moshi: Moshi) : JsonAdapter<RelatedProductsItem>() {
    /**
     * The order here fixes the index that selectName returns in fromJson and the bit each property
     * owns: index n clears bit n. Reordering the names therefore means changing both the when
     * branches and the mask constants.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("description", "title",
            "package_type", "discounted_price", "mobile_image_url", "meta_description",
            "content_type", "price", "purchased_count", "download_url", "web_image_url",
            "price_diff", "user_paid", "id", "is_paid", "discount_percent")

    /**
     * One non-null String adapter is shared by the seven required string properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "description")

    /**
     * Used only for package_type, the one property that may hold a JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "packageType")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "discountedPrice")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "userPaid")

    override fun toString(): String = "GeneratedJsonAdapter(RelatedProductsItem)"

    override fun fromJson(reader: JsonReader): RelatedProductsItem {
        var description: String? = null
        var title: String? = null
        var packageType: String? = null
        // Locals of primitive type start at 0 or false instead of null because the reflective call
        // unboxes them into primitive parameters, and a null there would be rejected. For any
        // position whose mask bit is still set, the constructor replaces these placeholders with
        // declared defaults.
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
        // Each bit that is still set marks a property that was absent from the JSON
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the property's index in options, or -1 for a key that is not in
            // the table. Unknown keys and their values are skipped, so extra fields do not fail
            // parsing. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a non-null property throws a JsonDataException that names
                    // both the Kotlin property and the JSON key, instead of falling back to a
                    // default.
                    description = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("description", "description", reader)
                    // Clears bit 0. Each later branch clears the bit equal to its index; for
                    // example, price at index 7 uses 0xffffff7f.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                            "title", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    // An explicit null still clears the bit, so a null that is present is kept
                    // rather than replaced by the default.
                    packageType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    discountedPrice = intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("discountedPrice", "discounted_price", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    mobileImageUrl = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("mobileImageUrl", "mobile_image_url", reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    metaDescription = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("metaDescription", "meta_description", reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    contentType = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("contentType", "content_type", reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    price = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price",
                            "price", reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    purchasedCount = intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("purchasedCount", "purchased_count", reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    downloadUrl = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("downloadUrl", "download_url", reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    webImageUrl = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("webImageUrl", "web_image_url", reader)
                    mask = mask and 0xfffffbff.toInt()
                }
                11 -> {
                    priceDiff = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priceDiff",
                            "price_diff", reader)
                    mask = mask and 0xfffff7ff.toInt()
                }
                12 -> {
                    userPaid = booleanAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("userPaid", "user_paid", reader)
                    mask = mask and 0xffffefff.toInt()
                }
                13 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 0xffffdfff.toInt()
                }
                14 -> {
                    isPaid = booleanAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("isPaid", "is_paid", reader)
                    mask = mask and 0xffffbfff.toInt()
                }
                15 -> {
                    discountPercent = intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("discountPercent", "discount_percent", reader)
                    mask = mask and 0xffff7fff.toInt()
                }
            }
        }
        reader.endObject()
        // All sixteen low bits cleared means every key was seen. Example: if only price is
        // missing, bit 7 stays set, the mask is 0xffff0080, and the reflective path runs instead.
        return if (mask == 0xffff0000.toInt()) {
            RelatedProductsItem(
                    description = description!!,
                    title = title!!,
                    packageType = packageType,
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
        } else {
            // The parameter list mirrors the sixteen properties in declaration order, then adds an
            // Int for the mask and the marker type that selects the Kotlin default-arguments
            // constructor. The lookup result is stored in constructorRef after its first use.
            @Suppress("UNCHECKED_CAST")
            val constructor: Constructor<RelatedProductsItem> =
                    this.constructorRef ?: RelatedProductsItem::class.java.getDeclaredConstructor(
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            String::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Boolean::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Boolean::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                this.constructorRef = it
            }
            // The mask tells the constructor which positions to fill with defaults, and the
            // trailing null fills the marker parameter.
            constructor.newInstance(
                    description,
                    title,
                    packageType,
                    discountedPrice,
                    mobileImageUrl,
                    metaDescription,
                    contentType,
                    price,
                    purchasedCount,
                    downloadUrl,
                    webImageUrl,
                    priceDiff,
                    userPaid,
                    id,
                    isPaid,
                    discountPercent,
                    mask,
                    null
            )
        }
    }

    /**
     * Writes every property under the same key names and in the same order as the options table
     * that fromJson reads.
     */
    override fun toJson(writer: JsonWriter, value_: RelatedProductsItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("package_type")
        nullableStringAdapter.toJson(writer, value_.packageType)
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

    @Volatile
    private var constructorRef: Constructor<RelatedProductsItem>? = null
}
