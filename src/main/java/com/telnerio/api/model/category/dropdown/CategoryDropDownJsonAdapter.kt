/*
 * Converts CategoryDropDown to and from a JSON object with the keys children, name and id. Each
 * value goes through an adapter taken from the Moshi instance at construction. fromJson reads the
 * keys in any order and uses a bit mask to record whether name and id were present. It then builds
 * the object with a direct constructor call, or, when either key is absent, through a reflectively
 * found constructor that uses defaults for the mask bits still set. toJson writes the three keys
 * in a fixed order.
 */
package com.telnerio.api.model.category.dropdown

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CategoryDropDownJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryDropDown>() {
    private val options: JsonReader.Options = JsonReader.Options.of("children", "name", "id")
    private val nullableListOfCategoryDropDownItemAdapter:
            JsonAdapter<List<CategoryDropDownItem>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    CategoryDropDownItem::class.java),
                    emptySet(), "children")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    @Volatile
    private var constructorRef: Constructor<CategoryDropDown>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(CategoryDropDown)"
    }

    override fun fromJson(reader: JsonReader): CategoryDropDown {
        var children: List<CategoryDropDownItem>? = null
        var name: String? = null
        // id starts at 0 only so there is something to pass; when id is absent its mask bit stays
        // set and the constructor uses the parameter's default instead.
        var id: Int? = 0
        // All bits start set; reading name clears bit 1 and reading id clears bit 2, so with both
        // read -1 and 0xfffffffd and 0xfffffffb gives 0xfffffff9.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> children = nullableListOfCategoryDropDownItemAdapter.fromJson(reader)
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                            reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Matches only when both name and id were read; with just name the mask is 0xfffffffd, so
        // the reflective path runs and id takes its default.
        if (mask == 0xfffffff9.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CategoryDropDown(
                    children = children,
                    name = name as String,
                    id = id!!
            )
        }
        // The constructor taking List, String, int, an int mask and a marker is looked up once and
        // cached; concurrent first calls may each repeat the same lookup and store an equivalent
        // result.
        val localConstructor = constructorRef ?:
                CategoryDropDown::class.java.getDeclaredConstructor(List::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { constructorRef = it }
        // The mask tells the constructor which parameters to default, and null fills the marker
        // slot.
        return localConstructor.newInstance(children, name, id, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: CategoryDropDown?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("children")
        nullableListOfCategoryDropDownItemAdapter.toJson(writer, value_.children)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
