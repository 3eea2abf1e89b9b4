// Stands for the backend's tests: online tests, mock tests, test series (take, submit, result,
// leaderboard), practice questions, challenges between users, report cards and question reports.
// Every submission is scored here from the seed's answer key (stubs/backend/data/tests.json).
package standin

import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale
import java.util.UUID

class TestRoutes(backend: Backend) : Routes(backend) {
    private val tests get() = seed.getValue("tests")

    /** One scored submission of a paper or a challenge. */
    class Attempt(val user: User, val key: String, val answers: Map<Int, Answer>, val timeTaken: Int, val correct: Int, val incorrect: Int,
                  val notAnswered: Int, val marks: Double, val maxMarks: Double, val at: String = HomeRoutes.now()) {
        val percent get() = if (maxMarks > 0) Math.round(marks / maxMarks * 10000) / 100.0 else 0.0
    }

    class Answer(val selected: List<Int>, val text: String, val time: Int, val attempted: Boolean, val correct: Boolean)

    val attempts = mutableListOf<Attempt>()
    /** Practice answers: user id to (question id to correct). */
    private val practice = mutableMapOf<Int, MutableMap<Int, Boolean>>()
    private val challenges: MutableList<MutableMap<String, Any?>> by lazy { tests.objs("challenges").map { it.obj() }.toMutableList() }
    /** Challenges each user has accepted (user id to uuids), starting from the seed's accepted_by. */
    private val accepted: MutableMap<Int, MutableSet<String>> by lazy {
        mutableMapOf<Int, MutableSet<String>>().also { m ->
            challenges.forEach { c -> (c["accepted_by"] as? List<*>)?.forEach { m.getOrPut((it as Number).toInt()) { linkedSetOf() } += c.str("uuid") } }
        }
    }

    init {
        // Online tests
        get("/v1/category/{categoryId}/") { (id) ->
            val u = user
            val c = category(id.toInt())
            val papers = papers("online").filter { p -> p.int("category") == c.int("id") || parentOf(p.int("category")) == c.int("id") }
            fun item(p: Map<String, Any?>) = mapOf("id" to p.int("id"), "title" to p.str("name"), "testpaper" to p.str("name"), "category" to p.int("category"),
                "price" to 0, "is_paid" to (p["is_paid"] == true), "user_paid" to ShopRoutes.hasSubscription(state, u, p.int("category")),
                "has_attempted" to (last(u, "paper:${p.int("id")}") != null), "is_published" to true)
            mapOf("id" to c.str("id"), "name" to c.str("name"), "full_name" to c.str("full_name"), "status" to "success",
                "is_subject" to (c["kind"] == "subject"), "is_chapter" to (c["kind"] == "chapter"),
                "testpapers" to papers.filter { it["is_paid"] != true }.map(::item), "testpapers_paid" to papers.filter { it["is_paid"] == true }.map(::item),
                "categories" to state.children(c.int("id")).map { mapOf("id" to it.int("id"), "name" to it.str("name"), "parent" to c.int("id"),
                    "weight" to it.int("weight"), "mobile_logo" to it.str("mobile_logo2"), "web_logo" to it.str("mobile_logo2")) },
                "related_products" to emptyList<Any>())
        }
        get("/v1/quiz/testpaper/{testpaperId}/") { (id) -> takeTest(openPaper(user, id.toInt(), "online")) }
        post("/v1/quiz/testpaper/submit/") {
            val u = user
            val paper = openPaper(u, int("testPaperID") ?: 0, "online")
            attempts += score(u, "paper:${paper.int("id")}", paper, body)
            mapOf("testpaper_id" to paper.int("id"))
        }
        get("/v1/quiz/testpaper/attempt/{testpaperId}/") { (id) ->
            val u = user
            val paper = paper(id.toInt())
            val a = last(u, "paper:$id") ?: throw HttpError(404, mapOf("msg" to "You have not attempted this test."))
            mapOf("testPaperID" to paper.int("id"), "testPaperName" to paper.str("name"), "category" to paper.int("category"),
                "category_full_name" to category(paper.int("category")).str("full_name"), "noOfQuestions" to questions(paper).size,
                "correctAnswered" to a.correct, "incorrectAnswered" to a.incorrect, "notAnswered" to a.notAnswered,
                "sections" to sections(paper).map { s -> mapOf("questions" to s.objs("questions").map { q ->
                    val x = a.answers[q.int("id")]
                    mapOf("time_taken" to (x?.time ?: 0), "questionID" to q.int("id"), "question" to q.str("question"), "commonQuestion" to "",
                        "explanation" to q.str("explanation"), "options" to q.objs("options").map { o ->
                            mapOf("optionID" to o.int("id"), "option" to o.str("option"), "isCorrectOption" to if (o["correct"] == true) "1" else "0",
                                "selected" to if (x?.selected?.contains(o.int("id")) == true) "1" else "0") })
                }) })
        }

        // Mock tests
        get("/v1/mock-test/cat/{id}/") { (id) ->
            user
            val c = category(id.toInt())
            mapOf("category_id" to c.int("id"), "category_name" to c.str("name"), "category_full_name" to c.str("full_name"),
                "data" to tests.objs("mock_quizzes").filter { it.int("category") in state.scope(c.int("id")) }.map { mapOf("id" to it.int("id"), "name" to it.str("name"), "is_published" to true) })
        }
        get("/v1/mock-test/category/{categoryId}/") { (id) ->
            val u = user
            // A mock test is a node under its category: its own id lists only its papers.
            val quiz = tests.objs("mock_quizzes").firstOrNull { it.int("id") == id.toInt() }
            val c = category(quiz?.int("category") ?: id.toInt())
            mapOf("id" to c.int("id"), "name" to c.str("name"), "category_full_name" to c.str("full_name"),
                "data" to papers("mock").filter { if (quiz != null) it.int("quiz") == quiz.int("id") else it.int("category") in state.scope(c.int("id")) }
                    .map { mockItem(u, it) })
        }
        get("/v1/mock-test/{testId}/") { (id) ->
            val u = user
            val quiz = tests.objs("mock_quizzes").firstOrNull { it.int("id") == id.toInt() } ?: throw HttpError(404, mapOf("detail" to "Not found."))
            val c = category(quiz.int("category"))
            mapOf("id" to quiz.int("id"), "name" to quiz.str("name"), "category_id" to c.int("id"), "category_full_name" to c.str("full_name"),
                "data" to papers("mock").filter { it.int("quiz") == quiz.int("id") }.map { mockItem(u, it) })
        }
        get("/v1/mock-test/testpaper/{id}/") { (id) ->
            user
            val p = paper(id.toInt(), "mock")
            mapOf("id" to p.int("id"), "name" to p.str("name"), "instruction" to p.str("instruction"), "category_id" to p.int("category"),
                "is_paid" to (p["is_paid"] == true), "is_published" to true, "mock_quiz_id" to p.int("quiz"))
        }
        post("/v1/mock-test/testpaper/{id}/start/") { (id) -> takeTest(openPaper(user, id.toInt(), "mock")) }
        post("/v1/mock-test/testpaper/submit/") {
            val u = user
            val paper = openPaper(u, int("testPaperID") ?: 0, "mock")
            attempts += score(u, "paper:${paper.int("id")}", paper, body)
            mapOf("msg" to "Test submitted successfully.")
        }
        get("/v1/mock-test/testpaper/{testpaperId}/result/") { (id) -> result(user, paper(id.toInt(), "mock")) }

        // Test series
        get("/v1/test-series/cat/{id}/") { (id) ->
            user
            val c = category(id.toInt())
            mapOf("category_full_name" to c.str("full_name"),
                "data" to tests.objs("test_series").filter { it.int("category") in state.scope(c.int("id")) }.map { mapOf("id" to it.int("id"), "name" to it.str("name")) })
        }
        for (tab in listOf("upcoming", "attempted", "past")) get("/v1/test-series/cat/{id}/$tab/") { (id) ->
            val u = user
            // A test series is a node under its category, as a mock test is.
            val series = tests.objs("test_series").firstOrNull { it.int("id") == id.toInt() }
            val c = category(series?.int("category") ?: id.toInt())
            val now = Instant.now()
            val list = papers("series").filter { if (series != null) it.int("series") == series.int("id") else it.int("category") in state.scope(c.int("id")) }.filter {
                when (tab) {
                    "upcoming" -> Instant.parse(it.str("validity_end_date")).isAfter(now)
                    "attempted" -> last(u, "paper:${it.int("id")}") != null
                    else -> Instant.parse(it.str("validity_end_date")).isBefore(now)
                }
            }
            linkedMapOf<String, Any?>("id" to c.int("id"), "category_id" to c.int("id"), "name" to c.str("name"), "category_name" to c.str("name"),
                "category_full_name" to c.str("full_name"), "current_page_name" to tab).apply { putAll(page(list.map { seriesItem(u, it) })) }
        }
        get("/v1/test-series/{id}/") { (id) ->
            val u = user
            val series = tests.objs("test_series").firstOrNull { it.int("id") == id.toInt() } ?: throw HttpError(404, mapOf("detail" to "Not found."))
            mapOf("id" to series.int("id"), "name" to series.str("name"), "category_full_name" to category(series.int("category")).str("full_name"),
                "results" to papers("series").filter { it.int("series") == series.int("id") }.map { seriesItem(u, it) })
        }
        get("/v1/test-series/testpaper/{id}/") { (id) ->
            val u = user
            val item = seriesItem(u, paper(id.toInt(), "series"))
            item.filterKeys { it in setOf("id", "name", "instruction", "is_published", "can_show_result", "validity_start_date", "validity_end_date") } +
                ("has_phone_number" to u.phoneVerified)
        }
        post("/v1/test-series/testpaper/{id}/start/") { (id) ->
            val u = user
            val p = openPaper(u, id.toInt(), "series")
            if (!u.phoneVerified) throw HttpError(400, mapOf("msg" to "Verify your mobile number to take this test."))
            if (seriesItem(u, p)["can_take_test"] != true) throw HttpError(400, mapOf("msg" to "This test can not be taken now."))
            takeTest(p) + ("section_enabled" to bool("section_enabled"))
        }
        post("/v1/test-series/testpaper/submit/") {
            val u = user
            val paper = openPaper(u, int("testPaperID") ?: 0, "series")
            if (last(u, "paper:${paper.int("id")}") != null) throw HttpError(400, mapOf("msg" to "You have already submitted this test."))
            attempts += score(u, "paper:${paper.int("id")}", paper, body)
            mapOf("msg" to "Test submitted successfully.")
        }
        get("/v1/test-series/testpaper/{id}/result/") { (id) -> result(user, paper(id.toInt(), "series")) }
        get("/v1/test-series/testpaper/{id}/leaderboard/") { (id) ->
            val u = user
            val board = board("paper:$id", id.toInt())
            val mine = board.indexOfFirst { it["user_id"] == u.id }
            mapOf("name" to u.name, "has_attempted" to (mine >= 0), "rank" to mine + 1,
                "score" to if (mine >= 0) board[mine].str("score") else "", "time_taken" to if (mine >= 0) board[mine].int("time_taken") else 0,
                "results" to board.map { it - "user_id" })
        }

        // Practice
        get("/v1/practice/topics-q-attempt-data/{category_id}/") { (id) ->
            val u = user
            val subject = category(id.toInt())
            val done = practice[u.id].orEmpty()
            val all = practiceQuestions(subject.int("id"))
            val chapters = state.children(subject.int("id")).map { ch ->
                val topics = tests.getValue("practice").let { it as Map<String, Any?> }.objs("topics").filter { it.int("chapter") == ch.int("id") }.map { t ->
                    val qs = all.filter { it.int("topic") == t.int("id") }
                    stats(t.int("id"), t.str("name"), qs, done)
                }
                stats(ch.int("id"), ch.str("name"), all.filter { topicChapter(it.int("topic")) == ch.int("id") }, done) +
                    mapOf("topics" to topics, "is_free_in_learn8" to (ch["is_free"] == true))
            }
            val attempted = all.count { it.int("id") in done }
            mapOf("total_questions" to all.size, "attempted_questions" to attempted, "questions_left" to all.size - attempted,
                "attempted_percentage" to if (all.isEmpty()) 0.0 else Math.round(attempted * 10000.0 / all.size) / 100.0,
                "has_subscription" to ShopRoutes.hasSubscription(state, u, subject.int("id")), "chapters" to chapters)
        }
        get("/v1/practice/question/category/{id}/paginate/") { (id) ->
            val u = user
            val c = category(id.toInt())
            val open = c["kind"] != "chapter" || c["is_free"] == true || ShopRoutes.hasSubscription(state, u, c.int("id"))
            val topic = query("topic_id")?.toIntOrNull()
            val qs = practiceQuestions(c.int("id")).filter { topic == null || it.int("topic") == topic }
            val page = page(if (open) qs.map { q ->
                mapOf("id" to q.int("id"), "question" to q.str("question"), "difficulty_label" to q.str("difficulty_label"),
                    "options" to q.objs("options").map { mapOf("id" to it.int("id"), "option" to it.str("option")) })
            } else emptyList(), 5)
            mapOf("category_id" to c.int("id"), "category_name" to c.str("name"), "category_full_name" to c.str("full_name"),
                "has_subscription" to ShopRoutes.hasSubscription(state, u, c.int("id")), "is_paid_item" to !open,
                "total_questions" to qs.size, "data" to page["results"], "next" to page["next"])
        }
        post("/v1/practice/attempted/") {
            val u = user
            val q = allPracticeQuestions().firstOrNull { it.int("id") == int("question") } ?: throw HttpError(404, mapOf("msg" to "No such question."))
            val right = q.objs("options").first { it["correct"] == true }.int("id")
            val chosen = int("option") ?: 0
            practice.getOrPut(u.id) { mutableMapOf() }[q.int("id")] = chosen == right
            mapOf("correct_option" to right, "option_selected" to chosen, "is_correct" to (chosen == right), "explanation" to q.str("explanation"))
        }

        // Challenges
        get("/v1/challenge/challenge_data/") {
            val u = user
            fun block(list: List<Map<String, Any?>>) = page(list.map { challengeItem(u, it) }, 5)
            mapOf("categories" to (state.children(u.classCategory) + u.extraSubjects.mapNotNull { state.categories[it] })
                .filter { it["show_challenge"] == true }.mapNotNull { state.categories[it.int("parent")] }.distinct()
                .map { mapOf("id" to it.int("id"), "name" to it.str("name"), "text" to it.str("name")) },
                "by_me" to block(challenges.filter { it.int("created_by") == u.id }),
                "to_me" to block(challenges.filter { it.str("uuid") in accepted[u.id].orEmpty() }))
        }
        post("/v1/challenge/create_challenge/") {
            val u = user
            val subject = category(int("category_id") ?: 0)
            val name = string("challenge_name")?.trim().orEmpty()
            if (name.isEmpty()) throw HttpError(400, mapOf("msg" to "Give the challenge a name."))
            val pool = papers(null).filter { it.int("category") == subject.int("id") || parentOf(it.int("category")) == subject.int("id") }
                .flatMap { questions(it) }.filter { it.int("type") == 1 }
            if (pool.isEmpty()) throw HttpError(400, mapOf("msg" to "No questions for this subject yet."))
            val challenge = linkedMapOf<String, Any?>("uuid" to UUID.randomUUID().toString(), "code" to code(), "challenge_name" to name,
                "category" to subject.int("id"), "created_by" to u.id, "questions" to pool.take(5).map { it.int("id") }, "duration" to 5,
                "created_at" to HomeRoutes.now(), "validity_days" to 7)
            challenges += challenge
            state.record("challenges", challenge)
            Unit
        }
        post("/v1/challenge/accept_challenge/") {
            val u = user
            val c = challenges.firstOrNull { it.str("code").equals(string("code")?.trim(), ignoreCase = true) }
                ?: throw HttpError(400, mapOf("msg" to "Invalid challenge code."))
            if (c.int("created_by") == u.id) throw HttpError(400, mapOf("msg" to "This is your own challenge."))
            accepted.getOrPut(u.id) { linkedSetOf() } += c.str("uuid")
            mapOf("accepted_testpaper" to challengeItem(u, c))
        }
        post("/v1/challenge/testpaper/{uuid}/start/") { (uuid) ->
            val u = user
            val c = challenge(uuid)
            if (challengeItem(u, c)["can_take_test"] != true) throw HttpError(400, mapOf("msg" to "You can not take this challenge now."))
            val take = takeTest(challengePaper(c))
            mapOf("testPaperID" to take["testPaperID"], "category_id" to c.int("category"), "category_full_name" to category(c.int("category")).str("full_name"),
                "testPaperName" to c.str("challenge_name"), "testDuration" to c.int("duration").toString(), "noOfQuestions" to (c["questions"] as List<*>).size.toString(),
                "timeTaken" to "0", "questionTypesBase" to tests["question_types"], "questions" to (take["sections"] as List<*>).flatMap { (it as Map<*, *>)["questions"] as List<*> })
        }
        post("/v1/challenge/submit_testpaper/") {
            val u = user
            val c = challenges.firstOrNull { challengeId(it) == int("testPaperID") } ?: throw HttpError(404, mapOf("msg" to "No such challenge."))
            if (last(u, "challenge:${c.str("uuid")}") != null) throw HttpError(400, mapOf("msg" to "You have already taken this challenge."))
            attempts += score(u, "challenge:${c.str("uuid")}", challengePaper(c), mapOf("sections" to listOf(mapOf("questions" to field("questions")))) + ("timeTaken" to field("timeTaken")))
            mapOf("msg" to "Challenge submitted.")
        }
        get("/v1/challenge/leaderboard/{id}/") { (id) ->
            val u = user
            val c = challenges.firstOrNull { challengeId(it) == id.toInt() } ?: throw HttpError(404, mapOf("msg" to "No such challenge."))
            val board = board("challenge:${c.str("uuid")}", -1)
            val mine = board.indexOfFirst { it["user_id"] == u.id }
            page(board.map { mapOf("user_name" to it["user_name"], "score" to it["score"], "time_taken" to it.int("time_taken").toString()) }) +
                mapOf("user" to mapOf("user_name" to u.name, "has_attempted" to (mine >= 0), "rank" to if (mine >= 0) mine + 1 else null,
                    "score" to board.getOrNull(mine)?.str("score"), "time_taken" to board.getOrNull(mine)?.int("time_taken")?.toString()),
                    "msg" to if (board.isEmpty()) "No one has taken this challenge yet." else null)
        }

        // Report cards
        get("/v1/user/report-card/subject/{id}/") { (id) ->
            val u = user
            val s = category(id.toInt())
            mapOf("name" to s.str("name")) + reportCard(u, listOf(s.int("id")))
        }
        get("/v1/user/report-card/class/{id}/") { (id) ->
            val u = user
            val subjects = state.children(category(id.toInt()).int("id")).filter { it["kind"] == "subject" }
            reportCard(u, subjects.map { it.int("id") }) + mapOf(
                "test_series" to tests.objs("test_series").filter { it.int("category") in subjects.map { s -> s.int("id") } }.map { series ->
                    val all = papers("series").filter { it.int("series") == series.int("id") }
                    val mine = all.mapNotNull { p -> last(u, "paper:${p.int("id")}")?.let { p to it } }
                    // the people on the series' board: everyone who took one of its papers
                    val people = all.flatMap { p -> board("paper:${p.int("id")}", p.int("id")).map { it["user_id"] ?: it["user_name"] } }.toSet()
                    mapOf("name" to series.str("name"), "total_attempts" to people.size, "correct" to mine.sumOf { it.second.correct },
                        "incorrect" to mine.sumOf { it.second.incorrect }, "not_attempted" to mine.sumOf { it.second.notAnswered },
                        "score" to if (mine.isEmpty()) 0.0 else mine.map { it.second.percent }.average(),
                        "rank" to (mine.lastOrNull()?.let { (p, _) -> board("paper:${p.int("id")}", p.int("id")).indexOfFirst { it["user_id"] == u.id } + 1 } ?: 0))
                },
                "selected_subjects" to subjects.map {
                    mapOf("id" to it.int("id"), "name" to it.str("name"), "text" to it.str("name"), "checked" to (u.selectedSubjects?.contains(it.int("id")) ?: true),
                        "mobile_logo" to it.str("mobile_logo2"), "mobile_logo2" to it.str("mobile_logo2"), "web_logo" to it.str("mobile_logo2"))
                })
        }

        post("/v1/question/report-question/{id}/") { (id) ->
            val u = user
            if (string("comment").isNullOrBlank() && string("error_type").isNullOrBlank()) throw HttpError(400, mapOf("message" to "Tell us what is wrong."))
            state.record("reports", mapOf("user_id" to u.id, "question" to id.toInt(), "comment" to string("comment"), "error_type" to string("error_type"),
                "source_choices" to int("source_choices"), "extra_data" to string("extra_data")))
            mapOf("detail" to "Thank you. We will check this question.", "message" to "Thank you. We will check this question.")
        }
    }

    // --- papers and questions ---

    private fun papers(kind: String?) = tests.objs("papers").filter { kind == null || it["kind"] == kind }

    private fun paper(id: Int, kind: String? = null) = papers(kind).firstOrNull { it.int("id") == id } ?: throw HttpError(404, mapOf("msg" to "No such test paper."))

    /** A paper the user may take: a paid paper needs a subscription to its subject. */
    private fun openPaper(u: User, id: Int, kind: String): Map<String, Any?> {
        val p = paper(id, kind)
        if (p["is_paid"] == true && !ShopRoutes.hasSubscription(state, u, p.int("category"))) throw HttpError(403, mapOf("detail" to "Subscribe to take this test."))
        return p
    }

    private fun sections(p: Map<String, Any?>) = p.objs("sections")

    private fun questions(p: Map<String, Any?>) = sections(p).flatMap { it.objs("questions") }

    private fun category(id: Int) = state.categories[id] ?: throw HttpError(404, mapOf("detail" to "No such category."))

    private fun parentOf(id: Int) = state.categories[id]?.int("parent")

    private fun last(u: User, key: String) = attempts.lastOrNull { it.user == u && it.key == key }

    private fun takeTest(p: Map<String, Any?>): Map<String, Any?> {
        val c = category(p.int("category"))
        return linkedMapOf("testPaperID" to p.int("id"), "testSeriesID" to p.int("series"), "testPaperName" to p.str("name"),
            "testPaperInstruction" to p.str("instruction"), "testDuration" to p.int("duration"), "timeTaken" to 0, "correctAnswered" to "0",
            "category_id" to c.int("id"), "category_full_name" to c.str("full_name"), "noOfQuestions" to questions(p).size,
            "has_opt_sec_q" to false, "questionTypesBase" to tests["question_types"],
            "sections" to sections(p).map { s ->
                mapOf("sectionID" to s.int("id"), "testSectionName" to s.str("name"), "secAttemptQues" to 0, "secQuesLimit" to 0, "secQuesLimitExceed" to false,
                    "questions" to s.objs("questions").map { q ->
                        mapOf("questionID" to q.int("id"), "question" to q.str("question"), "questionType" to q.int("type"), "questionTypeBase" to q.int("type"),
                            "questionMark" to fmt(q.dbl("marks")), "marks" to q.dbl("marks"), "negativeMark" to fmt(q.dbl("negative")),
                            "hasNegativeMarks" to if (q.dbl("negative") > 0) "1" else "0", "attemptedQuestion" to "0", "viewedQuestion" to false,
                            "isCorrectAnswered" to "0", "markedReview" to "0", "timeTaken" to 0, "commonQuestion" to "", "commonQuestionID" to "",
                            "hasCommonQuestion" to "0", "solutions" to listOf(mapOf("id" to q.int("id"), "user_answer" to "")),
                            "options" to q.objs("options").map { mapOf("optionID" to it.int("id"), "option" to it.str("option"), "selected" to "0") })
                    })
            })
    }

    /** Scores a submission (sections[].questions[] with options[].selected "1"/"0" and solutions[].user_answer) against the key. */
    private fun score(u: User, key: String, p: Map<String, Any?>, body: Any?): Attempt {
        val sent = (body as? Map<*, *>)?.get("sections").let { it as? List<*> }.orEmpty()
            .flatMap { ((it as? Map<*, *>)?.get("questions") as? List<*>).orEmpty() }.filterIsInstance<Map<String, Any?>>()
            .associateBy { it.int("questionID") }
        var correct = 0; var incorrect = 0; var marks = 0.0
        val answers = questions(p).associate { q ->
            val s = sent[q.int("id")].orEmpty()
            val selected = s.objs("options").filter { it["selected"].let { v -> v == "1" || v == true || v == "true" || v == 1.0 } }.map { it.int("optionID") }
            val text = s.objs("solutions").firstOrNull()?.str("user_answer")?.trim().orEmpty()
            val attempted = if (q.int("type") == 2) text.isNotEmpty() else selected.isNotEmpty()
            val right = attempted && if (q.int("type") == 2) text.toDoubleOrNull() != null && text.toDouble() == q.str("answer").toDoubleOrNull()
                else selected.toSet() == q.objs("options").filter { it["correct"] == true }.map { it.int("id") }.toSet()
            if (right) { correct++; marks += q.dbl("marks") } else if (attempted) { incorrect++; marks -= q.dbl("negative") }
            q.int("id") to Answer(selected, text, s.int("timeTaken"), attempted, right)
        }
        val all = questions(p)
        return Attempt(u, key, answers, (body as? Map<String, Any?>)?.int("timeTaken") ?: 0, correct, incorrect, all.size - correct - incorrect,
            marks, all.sumOf { it.dbl("marks") })
    }

    private fun result(u: User, p: Map<String, Any?>): Map<String, Any?> {
        val a = last(u, "paper:${p.int("id")}")
        val c = category(p.int("category"))
        return linkedMapOf("test_paper_id" to p.int("id"), "test_paper_name" to p.str("name"), "test_paper_instruction" to p.str("instruction"),
            "test_duration" to p.int("duration"), "category_id" to c.int("id"), "category_full_name" to c.str("full_name"),
            "has_attempted" to (a != null), "score" to (a?.let { fmt(it.percent) } ?: ""), "time_taken" to (a?.timeTaken ?: 0),
            "no_of_questions" to questions(p).size, "correct_answered" to (a?.correct ?: 0), "incorrect_answered" to (a?.incorrect ?: 0),
            "not_answered" to (a?.notAnswered ?: questions(p).size), "has_opt_sec_q" to false, "questionTypesBase" to tests["question_types"],
            "sections" to sections(p).map { s ->
                val qs = s.objs("questions")
                val ans = qs.map { a?.answers?.get(it.int("id")) }
                mapOf("section_id" to s.int("id"), "test_section_name" to s.str("name"), "ignoredCount" to 0,
                    "correctAnswered" to ans.count { it?.correct == true }, "incorrectAnswered" to ans.count { it != null && it.attempted && !it.correct },
                    "notAnswered" to ans.count { it?.attempted != true },
                    "questions" to qs.map { q ->
                        val x = a?.answers?.get(q.int("id"))
                        val key = q.objs("options").filter { it["correct"] == true }
                        mapOf("question_id" to q.int("id"), "question" to q.str("question"), "questionType" to q.int("type"), "questionTypeBase" to q.int("type"),
                            "timeTaken" to (x?.time ?: 0), "has_attempted" to (x?.attempted == true), "is_ignored" to false,
                            "is_correct_answered" to (x?.correct == true), "explanation" to q.str("explanation"),
                            "options" to q.objs("options").map { o -> mapOf("option_id" to o.int("id"), "option" to o.str("option"),
                                "is_correct" to (o["correct"] == true), "selected" to (x?.selected?.contains(o.int("id")) == true)) },
                            "solutions" to listOf(mapOf("solution_id" to q.int("id"), "explanation" to q.str("explanation"),
                                "solution" to if (q.int("type") == 2) q.str("answer") else key.joinToString(", ") { it.str("option") },
                                "user_answer" to x?.text)))
                    })
            })
    }

    private fun mockItem(u: User, p: Map<String, Any?>) = mapOf("id" to p.int("id"), "name" to p.str("name"), "instruction" to p.str("instruction"),
        "is_paid" to (p["is_paid"] == true), "has_paid" to ShopRoutes.hasSubscription(state, u, p.int("category")), "is_published" to true,
        "has_attempted" to (last(u, "paper:${p.int("id")}") != null),
        "attempts" to attempts.filter { it.user == u && it.key == "paper:${p.int("id")}" }.map {
            mapOf("attempted_at" to it.at, "correct" to it.correct, "incorrect" to it.incorrect, "not_attempted" to it.notAnswered,
                "score" to fmt(it.percent), "time_taken" to it.timeTaken, "user_name" to u.name)
        })

    private fun seriesItem(u: User, p: Map<String, Any?>): Map<String, Any?> {
        val now = Instant.now()
        val open = !Instant.parse(p.str("validity_start_date")).isAfter(now) && Instant.parse(p.str("validity_end_date")).isAfter(now)
        val done = last(u, "paper:${p.int("id")}") != null
        return mapOf("id" to p.int("id"), "name" to p.str("name"), "instruction" to p.str("instruction"), "is_published" to true,
            "validity_start_date" to offsetTime(p.str("validity_start_date")), "validity_end_date" to offsetTime(p.str("validity_end_date")),
            "has_attempted" to done, "can_take_test" to (open && !done), "can_show_result" to (done || Instant.parse(p.str("validity_end_date")).isBefore(now)))
    }

    /** A seed instant as the backend writes times: with a numeric offset (India), e.g. 2026-01-01T05:30:00+0530. */
    private fun offsetTime(instant: String) =
        Instant.parse(instant).atOffset(ZoneOffset.ofHoursMinutes(5, 30)).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx"))

    /** Ranked rows of a paper or challenge: the users' latest attempts and the seeded rivals, best score then quickest first. */
    private fun board(key: String, paperId: Int): List<Map<String, Any?>> {
        val mine = attempts.groupBy { it.user }.mapNotNull { (_, list) -> list.lastOrNull { it.key == key } }.map {
            mapOf("user_id" to it.user.id, "user_name" to it.user.name, "score" to fmt(it.percent), "correct" to it.correct, "incorrect" to it.incorrect,
                "not_attempted" to it.notAnswered, "time_taken" to it.timeTaken, "attempted_at" to it.at)
        }
        val rivals = tests.objs("rival_attempts").filter { it.int("paper") == paperId }.map { r ->
            val max = questions(paper(paperId)).sumOf { it.dbl("marks") }
            mapOf("user_id" to null, "user_name" to r.str("user_name"), "score" to fmt(Math.round(r.dbl("score") / max * 10000) / 100.0),
                "correct" to r.int("correct"), "incorrect" to r.int("incorrect"), "not_attempted" to r.int("not_attempted"),
                "time_taken" to r.int("time_taken"), "attempted_at" to r.str("attempted_at"))
        }
        return (mine + rivals).sortedWith(compareByDescending<Map<String, Any?>> { it.dbl("score") }.thenBy { it.int("time_taken") })
    }

    // --- challenges ---

    private fun challenge(uuid: String) = challenges.firstOrNull { it.str("uuid") == uuid } ?: throw HttpError(404, mapOf("msg" to "No such challenge."))

    private fun challengeId(c: Map<String, Any?>) = 7000 + challenges.indexOf(c)

    private fun challengePaper(c: Map<String, Any?>): Map<String, Any?> {
        val ids = (c["questions"] as List<*>).map { (it as Number).toInt() }
        val byId = papers(null).flatMap { questions(it) }.associateBy { it.int("id") }
        return mapOf("id" to challengeId(c), "name" to c.str("challenge_name"), "instruction" to "", "duration" to c.int("duration"), "category" to c.int("category"),
            "sections" to listOf(mapOf("id" to 1, "name" to c.str("challenge_name"), "questions" to ids.mapNotNull { byId[it] })))
    }

    private fun challengeItem(u: User, c: Map<String, Any?>): Map<String, Any?> {
        val start = HomeRoutes.instant(c.str("created_at"))
        val till = start.plus(c.int("validity_days").toLong(), ChronoUnit.DAYS)
        val done = last(u, "challenge:${c.str("uuid")}") != null
        val share = "https://${Backend.API_HOST}/app/challenge/v1/testpaper/${c.str("uuid")}/start/"
        return mapOf("testpaper_id" to challengeId(c), "uuid" to c.str("uuid"), "code" to c.str("code"), "challenge_name" to c.str("challenge_name"),
            "created_by" to state.user(c.int("created_by")).name, "testpaper_start_at" to start.toString(), "validity_till" to till.toString(),
            "can_take_test" to (!done && till.isAfter(Instant.now())), "can_show_result" to done, "share_url" to share,
            "mobile_app_whatsapp_share_url" to "https://wa.me/?text=" + java.net.URLEncoder.encode("Take my challenge with code ${c.str("code")}: $share", "UTF-8"))
    }

    private fun code(): String {
        val letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"
        while (true) {
            val code = (1..6).map { letters[(Math.random() * letters.length).toInt()] }.joinToString("")
            if (challenges.none { it["code"] == code }) return code
        }
    }

    // --- practice and report cards ---

    @Suppress("UNCHECKED_CAST")
    private fun allPracticeQuestions() = (tests.getValue("practice") as Map<String, Any?>).objs("questions")

    @Suppress("UNCHECKED_CAST")
    private fun topicChapter(topic: Int) = (tests.getValue("practice") as Map<String, Any?>).objs("topics").firstOrNull { it.int("id") == topic }?.int("chapter")

    /** Practice questions of a chapter, or of all chapters of a subject. */
    private fun practiceQuestions(categoryId: Int) = allPracticeQuestions().filter {
        val chapter = topicChapter(it.int("topic"))
        chapter == categoryId || chapter != null && parentOf(chapter) == categoryId
    }

    private fun stats(id: Int, name: String, qs: List<Map<String, Any?>>, done: Map<Int, Boolean>): Map<String, Any?> {
        val attempted = qs.count { it.int("id") in done }
        val correct = qs.count { done[it.int("id")] == true }
        return mapOf("id" to id, "name" to name, "total_questions" to qs.size, "attempted_questions" to attempted, "correct_questions" to correct,
            "score" to if (attempted == 0) 0.0 else Math.round(correct * 10000.0 / attempted) / 100.0)
    }

    private fun reportCard(u: User, subjects: List<Int>): Map<String, Any?> {
        val inScope = papers(null).filter { it.int("category") in subjects || parentOf(it.int("category")) in subjects }
        val mine = inScope.mapNotNull { p -> last(u, "paper:${p.int("id")}")?.let { p to it } }
        val qs = subjects.flatMap { practiceQuestions(it) }
        val done = practice[u.id].orEmpty()
        return mapOf(
            "testpaper" to mapOf("testpapers_count" to inScope.size, "testpapers_attempted" to mine.size,
                "question_score_correct_count" to mine.sumOf { it.second.correct }, "question_score_total_count" to mine.sumOf { questions(it.first).size }),
            "practice" to mapOf("total_attempts_count" to qs.size, "user_total_practice_attempts_count" to qs.count { it.int("id") in done },
                "user_total_practice_correct_count" to qs.count { done[it.int("id")] == true }))
    }

    private fun fmt(d: Double) = if (d == Math.floor(d)) d.toLong().toString() else String.format(Locale.US, "%.2f", d).trimEnd('0')
}
