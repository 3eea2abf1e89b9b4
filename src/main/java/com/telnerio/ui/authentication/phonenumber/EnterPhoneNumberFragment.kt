/*
 * Collects a 10-digit mobile number and a consent checkbox, sends them through the activity-scoped
 * PhoneNumberViewModel, and moves on to OTP verification when a response arrives. The heading
 * text, test paper id and source come in as arguments from newInstance, are read in onCreate and
 * are later passed on to VerifyOtpFragment. The ViewModel is shared with PhoneNumberActivity, so
 * the progress flag and errors this fragment causes are shown by the activity's observers. The
 * view binding is valid only between onCreateView and onDestroyView.
 */
package com.telnerio.ui.authentication.phonenumber

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.telnerio.api.model.auth.phonenumber.AddMobileRequest
import com.telnerio.core.ui.BaseFragment
import com.telnerio.core.ui.ViewModelFactory
import com.telnerio.core.utils.createErrorSnackbar
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.FragmentEnterPhoneNumberBinding

class EnterPhoneNumberFragment : BaseFragment() {

    /**
     * Backing field for the view binding: set in onCreateView and cleared in onDestroyView, so it
     * is null whenever no view exists.
     */
    private var _binding: FragmentEnterPhoneNumberBinding? = null
    /**
     * Non-null accessor that throws if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Uses requireActivity() as the owner, so this fragment gets the same PhoneNumberViewModel
     * instance as PhoneNumberActivity; lazy defers the lookup until first use in onCreate, when
     * the activity is attached.
     */
    private val viewModel: PhoneNumberViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelFactory(requireContext().applicationContext))[PhoneNumberViewModel::class.java]
    }
    private var message: String? = ""
    private var testpaperId: Int? = 0
    private var source: Int = 0
    private val PHONE_CODE_MAP = linkedMapOf("India (+91)" to "+91")
    private val DEFAULT_PHONE_CODE = PHONE_CODE_MAP["India (+91)"]

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics = Firebase.analytics
        message = arguments?.getString(MESSAGE)
        // getInt yields 0 for a missing key; the result is null only when there are no arguments
        // at all.
        testpaperId = arguments?.getInt(TEST_PAPER_ID)
        source = arguments?.getInt("source") ?: 0
        // Registered once per fragment instance with the fragment itself as the lifecycle owner,
        // not the view lifecycle, so it keeps observing while the view is destroyed and recreated.
        observerAddMobileNumber()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEnterPhoneNumberBinding.inflate(inflater)


        binding.tvHeading.text = message
        binding.btPhoneNo.setOnClickListener {
            verifyPhoneNumber(binding)
        }


        val checkbox = binding.cbReceiveUpdates
// 1. Build a string with a placeholder like [img]
        val text = "I would like to receive updates via [img] WhatsApp, SMS and Email from telneRio."

// 2. Create the spannable
        val spannable = SpannableStringBuilder(text)

            // 3. Create the span
            val imageSpan = context?.let { ImageSpan(it, R.drawable.ic_whatsapp_orange) }

            // 4. Replace [img] with the span
            val start = text.indexOf("[img]")
            // In this text the placeholder starts at index 36, so the span covers 36 to 41 and the
            // icon is drawn in place of exactly those five characters.
            val end = start + 5 // length of "[img]"
            spannable.setSpan(imageSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

            // 5. Set the spannable to the checkbox
            checkbox.setText(spannable, TextView.BufferType.SPANNABLE)
        // The box starts ticked, so the request sends true unless the user unticks it before
        // submitting.
        checkbox.isChecked =true
        return binding.root
    }

    private fun verifyPhoneNumber(binding: FragmentEnterPhoneNumberBinding) {

        // An Editable; isNullOrBlank below rejects empty or whitespace-only input before the
        // length check.
        val phone = binding.etPhoneNumber.text
        (activity as PhoneNumberActivity).hideKeyboard()

        if (phone.isNullOrBlank()) {
            createErrorSnackbar(binding.cLayoutAddPhno, getString(R.string.empty_phone_number))
        } else {
            // Only 10-digit numbers are accepted; the country code is prepended
            if (phone.toString().length != 10) {
                // For example, 9 or 11 characters show this message and no request is sent.
                createErrorSnackbar(binding.cLayoutAddPhno, getString(R.string.valid_phone_number))
            } else {
                val phoneNumber =
                    requireContext().getString(R.string.india_phone_code)+ phone // Prepend country code
                // postValue delivers on the main thread later; the activity's observer turns it
                // into the progress overlay. Posted before the request, so its reply's false wins.
                viewModel.apiInProgress.postValue(true)
                // The checkbox is read at submit time; the reply arrives through
                // addMobileResponse, which is handled in observerAddMobileNumber.
                viewModel.addMobileNumber(AddMobileRequest(phoneNumber,binding.cbReceiveUpdates.isChecked))
            }
        }
    }

    /**
     * Extension declared inside the fragment, so it can be called only here on the cast activity.
     * It hides the keyboard for the focused view, if there is one, then sets the window so the
     * keyboard is always hidden when the window gains focus.
     */
    fun AppCompatActivity.hideKeyboard() {
        currentFocus?.let { view ->
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    private fun observerAddMobileNumber(){
        // Each response replaces this screen with VerifyOtpFragment on the back stack, so Back
        // returns here. The phone number and newsletter flag come from the response; test paper id
        // and source come from this fragment's arguments.
        viewModel.addMobileResponse.observe(this@EnterPhoneNumberFragment) {
            (activity as PhoneNumberActivity).fragmentTransact(VerifyOtpFragment.newInstance(
                testpaperId!!,
                it.phoneNumber,
                source,
                it.newsletterSubscribed,
            ), true)
        }
    }

    companion object {
        const val MESSAGE = "message"
        const val TEST_PAPER_ID = "testpaperId"
        /**
         * Puts each value under the key that onCreate reads; "source" uses a literal key on both
         * sides.
         */
        fun newInstance(
            message: String,
            testpaperId: Int,
            source: Int
        ): EnterPhoneNumberFragment {
            val fragment = EnterPhoneNumberFragment()
            val bundle = Bundle()
            bundle.putString(MESSAGE, message)
            bundle.putInt(TEST_PAPER_ID, testpaperId)
            bundle.putInt("source", source)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held while the fragment stays
        // on the back stack.
        _binding = null
    }
}
