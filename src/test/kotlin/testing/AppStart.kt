package testing

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.telnerio.ui.onboarding.tutorial.TutorialSlidesActivity
import `in`.dravitra.TelneRio.SplashScreenActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The app's start under Robolectric (README: Start), not a test: run alone with -Dtest=AppStart.
 * The backend stand-in and the host's providers come from [BackendTest]; then the launcher screen,
 * whose signature check closes it, and the screen a new user meets behind it.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart : BackendTest() {
    @Test
    fun start() {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        println("SplashScreenActivity: signature check closed it = ${splash.isFinishing}")

        val tutorial = Robolectric.buildActivity(TutorialSlidesActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        println("TutorialSlidesActivity shows:")
        texts(tutorial.window.decorView).forEach { println("  $it") }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
