// Stands for the backend's homework help: question lists (all, by subject, mine), asking, answering,
// thanking an answer, and flagging a question or an answer for moderation.
package standin

class HomeworkRoutes(backend: Backend) : Routes(backend) {
    private val homework get() = seed.getValue("homework")
    private val questions: MutableList<MutableMap<String, Any?>> by lazy { homework.objs("questions").map { it.obj() }.toMutableList() }
    /** (user id, object type, object id) of every flag. */
    private val flags = mutableSetOf<Triple<Int, String, Int>>()

    init {
        get("/v1/help/questions/student/") {
            val u = user
            val subject = query("category_id")?.toIntOrNull()
            list(u, questions.filter { subject == null || it.int("category") == subject }, "All questions")
        }
        get("/v1/help/questions/me/") { val u = user; list(u, questions.filter { it.int("user_id") == u.id }, "My questions") }
        post("/v1/help/questions/search/") {
            val u = user
            val subject = int("category_id")
            list(u, questions.filter { (subject == null || it.int("category") == subject) && (!bool("show_only_unanswered") || it.objs("answers").isEmpty()) }, "Search")
        }
        post("/v1/help/questions/") {
            val u = user
            val text = string("text")?.trim().orEmpty()
            val subject = int("category") ?: 0
            if (!u.phoneVerified) throw HttpError(400, mapOf("msg" to "Verify your mobile number to ask a question."))
            if (text.length < 10) throw HttpError(400, mapOf("msg" to "Write your question in at least 10 characters."))
            if (state.categories[subject]?.get("kind") != "subject") throw HttpError(400, mapOf("msg" to "Choose a subject."))
            val q = linkedMapOf<String, Any?>("id" to state.newId(), "user_id" to u.id, "category" to subject, "text" to text,
                "updated_at" to HomeRoutes.now(), "answers" to mutableListOf<Any?>())
            questions.add(0, q)
            state.record("questions", q)
            mapOf("id" to q["id"])
        }
        post("/v1/help/answers/") {
            val u = user
            val q = question(int("question") ?: 0)
            val text = string("text")?.trim().orEmpty()
            if (text.isEmpty()) throw HttpError(400, mapOf("msg" to "Write an answer."))
            val a = linkedMapOf<String, Any?>("id" to state.newId(), "user_id" to u.id, "text" to text, "updated_at" to HomeRoutes.now(),
                "is_verified" to false, "thanks" to mutableListOf<Any?>())
            @Suppress("UNCHECKED_CAST") (q["answers"] as MutableList<Any?>) += a
            q["updated_at"] = a["updated_at"]
            state.record("answers", a + ("question" to q["id"]))
            mapOf("id" to a["id"])
        }
        post("/v1/help/answers/{id}/thanks/") { (id) ->
            val u = user
            val a = questions.flatMap { it.objs("answers") }.firstOrNull { it.int("id") == id.toInt() } ?: throw HttpError(404, mapOf("msg" to "No such answer."))
            if (a.int("user_id") == u.id) throw HttpError(400, mapOf("msg" to "You can not thank your own answer."))
            @Suppress("UNCHECKED_CAST") val thanks = a["thanks"] as MutableList<Any?>
            if (thanks.none { (it as Number).toInt() == u.id }) thanks += u.id.toDouble()
            state.record("thanks", mapOf("user_id" to u.id, "answer" to id.toInt()))
            mapOf("id" to id.toInt(), "thanks_count" to thanks.size)
        }
        post("/v1/content-moderation/flag/") {
            val u = user
            val type = string("object_type").orEmpty()
            val id = int("object_id") ?: 0
            val exists = when (type) {
                "question" -> questions.any { it.int("id") == id }
                "answer" -> questions.flatMap { it.objs("answers") }.any { it.int("id") == id }
                else -> false
            }
            if (!exists) throw HttpError(400, mapOf("msg" to "Nothing to flag."))
            if (flags.add(Triple(u.id, type, id))) state.record("flags", mapOf("user_id" to u.id, "object_type" to type, "object_id" to id))
            emptyMap<String, Any?>()
        }
    }

    private fun question(id: Int) = questions.firstOrNull { it.int("id") == id } ?: throw HttpError(404, mapOf("msg" to "No such question."))

    private fun Call.list(u: User, qs: List<Map<String, Any?>>, name: String): Map<String, Any?> {
        val subjects = (state.children(u.classCategory) + u.extraSubjects.mapNotNull { state.categories[it] }).filter { it["kind"] == "subject" }
        val selected = query("category_id")?.toIntOrNull()
        return page(qs.map { q ->
            val c = state.categories[q.int("category")]
            val answers = q.objs("answers")
            mapOf("id" to q.int("id"), "text" to q.str("text"), "category" to q.int("category"), "category_name" to (c?.str("name") ?: ""),
                "category_full_name" to (c?.str("full_name") ?: ""), "category_full_url" to "https://${Backend.API_HOST}/help/${q.int("category")}/",
                "user_id" to q.int("user_id"), "user_name" to state.user(q.int("user_id")).name, "updated_at" to q.str("updated_at"),
                "is_flagged" to (Triple(u.id, "question", q.int("id")) in flags),
                "verified_answer" to answers.firstOrNull { it["is_verified"] == true }?.int("id"),
                "answers" to answers.map { a ->
                    val thanks = (a["thanks"] as List<*>).map { (it as Number).toInt() }
                    mapOf("id" to a.int("id"), "question" to q.int("id"), "text" to a.str("text"), "user_id" to a.int("user_id"),
                        "user_name" to state.user(a.int("user_id")).name, "updated_at" to a.str("updated_at"), "is_verified" to (a["is_verified"] == true),
                        "thanks_count" to thanks.size, "has_thanked" to (u.id in thanks), "is_flagged" to (Triple(u.id, "answer", a.int("id")) in flags),
                        "comments" to emptyList<Any>())
                })
        }) + mapOf("current_page_name" to name, "has_phone_number" to u.phoneVerified, "more_info" to homework["more_info"],
            "subjects" to subjects.map { mapOf("id" to it.int("id"), "name" to it.str("name"), "isSelected" to (it.int("id") == selected)) })
    }
}
