/*
 * Describes a cart operation as an op, a type and an IntArray of sku ids, with equality overridden
 * because arrays otherwise compare by identity.
 */
package com.telnerio.api.model.subscription.cart

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionCart(
    @Json(name = "op")
    val op: String = "",
    @Json(name = "sku_ids")
    val skuIds: IntArray,
    @Json(name = "type")
    val type: String = ""
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubscriptionCart) return false
        if (op != other.op) return false
        // Arrays are compared by content.
        if (!skuIds.contentEquals(other.skuIds)) return false
        if (type != other.type) return false
        return true
    }

    /**
     * Mixes the same three fields that equals compares, using contentHashCode so that equal arrays
     * give equal hashes.
     */
    override fun hashCode(): Int {
        var result = op.hashCode()
        result = 31 * result + skuIds.contentHashCode()
        result = 31 * result + type.hashCode()
        return result
    }
}
