/*
 * Runs the login screen, which offers Google sign-in through Credential Manager, Facebook login,
 * email login in a separate activity, and phone-number signup. Both social paths end in
 * getTokenFromServer, which shows the progress overlay and calls viewModel.socialLogin.
 * observeSocialAuth then saves the session to AppPreferences, logs a Firebase event and routes to
 * the dashboard or the profile screen. The phone path validates input and calls
 * viewModel.signupWithPhone, and signupWithPhoneObserve either opens OTP verification or shows a
 * dialog. The provider field is shared state: it must be set before the server call because both
 * the request and the analytics observer read it.
 */
package com.telnerio.ui.authentication.login

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialException
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.logEvent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.telnerio.AppPreferences
import com.telnerio.api.model.auth.PhoneSignupRequest
import com.telnerio.api.model.auth.SocialAuthRequest
import com.telnerio.api.model.auth.SocialAuthResponse
import com.telnerio.core.Util
import com.telnerio.core.ui.BaseActivity
import com.telnerio.core.ui.ViewModelFactory
import com.telnerio.core.utils.createErrorSnackbar
import com.telnerio.core.utils.isConnectedToNetwork
import com.telnerio.ui.authentication.login.email.LoginWithEmailActivity
import com.telnerio.ui.authentication.otp.OtpVerificationActivity
import com.telnerio.ui.home.DashboardActivity
import com.telnerio.ui.profile.ProfileActivity
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ActivityLoginBinding
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Deprecation warnings are silenced for the whole class, which covers the onActivityResult
 * override used for Facebook results.
 */
@Suppress("DEPRECATION")
class LoginActivity : BaseActivity() {

    /**
     * These values are sent to the server as the provider in SocialAuthRequest and are reused as
     * the analytics method parameter.
     */
    companion object {
        private const val PROVIDER_FACEBOOK = "facebook"
        private const val PROVIDER_GOOGLE = "google"
    }

    private lateinit var binding: ActivityLoginBinding
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * The Facebook callback and onActivityResult share this single lazily created instance, so
     * activity results reach the callback that was registered on it.
     */
    private val callbackManager: CallbackManager by lazy { CallbackManager.Factory.create() }
    /**
     * Stays "" until a social path assigns it just before getTokenFromServer, and it keeps the
     * last assigned value afterwards.
     */
    var provider: String = ""

    /**
     * The ViewModel is fetched on first access, which happens in onCreate when the observers are
     * attached, and it is scoped to this activity.
     */
    private val viewModel: LoginViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory(applicationContext)
        ).get(
            LoginViewModel::class.java
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        firebaseAnalytics = Firebase.analytics

        // The credential manager and request are built once per onCreate and captured by the
        // Google button listener, so every click reuses them.
        val credentialManager = CredentialManager.create(this)

        // The web client id string resource decides which client the returned Google ID token is
        // issued for.
        val googleIdOption: GetSignInWithGoogleOption = GetSignInWithGoogleOption.Builder(getString(R.string.google_web_client_id)).build()

        val request: GetCredentialRequest = GetCredentialRequest.Builder()
            .addCredentialOption(googleIdOption)
            .build()
        // Must run after binding is assigned, because it sets typefaces on the bound views.
        initializeViews()



        binding.btnLoginWithGoogle.setOnClickListener {
            // getCredential is a suspend call that may show system UI, and lifecycleScope cancels
            // it if the activity is destroyed.
            this.lifecycleScope.launch {
                try {
                    val result = credentialManager.getCredential(
                        context = this@LoginActivity,
                        request = request
                    )
                    handleSignIn(result)
                } catch (e : GetCredentialException) {
                    // A cancelled or failed credential request is only printed; the progress
                    // overlay is not visible yet, so there is nothing to hide.
                    e.printStackTrace()
                }
            }
        }

        binding.btSignUpWithFb.setOnClickListener {
            // The Facebook login UI returns its result through onActivityResult, which forwards it
            // to callbackManager and so to the callback below.
            LoginManager.getInstance().logInWithReadPermissions(
                this,
                listOf(
                    "public_profile",
                    "email"
                )
            )
            // A callback is registered on each click, and it is in place before the result arrives
            // through onActivityResult.
            LoginManager.getInstance().registerCallback(
                callbackManager,
                object : FacebookCallback<LoginResult> {
                    override fun onSuccess(result: LoginResult) {
                        // The Facebook access token goes into the token field, and jwtToken is
                        // left as "".
                        val token = result.accessToken.token
                        provider = PROVIDER_FACEBOOK
                        getTokenFromServer(accessToken = token)
                    }

                    override fun onCancel() {
                        Timber.tag("MainActivity").d("Facebook onCancel.")
                    }

                    override fun onError(error: FacebookException) {
                        Timber.tag("MainActivity").d("Facebook onError.")
                        // Errors are reported to Crashlytics only; this path never shows the
                        // progress overlay.
                        FirebaseCrashlytics.getInstance().recordException(error)
                    }

                }
            )
        }

        binding.btnLoginWithEmail.setOnClickListener {
            startActivity(Intent(baseContext, LoginWithEmailActivity::class.java))
        }

        // Makes the links inside the terms text clickable.
        binding.signupTermsConditions.movementMethod = LinkMovementMethod.getInstance()
        binding.btPhoneNoSignUp.setOnClickListener { signupWithPhone() }
        // Both observers are attached once in onCreate, before any request can be sent.
        signupWithPhoneObserve()
        observeSocialAuth()
        // Any error from the view model goes through showError, which also hides the progress
        // overlay.
        viewModel.error.observe(this) { error ->
            showError(error)
        }
    }

    private fun initializeViews() {
        // Fonts are loaded from bundled assets; editText5 is the phone field that signupWithPhone
        // reads.
        val semiboldTypeface = Typeface.createFromAsset(resources.assets, "opensans_semibold.ttf")
        binding.btPhoneNoSignUp.typeface = semiboldTypeface
        binding.btnLoginWithGoogle.typeface = semiboldTypeface
        binding.btSignUpWithFb.typeface = semiboldTypeface
        binding.btnLoginWithEmail.typeface = semiboldTypeface
        val regularTypeface = Typeface.createFromAsset(resources.assets, "opensans_regular.ttf")
        binding.editText5.typeface = regularTypeface
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Without this forwarding, the Facebook callback would never receive the login result.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Only a CustomCredential of the Google ID token type goes on to the server. Other custom
     * types fall through silently, and non-custom types are logged.
     */
    fun handleSignIn(result: GetCredentialResponse) {
        val credential = result.credential

        when (credential) {
            is CustomCredential -> {
                if (credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                    try {
                        // Extract the Google ID token and authenticate with it on the server.
                        val googleIdTokenCredential = GoogleIdTokenCredential
                            .createFrom(credential.data)
                        // The ID token is sent as jwtToken, and the accessToken field stays "".
                        val jwtToken = googleIdTokenCredential.idToken
                        provider = PROVIDER_GOOGLE
                        getTokenFromServer(jwtToken = jwtToken)
                    } catch (e: GoogleIdTokenParsingException) {
                        // A parsing failure is reported through showError, and no server call is
                        // made.
                        showError(e)
                    }
                }
            }

            else -> {
                // Catch any unrecognized credential type here.
                Timber.tag("MainActivity").e("Unexpected type of credential")
            }
        }
    }

    /**
     * Each social path fills only one token, and the other stays "". Facebook sends accessToken,
     * and Google sends the ID token as jwtToken.
     */
    private fun getTokenFromServer(accessToken: String = "",jwtToken: String ="") {
        // The request reads the provider field as it is at this moment, so callers set it first.
        val body =
            SocialAuthRequest(
                token = accessToken,
                provider = provider,
                jwtToken = jwtToken
            )
        // The overlay shown here is hidden later by a timer in observeSocialAuth or by showError.
        binding.llProgressBar.root.visibility = View.VISIBLE
        viewModel.socialLogin(body)
    }

    private fun observeSocialAuth() {
        // Preferences are saved before the routing check below, so that check sees the category
        // from this response when the response carried a usable one.
        viewModel.socialAuthResponse.observe(this) { resp ->
            saveDataInPreferences(resp)
            // isSignup selects the SIGN_UP or LOGIN event. For example, a new Google user logs
            // SIGN_UP with method "google".
            if (resp.data.isSignup) {
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SIGN_UP) {
                    param(FirebaseAnalytics.Param.METHOD, provider)
                }
            } else {
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN) {
                    param(FirebaseAnalytics.Param.METHOD, provider)
                }
            }

            // A stored category other than -1 leads to the dashboard. A value of -1 sends the user
            // into the profile flow, carrying the referral flag from the response.
            if (AppPreferences.userClassCategory != -1) launchDashboardActivity()
            else launchProfileActivity(resp.data.showReferralScreen)
            // The overlay is hidden 2000 ms later on the main thread, after navigation has already
            // been started.
            Handler(Looper.getMainLooper()).postDelayed({
                binding.llProgressBar.root.visibility = View.GONE
            }, 2000)
        }
    }
    private fun signupWithPhone() {
        val phoneNumber = binding.editText5.text
        // Checks run in this order: blank, then exactly 10 characters, then network. For example,
        // "98765" has length 5 and shows default_phone_error. Spaces count toward the length.
        if (phoneNumber.isNullOrBlank()) {
            createErrorSnackbar(binding.coordinatorLayoutLogin, getString(R.string.empty_phone_number))
        } else if (phoneNumber?.toString()?.length != 10) createErrorSnackbar(
            binding.coordinatorLayoutLogin,
            getString(R.string.default_phone_error)
        )
        else if (!isConnectedToNetwork(applicationContext)) {
            createErrorSnackbar(binding.coordinatorLayoutLogin, getString(R.string.no_internet))
        } else {
            // The leading "" makes this a string concatenation of the code view text and the
            // number; a code "+44" and "0123456789" give "+440123456789".
            val phoneWithCode = "" + binding.phoneNumberCode.text + phoneNumber
            // The api id and hash come from stored preferences, and emailLoginEnabled is always
            // sent as true.
            val body = PhoneSignupRequest(
                apiId = AppPreferences.apiId,
                apiHash = AppPreferences.apiHash,
                phoneNumber = phoneWithCode,
                emailLoginEnabled = true
            )
            binding.llProgressBar.root.visibility = View.VISIBLE
            viewModel.signupWithPhone(body)
        }
    }


    private fun signupWithPhoneObserve() {
        viewModel.phoneAuthResponse.observe(this){ resp ->
            if(resp.status == "200"){
                // For these two next screens the user does not move on. The event is logged with
                // method "tried_phone", and a dialog shows the alternate login message instead.
                if((resp.nextScreen == "LOGIN_EMAIL_SCREEN") || (resp.nextScreen == "SIGNUP_EMAIL_SCREEN")){
                    if(resp.isSignup){
                        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SIGN_UP) {
                            param(FirebaseAnalytics.Param.METHOD, "tried_phone")
                        }
                    }else{
                        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN) {
                            param(FirebaseAnalytics.Param.METHOD, "tried_phone")
                        }
                    }
                    // The overlay is hidden after 10 ms so that it does not stay over the dialog.
                    Handler(Looper.getMainLooper()).postDelayed({
                        binding.llProgressBar.root.visibility = View.GONE
                    }, 10)
                    // The dialog can be dismissed with the neutral OK button or by cancelling it.
                    val alertDialog: AlertDialog? = this.let {
                        val builder = AlertDialog.Builder(it)
                        builder.setTitle("Error")
                        builder.setMessage(this.getString(R.string.alternate_login_message))
                        builder.setCancelable(true)
                        builder.apply {
                            setNeutralButton(
                                this@LoginActivity.getString(R.string.ok),
                                DialogInterface.OnClickListener { dialog, id ->
                                    dialog?.dismiss()
                                })
                        }
                        builder.create()
                    }
                    alertDialog?.show()
                }else{
                    // The normal phone path logs method "phone". It stores the number and code
                    // hash for the OTP screen, then finishes this activity so Back does not return
                    // here.
                    if(resp.isSignup){
                        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SIGN_UP) {
                            param(FirebaseAnalytics.Param.METHOD, "phone")
                        }
                    }else{
                        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN) {
                            param(FirebaseAnalytics.Param.METHOD, "phone")
                        }
                    }
                    AppPreferences.phoneNumber = resp.phoneNumber
                    AppPreferences.phoneCodeHash = resp.phoneCodeHash
                    startActivity(Intent(baseContext, OtpVerificationActivity::class.java))
                    finish()
                }

            }else if(resp.status == "400"){
                // A 400 status shows the server's errors text directly.
                binding.llProgressBar.root.visibility = View.GONE
                createErrorSnackbar(
                    binding.coordinatorLayoutLogin, resp.errors
                )
            }
            else {
                // Any other status shows the generic phone error message.
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.llProgressBar.root.visibility = View.GONE
                }, 10)
                createErrorSnackbar(
                    binding.coordinatorLayoutLogin, getString(R.string.default_phone_error)
                )
            }
        }
    }

    /**
     * The overlay is hidden after a 100 ms delay, and Util.errorHandler uses the root view to
     * display the message.
     */
    private fun showError(error: Throwable) {
        Handler(Looper.getMainLooper()).postDelayed({
            binding.llProgressBar.root.visibility = View.GONE
        }, 100)
        Util.errorHandler(error, binding.root)
    }

    /**
     * Token, userId, email, expiresAt and loggedIn are always overwritten. Names, user type and
     * class are written only when present, so earlier stored values survive blank fields.
     */
    private fun saveDataInPreferences(resp: SocialAuthResponse) {
        AppPreferences.token = resp.data.token
        AppPreferences.userId = resp.data.userId
        AppPreferences.email = resp.data.email
        AppPreferences.loggedIn = true
        AppPreferences.expiresAt = resp.data.expiresAt
        if (resp.data.firstName.isNotBlank()) AppPreferences.firstName = resp.data.firstName
        if (resp.data.lastName.isNotBlank()) AppPreferences.lastName = resp.data.lastName

        // The category is stored only when it is non-null and not -1. A null or -1 keeps whatever
        // value was stored before.
        if (resp.data.userClassCategory != null && (resp.data.userClassCategory == null || resp.data.userClassCategory != -1)) {
            AppPreferences.userClassCategory = resp.data.userClassCategory
        }

        if (resp.data.userType.isNotBlank()) {
            AppPreferences.userType = resp.data.userType
        }
        if (resp.data.userClass != null && resp.data.userClass.isNotEmpty()) {
            AppPreferences.userClass = resp.data.userClass
        }
        // The flag is copied only when the response has one and the stored category is not -1.
        // Otherwise it is set to true; for example, a null flag gives true.
        if (resp.data.newsletterSubscribed != null && AppPreferences.userClassCategory != -1) AppPreferences.messageSubscribed =
            resp.data.newsletterSubscribed
        else AppPreferences.messageSubscribed = true
    }

    /**
     * Extras mark this as the registration flow and pass the referral flag. This activity finishes
     * so Back does not return to login.
     */
    private fun launchProfileActivity(showReferralScreen: Boolean) {
        val openMainActivity = Intent(baseContext, ProfileActivity::class.java)
        openMainActivity.putExtra("isRegistrationFlow", true)
        openMainActivity.putExtra("showReferralScreen", showReferralScreen)
        startActivity(openMainActivity)
        finish()
    }

    private fun launchDashboardActivity() {
        val openMainActivity = Intent(baseContext, DashboardActivity::class.java)
        // CLEAR_TASK combined with NEW_TASK removes the existing task, so the dashboard becomes
        // its root.
        openMainActivity.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(openMainActivity)
        finish()
    }
}
