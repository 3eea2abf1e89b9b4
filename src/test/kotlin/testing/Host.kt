package testing

import android.app.Application
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import com.facebook.internal.FacebookInitProvider
import com.telnerio.apputil.TelneRioDatabase
import com.google.firebase.provider.FirebaseInitProvider
import org.robolectric.Robolectric

/**
 * The host's part that Robolectric skips: the platform starts the manifest's content providers
 * before the app's first screen, and Firebase and Facebook initialise themselves there.
 */
object Host {
    fun startProviders() {
        // the platform always has a default handler for uncaught errors (it ends the app's process);
        // without one, Crashlytics' handler, which hands on to it, calls System.exit and ends the
        // whole test JVM: print the error instead, and the test that depends on that work fails
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, error ->
                System.err.println("Uncaught in ${thread.name}:"); error.printStackTrace()
            }
        }
        val pkg = ApplicationProvider.getApplicationContext<Application>().packageName
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "$pkg.firebaseinitprovider")
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "$pkg.FacebookInitProvider")
        // a new process starts FileProvider without the roots it cached for an earlier test's
        // files dir (Robolectric keeps statics across tests)
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .let { synchronized(it.get(null)!!) { (it.get(null) as MutableMap<*, *>).clear() } }
        // nor the app's Room database that an earlier test opened, with that test's cached rows
        TelneRioDatabase::class.java.getDeclaredField("db").apply { isAccessible = true }.set(null, null)
        // nor a snackbar an earlier test left on screen: the library's manager would wait for it to hide
        // before showing the next one, and its time-out went with that test's main looper
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
    }
}
