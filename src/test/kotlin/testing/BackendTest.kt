package testing

import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import com.telnerio.AppPreferences
import standin.Backend
import standin.State
import standin.User

/**
 * Base of the job tests: starts the backend stand-in (stubs/backend) once per test class, before Robolectric
 * builds the app and so its OkHttpClient, and points the JVM's https proxy and trust store at it; restores
 * the settings after the class. Tests reach the stand-in's state through [state]: the SMS code "sent" to a
 * number (`state.lastSms(number)!!.code`), the seeded users, and what the app posted (`state.recorded("flags")`).
 * Before each test it does the host's part that Robolectric skips ([Host.startProviders]).
 */
abstract class BackendTest {
    @Before
    fun startHostProviders() = Host.startProviders()

    companion object {
        private var running: Backend? = null
        private var restore: (() -> Unit)? = null

        /** The stand-in serving the current test class. */
        @JvmStatic
        val backend: Backend get() = running ?: error("backend stand-in not started")

        @JvmStatic
        val state: State get() = backend.state

        /** The seeded student (e-mail student@example.com, password in stubs/backend/data/users.json). */
        @JvmStatic
        val student: User get() = state.users.first { it.id == 1 }

        /** The seeded teacher. */
        @JvmStatic
        val teacher: User get() = state.users.first { it.id == 2 }

        /** Signs [user] in as a finished login leaves the preferences, with a token the stand-in knows. */
        @JvmStatic
        fun signIn(user: User, freshLogin: Boolean = true) {
            val token = synchronized(state) { state.issueToken(user) }
            AppPreferences.token = token.value
            AppPreferences.expiresAt = token.expiresAt.toInt()
            AppPreferences.userId = user.id
            AppPreferences.loggedIn = true
            AppPreferences.email = user.email
            AppPreferences.firstName = user.firstName
            AppPreferences.lastName = user.lastName
            AppPreferences.userType = user.userType
            AppPreferences.userClassCategory = user.classCategory
            AppPreferences.freshLogin = freshLogin
            // The notification question was answered "no" on an earlier start.
            AppPreferences.firebaseToken = ""
        }

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            running = Backend().start()
            restore = backend.installAsProxy()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            restore?.invoke()
            running?.shutdown()
            running = null
            restore = null
        }
    }
}
