/*
 * Reads and writes SubjectsItem as a JSON object with seven keys. fromJson records in a bit mask
 * which defaulted fields were present; if all six were, it calls the primary constructor,
 * otherwise it calls the synthetic defaults constructor through reflection, passing the mask so
 * absent fields take their declared defaults. The reflected constructor is looked up once and
 * cached in constructorRef. toJson writes all seven keys in a fixed order.
 */
package com.telnerio.api.model.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubjectsItemJsonAdapter(moshi: Moshi) : JsonAdapter<SubjectsItem>() {
    /**
     * The index in this list is what selectName returns, so branch 0 is stats through branch 6 is
     * is_pre_selected.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("stats", "is_selected", "name", "has_subscribed", "is_paid_item", "id", "is_pre_selected")

    private val nullableListOfStatsItemAdapter: JsonAdapter<List<StatsItem>?> = moshi.adapter(Types.newParameterizedType(List::class.java, StatsItem::class.java), emptySet(), "stats")

    /**
     * This one boolean adapter serves all four boolean fields.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isSelected")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<SubjectsItem>? = null

    override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(").append("SubjectsItem").append(')') }

    override fun fromJson(reader: JsonReader): SubjectsItem {
        var stats: List<StatsItem>? = null
        var isSelected: Boolean? = false
        var name: String? = null
        var hasSubscribed: Boolean? = false
        var isPaidItem: Boolean? = false
        var id: Int? = 0
        var isPreSelected: Boolean? = false
        // Starts with every bit set; bit n stands for constructor parameter n and is cleared when
        // that key is read. Bit 0 (stats) is never cleared because stats has no default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> stats = nullableListOfStatsItemAdapter.fromJson(reader)
                1 -> {
                    isSelected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSelected",
                        "is_selected", reader)
                    // Clears bit 1 (is_selected); the later branches clear bits 2 to 6 the same
                    // way.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                        reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    hasSubscribed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasSubscribed",
                        "has_subscribed", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    isPaidItem = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPaidItem",
                        "is_paid_item", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    // A JSON null is rejected even though id has a default; only an absent key
                    // falls back to 0.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    isPreSelected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPreSelected",
                        "is_pre_selected", reader)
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
        // 0xffffff81 is the mask with bits 1 to 6 cleared, meaning every defaulted key was read,
        // so the !! calls below cannot fail. Example: input with only id gives 0xffffffdf, which
        // takes the else branch.
        return if (mask0 == 0xffffff81.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            SubjectsItem(
                    stats = stats,
                    isSelected = isSelected!!,
                    name = name!!,
                    hasSubscribed = hasSubscribed!!,
                    isPaidItem = isPaidItem!!,
                    id = id!!,
                    isPreSelected = isPreSelected!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SubjectsItem> = this.constructorRef
                    ?: SubjectsItem::class.java.getDeclaredConstructor(List::class.java, Boolean::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the looked-up signature: the seven fields, the Int mask, then null
            // for the marker parameter. For each set mask bit the constructor ignores the passed
            // value, such as a null name, and uses the declared default.
            localConstructor.newInstance(
                    stats,
                    isSelected,
                    name,
                    hasSubscribed,
                    isPaidItem,
                    id,
                    isPreSelected,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SubjectsItem?) {
        // Null is rejected; callers must wrap the adapter with nullSafe() to write null values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("stats")
        nullableListOfStatsItemAdapter.toJson(writer, value_.stats)
        writer.name("is_selected")
        booleanAdapter.toJson(writer, value_.isSelected)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("has_subscribed")
        booleanAdapter.toJson(writer, value_.hasSubscribed)
        writer.name("is_paid_item")
        booleanAdapter.toJson(writer, value_.isPaidItem)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("is_pre_selected")
        booleanAdapter.toJson(writer, value_.isPreSelected)
        writer.endObject()
    }
}
