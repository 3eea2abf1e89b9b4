/*
 * Shows a dialog where the user picks an error type and writes a suggestion about the current
 * review question. Both are then handed to the activity-scoped MockTestReviewViewModel. The
 * spinner keeps the chosen type in selectedErrorTypeID and selectedErrorType, and typing in the
 * text field turns the submit button on. On submit, the dialog shows a snackbar if no type is
 * chosen; otherwise it starts the request and closes. The result is not handled here; it arrives
 * through the view model's LiveData after the dialog is gone.
 */
package com.telnerio.ui.mocktests.review.report

import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import android.os.Bundle

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import com.telnerio.api.model.reportquestion.ErrorQuestionType
import com.telnerio.api.model.reportquestion.SuggestQuestionRequest
import com.telnerio.core.ui.ViewModelFactory
import com.telnerio.core.utils.createErrorSnackbar
import com.telnerio.ui.mocktests.review.MockTestReviewActivity
import com.telnerio.ui.mocktests.review.MockTestReviewViewModel

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.FragmentMockTestReportQuestionBinding

class MockTestReportQuestionFragment : DialogFragment() {

    private var _binding: FragmentMockTestReportQuestionBinding? = null

    /**
     * Scoped to the activity rather than the fragment, so the dialog shares the instance and its
     * questionId with that activity's store. Because it is lazy, activity and context are first
     * read on submit.
     */
    private val viewModel: MockTestReviewViewModel by lazy {
        ViewModelProvider(
            activity!!,
            ViewModelFactory(context!!.applicationContext)
        ).get(MockTestReviewViewModel::class.java)
    }

    /**
     * Valid only between onCreateView and onDestroyView; outside that span the non-null assertion
     * throws.
     */
    private val binding
        get() = _binding!!

    /**
     * -1 means no type is chosen, and submitQuestionError refuses to send in that case.
     */
    var selectedErrorTypeID:Int = -1
    var selectedErrorType:String = ""
    var defaultErrorType: ErrorQuestionType = ErrorQuestionType(-1, "Select Error Type")


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMockTestReportQuestionBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.edittextSuggestion.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Submit is enabled only while the suggestion has at least one character; spaces
                // alone count as text.
                binding.btnSubmit.isEnabled = !(p0 == null || p0.isEmpty())
            }

            override fun afterTextChanged(p0: Editable?) {

            }

        })


        binding.dialogClose.setOnClickListener {
            this.dismiss()
        }

        binding.btnCancel.setOnClickListener {
            this.dismiss()
        }

        binding.btnSubmit.setOnClickListener {
            submitQuestionError(selectedErrorTypeID, binding.edittextSuggestion.text.toString())
        }


        var list = mutableListOf<ErrorQuestionType>()
        list.add(ErrorQuestionType(1, "Answer is Incorrect"))
        list.add(ErrorQuestionType(2, "Explanation is Incorrect"))
        list.add(ErrorQuestionType(3, "Incomplete/Incorrect Question"))
        list.add(ErrorQuestionType(4, "Other"))

        val spinnerAdapter = ArrayAdapter(activity as MockTestReviewActivity, R.layout.simple_spinner_item, list)

        // add default data
        if (!spinnerAdapter.isEmpty && (spinnerAdapter.getItem(0)?.id != -1)) {
            // The list starts with id 1, so this check passes and the placeholder with id -1
            // becomes row 0, the row shown first.
            spinnerAdapter.insert(defaultErrorType, 0)
        }

        spinnerAdapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice)
        binding.mySpinner.adapter = spinnerAdapter
        binding.mySpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    val itemAtPosition = list.get(position)
                    selectedErrorTypeID = itemAtPosition.id
                    selectedErrorType = itemAtPosition.errorType
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    TODO("Not yet implemented")
                }

            }



    }

    private fun submitQuestionError(selectedErrorTypeID: Int, errorDescription: String) {

        // Example: with the placeholder still selected, the id is -1, so only a snackbar appears
        // and the dialog stays open.
        if (selectedErrorTypeID == -1) {

            val clReportQuestion = binding.clReportQuestion
            createErrorSnackbar(clReportQuestion, "Please Select Error Type")

        } else {

            // This is set on the main thread before the request starts. The dialog then
            // closes at once, and the outcome arrives through the view model's LiveData.
            viewModel.apiInProgress.value = true
            // The id travels as a string, so type 2 becomes "2". suggestCorrection then adds the
            // source and the view model's questionId.
            viewModel.suggestCorrection(
                SuggestQuestionRequest(errorDescription, selectedErrorTypeID.toString())
            )

            dismiss()
        }


    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so it is stretched to full width here. Taps outside
        // the dialog do not close it.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view tree is not kept while the fragment lives on.
        _binding = null
    }

    companion object {
        const val TAG = "MockTestReportQuestionFragment"
    }

}
