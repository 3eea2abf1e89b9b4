// Stands for the backend's study content: subject and chapter dashboards, content lists by type
// (notes, PDFs, NCERT solutions, revision notes, downloads), content pages, previous-year papers,
// textbook solutions, revision cards, important and previous-year questions, videos, and the media
// files (PDFs, images) that the content links to.
package standin

class ContentRoutes(backend: Backend) : Routes(backend) {
    private val content get() = seed.getValue("content")
    private val types get() = seed.getValue("catalogue").objs("content_types")

    init {
        get("/v1/content/category/{id}/type/") { (id) ->
            val u = user
            val c = category(id.toInt())
            val cid = c.int("id")
            val under = state.scope(cid)
            val paid = ShopRoutes.hasSubscription(state, u, cid)
            val tests = seed.getValue("tests").objs("papers").filter { it.int("category") in under }
            val books = content.objs("textbooks").filter { it.int("category") == cid || it.int("category") == c.int("parent") }
            linkedMapOf("id" to c.str("id"), "name" to c.str("name"), "full_name" to c.str("full_name"), "parent_id" to c.str("parent"), "status" to "success",
                "is_subject" to (c["kind"] == "subject"), "is_chapter" to (c["kind"] == "chapter"),
                "mobile_logo" to c["mobile_logo2"], "mobile_logo2" to c["mobile_logo2"], "web_logo" to c["mobile_logo2"],
                "has_subscription" to paid, "is_subscription_available" to plansCover(cid),
                "children" to children(cid),
                "category" to types.filter { it["downloads"] != true }.map { t ->
                    val its = items(t.int("id"), under)
                    t + mapOf("web_url" to "https://${Backend.API_HOST}/content/${c.str("id")}/${t.str("id")}/", "item_free" to its.count { it["is_paid"] != true }.toString(),
                        "item_paid" to its.count { it["is_paid"] == true }.toString(), "is_hidden" to its.isEmpty())
                },
                "practice" to mapOf("attempted_question" to 0, "total_question" to practiceCount(under)),
                "has_practice" to (practiceCount(under) > 0), "paid_practice_count" to practiceCount(under).toString(),
                "has_video" to content.objs("videos").any { it.int("category") in under }, "free_video_count" to content.objs("videos").count { it.int("category") in under }.toString(),
                "has_onlinetest" to tests.any { it["kind"] == "online" },
                "free_onlinetest" to tests.count { it["kind"] == "online" && it["is_paid"] != true }.toString(),
                "paid_onlinetest" to tests.count { it["kind"] == "online" && it["is_paid"] == true }.toString(),
                "has_test_series" to (c["has_test_series"] == true), "show_test_series" to (c["has_test_series"] == true),
                "has_mock_quiz" to (c["has_mock_quiz"] == true), "show_mock_quiz" to (c["has_mock_quiz"] == true),
                "free_mock_quiz_count" to tests.count { it["kind"] == "mock" && it["is_paid"] != true }.toString(),
                "paid_mock_quiz_count" to tests.count { it["kind"] == "mock" && it["is_paid"] == true }.toString(),
                "has_previous_year_questions" to content.objs("previous_year_questions").any { it.int("category") in under },
                "paid_previous_year_count" to content.objs("previous_year_questions").count { it.int("category") in under }.toString(),
                "has_flash_card" to content.objs("flash_cards").any { it.int("category") in under },
                "free_flash_card_count" to content.objs("flash_cards").filter { it.int("category") in under && free(it.int("category")) }.sumOf { it.objs("cards").size }.toString(),
                "paid_flash_card_count" to content.objs("flash_cards").filter { it.int("category") in under && !free(it.int("category")) }.sumOf { it.objs("cards").size }.toString(),
                "has_textbook_data" to books.isNotEmpty(), "textbook_data" to books.map { mapOf("name" to it.str("name"), "uuid" to it.str("uuid")) },
                "textbook" to books.mapIndexed { i, b -> mapOf("id" to i + 1, "name" to b.str("name"), "is_hidden" to false, "mobile_logo" to b.str("mobile_logo"),
                    "web_logo" to b.str("mobile_logo"), "total_questions" to b.str("total_questions")) },
                "chapter_wise_textbooks" to books.flatMap { b -> b.objs("chapters").filter { it.int("chapter_id") == cid }.map {
                    mapOf("uuid" to it.str("uuid"), "name" to b.str("name"), "label" to b.str("label"), "is_enabled" to true,
                        "mobile_logo" to b.str("mobile_logo"), "web_logo" to b.str("mobile_logo")) } })
        }
        get("/v1/content/category/{id}/type/download-resources/") { (id) ->
            val u = user
            val c = category(id.toInt())
            val under = state.scope(c.int("id"))
            val tests = seed.getValue("tests").objs("papers").filter { it.int("category") in under }
            val out = linkedMapOf<String, Any?>("id" to c.str("id"), "name" to c.str("name"), "full_name" to c.str("full_name"), "parent_id" to c.str("parent"),
                "status" to "success", "is_subject" to (c["kind"] == "subject"), "is_chapter" to (c["kind"] == "chapter"),
                "mobile_logo" to c["mobile_logo2"], "mobile_logo2" to c["mobile_logo2"], "web_logo" to c["mobile_logo2"], "ads_top" to "", "ads_bottom" to "",
                "has_subscription" to ShopRoutes.hasSubscription(state, u, c.int("id")), "is_subscription_available" to plansCover(c.int("id")),
                "has_onlinetest" to tests.any { it["kind"] == "online" }, "has_test_papers" to false,
                "free_onlinetest" to tests.count { it["kind"] == "online" && it["is_paid"] != true }.toString(),
                "paid_onlinetest" to tests.count { it["kind"] == "online" && it["is_paid"] == true }.toString(),
                "has_mock_quiz" to (c["has_mock_quiz"] == true),
                "free_mock_quiz_count" to tests.count { it["kind"] == "mock" && it["is_paid"] != true }.toString(),
                "paid_mock_quiz_count" to tests.count { it["kind"] == "mock" && it["is_paid"] == true }.toString(),
                "paid_practice_count" to practiceCount(under).toString(),
                "has_flash_card" to content.objs("flash_cards").any { it.int("category") in under },
                "free_flash_card_count" to content.objs("flash_cards").filter { it.int("category") in under && free(it.int("category")) }.sumOf { it.objs("cards").size }.toString(),
                "paid_flash_card_count" to content.objs("flash_cards").filter { it.int("category") in under && !free(it.int("category")) }.sumOf { it.objs("cards").size }.toString(),
                "has_previous_year_questions" to content.objs("previous_year_questions").any { it.int("category") in under },
                "paid_previous_year_count" to content.objs("previous_year_questions").count { it.int("category") in under }.toString(),
                "has_important_questions" to content.objs("important_questions").any { it.int("category") in under },
                "important_questions_paid_count" to content.objs("important_questions").count { it.int("category") in under && !free(it.int("category")) }.toString(),
                "textbook_data" to content.objs("textbooks").filter { it.int("category") == c.int("id") }.map { mapOf("name" to it.str("name"), "uuid" to it.str("uuid")) })
            out["has_textbook_data"] = (out["textbook_data"] as List<*>).isNotEmpty()
            for ((prefix, typeId) in listOf("syllabus" to 4, "sample_papers" to 5, "test_papers" to 6, "case_study_questions" to 7, "last_year_paper" to 8)) {
                val its = if (typeId == 8) content.objs("previous_year_papers").filter { it.int("category") in under } else items(typeId, under)
                val name = types.first { it.int("id") == typeId }.str("name")
                val flag = if (prefix == "last_year_paper") "has_last_year_paper" else "has_$prefix"
                out[flag] = its.isNotEmpty()
                out["${prefix}_content_id"] = typeId
                out["${prefix}_content_name"] = name
                out["${prefix}_item_free_count"] = its.count { it["is_paid"] != true }.toString()
                out["${prefix}_item_paid_count"] = its.count { it["is_paid"] == true }.toString()
            }
            out
        }
        get("/v1/content/category/{categoryId}/type/{contentTypeId}/") { (id, typeId) ->
            val u = user
            val c = category(id.toInt())
            val t = types.firstOrNull { it.int("id") == typeId.toInt() } ?: throw HttpError(404, mapOf("msg" to "No Data Found"))
            val paid = ShopRoutes.hasSubscription(state, u, c.int("id"))
            val its = content.objs("items").filter { it.int("type") == t.int("id") && it.int("category") == c.int("id") }.map { contentItem(it, paid) }
            mapOf("id" to c.str("id"), "name" to c.str("name"), "full_name" to c.str("full_name"), "type" to t.str("name"), "status" to "success",
                "is_subject" to (c["kind"] == "subject"), "is_chapter" to (c["kind"] == "chapter"),
                "content" to its.filter { it["is_paid"] != true }, "content_paid" to its.filter { it["is_paid"] == true },
                "categories" to children(c.int("id")).filter { ch -> items(t.int("id"), state.scope(ch.int("id"))).isNotEmpty() },
                "previous_year_papers" to if (t.int("id") == 8) content.objs("previous_year_papers").filter { it.int("category") in state.scope(c.int("id")) }
                    .map { it.filterKeys { k -> k in setOf("uuid", "name", "year", "code", "set", "title") } } else emptyList(),
                "related_products" to emptyList<Any>())
        }
        get("/v1/content/category/{id}/type/{contentTypeId}/content_name/{contentTypeName}/") { (id, typeId, name) ->
            val u = user
            val c = category(id.toInt())
            mapOf("name" to c.str("name"), "has_subscription" to ShopRoutes.hasSubscription(state, u, c.int("id")),
                "children" to children(c.int("id")).filter { holds(name, typeId.toIntOrNull() ?: 0, state.scope(it.int("id"))) })
        }
        get("/v1/content/data/{contentId}/") { (id) ->
            val u = user
            val item = content.objs("items").firstOrNull { it.int("id") == id.toInt() } ?: throw HttpError(404, mapOf("msg" to "No Data Found"))
            if (item["is_paid"] == true && !ShopRoutes.hasSubscription(state, u, item.int("category"))) throw HttpError(403, mapOf("detail" to "Subscribe to open this content."))
            mapOf("status" to "success", "data" to mapOf("id" to item.int("id"), "title" to item.str("title"), "description" to item.str("description"),
                "category" to item.int("category"), "content_type" to item.int("type"), "is_published" to true, "content" to item.str("content"),
                "has_download" to (item["download_url"] != null), "file_url" to item.str("download_url"), "file_name" to item.str("file_name"),
                "file_path" to "content/${item.int("category")}"))
        }
        get("/v1/previous_year_question/paper/data/{UUID}/") { (uuid) ->
            val u = user
            val p = content.objs("previous_year_papers").firstOrNull { it.str("uuid") == uuid } ?: throw HttpError(404, mapOf("msg" to "No Data Found"))
            val paid = ShopRoutes.hasSubscription(state, u, p.int("category"))
            val open = p["is_paid"] != true || paid
            mapOf("name" to p.str("name"), "year" to p.int("year"), "code" to p.str("code"), "set" to p.str("set"), "has_subscription" to paid,
                "snapshot" to if (open) p.str("snapshot") else "", "answer_snapshot" to if (open) p.str("answer_snapshot") else "",
                "is_solution_available" to (p["is_solution_available"] == true))
        }

        // Textbook solutions
        get("/v1/textbook/{id}/dashboard/chapters/") { (uuid) ->
            user
            val b = book(uuid)
            mapOf("book_name" to b.str("name"), "chapters" to b.objs("chapters").map { mapOf("name" to it.str("name"), "uuid" to it.str("uuid")) })
        }
        get("/v1/textbook/chapter/{id}/exercises/") { (uuid) ->
            user
            val ch = chapters().firstOrNull { it.second.str("uuid") == uuid }?.second ?: throw HttpError(404, mapOf("msg" to "No Data Found"))
            mapOf("chapter_name" to ch.str("name"), "exercise_nodes" to ch.objs("exercises").map { mapOf("name" to it.str("name"), "uuid" to it.str("uuid")) })
        }
        get("/v1/textbook/chapter/{uuid}/questions/") { (uuid) ->
            val u = user
            val (ex, b) = exercise(uuid)
            textbookPage(u, b, ex)
        }
        get("/v1/textbook/textbook-exercises-details/") {
            user
            val b = book(query("bookUUID").orEmpty())
            val chapterId = query("chapterId")?.toIntOrNull()
            val chs = b.objs("chapters").filter { chapterId == null || it.int("chapter_id") == chapterId }
            mapOf("book_name" to b.str("name"), "cat_name" to (chs.firstOrNull()?.str("name") ?: b.str("name")),
                "tags_list" to chs.flatMap { ch -> ch.objs("exercises").map {
                    mapOf("uuid" to it.str("uuid"), "book_uuid" to b.str("uuid"), "chapter_id" to ch.str("chapter_id"), "name" to it.str("name"), "order" to it.int("order"))
                } })
        }
        get("/v1/textbook/chapter/{chapterId}/{uuid}/filtered-questions/") { (_, uuid) ->
            val u = user
            val (ex, b) = exercise(uuid)
            textbookPage(u, b, ex)
        }

        // Revision cards, important and previous-year questions, videos
        get("/v1/flash_card/flash_cards/{category_id}/") { (id) ->
            val u = user
            val c = category(id.toInt())
            val open = free(c.int("id")) || ShopRoutes.hasSubscription(state, u, c.int("id"))
            val topics = content.objs("flash_cards").filter { it.int("category") in state.scope(c.int("id")) && (open || free(it.int("category"))) }
            mapOf("category_name" to c.str("name"), "count" to topics.sumOf { it.objs("cards").size },
                "flash_cards" to topics.map { mapOf("topic_id" to it.int("topic_id"), "topic_name" to it.str("topic_name"), "cards" to it["cards"]) })
        }
        get("/v1/question/important-questions/{categoryId}/") { (id) -> questionPage(id.toInt(), "important_questions") }
        get("/v1/question/previous_year_questions/{categoryId}/") { (id) ->
            if (!ShopRoutes.hasSubscription(state, user, id.toInt())) throw HttpError(403, mapOf("detail" to "Subscribe to see previous year questions."))
            questionPage(id.toInt(), "previous_year_questions")
        }
        get("/v1/video/{categoryId}/") { (id) ->
            user
            val c = category(id.toInt())
            mapOf("id" to c.int("id"), "name" to c.str("name"), "category_full_name" to c.str("full_name"),
                "is_subject" to (c["kind"] == "subject"), "is_chapter" to (c["kind"] == "chapter"),
                "videos" to content.objs("videos").filter { it.int("category") == c.int("id") }.map { it - "category" },
                "categories" to state.children(c.int("id")).map { mapOf("id" to it.int("id"), "name" to it.str("name"), "parent" to c.int("id"), "weight" to it.int("weight")) })
        }

        // Files the content links to
        get("/media/{dir}/{file}") { (_, file) -> media(file) }
        get("/media/{file}") { (file) -> media(file) }
    }

    private fun category(id: Int) = state.categories[id] ?: throw HttpError(404, mapOf("msg" to "No Data Found"))

    private fun free(categoryId: Int) = state.categories[categoryId]?.get("is_free") == true

    private fun plansCover(id: Int) = seed.getValue("shop").objs("plans").any { p -> (p["subject_ids"] as List<*>).any { (it as Number).toInt() in setOf(id, state.categories[id]?.int("parent")) } }

    private fun children(id: Int) = state.children(id).map {
        mapOf("id" to it.int("id"), "name" to it.str("name"), "parent" to id, "weight" to it.int("weight"),
            "mobile_logo" to it["mobile_logo2"], "web_logo" to it["mobile_logo2"], "is_free_subject" to (it["is_free"] == true))
    }

    private fun items(typeId: Int, under: Set<Int>) = content.objs("items").filter { it.int("type") == typeId && it.int("category") in under }

    /** Whether the categories [under] hold anything of the kind the chapter picker is named for (or else of content type [typeId]). */
    private fun holds(kind: String, typeId: Int, under: Set<Int>): Boolean = when (kind) {
        "flash-card" -> content.objs("flash_cards").any { it.int("category") in under }
        "important-questions" -> content.objs("important_questions").any { it.int("category") in under }
        "pyq" -> content.objs("previous_year_questions").any { it.int("category") in under }
        "online-test" -> seed.getValue("tests").objs("papers").any { it["kind"] == "online" && it.int("category") in under }
        else -> items(typeId, under).isNotEmpty()
    }

    private fun practiceCount(under: Set<Int>): Int {
        val tests = seed.getValue("tests")
        @Suppress("UNCHECKED_CAST") val p = tests["practice"] as Map<String, Any?>
        val topics = p.objs("topics").filter { it.int("chapter") in under }.map { it.int("id") }
        return p.objs("questions").count { it.int("topic") in topics }
    }

    private fun contentItem(it: Map<String, Any?>, paid: Boolean): Map<String, Any?> {
        val open = it["is_paid"] != true || paid
        return mapOf("id" to it.int("id"), "title" to it.str("title"), "description" to it.str("description"), "category" to it.int("category"),
            "price" to 0, "is_paid" to (it["is_paid"] == true), "user_paid" to open, "is_published" to true,
            "file_name" to it["file_name"], "solution_file_name" to it["solution_file_name"],
            "file_path" to "content/${it.int("category")}",
            "download_url" to if (open) it["download_url"] else null, "download_solution_url" to if (open) it["download_solution_url"] else null)
    }

    private fun book(uuid: String) = content.objs("textbooks").firstOrNull { it.str("uuid") == uuid } ?: throw HttpError(404, mapOf("msg" to "No Data Found"))

    private fun chapters() = content.objs("textbooks").flatMap { b -> b.objs("chapters").map { b to it } }

    private fun exercise(uuid: String): Pair<Map<String, Any?>, Map<String, Any?>> =
        chapters().flatMap { (b, ch) -> ch.objs("exercises").map { Triple(b, ch, it) } }.firstOrNull { it.third.str("uuid") == uuid }
            ?.let { it.third + ("chapter_id" to it.second.int("chapter_id")) to it.first } ?: throw HttpError(404, mapOf("msg" to "No Data Found"))

    private fun Call.textbookPage(u: User, b: Map<String, Any?>, ex: Map<String, Any?>): Map<String, Any?> {
        val chapter = ex.int("chapter_id")
        if (!free(chapter) && !ShopRoutes.hasSubscription(state, u, chapter)) throw HttpError(403, mapOf("detail" to "Subscribe to see these solutions."))
        val page = page(ex.objs("questions").sortedBy { it.int("order") }, 10)
        val offset = query("offset")?.toIntOrNull() ?: 0
        return page + mapOf("current_page_name" to ex.str("name"), "start_count" to offset + 1, "book_name" to b.str("name"))
    }

    private fun Call.questionPage(categoryId: Int, kind: String): Map<String, Any?> {
        val c = category(categoryId)
        return mapOf("data" to page(content.objs(kind).filter { it.int("category") in state.scope(c.int("id")) }.map { it - "category" }, 10))
    }

    private fun media(file: String): Raw = when {
        file.endsWith(".pdf") -> Raw("application/pdf", pdf(file.removeSuffix(".pdf")))
        file.endsWith(".png") -> Raw("image/png", PNG)
        else -> throw HttpError(404, mapOf("detail" to "Not found."))
    }

    /** A one-page PDF that says which file it stands for. */
    private fun pdf(title: String): ByteArray {
        val text = "BT /F1 18 Tf 72 720 Td (Stand-in file: ${title.filter { it.isLetterOrDigit() || it == '-' }}) Tj ET"
        val objects = listOf("<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length ${text.length} >>\nstream\n$text\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>")
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, o -> out.length.also { out.append("${i + 1} 0 obj\n$o\nendobj\n") } }
        val xref = out.length
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toString().toByteArray(Charsets.ISO_8859_1)
    }

    companion object {
        /** A 1x1 PNG for every image the seed links to. */
        val PNG: ByteArray = java.util.Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==")
    }
}
