/*
 * Converts a FeaturedBoxFiltered to and from a JSON object with five list fields, all of them
 * optional. Unlike the subject adapters, reading never throws for null or missing keys: each local
 * starts as null and keeps that value unless its key appears. Three delegate list adapters are
 * built once in the constructor. The FeaturedItem one serves featured_parent, featured_teacher and
 * featured_student, so its element type must stay in line with all three properties.
 */
package com.telnerio.api.model.featured

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class FeaturedBoxFilteredJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeaturedBoxFiltered>() {

    /**
     * Index order matters: selectName returns 0 for featured_parent through 4 for
     * featured_student, and these indexes match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("featured_parent",
        "teacher_resource", "work_from_home", "featured_teacher", "featured_student")

    /**
     * Shared by the three FeaturedItem fields, even though it was requested with the name
     * featuredParent.
     */
    private val nullableListOfFeaturedItemAdapter: JsonAdapter<List<FeaturedItem>?> =
		moshi.adapter(Types.newParameterizedType(List::class.java, FeaturedItem::class.java),
        	emptySet(), "featuredParent")

    private val nullableListOfTeacherResourceItemAdapter:
    	JsonAdapter<List<TeacherResourceItem>?> =
		moshi.adapter(Types.newParameterizedType(List::class.java, TeacherResourceItem::class.java),
        	emptySet(), "teacherResource")

    private val nullableListOfWorkFromHomeItemAdapter: JsonAdapter<List<WorkFromHomeItem>?> =
		moshi.adapter(Types.newParameterizedType(List::class.java, WorkFromHomeItem::class.java),
        	emptySet(), "workFromHome")

    override fun toString(): String = "GeneratedJsonAdapter(FeaturedBoxFiltered)"

    override fun fromJson(reader: JsonReader): FeaturedBoxFiltered {
        var featuredParent: List<FeaturedItem>? = null
        var teacherResource: List<TeacherResourceItem>? = null
        var workFromHome: List<WorkFromHomeItem>? = null
        var featuredTeacher: List<FeaturedItem>? = null
        var featuredStudent: List<FeaturedItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null is accepted as is; for example, "featured_parent": null leaves
                // featuredParent null and raises no error.
                0 -> featuredParent = nullableListOfFeaturedItemAdapter.fromJson(reader)
                1 -> teacherResource = nullableListOfTeacherResourceItemAdapter.fromJson(reader)
                2 -> workFromHome = nullableListOfWorkFromHomeItemAdapter.fromJson(reader)
                3 -> featuredTeacher = nullableListOfFeaturedItemAdapter.fromJson(reader)
                4 -> featuredStudent = nullableListOfFeaturedItemAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys and their values are skipped, so other content in the response
                    // does not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys that never appeared stay null, so an empty object {} gives an instance with all
        // five lists null.
        return FeaturedBoxFiltered(
            featuredParent = featuredParent,
            teacherResource = teacherResource,
            workFromHome = workFromHome,
            featuredTeacher = featuredTeacher,
            featuredStudent = featuredStudent
        )
    }

    override fun toJson(writer: JsonWriter, value_: FeaturedBoxFiltered?) {
        // The object itself may not be null; only its list fields may be.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five keys are written on every call, in this order. For a null list, whether the key
        // is written with null or left out depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("featured_parent")
        nullableListOfFeaturedItemAdapter.toJson(writer, value_.featuredParent)
        writer.name("teacher_resource")
        nullableListOfTeacherResourceItemAdapter.toJson(writer, value_.teacherResource)
        writer.name("work_from_home")
        nullableListOfWorkFromHomeItemAdapter.toJson(writer, value_.workFromHome)
        writer.name("featured_teacher")
        nullableListOfFeaturedItemAdapter.toJson(writer, value_.featuredTeacher)
        writer.name("featured_student")
        nullableListOfFeaturedItemAdapter.toJson(writer, value_.featuredStudent)
        writer.endObject()
    }
}
