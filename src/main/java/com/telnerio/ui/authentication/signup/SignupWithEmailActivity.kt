/*
 * Runs sign-up by email: it makes the "log in" phrase and the terms and privacy phrases clickable,
 * lets the checkbox set whether the sign-up button is enabled, and checks the three input fields.
 * It then sends an EmailSignupRequest through an ApiService built from the application's Retrofit
 * instance. The call runs on the IO scheduler and reports back on the main thread. On success it
 * stores the response's session data in AppPreferences, logs a sign-up analytics event and
 * replaces this screen with ProfileActivity. Every subscription is held in a CompositeDisposable
 * that onDestroy disposes.
 */
package com.telnerio.ui.authentication.signup

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.telnerio.AppPreferences
import com.telnerio.CbseGuideApplication
import com.telnerio.api.ApiService
import com.telnerio.api.model.auth.email.signup.EmailSignupRequest
import com.telnerio.api.model.auth.email.signup.EmailSignupResponse
import com.telnerio.core.Util
import com.telnerio.core.ui.BaseActivity
import com.telnerio.core.utils.createErrorSnackbar
import com.telnerio.ui.authentication.login.email.LoginWithEmailActivity
import com.telnerio.ui.profile.ProfileActivity

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ActivitySignupWithEmailBinding

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class SignupWithEmailActivity : BaseActivity() {
    private lateinit var binding: ActivitySignupWithEmailBinding
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Holds the sign-up subscription so that disposing it in onDestroy stops its callbacks from
     * reaching the binding of a destroyed activity.
     */
    private val disposables = CompositeDisposable()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySignupWithEmailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        firebaseAnalytics = Firebase.analytics
        // Besides the login span, this call also attaches the button and checkbox listeners, so it
        // must run after the binding is inflated.
        setSignInLinkActivity()
        setTermAndPolicyLink()
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    private fun setSignInLinkActivity() {
        val builder = SpannableString(binding.tvSignupWithEmailSigninMessage.text)
        val clickActionName = getString(R.string.signin_message_clickable_login)
        // The span covers the first occurrence of the localized login phrase in the message; for
        // example, a 5-character phrase found at index 20 gives the range 20 to 25, end exclusive.
        val clickableActionStart = builder.indexOf(clickActionName)
        val clickableActionEnd = clickableActionStart + clickActionName.length
        val clickableAction = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(baseContext, LoginWithEmailActivity::class.java)
                startActivity(intent)
            }
        }
        builder.setSpan(clickableAction, clickableActionStart, clickableActionEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvSignupWithEmailSigninMessage.text = builder
        // LinkMovementMethod passes touches on the text to the ClickableSpan; without it the span
        // does not react to taps.
        binding.tvSignupWithEmailSigninMessage.movementMethod = LinkMovementMethod.getInstance()
        binding.btnSignupWithEmail.setOnClickListener {
            signupWithEmail()
        }

        // The button's enabled state follows the checkbox on every change.
        binding.checkbox.setOnCheckedChangeListener { _, isChecked ->
            binding.btnSignupWithEmail.isEnabled = isChecked
        }
    }

    /**
     * The checks run in order and stop at the first failure, so only one snackbar is shown. The
     * order is: empty email, empty password, empty confirmation, then mismatch. Only emptiness and
     * equality are tested, so input made only of spaces passes.
     */
    private fun signupWithEmail() {
        val email = binding.etSignupEmail.text.toString()
        val password = binding.etSignupPassword.text.toString()
        val confirmPassword = binding.etSignupConfirmPassword.text.toString()

        if (email.isEmpty()) {
            createErrorSnackbar(binding.coordinatorLayout, getString(R.string.empty_email))
            return
        }

        if (password.isEmpty()) {
            createErrorSnackbar(binding.coordinatorLayout, getString(R.string.empty_password))
            return
        }

        if (confirmPassword.isEmpty()) {
            createErrorSnackbar(
                binding.coordinatorLayout,
                getString(R.string.confirm_password_empty)
            )
            return
        }

        if (password != confirmPassword) {
            createErrorSnackbar(
                binding.coordinatorLayout,
                getString(R.string.password_not_same)
            )
            return
        }

        signup()
    }

    private fun signup() {
        // Both values must already be stored, because !! throws a NullPointerException when either
        // one is null.
        val apiId = AppPreferences.getApiId()!!
        val apiHash = AppPreferences.getApiHash()!!
        val email = binding.etSignupEmail.text.toString()
        val password = binding.etSignupPassword.text.toString()
        val confirmPassword = binding.etSignupConfirmPassword.text.toString()

        // The confirmation is sent together with the password. The argument order must match the
        // EmailSignupRequest constructor.
        val emailSignupRequest = EmailSignupRequest(
            apiId,
            password,
            apiHash,
            email,
            confirmPassword
        )
        // The progress overlay is hidden only inside the success and error callbacks.
        binding.llProgressBar.root.visibility = View.VISIBLE
        val application = application as? CbseGuideApplication
        application?.let {
            val apiService = application.retrofit.create(ApiService::class.java)
            val signupObservable = apiService.signupWithEmail(emailSignupRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            // The first lambda receives the EmailSignupResponse and the second receives the
            // Throwable.
            disposables.add(signupObservable.subscribe(
                {
                    // Session data is saved before the analytics event and before navigation.
                    saveDataInPreferences(it)
                    val params = ParametersBuilder()
                    params.param(FirebaseAnalytics.Param.METHOD, "email")
                    firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SIGN_UP, params.bundle)
                    launchProfileActivity(it.data.showReferralScreen)
                    // The overlay is hidden 2000 ms later, after launchProfileActivity has already
                    // started the profile screen and called finish.
                    Handler(Looper.getMainLooper()).postDelayed({
                        binding.llProgressBar.root.visibility = View.GONE
                    }, 2000L)
                },
                {
                    // On error the overlay is hidden after 100 ms, and the Throwable is passed to
                    // Util.errorHandler with the coordinator layout.
                    Handler(Looper.getMainLooper()).postDelayed({
                        binding.llProgressBar.root.visibility = View.GONE
                    }, 100L)
                    Util.errorHandler(it, binding.coordinatorLayout)
                }
            ))
        }
    }

    /**
     * Token, userId and expiresAt are written only when they are non-empty or non-zero, so a
     * response with userId 0 leaves any earlier stored user id unchanged. Email and the logged-in
     * flag are always written.
     */
    private fun saveDataInPreferences(resp: EmailSignupResponse) {
        if (resp.data.token.isNotEmpty()) {
            AppPreferences.setToken(resp.data.token)
        }
        if (resp.data.userId != 0) {
            AppPreferences.setUserId(resp.data.userId)
        }
        AppPreferences.setEmail(resp.data.email)
        AppPreferences.setLoggedIn(true)
        if (resp.data.expiresAt != 0) {
            AppPreferences.setExpiresAt(resp.data.expiresAt)
        }
    }

    /**
     * The extras tell ProfileActivity that it was opened from registration and whether to show the
     * referral screen. Calling finish removes sign-up from the back stack.
     */
    private fun launchProfileActivity(showReferralScreen: Boolean) {
        val intent = Intent(baseContext, ProfileActivity::class.java)
        intent.putExtra(
            "isRegistrationFlow",
            true)
        intent.putExtra("showReferralScreen", showReferralScreen)
        startActivity(intent)
        finish()
    }

    private fun setTermAndPolicyLink() {
        val builder = SpannableString(getString(R.string.by_creating_an_account))

        // Each link is found by a case-sensitive search for a literal English phrase in the string
        // resource, and the first match is used.
        val tosLinkStart = builder.indexOf("Terms of service")
        val tosLinkEnd = tosLinkStart + "Terms of service".length
        val tosClickableAction = object : ClickableSpan() {
            override fun onClick(widget: View) {
                openExternalUrl("https://study-app.example/tos.html")
            }
        }
        builder.setSpan(
            tosClickableAction,
            tosLinkStart,
            tosLinkEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The privacy span is placed separately, so the two phrases may appear in either order in
        // the text.
        val policyLinkStart = builder.indexOf("Privacy policy")
        val policyLinkEnd = policyLinkStart + "Privacy policy".length
        val policyClickableAction = object : ClickableSpan() {
            override fun onClick(widget: View) {
                openExternalUrl("https://study-app.example/privacy-policy.html")
            }
        }

        builder.setSpan(
            policyClickableAction,
            policyLinkStart,
            policyLinkEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )


        binding.tvEighteenYearDec.text = builder
        binding.tvEighteenYearDec.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Any exception from parsing the URL or starting the activity, such as no app handling
     * ACTION_VIEW, is recorded to Crashlytics and shown as a snackbar, and it is not rethrown.
     */
    private fun openExternalUrl(url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            createErrorSnackbar(binding.coordinatorLayout, "Unable to open external link")
        }
    }
}
