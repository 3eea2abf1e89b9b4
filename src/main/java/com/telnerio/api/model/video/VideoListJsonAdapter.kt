/*
 * Converts VideoList to and from JSON using one sub-adapter per value type, each obtained from the
 * supplied Moshi. fromJson reads keys in any order and clears a mask bit for each defaulted field
 * it sees. It then uses the primary constructor when all five defaulted fields arrived, and
 * otherwise a reflected default-argument constructor cached in constructorRef. The two list fields
 * take no part in the mask and stay null when missing. toJson writes all seven fields in a fixed
 * order.
 */
package com.telnerio.api.model.video

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VideoListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VideoList>() {

    /**
     * Indexes follow this order: 0 is_subject, 1 category_full_name, 2 is_chapter, 3 name, 4
     * videos, 5 id, 6 categories; any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("is_subject",
            "category_full_name",
            "is_chapter",
            "name",
            "videos",
            "id",
            "categories")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isSubject")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "categoryFullName")

    private val nullableListOfVideosItemAdapter: JsonAdapter<List<VideosItem>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            VideosItem::class.java), emptySet(), "videos")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "id")

    private val nullableListOfCategoriesItemAdapter: JsonAdapter<List<CategoriesItem>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            CategoriesItem::class.java), emptySet(), "categories")

    @Volatile
    private var constructorRef: Constructor<VideoList>? = null

    override fun fromJson(reader: JsonReader): VideoList {
        var isSubject: Boolean? = false
        var categoryFullName: String? = null
        var isChapter: Boolean? = false
        var name: String? = null
        var videos: List<VideosItem>? = null
        var id: Int? = 0
        var categories: List<CategoriesItem>? = null

        // Bit i stands for option index i; only bits 0 to 3 and bit 5 are ever cleared, because
        // videos and categories have no defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A null result here throws through Util.unexpectedNull rather than falling
                    // back to false.
                    isSubject = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSubject",
                            "is_subject", reader)

                    mask = mask and (1.inv())
                }
                1 -> {
                    categoryFullName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryFullName",
                            "category_full_name", reader)

                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    isChapter = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isChapter",
                            "is_chapter", reader)

                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                            "name", reader)

                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    // Whatever the list adapter returns, null included, is stored with no null
                    // check and no change to the mask.
                    videos = nullableListOfVideosItemAdapter.fromJson(reader)
                }
                5 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)

                    mask = mask and (1 shl 5).inv()
                }
                6 -> {
                    categories = nullableListOfCategoriesItemAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // 0xffffffd0 is -1 with bits 0 to 3 and bit 5 cleared, which is the state after all five
        // defaulted fields were read; bits 4 and 6 stay set in every case.
        return if (mask == 0xffffffd0.toInt()) {
            VideoList(
                isSubject = isSubject!!,
                categoryFullName = categoryFullName!!,
                isChapter = isChapter!!,
                name = name!!,
                videos = videos,
                id = id!!,
                categories = categories
            )
        } else {
            // Example: with only name and id present, the mask is 0xffffffd7, so bits 0 to 2 stay
            // set and isSubject, categoryFullName and isChapter get false, an empty string and
            // false. The parameter types list the seven properties, then the mask, then the
            // marker.
            val localConstructor: Constructor<VideoList> = constructorRef ?:
                    VideoList::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                    String::class.java, Boolean::class.javaPrimitiveType,
                    String::class.java, List::class.java, Int::class.javaPrimitiveType,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
            // The set bits 4 and 6 are passed through as well; videos and categories have no
            // defaults, so the values read for them are used as they are.
            localConstructor.newInstance(
                isSubject,
                categoryFullName,
                isChapter,
                name,
                videos,
                id,
                categories,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: VideoList?) {
        // A null VideoList is rejected; wrap the adapter with nullSafe to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_subject")
        booleanAdapter.toJson(writer, value_.isSubject)

        writer.name("category_full_name")
        stringAdapter.toJson(writer, value_.categoryFullName)

        writer.name("is_chapter")
        booleanAdapter.toJson(writer, value_.isChapter)

        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        // Null lists are handed to their adapters unchanged; what is written for them depends on
        // those adapters and on the writer.
        writer.name("videos")
        nullableListOfVideosItemAdapter.toJson(writer, value_.videos)

        writer.name("id")
        intAdapter.toJson(writer, value_.id)

        writer.name("categories")
        nullableListOfCategoriesItemAdapter.toJson(writer, value_.categories)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VideoList)"
}
