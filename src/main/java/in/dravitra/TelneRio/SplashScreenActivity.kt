/*
 * Shows the splash layout, then chooses a start path from the build's SIGN_MODE. Dev builds route
 * the user at once. Prod builds route only after AppSignatureValidator returns VALID, and close on
 * INVALID or UNKNOWN. Routing runs on a background thread that waits three seconds, then opens the
 * dashboard if a login session with a valid profile exists, or the tutorial slides if not.
 */
package `in`.dravitra.TelneRio

import android.content.Intent
import android.os.Bundle

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.telnerio.AppPreferences
import com.telnerio.AppSignatureValidator
import com.telnerio.core.constants.AppConstants
import com.telnerio.core.ui.BaseActivity
import com.telnerio.ui.home.DashboardActivity
import com.telnerio.ui.onboarding.tutorial.TutorialSlidesActivity

class SplashScreenActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_spashscreen)

        // If SIGN_MODE matches neither constant, no branch runs and the splash stays on screen
        // with nothing started.
        if (com.telnerio.core.constants.BuildConfig.SIGN_MODE == AppConstants.MODE_DEV) {
            initiateLoginProcess()
        } else if (com.telnerio.core.constants.BuildConfig.SIGN_MODE == AppConstants.MODE_PROD) {
            when (AppSignatureValidator.validate(baseContext)) {
                AppSignatureValidator.Result.VALID -> {
                    initiateLoginProcess()
                }
                AppSignatureValidator.Result.INVALID -> {
                    finish()
                }
                AppSignatureValidator.Result.UNKNOWN -> {
                    finish()
                }
            }
        }
    }

    private fun initiateLoginProcess() {
        // This flag is set on the calling thread before the delayed thread starts.
        AppPreferences.setFreshLogin(true)
        object : Thread() {
            override fun run() {
                try {
                    // The 3000 ms sleep keeps the splash visible. If anything here throws,
                    // including an interrupt, it is sent to Crashlytics and finish is skipped, so
                    // the splash stays open.
                    sleep(3000)
                    if (AppPreferences.hasLoginSessionWithValidProfile()) {
                        val intent = Intent(baseContext, DashboardActivity::class.java)
                        startActivity(intent)
                    } else {
                        val intent = Intent(baseContext, TutorialSlidesActivity::class.java)
                        startActivity(intent)
                    }
                    // Finishing after starting the next screen removes the splash from the back
                    // stack.
                    finish()
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }.start()
    }
}
