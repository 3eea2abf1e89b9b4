/*
 * Shows a dialog where the user picks an error type from a spinner and types a suggestion, then
 * submits both to the shared review view model. Typing non-empty text enables the submit button.
 * The spinner's selection listener stores the chosen type id, and the submit button checks it.
 * Submitting with a real type sets apiInProgress, starts suggestCorrection and closes the dialog.
 * The host activity gets the outcome through the view model's LiveData.
 */
package com.telnerio.ui.onlinetest.review.report

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.telnerio.api.model.reportquestion.ErrorQuestionType
import com.telnerio.api.model.reportquestion.SuggestQuestionRequest
import com.telnerio.core.ui.ViewModelFactory
import com.telnerio.core.utils.createErrorSnackbar
import com.telnerio.ui.onlinetest.review.OnlineTestReviewActivity
import com.telnerio.ui.onlinetest.review.OnlineTestReviewViewModel
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.FragmentOnlineTestReportQuestionBinding

class OnlineTestReportQuestionFragment: DialogFragment() {

    /**
     * Scoped to the activity, so this dialog shares the view model instance, and its questionId,
     * with the review screen.
     */
    private val viewModel by lazy {
        ViewModelProvider(checkNotNull(activity), ViewModelFactory(checkNotNull(context).applicationContext)).get(OnlineTestReviewViewModel::class.java)
    }

    private var _binding: FragmentOnlineTestReportQuestionBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; outside that window checkNotNull throws.
     */
    private val binding get() = checkNotNull(_binding)
    /**
     * -1 means no type is chosen yet, matching the placeholder's id.
     */
    var selectedErrorTypeID = -1
    var selectedErrorType = ""
    var defaultErrorType = ErrorQuestionType(-1, "Select Error Type")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOnlineTestReportQuestionBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.edittextSuggestion.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Submit is enabled only while the field holds text; clearing it to empty disables
                // the button again.
                binding.btnSubmit.isEnabled = !(text == null || text.isEmpty())
            }

        })

        binding.dialogClose.setOnClickListener {
            dismiss()
        }

        binding.btnCancel.setOnClickListener {
            dismiss()
        }

        binding.btnSubmit.setOnClickListener {
            submitQuestionError(selectedErrorTypeID, binding.edittextSuggestion.text.toString())
        }

        // These ids (1 to 4) are the values sent with the request when their entry is picked.
        var arraySpinner = mutableListOf<ErrorQuestionType>()
        arraySpinner.add(ErrorQuestionType(1,"Answer is Incorrect"))
        arraySpinner.add(ErrorQuestionType(2,"Explanation is Incorrect"))
        arraySpinner.add(ErrorQuestionType(3,"Incomplete/Incorrect Question"))
        arraySpinner.add(ErrorQuestionType(4,"Other"))

        // The cast requires the host to be OnlineTestReviewActivity; any other host throws
        // ClassCastException.
        val spinAdapter =
            ArrayAdapter<ErrorQuestionType>(
                (activity as OnlineTestReviewActivity),
                R.layout.simple_spinner_item,
                arraySpinner
            )

        // Inserts the placeholder at position 0 only when the first entry is not already id -1.
        // Here the first entry has id 1, so "Select Error Type" is put on top.
        if (!spinAdapter.isEmpty) {
            val itemAt = spinAdapter.getItem(0)
            if (itemAt == null || itemAt.id != -1) {
                spinAdapter.insert(defaultErrorType, 0)
            }
        }
        spinAdapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice)
        binding.mySpinner.adapter = spinAdapter

        binding.mySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(p0: AdapterView<*>?) {
                TODO("Not yet implemented")
            }

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Reads the id and text for the selected position, so the chosen type can be
                // checked later when submitting.
                selectedErrorTypeID = arraySpinner[position].id
                selectedErrorType = arraySpinner[position].errorType
            }
        }
    }

    private fun submitQuestionError(typeId: Int, typeDescription: String) {
        // A -1 id shows a snackbar and keeps the dialog open, so the user can still pick a type.
        if (typeId != -1) {
            // Set synchronously on the main thread before the request starts; the view model
            // clears the flag later with postValue.
            viewModel.apiInProgress.value = true
            // Sends the typed text and the type id, converted to a string, in the request.
            viewModel.suggestCorrection(SuggestQuestionRequest(typeDescription, typeId.toString()))
            dismiss()
        } else {
            val clOnlineTestReport = binding.clOnlineTestReport
            createErrorSnackbar(clOnlineTestReport, "Please Select Error Type")
        }
    }

    override fun onStart() {
        super.onStart()
        //Use match_parent to expand the Dialog to full width
        val width = ViewGroup.LayoutParams.MATCH_PARENT
        //Use WRAP_CONTENT to wrap the dialog to its content
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.setLayout(width, height)
        //Show our dialog in the center
        dialog?.window?.setGravity(Gravity.CENTER)
        // Tapping outside does not close the dialog, so only the close and cancel buttons dismiss
        // it.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not retained while the fragment lives on.
        _binding = null
    }

    companion object {
        const val TAG = "OnlineTestReportQuestionFragment"
    }

}
