// Stands for the app's HTTP backend (https://api.study-portal.example/) and the news blog host
// (https://learning-portal.example/): a local HTTPS tunnelling proxy for those two hosts that answers
// every ApiService endpoint from seed data (stubs/backend/data) and from state kept in memory.
// Compiled with the tests and the start only, never into the app.
package standin

import okhttp3.HttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import org.conscrypt.Conscrypt
import java.io.File
import java.security.KeyStore
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext

/** An error reply: [body] is sent as JSON (the app reads `msg`, `detail`, `message` or `error`). */
class HttpError(val code: Int, val body: Any?) : RuntimeException("HTTP $code")

/** A reply that is not JSON (files under /media/). */
class Raw(val contentType: String, val bytes: ByteArray)

/** One request as the routes see it. */
class Call(val backend: Backend, val method: String, val url: HttpUrl, val body: Any?, private val authorization: String?) {
    val state get() = backend.state
    fun query(name: String): String? = url.queryParameter(name)
    fun field(name: String): Any? = (body as? Map<*, *>)?.get(name)
    fun string(name: String): String? = field(name)?.toString()
    fun int(name: String): Int? = field(name).let { if (it is Number) it.toInt() else it?.toString()?.toIntOrNull() }
    fun bool(name: String): Boolean = field(name).let { it == true || it == "true" }

    /** The signed-in user named by `Authorization: Token ...`; an unknown or expired token is refused. */
    val user: User
        get() {
            val token = authorization?.takeIf { it.startsWith("Token ") }?.removePrefix("Token ")
            return state.userByToken(token) ?: throw HttpError(403, mapOf("detail" to "Invalid token."))
        }

    /** A page of [items] by `limit`/`offset` (or `page`), with `next`/`previous` links back to this stand-in. */
    fun page(items: List<Any?>, size: Int = 10): Map<String, Any?> {
        val byPage = url.queryParameter("page") != null
        val limit = url.queryParameter("limit")?.toIntOrNull() ?: size
        val offset = if (byPage) ((url.queryParameter("page")!!.toIntOrNull() ?: 1) - 1) * limit
        else url.queryParameter("offset")?.toIntOrNull() ?: 0
        fun link(at: Int) = url.newBuilder().apply {
            if (byPage) setQueryParameter("page", (at / limit + 1).toString())
            else setQueryParameter("limit", limit.toString()).setQueryParameter("offset", at.toString())
        }.build().toString()
        return linkedMapOf(
            "count" to items.size,
            "next" to if (offset + limit < items.size) link(offset + limit) else null,
            "previous" to if (offset > 0) link(maxOf(0, offset - limit)) else null,
            "results" to items.drop(offset).take(limit),
        )
    }
}

/** A group of routes; one subclass per area of the API, so that each area can grow on its own. */
abstract class Routes(val backend: Backend) {
    class Route(val method: String, val pattern: Regex, val handler: Call.(List<String>) -> Any?)

    val routes = mutableListOf<Route>()
    val state get() = backend.state
    val seed get() = backend.state.seed

    private fun add(method: String, path: String, handler: Call.(List<String>) -> Any?) {
        val regex = Regex(path.split(Regex("\\{[^}]*}")).joinToString("([^/]+)") { Regex.escape(it) })
        routes += Route(method, regex, handler)
    }

    fun get(path: String, handler: Call.(List<String>) -> Any?) = add("GET", path, handler)
    fun post(path: String, handler: Call.(List<String>) -> Any?) = add("POST", path, handler)
}

class Backend(
    val state: State = State(),
    val certificate: HeldCertificate = newCertificate(),
) {
    val areas: List<Routes> = listOf(
        AuthRoutes(this), HomeRoutes(this), ContentRoutes(this), HomeworkRoutes(this), TestRoutes(this), ShopRoutes(this),
    )

    /** Every request answered, in order (method, path and query), for tests that check what the app sent. */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    val server = MockWebServer().apply {
        // Server TLS from Conscrypt, not the JDK's SunJSSE: under Robolectric Conscrypt is the first
        // security provider, and a SunJSSE server socket then fails in NamedGroup.<clinit>
        val keys = HandshakeCertificates.Builder().heldCertificate(certificate).build()
        val tls = SSLContext.getInstance("TLS", Conscrypt.newProvider())
        tls.init(arrayOf(keys.keyManager), arrayOf(keys.trustManager), null)
        useHttps(tls.socketFactory, true)
        dispatcher = Tunnel()
    }

    val port: Int get() = server.port

    fun start(): Backend = apply { server.start(java.net.InetAddress.getLoopbackAddress(), 0) }

    fun shutdown() = server.shutdown()

    /** A PKCS12 trust store holding only this stand-in's certificate. */
    fun writeTrustStore(file: File, password: String = TRUST_STORE_PASSWORD): File {
        val ks = KeyStore.getInstance("PKCS12")
        ks.load(null, null)
        ks.setCertificateEntry("stand-in", certificate.certificate)
        file.outputStream().use { ks.store(it, password.toCharArray()) }
        return file
    }

    /**
     * Points this JVM's HTTPS traffic at the stand-in (https.proxyHost/Port and a trust store holding only its
     * certificate; HttpsURLConnection's default socket factory, which the JVM builds once, trusts it too). Call it
     * before the app builds its OkHttpClient; the returned function restores the old settings.
     */
    fun installAsProxy(): () -> Unit {
        val store = writeTrustStore(File.createTempFile("stand-in", ".p12").apply { deleteOnExit() })
        val settings = mapOf("https.proxyHost" to "127.0.0.1", "https.proxyPort" to port.toString(),
            "javax.net.ssl.trustStore" to store.path, "javax.net.ssl.trustStoreType" to "PKCS12",
            "javax.net.ssl.trustStorePassword" to TRUST_STORE_PASSWORD)
        val saved = settings.keys.associateWith { System.getProperty(it) }
        settings.forEach { (k, v) -> System.setProperty(k, v) }
        // the app's URLConnection downloads (PDFs, images) take the JVM's default factory: one from
        // Conscrypt that trusts this certificate (a SunJSSE client socket fails as the server's would)
        val savedFactory = javax.net.ssl.HttpsURLConnection.getDefaultSSLSocketFactory()
        val conscrypt = Conscrypt.newProvider()
        val trust = javax.net.ssl.TrustManagerFactory.getInstance("PKIX", conscrypt)
        trust.init(KeyStore.getInstance("PKCS12").apply {
            store.inputStream().use { load(it, TRUST_STORE_PASSWORD.toCharArray()) }
        })
        javax.net.ssl.HttpsURLConnection.setDefaultSSLSocketFactory(
            SSLContext.getInstance("TLS", conscrypt).apply { init(null, trust.trustManagers, null) }.socketFactory)
        return {
            saved.forEach { (k, v) -> if (v == null) System.clearProperty(k) else System.setProperty(k, v) }
            javax.net.ssl.HttpsURLConnection.setDefaultSSLSocketFactory(savedFactory)
        }
    }

    inner class Tunnel : Dispatcher() {
        // MockWebServer's tunnel loop peeks before each request on the raw socket and starts TLS
        // only after a request whose peeked policy is UPGRADE_TO_SSL_AT_END
        override fun peek() = MockResponse().apply { socketPolicy = SocketPolicy.UPGRADE_TO_SSL_AT_END }

        override fun dispatch(request: RecordedRequest): MockResponse {
            if (request.method == "CONNECT") {
                val host = request.requestLine.split(' ')[1].substringBeforeLast(':')
                return if (host == API_HOST || host == BLOG_HOST) MockResponse()
                else MockResponse().setResponseCode(403).apply { socketPolicy = SocketPolicy.DISCONNECT_AT_END }
            }
            val host = (request.getHeader("Host") ?: request.getHeader(":authority"))?.substringBefore(':')
            val url = request.requestUrl!!.newBuilder().scheme("https").host(host ?: API_HOST).port(443).build()
            requests += "${request.method} ${url.encodedPath}${url.encodedQuery?.let { "?$it" } ?: ""}"
            return try {
                val text = request.body.readUtf8()
                val call = Call(this@Backend, request.method!!, url, if (text.isBlank()) null else Json.parse(text),
                    request.getHeader("Authorization"))
                if (host == BLOG_HOST) {
                    if (url.encodedPath != "/blog/wp-json/wp/v2/posts") throw HttpError(404, mapOf("message" to "Not found."))
                    json(200, (areas.first { it is HomeRoutes } as HomeRoutes).blogPosts(call))
                } else {
                    val path = "/" + url.encodedPath.trimStart('/')
                    val matching = areas.flatMap { it.routes }.filter { it.pattern.matches(path) }
                    val route = matching.firstOrNull { it.method == request.method }
                        ?: throw HttpError(if (matching.isEmpty()) 404 else 405, mapOf("detail" to "Not found: ${request.method} $path"))
                    val params = route.pattern.matchEntire(path)!!.groupValues.drop(1)
                    synchronized(state) { json(200, route.handler(call, params)) }
                }
            } catch (e: HttpError) {
                json(e.code, e.body)
            } catch (e: Exception) {
                e.printStackTrace()
                json(500, mapOf("detail" to "Stand-in failed: $e"))
            }
        }

        private fun json(code: Int, body: Any?) = if (body is Raw) MockResponse().setResponseCode(code)
            .setHeader("Content-Type", body.contentType).setBody(okio.Buffer().write(body.bytes))
        else MockResponse().setResponseCode(code)
            .setHeader("Content-Type", "application/json").setBody(Json.write(if (body == Unit) emptyMap<String, Any>() else body))
    }

    companion object {
        const val API_HOST = "api.study-portal.example"
        const val BLOG_HOST = "learning-portal.example"
        const val TRUST_STORE_PASSWORD = "changeit"

        fun newCertificate(): HeldCertificate = HeldCertificate.Builder()
            .commonName("stand-in")
            .addSubjectAlternativeName(API_HOST)
            .addSubjectAlternativeName(BLOG_HOST)
            .duration(3650, TimeUnit.DAYS)
            .build()
    }
}
