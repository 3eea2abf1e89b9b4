/*
 * Shows a dialog where the user picks an error type and writes a description to report a question,
 * then hands the report to the activity-scoped PreviousYearQuestionViewModel. The question id
 * arrives in the arguments through newInstance and is read in onCreate. The spinner listener
 * records the chosen type, the text watcher enables Submit only while the description is
 * non-empty, and Submit passes both to submitQuestionError. That method either starts the request
 * and closes the dialog, or shows a snackbar. The request's result reaches observers of the view
 * model, not this dialog.
 */
package com.telnerio.ui.previousyearquestion.report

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
import com.telnerio.ui.previousyearquestion.PreviousYearQuestionActivity
import com.telnerio.ui.previousyearquestion.PreviousYearQuestionViewModel

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.FragmentPreviousYearReportQuestionBinding

class PreviousYearReportQuestionFragment : DialogFragment() {

    companion object {
        const val QUESTION_ID = "questionID"
        const val TAG = "PreviousYearReportQuestionFragment"

        fun newInstance(questionId: Int): PreviousYearReportQuestionFragment {
            val fragment = PreviousYearReportQuestionFragment()
            val bundle = Bundle()
            bundle.putInt(QUESTION_ID, questionId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var questionId: Int? = null
    /**
     * Scoped to the activity, so the activity and this dialog share one instance and its LiveData.
     * It is built on first use, so the fragment must still be attached then because of the !!
     * calls.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            activity!!,
            ViewModelFactory(context!!.applicationContext)
        )[PreviousYearQuestionViewModel::class.java]
    }
    private var _binding: FragmentPreviousYearReportQuestionBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it at any other time throws.
     */
    private val  binding get() = _binding!!
    /**
     * -1 means no type has been chosen, and it is also the id of the placeholder entry.
     */
    var selectedErrorTypeID : Int = -1
    var selectedErrorType: String = ""

    var defaultErrorType: ErrorQuestionType = ErrorQuestionType(-1, "Select Error Type")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Bundle.getInt returns 0 when the key is absent, so questionId is non-null whenever
            // arguments exist.
            questionId = it.getInt(QUESTION_ID)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPreviousYearReportQuestionBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.edittextSuggestion.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // Disable the button if the field is empty
                binding.btnSubmit.isEnabled = !(s.isNullOrEmpty())
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        binding.dialogClose.setOnClickListener {
            dismiss()
        }

        binding.btnCancel.setOnClickListener {
            dismiss()
        }

        binding.btnSubmit.setOnClickListener {
            val errorDescription = binding.edittextSuggestion.text.toString()
            submitQuestionError(selectedErrorTypeID, errorDescription)
        }

        // Error type
        val errorTypeList = ArrayList<ErrorQuestionType>()
        errorTypeList.add(ErrorQuestionType(1,"Answer is Incorrect"))
        errorTypeList.add(ErrorQuestionType(2,"Explanation is Incorrect"))
        errorTypeList.add(ErrorQuestionType(3,"Incomplete/Incorrect Question"))
        errorTypeList.add(ErrorQuestionType(4,"Other"))

        val adapter = ArrayAdapter(
            activity!! as PreviousYearQuestionActivity,
            R.layout.simple_spinner_item,
            errorTypeList
        )

        // Puts the "Select Error Type" placeholder first unless the first entry already has id -1.
        // Here the first entry has id 1, so the placeholder is inserted and becomes the initial
        // selection.
        if (!adapter.isEmpty) {
            val item = adapter.getItem(0)
            if (item?.id != -1) {
                adapter.insert(defaultErrorType, 0);
            }
        }

        adapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice)
        binding.mySpinner.adapter = adapter
        binding.mySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
                TODO("Not yet implemented")
            }

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                rowId: Long
            ) {
                // Looks the entry up in errorTypeList by spinner position. Choosing the
                // placeholder sets the id back to -1, which submitQuestionError rejects.
                val errorType = errorTypeList[position]
                selectedErrorTypeID = errorType.id
                selectedErrorType = errorType.errorType
            }
        }
    }



    private fun submitQuestionError(selectedErrorTypeID: Int, errorDescription: String) {
        if (selectedErrorTypeID != -1) {
            // Set before the call because the view model only sets it back to false when the
            // request finishes. The dialog closes right away without waiting for the result. If
            // questionId is null, no request is sent.
            viewModel.apiInProgress.value = true
            questionId?.let { viewModel.suggestCorrection(it,SuggestQuestionRequest(errorDescription, selectedErrorTypeID.toString())) }
            dismiss()
        } else {
            createErrorSnackbar(binding.clPreviousYearReportQuestion, "Please Select Error Type")
        }
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart. Sizing it here makes the dialog span the screen
        // width and fit its content height. Outside taps no longer dismiss it, so it closes only
        // through the close, cancel and submit buttons.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references, since the fragment can outlive its view.
        _binding = null
    }

}
