/*
 * Drives the one-time-code step of phone sign-in: it shows where the code was sent, runs a
 * two-minute countdown, and submits the code once six characters are typed. On success it saves
 * the subscription choice and opens the next screen. Typed text, timer state and API results all
 * flow through the activity-scoped PhoneNumberViewModel, so the fragment writes into LiveData and
 * reacts in observers. While the countdown runs, the resend and change-number options are hidden;
 * stopping it by expiry, resend or verify shows them again. onDestroyView resets the resend result
 * so a later instance does not replay it.
 */
package com.telnerio.ui.authentication.phonenumber

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.telnerio.AppPreferences
import com.telnerio.api.model.auth.phonenumber.AddMobileRequest
import com.telnerio.api.model.auth.phonenumber.VerifyMobileRequest
import com.telnerio.core.constants.AppConstants
import com.telnerio.core.ui.ViewModelFactory
import com.telnerio.ui.home.DashboardActivity
import com.telnerio.ui.homeworkhelp.HomeworkHelpActivity
import com.telnerio.ui.testseries.testpaper.taketest.AttemptTestPaperActivity

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.VerifyOtpFragmentBinding

import java.io.Serializable
import java.util.Locale
import java.util.concurrent.TimeUnit

class VerifyOtpFragment : Fragment() {

    private var _binding: VerifyOtpFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it after _binding is cleared
     * throws.
     */
    private val binding get() = _binding!!

    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private lateinit var timerObject: CountDownTimer

    /**
     * Scoped to the hosting activity, so this model and its last LiveData values are shared with
     * that activity's other screens and outlive this fragment.
     */
    private val viewModel by lazy {
        val activity = requireActivity()
        val factory = ViewModelFactory(requireContext().applicationContext)
        ViewModelProvider(activity, factory).get(PhoneNumberViewModel::class.java)
    }

    private var testpaperId: Int? = 0
    private var phoneNumber: String? = ""
    private var source: Int = 0
    private var whatsAppSubscribe: Boolean = false

    companion object {

        const val PHONE_NUMBER = "phoneNumber"
        const val TEST_PAPER_ID = "testpaperId"
        const val SOURCE = "source"
        const val SUBSCRIBE = "subscribe"

        fun newInstance(testpaperId: Int, phoneNumber: String, source: Int, subscribe: Boolean): VerifyOtpFragment {
            val args = Bundle()
            args.putInt(TEST_PAPER_ID, testpaperId)
            args.putString(PHONE_NUMBER, phoneNumber)
            args.putInt(SOURCE, source)
            args.putBoolean(SUBSCRIBE, subscribe)
            val fragment = VerifyOtpFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics = Firebase.analytics
        // Bundle.getInt returns 0 when the key is absent; the fallbacks below only apply when
        // there are no arguments at all.
        testpaperId = arguments?.getInt(TEST_PAPER_ID)
        phoneNumber = arguments?.getString(PHONE_NUMBER)
        source = arguments?.getInt(SOURCE) ?: 0
        whatsAppSubscribe = arguments?.getBoolean(SUBSCRIBE) ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = VerifyOtpFragmentBinding.inflate(inflater)

        binding.editTextOtpCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Every edit, including programmatic clears, goes through the model;
                // observeOtpText decides when to verify.
                viewModel.otpText.postValue(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        viewModel.timer.observe(viewLifecycleOwner, Observer {
            binding.textTimer.text = it
        })

        // The timer and the resend/change-number options are mutually exclusive: one set is
        // visible while the other is gone.
        viewModel.timerInProgress.observe(viewLifecycleOwner, Observer {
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
        })

        // The string resource carries a :phoneNumber placeholder and HTML markup, so the number is
        // substituted first and the result is rendered with the legacy HTML mode.
        val otpMessage = getString(R.string.otp_message).replace(":phoneNumber", phoneNumber.toString())
        binding.textOtpMessage.text = HtmlCompat.fromHtml(otpMessage, HtmlCompat.FROM_HTML_MODE_LEGACY)

        binding.textResendOtp.setOnClickListener {
            phoneNumber?.let { resendMobileCode(it, whatsAppSubscribe) }
        }

        binding.textChangePhoneNumber.setOnClickListener {
            // Clearing the field posts an empty otpText, so no partial code stays in the shared
            // model.
            binding.editTextOtpCode.text.clear()
            startEnterMobileFragment()
        }

        startTimer()
        observeOtpText()
        observerResendOtp()
        observerVerifyOtp()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // LiveData replays its latest value to new observers; posting null, which
        // observerResendOtp skips, keeps a later instance of this fragment from reopening the
        // code-sent dialog.
        viewModel.resendOtpResponse.postValue(null)
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops ticks from posting into the shared model after the fragment is
        // gone.
        stopTimer()
    }

    private fun startEnterMobileFragment() {
        (requireActivity() as PhoneNumberActivity).supportFragmentManager.popBackStack()
    }

    private fun startTimer() {
        // 120000 ms with a tick every 1000 ms gives a two-minute countdown; each tick publishes
        // the formatted remaining time, and onFinish shows the resend options again.
        timerObject = object : CountDownTimer(120000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                viewModel.timer.postValue(timeString(millisUntilFinished))
            }

            override fun onFinish() {
                viewModel.timerInProgress.postValue(false)
            }
        }
        viewModel.timerInProgress.postValue(true)
        timerObject.start()
    }

    private fun stopTimer() {
        timerObject.cancel()
        viewModel.timerInProgress.postValue(false)
    }

    /**
     * Splits the remaining milliseconds into whole minutes and leftover seconds, e.g. 95000 ms
     * gives 1 minute, then 95000 - 60000 = 35000 ms gives 35 seconds, formatted as 01:35; 120000
     * ms gives 02:00.
     */
    private fun timeString(millisUntilFinished: Long): String {
        val minutes: Long = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
        val seconds: Long =
            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished - TimeUnit.MINUTES.toMillis(minutes))
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
    }

    private fun observeOtpText() {
        viewModel.otpText.observe(this, Observer {
            // Verification fires only at exactly six characters; verifyOtp clears the field, so
            // the next value is empty and the same code is not sent twice.
            if (it.length == 6) {
                (requireActivity() as PhoneNumberActivity).hideKeyboard()
                val phoneNumber = phoneNumber
                if (phoneNumber != null) {
                    verifyOtp(it, phoneNumber, whatsAppSubscribe)
                }
            }
        })
    }

    /**
     * Hides the keyboard from the focused view, if any, then sets the window's soft input mode so
     * the keyboard stays hidden.
     */
    fun AppCompatActivity.hideKeyboard() {
        currentFocus?.let {
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
        }
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    private fun resendMobileCode(phoneNumber: String, subscribe: Boolean) {
        // Stopping the countdown first shows the options again while the request is in flight; the
        // timer restarts only after a resend response arrives.
        stopTimer()

        // The model posts false again on both success and failure.
        viewModel.apiInProgress.postValue(true)

        val addMobileRequest = AddMobileRequest(phoneNumber, subscribe)
        viewModel.resendOtp(addMobileRequest)
    }

    private fun observerResendOtp() {
        viewModel.resendOtpResponse.observe(this, Observer {
            // Null responses are skipped, which is what onDestroyView relies on.
            it?.let {
                // A fresh code was sent, so the entered text is reset and the two-minute countdown
                // restarts before the confirmation dialog.
                viewModel.otpText.postValue("")
                startTimer()

                val builder = AlertDialog.Builder(context)
                builder.setTitle(getString(R.string.confirmation))
                builder.setMessage(getString(R.string.verification_code_sent))
                builder.setCancelable(true)
                builder.setNeutralButton(getString(R.string.dismiss)) { dialog, _ ->
                    dialog?.dismiss()
                }
                val alertDialog: AlertDialog = builder.create()
                alertDialog.show()
            }
        })
    }

    private fun verifyOtp(otp: String, phoneNumber: String, subscribe: Boolean) {
        // The countdown stops before the request, so if verification fails the resend and
        // change-number options are already visible.
        stopTimer()

        viewModel.apiInProgress.postValue(true)
        val verifyMobileRequest = VerifyMobileRequest(otp, phoneNumber, subscribe, source)
        viewModel.verifyMobileNumber(verifyMobileRequest)

        binding.editTextOtpCode.text.clear()
    }

    private fun observerVerifyOtp() {
        // Any posted response is treated as success; failures arrive on the model's error field
        // instead.
        viewModel.verifyOtpResponse.observe(this, Observer {
            Toast.makeText(context, "Mobile number verified successfully", Toast.LENGTH_SHORT).show()
            // The choice passed to newInstance is saved only after the number is verified.
            AppPreferences.setMessageSubscribed(whatsAppSubscribe)
            goToActivity()
        })
    }

    private fun goToActivity() {
        // The test series source opens the test paper, homework help opens homework help, and any
        // other value opens the dashboard.
        when(source){
            AppConstants.APP_DASHBOARD_TEST_SERIES -> {
                val intent= Intent(context, AttemptTestPaperActivity::class.java)
                // AttemptTestPaperActivity reads the id as a String extra.
                intent.putExtra(TEST_PAPER_ID, testpaperId.toString())
                startActivity(intent)
                (requireActivity() as PhoneNumberActivity).finish()
            }
            AppConstants.APP_DASHBOARD_HOMEWORK_HELP -> {
                val intent = Intent(context, HomeworkHelpActivity::class.java)
                startActivity(intent)
                (requireActivity() as PhoneNumberActivity).finish()
            }

            else -> {
                val intent = Intent(context, DashboardActivity::class.java)
                // Clearing the task makes the dashboard the new root, while the other branches
                // leave earlier activities on the stack and only finish this one.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                (requireActivity() as PhoneNumberActivity).finish()
            }
        }
    }
}
