/*
 * Logs a user in with email and password. Both fields are checked for text, then a request is
 * built from the stored API id and hash and sent off the main thread. On success it logs an
 * analytics login event, copies the response into AppPreferences, and opens the dashboard or the
 * profile screen depending on the stored class category. The screen also links to social login and
 * to email signup; every handler reads views through the binding, which onCreate must create
 * first.
 */
package com.telnerio.ui.authentication.login.email

import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.telnerio.AppPreferences
import com.telnerio.CbseGuideApplication
import com.telnerio.api.ApiService
import com.telnerio.api.model.auth.email.LoginWithEmailRequest
import com.telnerio.api.model.auth.email.LoginWithEmailResponse
import com.telnerio.core.Util
import com.telnerio.core.ui.BaseActivity
import com.telnerio.core.utils.createErrorSnackbar
import com.telnerio.ui.authentication.login.LoginActivity
import com.telnerio.ui.authentication.signup.SignupWithEmailActivity
import com.telnerio.ui.home.DashboardActivity
import com.telnerio.ui.profile.ProfileActivity
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ActivityLoginWithEmailBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

public class LoginWithEmailActivity : BaseActivity() {
    /**
     * Inflated in onCreate; every other method reaches the views through it, so none may run
     * before onCreate.
     */
    private lateinit var binding: ActivityLoginWithEmailBinding
    /**
     * Assigned in onCreate and read only in the login success callback.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics = Firebase.analytics
        binding = ActivityLoginWithEmailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        intializeViews()

        binding.btnLoginWithEmail.setOnClickListener {
            loginWithEmail()
        }

        binding.tvLoginWithSocial.setOnClickListener {
            launchLoginActivity()
        }

        setSignupLinkActivity()
    }

    /**
     * Checks the email first, then the password, and stops at the first empty one, so with both
     * empty only the email message shows. Only the length is checked, so a field holding just
     * spaces passes.
     */
    private fun loginWithEmail() {
        val inputEmail: CharSequence = binding.etSignupEmail.text
        val inputPassword: CharSequence = binding.etSignupPassword.text

        //Email field validation
        if (inputEmail.length == 0) {
            createErrorSnackbar(binding.coordinatorLayout, getString(R.string.empty_email))
            return
        }

        //Password field validation
        if (inputPassword.length == 0) {
            createErrorSnackbar(binding.coordinatorLayout, getString(R.string.empty_password))
            return
        }

        //After successful validation
        login()

    }

    private fun login() {
        // The !! throws if either preference is unset, before the progress bar is shown.
        val apiId: String = AppPreferences.apiId!!
        val apiHash: String = AppPreferences.apiHash!!
        val (email: String, password: String) = Pair(binding.etSignupEmail.text.toString(),binding.etSignupPassword.text.toString())
        // Arguments are positional: the password goes second and the email fourth, so reordering
        // them sends each value into the wrong request field.
        val request = LoginWithEmailRequest(apiId,password,apiHash,email)

        //Progress Dialog

        binding.llProgressBar.root.visibility = View.VISIBLE
        // The request is sent only when the application is a CbseGuideApplication, whose retrofit
        // instance builds the ApiService.
        val application: CbseGuideApplication? = application as? CbseGuideApplication
        if (application != null) {
            // Work runs on the io scheduler and results come back on the main thread, so both
            // callbacks can touch views directly.
            application.retrofit.create(ApiService::class.java)
                    .loginWithEmail(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ resp: LoginWithEmailResponse ->

                        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN) {
                            param(FirebaseAnalytics.Param.METHOD, "email")
                        }

                        // Preferences are saved before the branch below because that branch reads
                        // the class category just stored from the response.
                        saveDataInPreferences(resp)

                        // Any stored category other than -1 goes straight to the dashboard; -1
                        // sends the user to the profile screen in registration mode.
                        if(AppPreferences.userClassCategory != -1){
                            launchDashboardActivity()
                        }else{
                            launchProfileActivity(resp.data.showReferralScreen)
                        }

                        //Dismissing the progress bar after 2 sec
                        Handler(Looper.getMainLooper()).postDelayed({
                            // Runs 2000 ms after navigation has already been started.
                            binding.llProgressBar.root.visibility = View.GONE

                        }, 2000)

                    }, { throwable: Throwable? ->
                        //Dismissing the progress dialog
                        Handler(Looper.getMainLooper()).postDelayed({
                            // Hidden after 100 ms, while the error is handed to Util.errorHandler
                            // at once.
                            binding.llProgressBar.root.visibility = View.GONE
                        }, 100)

                        Util.errorHandler(throwable!!, binding.coordinatorLayout)
                    })
        }

    }

    private fun intializeViews() {
        // Lets links inside the forgot-password text receive taps.
        binding.tvLoginWithEmailForgotPassword.movementMethod = LinkMovementMethod.getInstance();

        binding.btnLoginWithEmail.typeface = Typeface.createFromAsset(
                resources.assets,
                "opensans_semibold.ttf"
        )

        // This assignment replaces all existing paint flags with the underline flag alone.
        binding.tvLoginWithSocial.paintFlags = Paint.UNDERLINE_TEXT_FLAG;

        // One regular font is shared by both input fields.
        val openSansFont = Typeface.createFromAsset(
                resources.assets,
                "opensans_regular.ttf"
        )

        binding.etSignupEmail.typeface = openSansFont
        binding.etSignupPassword.typeface = openSansFont
    }

    private fun setSignupLinkActivity() {
        val text: CharSequence = binding.tvLoginWithEmailSignupMessage.text
        val style: Spannable = SpannableString(text)
        val clickableText: String = getString(R.string.signup_message_clickable_signup)
        // The span runs from the start of the message up to the end of the clickable text
        val clickableEnd: Int = style.indexOf(clickableText) + clickableText.length
        style.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                val intent = Intent(baseContext, SignupWithEmailActivity::class.java)
                startActivity(intent)
            }
        }, 0, clickableEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvLoginWithEmailSignupMessage.text = style
        // Without this movement method the ClickableSpan would not receive clicks.
        binding.tvLoginWithEmailSignupMessage.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Most fields are written only when the response carries a non-empty, non-zero or non-null
     * value, so older stored values survive otherwise. Email and the logged-in flag are always
     * written.
     */
    private fun saveDataInPreferences(resp: LoginWithEmailResponse) {

        if (resp.data.token.isNotEmpty()) {
            AppPreferences.token = resp.data.token
        }

        if (resp.data.userId != 0) {
            AppPreferences.userId = resp.data.userId
        }

        AppPreferences.email = resp.data.email

        AppPreferences.loggedIn = true



        if (resp.data.expiresAt != 0) {
            AppPreferences.expiresAt = resp.data.expiresAt
        }

        if (!resp.data.firstName.isNullOrEmpty()) {
            // The !! cannot fail here because the isNullOrEmpty check above has already ruled out
            // null.
            AppPreferences.firstName = resp.data.firstName!!
        }
        if (!resp.data.lastName.isNullOrEmpty()) {
            AppPreferences.lastName = resp.data.lastName!!
        }
        if (!resp.data.userClass.isNullOrEmpty()) {
            AppPreferences.userClass = resp.data.userClass!!
        }

        if (resp.data.userClassCategory != null) {
            AppPreferences.userClassCategory = resp.data.userClassCategory!!
        }
        if (!resp.data.userType.isNullOrEmpty()) {
            AppPreferences.userType = resp.data.userType!!
        }

        // Reads the category after it may have been updated above. A null newsletter value or a
        // category of -1 both store true.
        if(resp.data.newsletterSubscribed != null && AppPreferences.userClassCategory != -1){
            AppPreferences.messageSubscribed = resp.data.newsletterSubscribed!!
        }
        else{
            AppPreferences.messageSubscribed = true
        }

    }


    /**
     * Marks the profile screen as part of registration and passes on the referral flag from the
     * response. finish removes this screen, so back does not return to it.
     */
    private fun launchProfileActivity(showReferralScreen : Boolean) {
        val intent = Intent(baseContext, ProfileActivity::class.java)
        intent.putExtra("isRegistrationFlow", true)
        intent.putExtra("showReferralScreen", showReferralScreen)
        startActivity(intent)
        finish()
    }

    private fun launchDashboardActivity() {
        val intent = Intent(baseContext, DashboardActivity::class.java)
        // Clearing the task removes this screen and everything beneath it, so no finish call is
        // needed.
        intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    private fun launchLoginActivity() {
        // This screen is not finished, so back from the social login screen returns here.
        startActivity(Intent(baseContext, LoginActivity::class.java))
    }
}
