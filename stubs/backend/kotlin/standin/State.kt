// Stands for the backend's database: the seed catalogue (stubs/backend/data/*.json) plus everything
// the app posts (users, tokens, verification codes "sent" by SMS, profile, subjects, answers, flags,
// reports, questions, challenges, messages, test attempts, carts, orders), kept in memory.
package standin

import java.io.File
import java.security.SecureRandom
import java.util.UUID

class User(
    val id: Int,
    var email: String?,
    var password: String?,
    var phoneNumber: String?,
    var firstName: String = "",
    var lastName: String = "",
    var userType: String = "",
    var classCategory: Int = -1,
    var newsletter: Boolean = false,
) {
    var fcmToken: String? = null
    var phoneVerified = phoneNumber != null
    /** Subjects of the user's class shown on the dashboard (null: all of them). */
    var selectedSubjects: MutableSet<Int>? = null
    val extraSubjects = linkedSetOf<Int>()
    val teacherSubjects = linkedSetOf<Int>()
    var walletBalance = 0.0
    var active = true
    val name get() = "$firstName $lastName".trim().ifEmpty { email ?: phoneNumber ?: "User $id" }
}

class Token(val value: String, val user: User, val expiresAt: Long)

class Sms(val phoneNumber: String, val code: String, val hash: String)

class State(val dataDir: File = findDataDir()) {
    /** Seed files by name without `.json`, e.g. `seed["catalogue"]`. */
    val seed: Map<String, Map<String, Any?>> = dataDir.listFiles { f -> f.name.endsWith(".json") }!!
        .associate { it.name.removeSuffix(".json") to (Json.parse(it.readText()) as Map<String, Any?>) }

    private val random = SecureRandom()
    val users = mutableListOf<User>()
    val tokens = mutableMapOf<String, Token>()
    /** Every code "sent" by SMS, oldest first (a test reads it as the user would read the SMS). */
    val smsSent = mutableListOf<Sms>()
    /** Seconds a new token lives. */
    var tokenLifetimeSeconds = 7 * 24 * 3600L
    /** What the app posted, by kind: "flags", "reports", "messages", "challenges", ... */
    val records = mutableMapOf<String, MutableList<Map<String, Any?>>>()
    /** Orders (seeded and placed); an order's plans count as subscriptions once it is PAID. */
    val orders: MutableList<MutableMap<String, Any?>> = seed["shop"]?.objs("orders")?.map { it.obj() }?.toMutableList() ?: mutableListOf()
    private var nextId = 5000

    init {
        for (u in seed.getValue("users").objs("users")) {
            users += User(u.int("id"), u["email"] as String?, u["password"] as String?, u["phone_number"] as String?,
                u.str("first_name"), u.str("last_name"), u.str("user_type"), u.int("user_class_category"), u["newsletter_subscribed"] == true).apply {
                walletBalance = u.dbl("wallet_balance")
                (u["teacher_subjects"] as? List<*>)?.forEach { teacherSubjects += (it as Number).toInt() }
                (u["extra_subjects"] as? List<*>)?.forEach { extraSubjects += (it as Number).toInt() }
            }
        }
    }

    fun newId() = ++nextId

    fun record(kind: String, value: Map<String, Any?>) { records.getOrPut(kind) { mutableListOf() } += value }

    fun recorded(kind: String): List<Map<String, Any?>> = synchronized(this) { records[kind].orEmpty().toList() }

    fun issueToken(user: User): Token {
        val token = Token(UUID.randomUUID().toString().replace("-", ""), user, System.currentTimeMillis() / 1000 + tokenLifetimeSeconds)
        tokens[token.value] = token
        return token
    }

    fun userByToken(token: String?): User? =
        tokens[token]?.takeIf { it.expiresAt > System.currentTimeMillis() / 1000 && it.user.active }?.user

    fun userByEmail(email: String?) = users.firstOrNull { it.active && email != null && it.email.equals(email.trim(), ignoreCase = true) }

    fun userByPhone(phone: String?) = users.firstOrNull { it.active && phone != null && it.phoneNumber == normalPhone(phone) }

    fun user(id: Int) = users.first { it.id == id }

    fun newUser(email: String?, password: String?, phone: String?) =
        User(newId(), email, password, phone?.let { normalPhone(it) }).also { users += it }

    fun normalPhone(phone: String) = phone.filter { it.isDigit() }.takeLast(10)

    /** "Sends" a fresh 6-digit code to [phone]. */
    fun sendSms(phone: String): Sms =
        Sms(normalPhone(phone), String.format("%06d", random.nextInt(1_000_000)), UUID.randomUUID().toString()).also { smsSent += it }

    fun lastSms(phone: String): Sms? = synchronized(this) { smsSent.lastOrNull { it.phoneNumber == normalPhone(phone) } }

    /** The catalogue's categories (root, classes, subjects, chapters) by id. */
    val categories: Map<Int, Map<String, Any?>> by lazy {
        seed.getValue("catalogue").objs("categories").associateBy { it.int("id") }
    }

    fun children(id: Int) = categories.values.filter { it["parent"] != null && it.int("parent") == id }

    /** A category and everything under it. */
    fun scope(id: Int): Set<Int> = setOf(id) + children(id).flatMap { scope(it.int("id")) }

    companion object {
        /** stubs/backend/data, found from the working directory upwards (or named by -Dstandin.data). */
        fun findDataDir(): File {
            System.getProperty("standin.data")?.let { return File(it) }
            var dir: File? = File(System.getProperty("user.dir")).absoluteFile
            while (dir != null) {
                val data = File(dir, "stubs/backend/data")
                if (data.isDirectory) return data
                dir = dir.parentFile
            }
            error("stubs/backend/data not found above ${System.getProperty("user.dir")}")
        }
    }
}
