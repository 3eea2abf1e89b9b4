package testing

import org.junit.AfterClass
import org.junit.BeforeClass
import standin.Backend
import standin.State
import java.io.File

/**
 * Base of the job tests: starts the backend stand-in once per test class, before Robolectric builds the
 * app (and so its OkHttpClient), and points the JVM's https proxy and trust store at it; restores the
 * settings after the class. Tests reach the stand-in's state through [backend] (e.g. the SMS code
 * "sent" to a number, the seeded users, what the app posted).
 */
abstract class BackendTest {
    companion object {
        private var running: Backend? = null
        private val saved = mutableMapOf<String, String?>()

        /** The stand-in serving the current test class. */
        @JvmStatic
        val backend: Backend get() = running ?: error("backend stand-in not started")

        /** Its in-memory state (users, tokens, SMS codes, records of what the app posted). */
        @JvmStatic
        val state: State get() = backend.state

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            val b = Backend().start()
            running = b
            val store = b.writeTrustStore(File.createTempFile("stand-in", ".p12").apply { deleteOnExit() })
            set("https.proxyHost", "127.0.0.1")
            set("https.proxyPort", b.port.toString())
            set("javax.net.ssl.trustStore", store.path)
            set("javax.net.ssl.trustStoreType", "PKCS12")
            set("javax.net.ssl.trustStorePassword", Backend.TRUST_STORE_PASSWORD)
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            running?.shutdown()
            running = null
            saved.forEach { (k, v) -> if (v == null) System.clearProperty(k) else System.setProperty(k, v) }
            saved.clear()
        }

        private fun set(key: String, value: String) {
            saved.putIfAbsent(key, System.getProperty(key))
            System.setProperty(key, value)
        }
    }
}
