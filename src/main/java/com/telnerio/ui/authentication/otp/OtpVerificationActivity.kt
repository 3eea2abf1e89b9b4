/*
 * Runs the phone-code entry screen. Text typed into the code field is posted to the view model's
 * otpText, and an observer sends a verification request once that value reaches six characters. A
 * two-minute CountDownTimer writes an "mm:ss" string to the view model each second, and
 * timerInProgress hides the resend and change-number links until the timer stops or finishes. Both
 * network calls stop the timer and show the progress overlay, run on the io scheduler and handle
 * results on the main thread. A successful verification stores the returned account fields in
 * AppPreferences, then opens the dashboard or the profile setup.
 */
package com.telnerio.ui.authentication.otp

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProviders
import com.telnerio.AppPreferences
import com.telnerio.CbseGuideApplication
import com.telnerio.api.ApiService
import com.telnerio.api.model.auth.ResendCodeRequest
import com.telnerio.api.model.auth.ResendCodeResp
import com.telnerio.api.model.auth.VerifyOtpRequest
import com.telnerio.api.model.auth.VerifyOtpResponse
import com.telnerio.core.Util
import com.telnerio.core.ui.BaseActivity
import com.telnerio.core.ui.ViewModelFactory
import com.telnerio.ui.authentication.login.LoginActivity
import com.telnerio.ui.home.DashboardActivity
import com.telnerio.ui.profile.ProfileActivity
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ActivityOtpVerificationBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.TimeUnit

class OtpVerificationActivity : BaseActivity() {

    private lateinit var binding: ActivityOtpVerificationBinding
    lateinit var viewModel: OtpVerificationViewModel

    /**
     * Assigned only in startTimer. stopTimer and onDestroy call cancel on it, so startTimer must
     * run first, which onCreate does.
     */
    lateinit var timerObject: CountDownTimer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityOtpVerificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProviders.of(this, ViewModelFactory(applicationContext)).get(
            OtpVerificationViewModel::class.java)

        binding.editTextOtpCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(otpText: Editable?) {
                // postValue delivers on the main thread later, so the otpText observer sees this
                // text after the callback returns. Several posts made before delivery collapse
                // into the last value.
                viewModel.otpText.postValue(otpText.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int,
                                           count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int,
                                       before: Int, count: Int) {
            }
        })

        viewModel.timer.observe(this) {
            binding.textTimer.text = it
        }

        // While the countdown runs only the timer text is visible. Once it stops or finishes, the
        // resend and change-number links appear, so a new code can be requested only then.
        viewModel.timerInProgress.observe(this) {
            if (it) {
                binding.textTimer.visibility = View.VISIBLE
                binding.textView.visibility = View.GONE
                binding.textResendOtp.visibility = View.GONE
                binding.textChangePhoneNumber.visibility = View.GONE
            } else {
                binding.textTimer.visibility = View.GONE
                binding.textView.visibility = View.VISIBLE
                binding.textResendOtp.visibility = View.VISIBLE
                binding.textChangePhoneNumber.visibility = View.VISIBLE
            }
        }

        // Swaps the ":phoneNumber" placeholder for the stored number, then renders the result as
        // HTML with flag 0, the legacy mode.
        val mainMessage =
            getString(R.string.otp_message).replace(":phoneNumber",
                AppPreferences.phoneNumber.toString())
        binding.textOtpMessage.text = HtmlCompat.fromHtml(mainMessage,
            0)

        binding.textResendOtp.setOnClickListener {
            resendMobileCode()
        }

        binding.textChangePhoneNumber.setOnClickListener {
            startLoginActivity()
        }

        startTimer()
        observeOtpText()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Canceling here stops onTick from posting further timer strings after the screen is gone.
        stopTimer()
    }

    private fun startLoginActivity() {
        startActivity(Intent(baseContext, LoginActivity::class.java))
    }

    private fun startTimer() {
        // Duration is in minutes: 2 * 60 * 1000 = 120000 ms, with a tick every 1000 ms.
        val otpDuration = 2L
        timerObject = timer(otpDuration * 60 * 1000, 1000)
        viewModel.timerInProgress.postValue(true)
        timerObject.start()
    }

    private fun stopTimer() {
        timerObject.cancel()
        viewModel.timerInProgress.postValue(false)
    }

    /**
     * Takes whole minutes, then the seconds left after removing them, both truncated. For example,
     * 95500 ms gives 1 minute, and 95500 - 60000 = 35500 ms gives 35 seconds, formatted as
     * "01:35".
     */
    fun timeString(millis: Long): String {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis -
                TimeUnit.MINUTES.toMillis(minutes))
        return String.format(Locale.getDefault(), "%02d:%02d",
            minutes, seconds)
    }

    private fun timer(millisInFuture: Long, countDownInterval: Long):
            CountDownTimer {
        return object: CountDownTimer(millisInFuture, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                // The first tick comes right after start, near 120000 ms, so it shows "02:00".
                viewModel.timer.postValue(timeString(millisUntilFinished))
            }

            override fun onFinish() {
                // Only restores the links. The last posted timer string stays in the view model.
                viewModel.timerInProgress.postValue(false)
            }
        }
    }

    // Verifies automatically once a six-digit code has been entered
    private fun observeOtpText() {
        viewModel.otpText.observe(this) {
            if (it.length == 6) {
                verifyOtp()
            }
        }
    }

    /**
     * Requests a new code using the stored api id, hash and phone number. On status "200" the
     * returned phoneCodeHash replaces the stored one that verifyOtp sends, the entered value is
     * cleared and the countdown restarts before a confirmation dialog opens. Any other status only
     * hides the overlay, and the stopped timer leaves the links visible.
     */
    private fun resendMobileCode() {
        stopTimer()
        binding.llProgressBar.root.visibility = View.VISIBLE
        val request = ResendCodeRequest(
            AppPreferences.apiId!!,
            AppPreferences.apiHash!!,
            AppPreferences.phoneNumber!!
        )
        val application = application as? CbseGuideApplication ?: return
        val apiService: ApiService = application.retrofit.create(ApiService::class.java)
        apiService.resendMobileCode(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response: ResendCodeResp ->
                if (response.status == "200") {
                    AppPreferences.phoneCodeHash = response.phoneCodeHash
                    // An empty string has length 0, so the six-character observer does not start a
                    // verification.
                    viewModel.otpText.postValue("")
                    startTimer()
                    val dialogBuilder = AlertDialog.Builder(this)
                    dialogBuilder.setTitle(getString(R.string.confirmation))
                    dialogBuilder.setMessage(getString(R.string.verification_code_sent))
                    dialogBuilder.setCancelable(true)
                    dialogBuilder.setNeutralButton(
                        getString(R.string.dismiss)) { dialog, which -> dialog?.dismiss() }
                    binding.llProgressBar.root.visibility = View.GONE
                    dialogBuilder.create().show()
                } else {
                    binding.llProgressBar.root.visibility = View.GONE
                }
            }, { throwable: Throwable? ->
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.llProgressBar.root.visibility = View.GONE
                }, 100)
                Util.errorHandler(throwable!!,
                    binding.coordinatorLayoutOtpVerification)
            })
    }

    /**
     * Sends the stored phoneCodeHash, the phone number and the current otpText value. Status "401"
     * shows an invalid-code dialog and other failures only hide the overlay. In both cases the
     * timer stays stopped, so the resend link remains available.
     */
    private fun verifyOtp() {
        stopTimer()
        binding.llProgressBar.root.visibility = View.VISIBLE
        val request = VerifyOtpRequest(AppPreferences.phoneCodeHash!!,
            AppPreferences.phoneNumber!!, viewModel.otpText.value!!)
        val application = application as? CbseGuideApplication ?: return
        val apiService: ApiService = application.retrofit.create(ApiService::class.java)
        apiService.verifyOtp(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response: VerifyOtpResponse ->
                if (response.status == "200") {
                    saveDataInPreferences(response)
                    // This reads the preference after saveDataInPreferences has run, so a category
                    // from this response decides the route. -1 means no category is stored yet,
                    // which sends the user to profile setup.
                    if (AppPreferences.userClassCategory != -1) {
                        launchDashboardActivity()
                    } else {
                        launchProfileActivity(response.showReferralScreen)
                    }
                    // The overlay is hidden 2000 ms later, after the next screen has already been
                    // started.
                    Handler(Looper.getMainLooper()).postDelayed({
                        binding.llProgressBar.root.visibility = View.GONE
                    }, 2000)
                } else {
                    if (response.status == "401") {
                        val dialogBuilder = AlertDialog.Builder(this)
                        dialogBuilder.setTitle(getString(R.string.error))
                        dialogBuilder.setMessage(getString(R.string.invalid_sms_code))
                        dialogBuilder.setCancelable(true)
                        dialogBuilder.setNeutralButton(
                            getString(R.string.dismiss)) { dialog, which -> dialog?.dismiss() }
                        binding.llProgressBar.root.visibility = View.GONE
                        dialogBuilder.create().show()
                    } else {
                        binding.llProgressBar.root.visibility = View.GONE
                    }
                }
            }, { throwable: Throwable? ->
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.llProgressBar.root.visibility = View.GONE
                }, 100)
                Util.errorHandler(throwable!!,
                    binding.coordinatorLayoutOtpVerification)
            })
    }

    /**
     * Most fields overwrite their preference only when present and non-empty, so stored values
     * survive a response that omits them. email is assigned unconditionally, even when null, and
     * loggedIn is always set to true.
     */
    private fun saveDataInPreferences(data: VerifyOtpResponse) {
        if (!data.token.isNullOrEmpty()) {
            AppPreferences.token = data.token
        }
        if (!data.userId.isNullOrEmpty()) {
            AppPreferences.userId = data.userId.toInt()
        }
        AppPreferences.email = data.email
        AppPreferences.loggedIn = true
        if (data.expiresAt != null) {
            AppPreferences.expiresAt = data.expiresAt
        }
        if (!data.firstName.isNullOrEmpty()) {
            AppPreferences.firstName = data.firstName
        }
        if (!data.lastName.isNullOrEmpty()) {
            AppPreferences.lastName = data.lastName
        }
        if (!data.userClass.isNullOrEmpty()) {
            AppPreferences.userClass = data.userClass
        }
        // A "-1" category is never stored, so the stored sentinel stays at -1 and the user is
        // routed to profile setup.
        if (!data.userClassCategory.isNullOrEmpty() && data.userClassCategory != "-1") {
            AppPreferences.userClassCategory = data.userClassCategory.toInt()
        }
        if (!data.userType.isNullOrEmpty()) {
            AppPreferences.userType = data.userType
        }
        // Uses the response flag only when it is present and a category is stored. Otherwise it
        // defaults to true, so a user whose category is still -1 gets true whatever the response
        // says.
        if (data.newsletterSubscribed != null && AppPreferences.userClassCategory != -1) {
            AppPreferences.messageSubscribed = data.newsletterSubscribed
        } else {
            AppPreferences.messageSubscribed = true
        }
    }

    private fun launchProfileActivity(showReferralScreen: Boolean) {
        val profileActivity = Intent(baseContext, ProfileActivity::class.java)
        profileActivity.putExtra("isRegistrationFlow", true)
        profileActivity.putExtra("showReferralScreen", showReferralScreen)
        startActivity(profileActivity)
        // Finishing removes this screen, so pressing back from the profile does not return to code
        // entry.
        finish()
    }

    private fun launchDashboardActivity() {
        val intent = Intent(baseContext, DashboardActivity::class.java)
        // CLEAR_TASK together with NEW_TASK removes the existing activities in the task, this one
        // included, so the dashboard becomes the root and no finish call is needed.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

}
