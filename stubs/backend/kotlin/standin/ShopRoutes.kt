// Stands for the backend's shop: subscription plans, the cart with its coupon, wallet and GST rows,
// orders (paid only through order verification), receipts, order and wallet histories, wallet
// coupons, and the payment gateway's initiate-transaction call that the cart makes before checkout.
package standin

import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

class ShopRoutes(backend: Backend) : Routes(backend) {
    private val shop get() = seed.getValue("shop")
    private class Cart(val skus: MutableList<Int> = mutableListOf(), var coupon: String = "", var couponValid: Boolean = false, var useWallet: Boolean = false)
    private val carts = mutableMapOf<Int, Cart>()
    private val usedWalletCoupons = mutableSetOf<Pair<Int, String>>()
    /** Transaction tokens issued by the gateway stand-in: order id to amount. */
    private val transactions = mutableMapOf<String, Double>()

    init {
        get("/v1/subscription/active-subscription/") {
            val u = user
            val active = activeOrders(u)
            mapOf("has_active_test_generator_subscription" to false,
                "has_user_active_package_bundle_subscription" to active.isNotEmpty(),
                "user_active_subscriptions" to mapOf("count" to active.size, "order_ids" to active.map { it["order_id"] }),
                "teacher_eligible_subscription" to mapOf("is_eligible" to u.userType.equals("teacher", true)),
                "user_eligible_subscription" to mapOf("is_eligible" to active.isEmpty()))
        }
        get("/v1/subscription/bundle_subscription/") {
            mapOf("active_bundle_subscriptions" to activeOrders(user).flatMap { order -> orderSubscriptions(order, user) })
        }
        get("/v1/subscription/plans/") {
            user
            val plan = plans().firstOrNull { it.int("id") == query("subscription_id")?.toIntOrNull() }
                ?: throw HttpError(404, mapOf("detail" to "No such subscription."))
            detail(plan.int("category_id"), null)
        }
        get("/v1/subscription/bundle_subscription_plans/") {
            detail(query("category_id")?.toIntOrNull() ?: user.classCategory, null)
        }
        post("/v1/subscription/plans/") {
            user
            val plan = plans().firstOrNull { it.int("id") == int("subscription_id") } ?: throw HttpError(404, mapOf("detail" to "No such subscription."))
            val chosen = (field("subject_ids") as? List<*>)?.map { (it as Number).toInt() }
            detail(plan.int("category_id"), plan.int("id") to chosen)
        }
        get("/v1/shop/cart/") { cart(user) }
        get("/v1/shop/cart/status/") { mapOf("data" to mapOf("item_count" to cartOf(user).skus.size)) }
        post("/v1/shop/cart/") {
            val u = user
            val c = cartOf(u)
            val skus = (field("sku_ids") as? List<*>).orEmpty().map { (it as Number).toInt() }
            when (string("op")) {
                "delete", "remove" -> c.skus.removeAll(skus)
                "add" -> for (sku in skus) {
                    if (plans().none { it.int("id") == sku }) throw HttpError(400, mapOf("msg" to "No such subscription."))
                    if (sku !in c.skus) c.skus += sku
                }
                else -> throw HttpError(400, mapOf("msg" to "Unknown cart operation."))
            }
            cart(u)
        }
        post("/v1/shop/cart/apply-coupon/") {
            val u = user
            val c = cartOf(u)
            c.coupon = string("coupon_code")?.trim()?.uppercase().orEmpty()
            cart(u)
        }
        post("/v1/shop/cart/remove-coupon/") {
            val u = user
            cartOf(u).coupon = ""
            cart(u)
        }
        post("/v1/shop/cart/apply-wallet-balance/") { val u = user; cartOf(u).useWallet = true; cart(u) }
        post("/v1/shop/cart/remove-wallet-balance/") { val u = user; cartOf(u).useWallet = false; cart(u) }
        get("/v1/wallet/free-coupon/") {
            user
            shop.objs("coupons").filter { it["free"] == true && it["valid"] == true }.map { mapOf("coupon" to it.str("code"), "description" to it.str("description")) }
        }
        get("/v1/wallet/") { mapOf("balance" to user.walletBalance) }
        get("/v1/wallet/transactions/") {
            val u = user
            page(walletLog(u).reversed().map { it - "user_id" })
        }
        post("/v1/wallet/coupon/") {
            val u = user
            val code = string("coupon")?.trim()?.uppercase().orEmpty()
            val coupon = shop.objs("wallet_coupons").firstOrNull { it.str("code") == code }
                ?: throw HttpError(400, mapOf("msg" to "Invalid coupon."))
            if (!usedWalletCoupons.add(u.id to code)) throw HttpError(400, mapOf("msg" to "Coupon already used."))
            u.walletBalance += coupon.dbl("amount")
            state.record("wallet", mapOf("user_id" to u.id, "activity" to "Coupon $code", "action" to "credit", "amount" to coupon.dbl("amount"), "created_at" to HomeRoutes.now()))
            mapOf("msg" to "${coupon.dbl("amount").toLong()} added to your wallet.", "balance" to u.walletBalance)
        }
        post("/v1/order/transaction/") {
            val u = user
            val c = cartOf(u)
            if (c.skus.isEmpty()) throw HttpError(400, mapOf("msg" to "Your cart is empty."))
            val t = totals(u, c)
            val order = linkedMapOf<String, Any?>("order_id" to "ORD${state.newId()}", "user_id" to u.id, "status" to "PENDING",
                "plan_ids" to c.skus.toList(), "total_price" to t.total, "coupon" to c.coupon.takeIf { t.couponValid },
                "coupon_discount" to t.discount, "wallet_amount" to t.wallet, "amount_to_be_paid" to t.toPay, "created_at" to HomeRoutes.now())
            state.orders += order
            mapOf("txn_id" to order["order_id"], "user_id" to u.id, "amount_to_be_paid" to t.toPay)
        }
        post("/v1/paytm/initiate-transaction/") {
            val order = state.orders.firstOrNull { it["order_id"] == string("ORDER_ID") && it["status"] == "PENDING" }
            val amount = string("TXN_AMOUNT")?.toDoubleOrNull()
            val ok = order != null && amount != null && Math.abs(amount - order.dbl("amount_to_be_paid")) < 0.005
            if (ok) transactions[order!!.str("order_id")] = amount!!
            // Only the order and amount are matched: no request checksum is verified, the reply's
            // signature is a fixed text, and the token is built from the order id, while Paytm
            // signs each reply and issues an opaque transaction token.
            mapOf("head" to mapOf("responseTimestamp" to System.currentTimeMillis().toString(), "version" to "v1", "requestId" to null, "signature" to "stand-in"),
                "body" to mapOf("resultInfo" to if (ok) mapOf("resultStatus" to "S", "resultCode" to "0000", "resultMsg" to "Success")
                    else mapOf("resultStatus" to "F", "resultCode" to "501", "resultMsg" to "Order or amount does not match."),
                    "txnToken" to if (ok) "TXN-${string("ORDER_ID")}" else null, "isPromoCodeValid" to false, "authenticated" to false, "extraParamsMap" to null))
        }
        post("/v1/order/success/all/") {
            val u = user
            val id = (string("order_id") ?: string("txn_id") ?: string("ORDERID")).orEmpty()
            val order = state.orders.firstOrNull { it["order_id"] == id && it.int("user_id") == u.id }
                ?: throw HttpError(404, mapOf("msg" to "No such order."))
            if (order["status"] != "PENDING" || id !in transactions) throw HttpError(400, mapOf("msg" to "Payment not found for this order."))
            val wallet = order.dbl("wallet_amount")
            if (wallet > u.walletBalance) throw HttpError(400, mapOf("msg" to "Wallet balance is too low."))
            u.walletBalance -= wallet
            if (wallet > 0) state.record("wallet", mapOf("user_id" to u.id, "activity" to "Order $id", "action" to "debit", "amount" to wallet, "created_at" to HomeRoutes.now()))
            val days = plans().filter { it.int("id") in ids(order["plan_ids"]) }.maxOf { it.int("validity_days") }
            order["status"] = "PAID"
            order["expires_at"] = Instant.now().truncatedTo(ChronoUnit.SECONDS).plus(days.toLong(), ChronoUnit.DAYS).toString()
            carts.remove(u.id)
            transactions.remove(id)
            mapOf("msg" to "Payment successful.", "order_id" to id, "status" to "PAID")
        }
        get("/v1/order/receipt/{txnId}/") { (txnId) ->
            val u = user
            val order = state.orders.firstOrNull { it["order_id"] == txnId && it.int("user_id") == u.id && it["status"] == "PAID" }
                ?: throw HttpError(404, mapOf("detail" to "No receipt for this order."))
            mapOf("order_id" to txnId, "date_added" to shown(order["created_at"]), "email" to u.email, "phone_number" to u.phoneNumber, "status" to "Paid",
                "items" to plans().filter { it.int("id") in ids(order["plan_ids"]) }.map {
                    mapOf("item_full_name" to "${it.str("title")} (${it.str("expiry_display_value")})", "item_name" to it.str("title"), "price" to it.dbl("discounted_price"))
                },
                "amount_row" to amountRows(order.dbl("total_price"), order.dbl("coupon_discount"), order.dbl("wallet_amount")) +
                    mapOf("label" to "Amount paid", "amount" to order.dbl("amount_to_be_paid"), "type" to "plus"))
        }
        get("/v1/order/transaction_list/") {
            val u = user
            page(state.orders.filter { it.int("user_id") == u.id }.reversed().map {
                mapOf("order_id" to it["order_id"], "order_status" to it["status"], "amount_to_be_paid" to it.dbl("amount_to_be_paid"), "created_at" to shown(it["created_at"]))
            })
        }
        get("/v1/order/package_order_list/") {
            val u = user
            page(state.orders.filter { it.int("user_id") == u.id && it["status"] == "PAID" }.reversed().flatMap { orderSubscriptions(it, u) }
                .map { it - "id" - "isExpanded" })
        }
    }

    private fun plans() = shop.objs("plans")

    /** An instant as the app's date parser reads it (offset without colon, no fraction). */
    private fun shown(at: Any?) = at?.let { DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ").withZone(ZoneOffset.UTC).format(HomeRoutes.instant(it.toString())) }

    private fun ids(list: Any?) = (list as? List<*>).orEmpty().map { (it as Number).toInt() }

    private fun cartOf(u: User) = carts.getOrPut(u.id) { Cart() }

    private fun activeOrders(u: User) = state.orders.filter {
        it.int("user_id") == u.id && it["status"] == "PAID" && it["expires_at"]?.let { e -> Instant.parse(e.toString()).isAfter(Instant.now()) } == true
    }

    private fun walletLog(u: User) = shop.objs("wallet_transactions").filter { it.int("user_id") == u.id } + state.recorded("wallet").filter { it.int("user_id") == u.id }

    private fun orderSubscriptions(order: Map<String, Any?>, u: User) = plans().filter { it.int("id") in ids(order["plan_ids"]) }.map { plan ->
        mapOf("id" to plan.int("id"), "name" to plan.str("title"), "order_id" to order["order_id"], "has_receipt" to (order["status"] == "PAID"),
            "created_at" to shown(order["created_at"]), "expires_at" to shown(order["expires_at"]), "isExpanded" to false,
            "subscribed_subjects" to ids(plan["subject_ids"]).map { id ->
                mapOf("id" to id, "name" to (state.categories[id]?.str("name") ?: ""),
                    "is_added_to_dashboard" to (id in u.extraSubjects || state.categories[id]?.int("parent") == u.classCategory))
            })
    }

    private fun detail(categoryId: Int, chosen: Pair<Int, List<Int>?>?): Map<String, Any?> {
        val category = state.categories[categoryId] ?: throw HttpError(404, mapOf("detail" to "No such category."))
        val classId = if (category["kind"] == "board") state.children(categoryId).firstOrNull()?.int("id") ?: categoryId else categoryId
        val boardId = state.categories[classId]?.int("parent") ?: 0
        return mapOf(
            "top_level_categories" to state.categories.values.filter { it["parent"] == null }.map { mapOf("id" to it.int("id"), "text" to it.str("name")) },
            "class_level_categories" to state.children(boardId).map { mapOf("id" to it.int("id"), "text" to it.str("name")) },
            "subscriptions" to plans().filter { it.int("category_id") == classId }.map { plan ->
                val all = ids(plan["subject_ids"])
                val picked = chosen?.takeIf { it.first == plan.int("id") }?.second?.filter { it in all } ?: all
                val share = if (all.isEmpty()) 1.0 else picked.size.toDouble() / all.size
                mapOf("id" to plan.int("id"), "category_id" to classId, "category_name" to (state.categories[classId]?.str("name") ?: ""),
                    "title" to plan.str("title"), "description" to plan["description"], "is_featured" to (plan["is_featured"] == true),
                    "subjects" to all.map { id -> mapOf("id" to id, "name" to (state.categories[id]?.str("name") ?: ""), "stats" to stats(id)) },
                    "subject_ids" to picked, "expiry_start_date" to Instant.now().toString().take(10),
                    "expiry_end_date" to Instant.now().plus(plan.int("validity_days").toLong(), ChronoUnit.DAYS).toString().take(10),
                    "expiry_display_value" to plan.str("expiry_display_value"),
                    "price" to Math.round(plan.int("price") * share), "discounted_price" to Math.round(plan.int("discounted_price") * share),
                    "teaser" to plan["teaser"], "mobile_teaser" to plan["mobile_teaser"])
            },
            "selected_top_level_category_id" to boardId, "current_class_level" to classId, "current_top_level" to boardId,
            "teaser" to shop.str("teaser"),
        )
    }

    /** What a subscription unlocks in a subject: free and paid items per content type. */
    private fun stats(subjectId: Int) = seed.getValue("catalogue").objs("content_types").map { t ->
        val items = seed["content"]?.objs("items").orEmpty().filter { it.int("type") == t.int("id") && (it.int("category") == subjectId || state.categories[it.int("category")]?.int("parent") == subjectId) }
        mapOf("category" to subjectId, "content_type" to t.int("id"), "type" to t.int("data_type"), "text" to t.str("name"),
            "paid_item_count" to items.count { it["is_paid"] == true }, "free_item_count" to items.count { it["is_paid"] != true })
    }

    private class Totals(val total: Double, val couponValid: Boolean, val discount: Double, val wallet: Double, val toPay: Double)

    private fun totals(u: User, c: Cart): Totals {
        val total = plans().filter { it.int("id") in c.skus }.sumOf { it.dbl("discounted_price") }
        val coupon = shop.objs("coupons").firstOrNull { it.str("code") == c.coupon }
        val valid = coupon != null && coupon["valid"] == true && total >= coupon.dbl("min_total") && total > 0
        val discount = if (!valid) 0.0 else minOf(total, if (coupon!!.containsKey("percent")) Math.round(total * coupon.dbl("percent")) / 100.0 else coupon.dbl("amount"))
        val wallet = if (c.useWallet) minOf(u.walletBalance, total - discount) else 0.0
        return Totals(total, valid, discount, wallet, total - discount - wallet)
    }

    private fun amountRows(total: Double, discount: Double, wallet: Double) = listOf(
        mapOf("label" to "Total", "amount" to total, "type" to "plus"),
        mapOf("label" to "Coupon discount", "amount" to discount, "type" to "minus"),
        mapOf("label" to "Wallet", "amount" to wallet, "type" to "minus"),
    )

    private fun cart(u: User): Map<String, Any?> {
        val c = cartOf(u)
        val t = totals(u, c)
        val gstRate = shop.dbl("gst_percent")
        val gst = Math.round(t.toPay * gstRate / (100 + gstRate) * 100) / 100.0
        return mapOf("data" to linkedMapOf(
            "id" to u.id, "total_price" to t.total, "effective_price" to t.total - t.discount,
            "coupon" to mapOf("coupon" to c.coupon, "is_coupon_valid" to (c.coupon.isEmpty() || t.couponValid)),
            "cart_items" to plans().filter { it.int("id") in c.skus }.map {
                mapOf("id" to it.int("id"), "title" to it.str("title"), "description" to it.str("description"), "price" to it.dbl("discounted_price"))
            },
            "is_wallet_used" to c.useWallet, "wallet_balance" to u.walletBalance, "applied_wallet_amount" to t.wallet,
            "amount_to_be_paid" to t.toPay,
            "gst_details" to mapOf("is_gst_applied" to (gst > 0), "gst_label" to "GST ${gstRate.toInt()}% (included)", "gst_amount" to gst,
                "cgst" to Math.round(gst * 50) / 100.0, "sgst" to Math.round(gst * 50) / 100.0, "igst" to 0.0),
            "cart_meta" to mapOf("amount_row" to amountRows(t.total, t.discount, t.wallet),
                "payment_row" to listOf(mapOf("label" to "Amount to be paid", "amount" to t.toPay, "type" to "plus"))),
        ))
    }

    companion object {
        /** Whether [user] holds a paid, unexpired subscription covering [categoryId] (a subject or one of its chapters). */
        fun hasSubscription(state: State, user: User, categoryId: Int): Boolean {
            val subject = state.categories[categoryId]?.let { if (it["kind"] == "chapter") it.int("parent") else categoryId } ?: return false
            val plans = state.seed.getValue("shop").objs("plans")
            return state.orders.any { order ->
                order.int("user_id") == user.id && order["status"] == "PAID" &&
                    order["expires_at"]?.let { Instant.parse(it.toString()).isAfter(Instant.now()) } == true &&
                    plans.any { p -> (order["plan_ids"] as List<*>).any { (it as Number).toInt() == p.int("id") } && (p["subject_ids"] as List<*>).any { (it as Number).toInt() == subject } }
            }
        }
    }
}
