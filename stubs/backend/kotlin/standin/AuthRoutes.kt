// Stands for the backend's sign-in, user and profile endpoints: phone sign-in with a code "sent" by
// SMS, e-mail sign-up and log-in, social log-in, token renewal, mobile number, password, FCM token,
// profile, class and subject choices (student, extra courses, teacher) and the category drop-downs.
package standin

class AuthRoutes(backend: Backend) : Routes(backend) {
    init {
        post("/v1/auth/signup/") {
            val phone = string("phone_number").orEmpty().let { state.normalPhone(it) }
            if (phone.length != 10) return@post mapOf("status" to "400", "errors" to "Enter a valid phone number.", "error" to "Enter a valid phone number.",
                "next_screen" to "", "phone_registered" to "false", "phone_code_hash" to "", "phone_number" to phone, "is_signup" to false)
            val existing = state.userByPhone(phone)
            val emailOnly = existing != null && existing.email != null && existing.password != null && bool("email_login_enabled")
            val sms = if (emailOnly) null else state.sendSms(phone)
            mapOf("status" to "200", "next_screen" to if (emailOnly) "LOGIN_EMAIL_SCREEN" else "VERIFY_PHONE_SCREEN",
                "phone_registered" to (existing != null).toString(), "phone_code_hash" to (sms?.hash ?: ""),
                "phone_number" to phone, "is_signup" to (existing == null), "error" to "", "errors" to "")
        }
        post("/v1/auth/resend_sms_code/") {
            val sms = state.sendSms(string("phone_number").orEmpty())
            mapOf("status" to "200", "phone_code_hash" to sms.hash)
        }
        post("/v1/auth/verify_phone/") {
            val phone = state.normalPhone(string("phone_number").orEmpty())
            val sms = state.lastSms(phone)
            if (sms == null || sms.hash != string("phone_code_hash") || sms.code != string("phone_code")) {
                return@post mapOf("status" to "401", "error" to "Invalid code.", "errors" to "Invalid code.", "show_referral_screen" to false)
            }
            state.smsSent.remove(sms)
            val user = state.userByPhone(phone) ?: state.newUser(null, null, phone)
            user.phoneVerified = true
            val token = state.issueToken(user)
            linkedMapOf<String, Any?>("status" to "200", "show_referral_screen" to (user.classCategory == -1)).apply {
                putAll(session(user, token).mapValues { (k, v) -> if (k == "user_id" || k == "user_class_category") v.toString() else v })
            }
        }
        post("/v1/auth/signup/email/") {
            val email = string("email")?.trim().orEmpty()
            val password = string("password").orEmpty()
            when {
                !Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email) -> throw HttpError(400, mapOf("msg" to listOf("Enter a valid email address.")))
                state.userByEmail(email) != null -> throw HttpError(400, mapOf("msg" to listOf("A user with this email already exists.")))
                password.length < 6 -> throw HttpError(400, mapOf("msg" to listOf("Password must be at least 6 characters.")))
                password != string("confirm_password") -> throw HttpError(400, mapOf("msg" to listOf("Passwords do not match.")))
            }
            val user = state.newUser(email, password, null)
            val token = state.issueToken(user)
            mapOf("data" to mapOf("email" to email, "token" to token.value, "expires_at" to token.expiresAt,
                "user_id" to user.id, "show_referral_screen" to true))
        }
        post("/v1/auth/signin/email/") {
            val user = state.userByEmail(string("email"))
            if (user == null || user.password == null || user.password != string("password")) {
                throw HttpError(400, mapOf("msg" to listOf("Unable to log in with provided credentials.")))
            }
            mapOf("data" to session(user, state.issueToken(user)))
        }
        post("/v1/auth/social/mobile/") {
            // The sign-in service's answer is taken as given: the token names the account (e-mail or id)
            val provider = string("provider").orEmpty()
            val subject = (string("JwtToken")?.takeIf { it.isNotBlank() } ?: string("token")).orEmpty()
            if (subject.isBlank() || provider !in setOf("google", "facebook")) throw HttpError(400, mapOf("msg" to "Invalid social token."))
            val email = claim(subject, "email") ?: if ('@' in subject) subject else "$provider-${subject.hashCode().toUInt()}@social.example"
            val existing = state.userByEmail(email)
            val user = existing ?: state.newUser(email, null, null)
            mapOf("data" to session(user, state.issueToken(user)) + mapOf("is_signup" to (existing == null)))
        }
        post("/v1/auth/renew-token/") {
            val old = state.tokens[string("token")]
            if (old == null || old.user.id != int("user_id") || !old.user.active) throw HttpError(401, mapOf("detail" to "Invalid token."))
            // the old token stays valid until its own expiry: calls made at the same time may still carry it
            val token = state.issueToken(old.user)
            mapOf("data" to mapOf("token" to token.value, "expires_at" to token.expiresAt))
        }
        post("/v1/auth/deactivate/user/") {
            val u = user
            u.active = false
            state.tokens.values.removeIf { it.user == u }
            Unit
        }
        post("/v1/user/add_mobile/") {
            val u = user
            val phone = state.normalPhone(string("phone_number").orEmpty())
            if (phone.length != 10) throw HttpError(400, mapOf("msg" to "Enter a valid phone number."))
            if (state.userByPhone(phone).let { it != null && it != u }) throw HttpError(400, mapOf("msg" to "This phone number is already registered."))
            state.sendSms(phone)
            mapOf("phone_number" to phone, "status" to 200, "newsletter_subscribed" to bool("newsletter_subscribed"))
        }
        post("/v1/user/resend_sms_code/") {
            user
            val phone = state.normalPhone(string("phone_number").orEmpty())
            state.sendSms(phone)
            mapOf("phone_number" to phone, "status" to 200, "newsletter_subscribed" to bool("newsletter_subscribed"))
        }
        post("/v1/user/verify_mobile/") {
            val u = user
            val phone = state.normalPhone(string("phone_number").orEmpty())
            val sms = state.lastSms(phone)
            if (sms == null || sms.code != string("otp")) throw HttpError(400, mapOf("msg" to "Invalid verification code."))
            state.smsSent.remove(sms)
            u.phoneNumber = phone
            u.phoneVerified = true
            u.newsletter = bool("newsletter_subscribed")
            mapOf("msg" to "Mobile number verified successfully")
        }
        post("/v1/user/change-password/") {
            val u = user
            val old = string("old_password") ?: string("current_password")
            val new = string("new_password") ?: string("password")
            val confirm = string("confirm_password") ?: string("new_password2") ?: new
            when {
                u.password != null && old != u.password -> throw HttpError(400, mapOf("msg" to "Current password is incorrect."))
                new == null || new.length < 6 -> throw HttpError(400, mapOf("msg" to "Password must be at least 6 characters."))
                new != confirm -> throw HttpError(400, mapOf("msg" to "Passwords do not match."))
            }
            u.password = new
            mapOf("msg" to "Password changed successfully.", "message" to "Password changed successfully.")
        }
        post("/v1/user/notification/update_token/") {
            user.fcmToken = (string("fcm_token") ?: string("token")).orEmpty()
            Unit
        }
        get("/v1/user/me/") { profile(user) }
        post("/v1/user/me/") {
            val u = user
            string("first_name")?.let { u.firstName = it.trim() }
            string("last_name")?.let { u.lastName = it.trim() }
            string("user_type")?.let { u.userType = it }
            if (field("newsletter_subscribed") != null) u.newsletter = bool("newsletter_subscribed")
            int("user_class_category")?.let {
                if (it !in state.categories) throw HttpError(400, mapOf("msg" to "Unknown class."))
                if (it != u.classCategory) u.selectedSubjects = null
                u.classCategory = it
            }
            if (u.firstName.isBlank()) throw HttpError(400, mapOf("msg" to "First name is required."))
            profile(u)
        }

        // Class cards on the dashboard: the student's class and each extra course's class
        get("/v1/user/student_subjects/") {
            val u = user
            val own = subjectsOf(u.classCategory).filter { u.selectedSubjects?.contains(it.int("id")) ?: true }
            listOfNotNull(state.categories[u.classCategory]?.let { classCard(it, own, false) }) + classCards(u.extraSubjects, true)
        }
        get("/v1/user/selected_subjects/{id}/") { (id) ->
            val u = user
            subjectsOf(id.toInt()).map {
                mapOf("id" to it.int("id"), "text" to it.str("name"), "checked" to (u.selectedSubjects?.contains(it.int("id")) ?: true),
                    "has_subscribed" to ShopRoutes.hasSubscription(state, u, it.int("id")))
            }
        }
        post("/v1/user/selected_subjects/") {
            val u = user
            val chosen = (body as? List<*>).orEmpty().filterIsInstance<Map<String, Any?>>()
            if (chosen.none { it["checked"] == true }) throw HttpError(400, mapOf("msg" to "Select at least one subject."))
            u.selectedSubjects = chosen.filter { it["checked"] == true }.map { it.int("id") }.toMutableSet()
            mapOf("msg" to "Subjects updated.")
        }
        get("/v1/category/all/") {
            // Read signed in (extra courses) and plain (profile form), so no token is required
            mapOf("categories" to roots().map { root ->
                mapOf("id" to root.int("id"), "name" to root.str("name"),
                    "children" to state.children(root.int("id")).map { mapOf("id" to it.int("id"), "name" to it.str("name")) })
            })
        }
        get("/v1/category/extra-cat/{id}/") { (id) ->
            val u = user
            mapOf("categories" to subjectsOf(id.toInt()).map {
                val on = it.int("id") in u.extraSubjects
                mapOf("id" to it.int("id"), "name" to it.str("name"), "is_selected" to on, "initial_is_selected" to on, "status" to 0)
            })
        }
        post("/v1/user/save_extra_subjects/") {
            val u = user
            for (s in (field("subjects") as? List<*>).orEmpty().filterIsInstance<Map<String, Any?>>()) {
                val id = s.int("id")
                if (id !in state.categories) throw HttpError(400, mapOf("msg" to "Unknown subject $id."))
                val on = if (s.containsKey("status") && s.int("status") != 0) s.int("status") > 0 else s["is_selected"] == true
                if (on) u.extraSubjects += id else u.extraSubjects -= id
            }
            emptyMap<String, Any?>()
        }
        post("/v1/user/remove_extra_subjects/") {
            val u = user
            val classId = int("classId") ?: 0
            u.extraSubjects.removeAll { it == classId || state.categories[it]?.int("parent") == classId }
            emptyMap<String, Any?>()
        }
        get("/v1/user/teacher_subjects/") {
            classCards(user.teacherSubjects, false)
        }
        get("/v1/user/teacher_selected_subjects/") { teacherSelected(user) }
        post("/v1/user/teacher_selected_subjects/") {
            val u = user
            val id = int("id") ?: throw HttpError(400, mapOf("msg" to "Subject id is required."))
            if (state.categories[id]?.get("kind") != "subject") throw HttpError(400, mapOf("msg" to "Unknown subject."))
            when (string("action")) {
                "delete", "remove" -> u.teacherSubjects -= id
                else -> u.teacherSubjects += id
            }
            teacherSelected(u)
        }
        get("/v1/category/dropdown/") { roots().map { mapOf("id" to it.int("id"), "name" to it.str("name")) } }
        get("/v1/category/dropdown/{id}/") { (id) ->
            val c = state.categories[id.toInt()] ?: throw HttpError(404, mapOf("detail" to "Not found."))
            mapOf("id" to c.int("id"), "name" to c.str("name"),
                "children" to state.children(c.int("id")).map { mapOf("id" to it.int("id"), "name" to it.str("name")) })
        }
    }

    /** A claim of a JWT (such as a Google ID token): the payload is base64url JSON. */
    private fun claim(jwt: String, name: String): String? = jwt.split('.').takeIf { it.size == 3 }?.let {
        runCatching { (Json.parse(String(java.util.Base64.getUrlDecoder().decode(it[1]))) as Map<*, *>)[name] as? String }.getOrNull()
    }

    private fun roots() = state.categories.values.filter { it["parent"] == null }

    fun subjectsOf(classId: Int) = state.children(classId).filter { it["kind"] == "subject" }

    /** The fields the app stores after any log-in (LoginWithEmailResponse / SocialAuthResponse data). */
    fun session(user: User, token: Token): Map<String, Any?> = linkedMapOf(
        "user_id" to user.id, "token" to token.value, "expires_at" to token.expiresAt, "email" to (user.email ?: ""),
        "first_name" to user.firstName, "last_name" to user.lastName, "user_type" to user.userType,
        "user_class" to (state.categories[user.classCategory]?.str("name") ?: ""),
        "user_class_category" to user.classCategory, "newsletter_subscribed" to user.newsletter,
        "show_referral_screen" to (user.classCategory == -1),
    )

    private fun profile(u: User) = mapOf(
        "first_name" to u.firstName, "last_name" to u.lastName, "user_class_category" to u.classCategory,
        "user_class_category_name" to (state.categories[u.classCategory]?.str("full_name") ?: ""),
        "user_type_id" to u.userType, "newsletter_subscribed" to u.newsletter,
        "delete_message" to seed.getValue("users").str("delete_message"),
    )

    /** One dashboard card per class of [subjectIds], each holding those subjects. */
    private fun classCards(subjectIds: Collection<Int>, extra: Boolean) =
        subjectIds.mapNotNull { state.categories[it] }.groupBy { it.int("parent") }
            .mapNotNull { (classId, subjects) -> state.categories[classId]?.let { classCard(it, subjects, extra) } }

    /** A dashboard card for a class: the user's [subjects] in it, the content types and test modules they have. */
    private fun classCard(c: Map<String, Any?>, subjects: List<Map<String, Any?>>, extra: Boolean): Map<String, Any?> {
        val types = seed.getValue("catalogue").objs("content_types")
        fun any(flag: String) = subjects.any { it[flag] == true }
        return linkedMapOf(
            "id" to c.int("id"), "name" to c.str("name"), "full_name" to c.str("full_name"),
            "children" to subjects.map { mapOf("id" to it.int("id"), "name" to it.str("name"), "mobile_logo2" to it.str("mobile_logo2")) },
            "resources" to types.filter { t -> subjects.any { s -> (s["content_types"] as? List<*>)?.any { (it as Number).toInt() == t.int("id") } ?: true } },
            "has_test_series" to any("has_test_series"), "show_test_series" to any("has_test_series"),
            "show_challenge" to any("show_challenge"), "has_mock_quiz" to any("has_mock_quiz"),
            "is_extra_subject" to extra,
        )
    }

    private fun teacherSelected(u: User) = u.teacherSubjects.mapNotNull { state.categories[it] }.groupBy { it.int("parent") }.map { (classId, subjects) ->
        mapOf("id" to classId, "full_name" to (state.categories[classId]?.str("full_name") ?: ""),
            "children" to subjects.map { mapOf("id" to it.int("id"), "name" to it.str("name")) })
    }
}
