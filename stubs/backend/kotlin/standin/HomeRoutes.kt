// Stands for the backend's home endpoints (dashboard featured boxes, notifications, contact us and its
// inbox, refer & earn) and for the news blog host's WordPress posts list.
package standin

import java.text.SimpleDateFormat
import java.time.Instant
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class HomeRoutes(backend: Backend) : Routes(backend) {
    private val home get() = seed.getValue("home")
    /** Notification ids each user has marked read. */
    private val readNotifications = mutableMapOf<Int, MutableSet<Int>>()

    init {
        get("/v1/featured_box/filtered/") { user; home["featured_box"].obj() }
        get("/v1/notification/unread_count/") {
            val read = readNotifications[user.id].orEmpty()
            mapOf("unread_count" to home.objs("notifications").count { it.int("id") !in read })
        }
        get("/v1/notification/list/all/") {
            val u = user
            val page = query("page")?.toIntOrNull() ?: 1
            val all = home.objs("notifications")
            val shown = all.drop((page - 1) * PAGE).take(PAGE)
            if (query("mark_as_read") == "true") readNotifications.getOrPut(u.id) { mutableSetOf() } += shown.map { it.int("id") }
            mapOf("current_page" to page.toString(), "has_next" to (page * PAGE < all.size),
                "result" to shown.map { mapOf("actor" to it["actor"], "verb" to it["verb"], "timesince" to it["timesince"]) })
        }
        get("/v1/contact_us/contact-us-info/") { user; home["contact_us"].obj() }
        get("/v1/contact_us/messages/unread_count/") {
            val u = user
            mapOf("count" to home.objs("inbox").count { it.int("user_id") == u.id && it["read_at"] == null })
        }
        post("/v1/contact_us/message/") {
            val u = user
            val text = string("message")?.trim().orEmpty()
            if (text.isEmpty()) throw HttpError(400, mapOf("msg" to "Message can not be empty."))
            val message = mapOf("sent_at" to now(), "msg_from" to u.name, "read_at" to null, "msg_to" to "Support", "content" to text)
            state.record("messages", message + ("user_id" to u.id))
            message
        }
        post("/v1/user/referral-code/") {
            val u = user
            val code = "REF${u.id}"
            val r = home.getValue("referral") as Map<String, Any?>
            mapOf("data" to mapOf("referral_invite_msg" to r.str("invite").replace("{code}", code),
                "referral_share_msg" to r.str("share").replace("{code}", code)))
        }
    }

    /** `GET https://learning-portal.example/blog/wp-json/wp/v2/posts?page=N`, WordPress style (10 a page). */
    fun blogPosts(call: Call): Any {
        // Only page is read, so every page holds 10 posts; WordPress also takes per_page, from 1
        // to 100, with 10 as the default.
        val page = call.query("page")?.toIntOrNull() ?: 1
        val posts = home.objs("blog_posts")
        // With no posts at all this throws even for page 1, where WordPress answers with an empty
        // list; for a page below 1 WordPress gives rest_invalid_param, not this code.
        if (page < 1 || (page - 1) * PAGE >= posts.size) {
            throw HttpError(400, mapOf("code" to "rest_post_invalid_page_number", "message" to "The page number requested is larger than the number of pages available."))
        }
        return posts.drop((page - 1) * PAGE).take(PAGE).map { it.obj() }
    }

    companion object {
        const val PAGE = 10
        /** Now as the app parses dates ("yyyy-MM-dd'T'HH:mm:ssZ", e.g. +0000). */
        fun now(): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())

        /** A stored date, written by [now] or in the seed ("...Z"). */
        fun instant(at: String): Instant = OffsetDateTime.parse(at, DateTimeFormatterBuilder().append(DateTimeFormatter.ISO_LOCAL_DATE_TIME).appendPattern("XX").toFormatter()).toInstant()
    }
}
