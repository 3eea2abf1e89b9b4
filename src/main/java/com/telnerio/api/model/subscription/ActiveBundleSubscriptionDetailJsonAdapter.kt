/*
 * Reads and writes ActiveBundleSubscriptionDetail as a JSON object. Keys are matched through one
 * Options table, and each value goes to a Moshi adapter for its type, created once in the
 * constructor. fromJson collects each field into a nullable local and rejects an explicit null for
 * every field except isExpanded. It then calls the constructor directly, or, when isExpanded was
 * absent, calls a cached reflective constructor that takes a bit mask of defaulted parameters.
 * toJson writes the same eight keys back in a fixed order, and the cached constructor is the only
 * mutable state kept between calls.
 */
package com.telnerio.api.model.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class ActiveBundleSubscriptionDetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActiveBundleSubscriptionDetail>() {
    /**
     * The position of each name here is the index that selectName returns in fromJson, so
     * reordering this list changes which branch handles which key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "order_id",
        "has_receipt", "created_at", "expires_at", "isExpanded", "subscribed_subjects")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * Adapters are resolved once here and reused for every read and write; this one adapter serves
     * all four text fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "has_receipt")

    /**
     * Boxed Boolean type, so isExpanded can hold null, unlike has_receipt, which goes through
     * booleanAdapter and a null check.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "isExpanded")

    private val listOfSubscribedSubjectAdapter: JsonAdapter<List<SubscribedSubject>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SubscribedSubject::class.java),
            emptySet(), "subscribed_subjects")

    @Volatile
    private var constructorRef: Constructor<ActiveBundleSubscriptionDetail>? = null

    /**
     * Capacity 52 is exactly the finished text length: 21 + 30 + 1 characters.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(")
        append("ActiveBundleSubscriptionDetail")
        append(')')
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ActiveBundleSubscriptionDetail {
        var id: Int? = null
        var name: String? = null
        var orderId: String? = null
        var hasReceipt: Boolean? = null
        var createdAt: String? = null
        var expiresAt: String? = null
        var isExpanded: Boolean? = null
        var subscribedSubjects: List<SubscribedSubject>? = null
        // Bit mask of defaulted constructor parameters, starting with every bit set; bit 6 (0x40)
        // belongs to isExpanded, the seventh parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any key not listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader)
                    // A key that is present with a null value fails here with unexpectedNull; a
                    // key that never appears is caught later by missingProperty.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                2 -> {
                    orderId = stringAdapter.fromJson(reader)
                    if (orderId == null) {
                        throw Util.unexpectedNull("order_id", "order_id", reader)
                    }
                }
                3 -> {
                    hasReceipt = booleanAdapter.fromJson(reader)
                    if (hasReceipt == null) {
                        throw Util.unexpectedNull("has_receipt", "has_receipt", reader)
                    }
                }
                4 -> {
                    createdAt = stringAdapter.fromJson(reader)
                    if (createdAt == null) {
                        throw Util.unexpectedNull("created_at", "created_at", reader)
                    }
                }
                5 -> {
                    expiresAt = stringAdapter.fromJson(reader)
                    if (expiresAt == null) {
                        throw Util.unexpectedNull("expires_at", "expires_at", reader)
                    }
                }
                6 -> {
                    // A JSON null is kept as null and still counts as present, so the default is
                    // not applied.
                    isExpanded = nullableBooleanAdapter.fromJson(reader)
                    // The constructor param is defaulted, so clear its bit in the mask.
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    subscribedSubjects = listOfSubscribedSubjectAdapter.fromJson(reader)
                    if (subscribedSubjects == null) {
                        throw Util.unexpectedNull("subscribed_subjects", "subscribed_subjects", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Example: if isExpanded was read, mask0 is -1 with bit 6 cleared, which is 0xffffffbf,
        // and the plain constructor is used; if it was absent, mask0 stays -1 and the else branch
        // lets the constructor supply isExpanded's default.
        if (mask0 == 0xffffffbf.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ActiveBundleSubscriptionDetail(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                order_id = orderId ?: throw Util.missingProperty("order_id", "order_id", reader),
                has_receipt = hasReceipt ?: throw Util.missingProperty("has_receipt", "has_receipt", reader),
                created_at = createdAt ?: throw Util.missingProperty("created_at", "created_at", reader),
                expires_at = expiresAt ?: throw Util.missingProperty("expires_at", "expires_at", reader),
                isExpanded = isExpanded,
                subscribed_subjects = subscribedSubjects ?: throw Util.missingProperty("subscribed_subjects", "subscribed_subjects", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor, then update the non-default arguments
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // The parameter types mirror the eight properties, followed by the int mask and
                // the DefaultConstructorMarker parameter that a Kotlin defaults constructor takes.
                localConstructor = ActiveBundleSubscriptionDetail::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, String::class.java, String::class.java, Boolean::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // Required fields are still checked before the call; the trailing null fills the
            // marker parameter, and the passed isExpanded value is replaced by its default because
            // its mask bit is set.
            return localConstructor!!.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                orderId ?: throw Util.missingProperty("order_id", "order_id", reader),
            hasReceipt ?: throw Util.missingProperty("has_receipt", "has_receipt", reader),
            createdAt ?: throw Util.missingProperty("created_at", "created_at", reader),
            expiresAt ?: throw Util.missingProperty("expires_at", "expires_at", reader),
            isExpanded,
            subscribedSubjects ?: throw Util.missingProperty("subscribed_subjects", "subscribed_subjects", reader),
                mask0,
            null
        )
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: ActiveBundleSubscriptionDetail?) {
        if (value_ == null) {
            // Nulls are refused here rather than written; callers that need them use this
            // adapter's nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("order_id")
        stringAdapter.toJson(writer, value_.order_id)
        writer.name("has_receipt")
        booleanAdapter.toJson(writer, value_.has_receipt)
        writer.name("created_at")
        stringAdapter.toJson(writer, value_.created_at)
        writer.name("expires_at")
        stringAdapter.toJson(writer, value_.expires_at)
        writer.name("isExpanded")
        // isExpanded goes through the nullable adapter, so a null property reaches the writer as a
        // null value.
        nullableBooleanAdapter.toJson(writer, value_.isExpanded)
        writer.name("subscribed_subjects")
        listOfSubscribedSubjectAdapter.toJson(writer, value_.subscribed_subjects)
        writer.endObject()
    }
}
