/*
 * Converts the cart's Data payload between JSON and Kotlin objects with Moshi. fromJson matches
 * each snake_case key against options by index and passes the value to a per-type adapter resolved
 * once in the constructor. It records in mask0 which of the seven defaulted parameters were
 * present. It then builds Data either through the primary constructor or through the reflective
 * default-argument constructor, which is cached in constructorRef across calls. toJson writes all
 * eleven keys in the same order as options. Three nested objects (coupon, gst_details, cart_meta)
 * are required whichever path is taken.
 */
package com.telnerio.api.model.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.io.IOException
import java.lang.reflect.Constructor

class DataJsonAdapter(moshi: Moshi) :
    JsonAdapter<Data>() {

    @Volatile
    private var constructorRef: Constructor<Data>? = null

    /**
     * The position of a name here is the value selectName returns, so this order must stay in step
     * with the when branches and mask bits in fromJson; toJson writes its own literal names, which
     * must match these spellings.
     */
    private val options: Options =
        Options.of(
            "effective_price",
            "coupon",
            "total_price",
            "cart_items",
            "is_wallet_used",
            "gst_details",
            "wallet_balance",
            "applied_wallet_amount",
            "amount_to_be_paid",
            "id",
            "cart_meta"
        )

    /**
     * A single primitive Double adapter, requested under the name effectivePrice, serves all five
     * Double fields in both directions.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "effectivePrice")

    private val couponAdapter: JsonAdapter<Coupon> =
        moshi.adapter(Coupon::class.java, emptySet(), "coupon")

    /**
     * The parameterized List type lets Moshi pick an element adapter for CartItemsItem; the
     * declared type allows null, and fromJson stores whatever this returns without a null check.
     */
    private val nullableListOfCartItemsItemAdapter: JsonAdapter<List<CartItemsItem>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, CartItemsItem::class.java),
            emptySet(),
            "cartItems"
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isWalletUsed")

    private val gstDetailsAdapter: JsonAdapter<GstDetails> =
        moshi.adapter(GstDetails::class.java, emptySet(), "gstDetails")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    private val cartMetaAdapter: JsonAdapter<CartMeta> =
        moshi.adapter(CartMeta::class.java, emptySet(), "cartMeta")

    /**
     * Capacity 26 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 4
     * for "Data" and 1 for ")".
     */
    override fun toString(): String {
        val s = StringBuilder(26).append("GeneratedJsonAdapter(").append("Data")
            .append(')').toString()
        return s
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Data {
        // These starting values never reach Data as field values: the direct constructor call
        // happens only after every one of these keys was read, and the reflective constructor
        // discards the argument for each parameter whose mask bit is still set.
        var effectivePrice: Double? = 0.0
        var coupon: Coupon? = null
        var totalPrice: Double? = 0.0
        var cartItems: List<CartItemsItem>? = null
        var isWalletUsed: Boolean? = false
        var gstDetails: GstDetails? = null
        var walletBalance: Double? = 0.0
        var appliedWalletAmount: Double? = 0.0
        var amountToBePaid: Double? = 0.0
        var id: Int? = 0
        var cartMeta: CartMeta? = null
        // Each cleared bit marks a defaulted parameter that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index in options, or -1 for an unknown key; in that
            // case the name is not consumed, so both the name and its whole value must be skipped
            // to keep the reader positioned on the next key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    effectivePrice = doubleAdapter.fromJson(reader)
                    // An explicit JSON null for this non-null field fails at once, naming both the
                    // Kotlin property and the JSON key; only a missing key falls back to a
                    // default.
                    if (effectivePrice == null) {
                        throw unexpectedNull("effectivePrice", "effective_price", reader)
                    }
                    // The bit cleared equals 1 shl the key's index in options: index 0 clears 0x1,
                    // index 2 clears 0x4, up to index 9 clearing 0x200. Indexes 1, 3, 5 and 10
                    // clear nothing, so the mask tracks only these seven fields.
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    // coupon has no mask bit, so it is required: a JSON null fails here, and an
                    // absent key fails with missingProperty after the object ends.
                    coupon = couponAdapter.fromJson(reader)
                    if (coupon == null) {
                        throw unexpectedNull("coupon", "coupon", reader)
                    }
                }

                2 -> {
                    totalPrice = doubleAdapter.fromJson(reader)
                    if (totalPrice == null) {
                        throw unexpectedNull("totalPrice", "total_price", reader)
                    }
                    mask0 = mask0 and 0x4.inv()
                }

                // cart_items is the only key that accepts both an explicit JSON null and absence;
                // either way cartItems stays null and the mask is unchanged.
                3 -> cartItems = nullableListOfCartItemsItemAdapter.fromJson(reader)
                4 -> {
                    isWalletUsed = booleanAdapter.fromJson(reader)
                    if (isWalletUsed == null) {
                        throw unexpectedNull("isWalletUsed", "is_wallet_used", reader)
                    }
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    gstDetails = gstDetailsAdapter.fromJson(reader)
                    if (gstDetails == null) {
                        throw unexpectedNull("gstDetails", "gst_details", reader)
                    }
                }
                6 -> {
                    walletBalance = doubleAdapter.fromJson(reader)
                    if (walletBalance == null) {
                        throw unexpectedNull("walletBalance", "wallet_balance", reader)
                    }
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    appliedWalletAmount = doubleAdapter.fromJson(reader)
                    if (appliedWalletAmount == null) {
                        throw unexpectedNull("appliedWalletAmount", "applied_wallet_amount", reader)
                    }
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    amountToBePaid = doubleAdapter.fromJson(reader)
                    if (amountToBePaid == null) {
                        throw unexpectedNull("amountToBePaid", "amount_to_be_paid", reader)
                    }
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw unexpectedNull("id", "id", reader)
                    }
                    mask0 = mask0 and 0x200.inv()
                }

                10 -> {
                    cartMeta = cartMetaAdapter.fromJson(reader)
                    if (cartMeta == null) {
                        throw unexpectedNull("cartMeta", "cart_meta", reader)
                    }
                }
            }
        }
        reader.endObject()
        // All defaulted parameters were read, so the primary constructor can be used
        if (mask0 == -982) {
            // The required objects are checked only after the whole object is read, so a missing
            // one is reported regardless of key order. The !! calls below cannot fail, because
            // every one of these locals is non-null once its bit has been cleared.
            if (coupon == null) {
                throw missingProperty("coupon", "coupon", reader)
            }
            if (gstDetails == null) {
                throw missingProperty("gstDetails", "gst_details", reader)
            }
            if (cartMeta == null) {
                throw missingProperty("cartMeta", "cart_meta", reader)
            }
            return Data(
                effectivePrice!!,
                coupon,
                totalPrice!!,
                cartItems,
                isWalletUsed!!,
                gstDetails, walletBalance!!,  appliedWalletAmount!!,amountToBePaid!!,
                id!!, cartMeta
            )
        } else {
            // The volatile field is read once into a local, so the lookup and the call below both
            // use one reference.
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // The signature lists Data's eleven parameter types, then the int mask and the
                // DefaultConstructorMarker that Kotlin appends to constructors with default
                // arguments. MutableList::class.java resolves to java.util.List, the erased type
                // of cartItems. If this order drifts from Data's, getDeclaredConstructor throws
                // NoSuchMethodException.
                constructorRef = Data::class.java.getDeclaredConstructor(
                    Double::class.javaPrimitiveType,
                    Coupon::class.java,
                    Double::class.javaPrimitiveType,
                    MutableList::class.java,
                    Boolean::class.javaPrimitiveType,
                    GstDetails::class.java,  Double::class.javaPrimitiveType,  Double::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    CartMeta::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = constructorRef
            }
            // This branch runs whenever any defaulted key is missing, so coupon, gst_details and
            // cart_meta are checked again and stay mandatory on both paths.
            if (coupon == null) {
                throw missingProperty("coupon", "coupon", reader)
            }
            if (gstDetails == null) {
                throw missingProperty("gstDetails", "gst_details", reader)
            }
            if (cartMeta == null) {
                throw missingProperty("cartMeta", "cart_meta", reader)
            }
            // mask0 tells the synthetic constructor which arguments to replace with Data's own
            // defaults, and the trailing null fills the marker slot; the primitive locals are
            // passed boxed through the reflective call.
            val o = constructorRef!!
                .newInstance(
                    effectivePrice, coupon, totalPrice, cartItems,
                    isWalletUsed, gstDetails,walletBalance, appliedWalletAmount, amountToBePaid,
                    id, cartMeta, mask0, null
                )

            return o
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: Data?) {
        // Only a null Data is refused. All eleven fields are then written unconditionally,
        // including cart_items when its list is null, so how that value appears depends on the
        // list adapter and the writer.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("effective_price")
            doubleAdapter.toJson(writer, value.effectivePrice)
            writer.name("coupon")
            couponAdapter.toJson(writer, value.coupon)
            writer.name("total_price")
            doubleAdapter.toJson(writer, value.totalPrice)
            writer.name("cart_items")
            nullableListOfCartItemsItemAdapter
                .toJson(writer, value.cartItems)
            writer.name("is_wallet_used")
            booleanAdapter.toJson(writer, value.isWalletUsed)
            writer.name("gst_details")
            gstDetailsAdapter.toJson(writer, value.gstDetails)
            writer.name("wallet_balance")
            doubleAdapter.toJson(writer, value.walletBalance)
            writer.name("applied_wallet_amount")
            doubleAdapter.toJson(writer, value.appliedWalletAmount)
            writer.name("amount_to_be_paid")
            doubleAdapter.toJson(writer, value.amountToBePaid)
            writer.name("id")
            intAdapter.toJson(writer, value.id)
            writer.name("cart_meta")
            cartMetaAdapter.toJson(writer, value.cartMeta)
            writer.endObject()
        }
    }
}
