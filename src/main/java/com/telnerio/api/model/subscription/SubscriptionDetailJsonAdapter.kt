/*
 * Converts SubscriptionDetail to and from a JSON object with seven snake_case keys, using list,
 * Int and String adapters that are obtained from the supplied Moshi once, at construction.
 * fromJson accepts the keys in any order and records in a bit mask which of the four scalar fields
 * it read. That mask decides whether the primary constructor is called directly or a cached
 * reflective defaults constructor fills in the absent fields. toJson writes the keys back in the
 * fixed order of options.
 */
package com.telnerio.api.model.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubscriptionDetailJsonAdapter(moshi: Moshi) : JsonAdapter<SubscriptionDetail>() {

    /**
     * selectName returns a key's position in this list, and the branches in fromJson are numbered
     * by that position, so reordering or adding keys means renumbering the when.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "class_level_categories",
        "top_level_categories",
        "subscriptions",
        "selected_top_level_category_id",
        "current_class_level",
        "current_top_level",
        "teaser"
    )

    /**
     * This adapter is nullable, so an explicit JSON null is stored as null instead of throwing; no
     * mask bit tracks this field, so an absent key also leaves it null.
     */
    private val nullableListOfClassLevelCategoriesItemAdapter: JsonAdapter<List<ClassLevelCategoriesItem>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ClassLevelCategoriesItem::class.java),
            emptySet(), "classesList"
        )

    private val listOfTopLevelCategoriesItemAdapter: JsonAdapter<List<TopLevelCategoriesItem>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TopLevelCategoriesItem::class.java),
            emptySet(), "topLevelCategories"
        )

    private val listOfSubscriptionDataAdapter: JsonAdapter<List<SubscriptionData>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, SubscriptionData::class.java),
            emptySet(), "subscriptions"
        )

    /**
     * One Int adapter serves all three integer keys; a JSON null for any of them throws rather
     * than becoming 0.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "selectedTopLevelCategoryId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "teaser")

    @Volatile
    private var constructorRef: Constructor<SubscriptionDetail>? = null

    override fun fromJson(reader: JsonReader): SubscriptionDetail {
        reader.beginObject()
        var classesList: List<ClassLevelCategoriesItem>? = null
        var topLevelCategories: List<TopLevelCategoriesItem>? = null
        var subscriptions: List<SubscriptionData>? = null
        var selectedTopLevelCategoryId = 0
        var currentClassLevel = 0
        var currentTopLevel = 0
        var teaser: String? = null
        // The mask starts with every bit set; reading a field clears its bit (8, 16, 32, 64 for
        // positions 3 to 6), so a set bit means the field was absent.
        var mask = -1
        while (reader.hasNext()) {
            // A result of -1 means the key is not in options; skipName and then skipValue discard
            // that pair, and the loop goes on to the next key.
            when (reader.selectName(options)) {
                0 -> classesList = nullableListOfClassLevelCategoriesItemAdapter.fromJson(reader)
                // A present but null value throws here, while an absent key is only reported when
                // the object is built.
                1 -> topLevelCategories = listOfTopLevelCategoriesItemAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("topLevelCategories", "top_level_categories", reader)
                2 -> subscriptions = listOfSubscriptionDataAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("subscriptions", "subscriptions", reader)
                3 -> {
                    selectedTopLevelCategoryId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "selectedTopLevelCategoryId",
                            "selected_top_level_category_id",
                            reader
                        )
                    mask = mask and 8.inv()
                }
                4 -> {
                    currentClassLevel = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "current_class_level", "current_class_level", reader
                        )
                    mask = mask and 16.inv()
                }
                5 -> {
                    currentTopLevel = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "current_top_level", "current_top_level", reader
                        )
                    mask = mask and 32.inv()
                }
                6 -> {
                    teaser = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("teaser", "teaser", reader)
                    mask = mask and 64.inv()
                }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // -121 equals -1 minus (8+16+32+64), meaning all four tracked fields were read; bits 0 to
        // 2 stay set because no branch clears them. For example, with teaser missing the mask is
        // -57, so this path is skipped.
        if (mask == -121) {
            return SubscriptionDetail(
                classesList = classesList,
                topLevelCategories = topLevelCategories
                    ?: throw Util.missingProperty("topLevelCategories", "top_level_categories", reader),
                subscriptions = subscriptions
                    ?: throw Util.missingProperty("subscriptions", "subscriptions", reader),
                selectedTopLevelCategoryId = selectedTopLevelCategoryId,
                current_class_level = currentClassLevel,
                current_top_level = currentTopLevel,
                teaser = teaser!!  // Non-null after mask check
            )
        }

        // The parameter types follow Kotlin's synthetic defaults constructor (seven properties,
        // the int mask, then the marker), and a set mask bit makes it use that parameter's
        // declared default.
        val ref = constructorRef ?: SubscriptionDetail::class.java.getDeclaredConstructor(
            List::class.java, List::class.java, List::class.java,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // The missingProperty checks run while the arguments are evaluated, so they throw before
        // newInstance; the trailing null fills the marker slot.
        return ref.newInstance(
            classesList,
            topLevelCategories
                ?: throw Util.missingProperty("topLevelCategories", "top_level_categories", reader),
            subscriptions
                ?: throw Util.missingProperty("subscriptions", "subscriptions", reader),
            selectedTopLevelCategoryId,
            currentClassLevel,
            currentTopLevel,
            teaser,
            mask, null
        )
    }

    override fun toJson(writer: JsonWriter, value: SubscriptionDetail?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Every key is written, in the order of options, each value going through the same adapter
        // that reads it.
        writer.name("class_level_categories")
        nullableListOfClassLevelCategoriesItemAdapter.toJson(writer, value.classesList)
        writer.name("top_level_categories")
        listOfTopLevelCategoriesItemAdapter.toJson(writer, value.topLevelCategories)
        writer.name("subscriptions")
        listOfSubscriptionDataAdapter.toJson(writer, value.subscriptions)
        writer.name("selected_top_level_category_id")
        intAdapter.toJson(writer, value.selectedTopLevelCategoryId)
        writer.name("current_class_level")
        intAdapter.toJson(writer, value.current_class_level)
        writer.name("current_top_level")
        intAdapter.toJson(writer, value.current_top_level)
        writer.name("teaser")
        stringAdapter.toJson(writer, value.teaser)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SubscriptionDetail)"
}
