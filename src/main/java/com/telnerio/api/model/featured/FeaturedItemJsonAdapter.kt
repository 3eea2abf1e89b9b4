/*
 * Converts FeaturedItem to and from a JSON object with Moshi. fromJson matches each key to its
 * position in options, keeps the value in a local, and clears one bit in mask for each defaulted
 * property it sees. If all of them were present it calls the primary constructor; otherwise it
 * calls the Kotlin defaults constructor, found by reflection and cached in constructorRef. toJson
 * writes every property under its JSON name, using the same value adapters that fromJson reads
 * with.
 */
package com.telnerio.api.model.featured

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * Moshi adapter for [FeaturedItem].
 */
class FeaturedItemJsonAdapter(moshi: Moshi) : JsonAdapter<FeaturedItem>() {
    override fun toString(): String = "GeneratedJsonAdapter(FeaturedItem)"

    /**
     * Set on the first decode that needs defaults; because it is volatile, other threads see the
     * stored constructor, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<FeaturedItem>? = null

    /**
     * selectName returns a key's position in this list, so this order must match the when branches
     * in fromJson.
     */
    private val options = JsonReader.Options.of(
        "pwa_url",      // 0
        "id",           // 1
        "title",        // 2
        "image_mobile", // 3
        "image_web",    // 4
        "has_pwa_url",  // 5
        "url",          // 6
        "image_mobile2",// 7
        "hide_in_app",  // 8
    )

    /**
     * There is one adapter per value type, reused for every property of that type; this nullable
     * one lets pwa_url and image_mobile2 hold JSON null.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "pwaUrl")
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "id")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "title")
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "hasPwaUrl")

    override fun fromJson(reader: JsonReader): FeaturedItem {
        var pwaUrl: String? = null
        var id: Int = 0
        var title: String? = null
        var imageMobile: String? = null
        var imageWeb: String? = null
        var hasPwaUrl: Boolean = false
        var url: String? = null
        var imageMobile2: String? = null
        var hideInApp: Boolean? = null
        // A bit stays set for each defaulted property missing from the JSON
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    pwaUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    // Non-null properties reject an explicit JSON null here instead of falling
                    // back to their default.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    imageMobile = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("imageMobile", "image_mobile", reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    imageWeb = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("imageWeb", "image_web", reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    hasPwaUrl = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("hasPwaUrl", "has_pwa_url", reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    imageMobile2 = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                // hideInApp has no default, so it clears no bit in mask; if it is absent, that is
                // caught only when the object is built.
                8 -> hideInApp = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("hideInApp", "hide_in_app", reader)
                -1 -> {
                    // selectName gives -1 for a key not in options; the name and its value are
                    // both skipped, so unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // mask starts with every bit set, and each of the eight defaulted properties clears one of
        // bits 0 to 7, so all present gives 0xFFFFFF00, which is -256. The casts below hold
        // because a bit is cleared only after a non-null value was stored.
        if (mask == -256) {
            // Every defaulted property was present
            return FeaturedItem(
                pwaUrl = pwaUrl,
                id = id,
                title = title as String,
                imageMobile = imageMobile as String,
                imageWeb = imageWeb as String,
                hasPwaUrl = hasPwaUrl,
                url = url as String,
                imageMobile2 = imageMobile2,
                hideInApp = hideInApp ?: throw Util.missingProperty("hideInApp", "hide_in_app", reader),
            )
        }

        // Use the synthetic defaults constructor so missing properties get their default values
        val localConstructor: Constructor<FeaturedItem> = this.constructorRef
            ?: FeaturedItem::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // A set bit tells the defaults constructor to use that parameter's declared default. For
        // example, if only url is missing, bit 0x40 stays set, mask is -192 and url becomes an
        // empty string. The trailing null fills the marker parameter.
        return localConstructor.newInstance(
            pwaUrl,
            id,
            title,
            imageMobile,
            imageWeb,
            hasPwaUrl,
            url,
            imageMobile2,
            hideInApp ?: throw Util.missingProperty("hideInApp", "hide_in_app", reader),
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: FeaturedItem?) {
        // This adapter cannot write a null value; callers who need null output wrap it with
        // nullSafe.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // All nine keys are written in the same order as options, each with the adapter used to
        // read it.
        writer.name("pwa_url"); nullableStringAdapter.toJson(writer, value.pwaUrl)
        writer.name("id"); intAdapter.toJson(writer, value.id)
        writer.name("title"); stringAdapter.toJson(writer, value.title)
        writer.name("image_mobile"); stringAdapter.toJson(writer, value.imageMobile)
        writer.name("image_web"); stringAdapter.toJson(writer, value.imageWeb)
        writer.name("has_pwa_url"); booleanAdapter.toJson(writer, value.hasPwaUrl)
        writer.name("url"); stringAdapter.toJson(writer, value.url)
        writer.name("image_mobile2"); nullableStringAdapter.toJson(writer, value.imageMobile2)
        writer.name("hide_in_app"); booleanAdapter.toJson(writer, value.hideInApp)
        writer.endObject()
    }
}
