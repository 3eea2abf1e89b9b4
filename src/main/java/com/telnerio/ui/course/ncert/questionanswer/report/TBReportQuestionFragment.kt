/*
 * Shows a dialog where the user picks an error type from a spinner and types a description to
 * report a problem with one question. The question id arrives through the arguments set by
 * newInstance and is read in onCreate, while the spinner selection is kept in selectedErrorTypeID
 * and selectedErrorType. Submitting passes the chosen id and text to the activity-scoped
 * TBQuestionAnswerViewModel, which sends the report in the background. The dialog closes at once,
 * so the result reaches the app only through the view model's LiveData.
 */
package com.telnerio.ui.course.ncert.questionanswer.report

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
import com.telnerio.ui.course.ncert.questionanswer.TBQuestionAnswerActivity
import com.telnerio.ui.course.ncert.questionanswer.TBQuestionAnswerViewModel
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.FragmentTextBookReportQuestionBinding

class TBReportQuestionFragment : DialogFragment() {
    private var questionId: Int? = null
    private val viewModel: TBQuestionAnswerViewModel by lazy {
        // Scoped to the host activity rather than the fragment, so the view model and its LiveData
        // outlive this dialog and the same instance is shared with the activity. It is created on
        // first use, which needs the fragment to be attached.
        return@lazy ViewModelProvider(activity!!, ViewModelFactory(context!!.applicationContext)).get(
            TBQuestionAnswerViewModel::class.java)
    }
    var selectedErrorTypeID = -1
    var selectedErrorType = ""
    /**
     * Placeholder entry; its id of -1 is what submitQuestionError treats as no choice made.
     */
    var defaultErrorType = ErrorQuestionType(-1, "Select Error Type")
    companion object {
        const val TAG = "TBReportQuestionFragment"
        const val QUESTION_ID = "questionID"
        fun newInstance(questionId: Int): TBReportQuestionFragment {
            val tbReportQuestionFragment = TBReportQuestionFragment()
            val bundle = Bundle()
            bundle.putInt(QUESTION_ID, questionId)
            tbReportQuestionFragment.arguments = bundle
            return tbReportQuestionFragment
        }
    }
    private var _binding: FragmentTextBookReportQuestionBinding? = null
    private val binding: FragmentTextBookReportQuestionBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt yields 0 when the key is absent, so questionId stays null only when there
        // are no arguments at all.
        questionId = arguments?.getInt(QUESTION_ID)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTextBookReportQuestionBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.edittextSuggestion.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Submit is enabled only while the description is non-empty; whitespace alone
                // still counts as text.
                binding.btnSubmit.isEnabled = !(s == null || s.isEmpty())
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {}

        })


        binding.dialogClose.setOnClickListener {
            dismiss()
        }
        binding.btnCancel.setOnClickListener {
            dismiss()
        }
        binding.btnSubmit.setOnClickListener {
            submitQuestionError(selectedErrorTypeID,binding.edittextSuggestion.text.toString())
        }
        val errorTypes = mutableListOf<ErrorQuestionType>()
        errorTypes.add(ErrorQuestionType(1,"Answer is Incorrect"))
        errorTypes.add(ErrorQuestionType(2,"Explanation is Incorrect"))
        errorTypes.add(ErrorQuestionType(3,"Incomplete/Incorrect Question"))
        errorTypes.add(ErrorQuestionType(4,"Other"))
        val spinnerAdapter =
            ArrayAdapter(
                activity as TBQuestionAnswerActivity,
                R.layout.simple_spinner_item,
                errorTypes
            )
        // Prepend the placeholder entry unless it is already first
        if (!spinnerAdapter.isEmpty && spinnerAdapter.getItem(0)?.id != -1) {
            // ArrayAdapter keeps the list it was given, so this insert also shifts errorTypes.
            // Position 0 then holds the placeholder in both, and the indices used in
            // onItemSelected match the spinner.
            spinnerAdapter.insert(defaultErrorType, 0)
        }
        spinnerAdapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice)
        binding.mySpinner.adapter = spinnerAdapter
        binding.mySpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(p0: AdapterView<*>?) {
                    TODO("Not yet implemented")
                }

                override fun onItemSelected(
                    p0: AdapterView<*>?,
                    p1: View?,
                    p2: Int,
                    p3: Long
                ) {
                    // Choosing position 0 resets the id to -1, which blocks submission until a
                    // real type is chosen. For example, position 2 gives id 2, "Explanation is
                    // Incorrect".
                    selectedErrorTypeID = errorTypes[p2].id
                    selectedErrorType = errorTypes[p2].errorType
                }

            }
    }
    private fun submitQuestionError(
        selectedErrorTypeID: Int,
        errorDescription: String
    ) {
        if (selectedErrorTypeID != -1) {
            // Set before the request is queued. The view model's callbacks set it back to false.
            viewModel.apiInProgress.value = true
            // The type id is sent as a string, and no request is made when questionId is null.
            questionId?.let { viewModel.suggestCorrection(it,SuggestQuestionRequest(errorDescription,selectedErrorTypeID.toString())) }
            // Closes without waiting for the response, which the activity-scoped view model
            // receives.
            dismiss()
        } else {
            val name = "Please Select Error Type"
            createErrorSnackbar(binding.clTextBookReportQuestion, name)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed views are not held; the binding getter throws if it
        // is used after this.
        _binding = null
    }
}
