/*
 * Reads and writes SkuIdsItem JSON for Moshi. fromJson records in a bit mask whether
 * subscription_id was present. When that key is absent, it builds the item through a constructor
 * found by reflection that applies the declared default. That constructor is looked up once and
 * then cached.
 */
package com.telnerio.api.model.subscription.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SkuIdsItemJsonAdapter (moshi: Moshi): JsonAdapter<SkuIdsItem>() {

    @Volatile
    private var constructorRef: Constructor<SkuIdsItem>? = null
    private val options: JsonReader.Options =
            JsonReader.Options.of("subscription_id", "free_subject_ids", "subject_ids")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "subscriptionId")

    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
                    emptySet(), "freeSubjectIds")

    override fun toString(): String = "GeneratedJsonAdapter(SkuIdsItem)"

    override fun fromJson(reader: JsonReader): SkuIdsItem {
        // Starts at 0 rather than null, so the !! in the direct constructor call cannot fail.
        var subscriptionId: Int? = 0
        var freeSubjectIds: List<Int>? = null
        var subjectIds: List<Int>? = null
        // Each set bit marks a parameter that should take its default; bit 0 is subscriptionId and
        // is cleared when its key is read.
        var mask: Int = -1
        reader.run {
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> { subscriptionId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subscriptionId", "subscription_id", reader)
                        mask = mask.and(0xFFFFFFFE.toInt())}
                    1 -> freeSubjectIds = nullableListOfIntAdapter.fromJson(reader)
                    2 -> subjectIds = nullableListOfIntAdapter.fromJson(reader)
                    -1 -> {
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
        }
        // A value of -2, with only bit 0 cleared, means every defaulted parameter was supplied, so
        // the plain constructor is enough. Example: {"subject_ids":[3]} leaves mask at -1, so the
        // else branch runs and subscriptionId gets its default of 0.
        return if (mask == 0xFFFFFFFE.toInt()) {
            SkuIdsItem(subscriptionId!!, freeSubjectIds, subjectIds)
        } else {
            val localConstructor: Constructor<SkuIdsItem> = this.constructorRef ?:
                    SkuIdsItem::class.java.getDeclaredConstructor(Int::class.java,
                            MutableList::class.java, MutableList::class.java, Int::class.java,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask tells this constructor which parameters to default; the trailing null fills
            // the marker slot.
            localConstructor.newInstance(subscriptionId, freeSubjectIds, subjectIds, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SkuIdsItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.run {
            beginObject()
            name("subscription_id")
            intAdapter.toJson(writer, value_.subscriptionId)
            name("free_subject_ids")
            nullableListOfIntAdapter.toJson(writer, value_.freeSubjectIds)
            name("subject_ids")
            nullableListOfIntAdapter.toJson(writer, value_.subjectIds)
            endObject()
        }
    }
}
