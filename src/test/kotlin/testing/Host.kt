package testing

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.facebook.internal.FacebookInitProvider
import com.google.firebase.provider.FirebaseInitProvider
import org.robolectric.Robolectric

/**
 * The host's part that Robolectric skips: the platform starts the manifest's content providers
 * before the app's first screen, and Firebase and Facebook initialise themselves there.
 */
object Host {
    fun startProviders() {
        val pkg = ApplicationProvider.getApplicationContext<Application>().packageName
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "$pkg.firebaseinitprovider")
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "$pkg.FacebookInitProvider")
    }
}
