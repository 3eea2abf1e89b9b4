/*
 * Shows a dialog in which the user picks an error type and writes a description for the current
 * practice question, then hands both to the activity-scoped PracticeViewModel. onViewCreated wires
 * up the text field, the close, cancel and submit buttons and the spinner. Spinner selections
 * update selectedErrorTypeID, and submit passes that id with the text to submitQuestionError. A
 * placeholder entry with id -1 sits first in the list, and submitQuestionError rejects that id
 * with a snackbar instead of calling the ViewModel. onStart sizes the window to full width and
 * stops a touch outside from dismissing it.
 */
package com.telnerio.ui.practice.report

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import com.telnerio.api.model.reportquestion.ErrorQuestionType
import com.telnerio.api.model.reportquestion.SuggestQuestionRequest
import com.telnerio.core.ui.ViewModelFactory
import com.telnerio.core.utils.createErrorSnackbar
import com.telnerio.ui.practice.PracticeActivity
import com.telnerio.ui.practice.PracticeViewModel

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.FragmentPracticeReportQuestionBinding

class PracticeReportQuestionFragment : DialogFragment() {

    private var _binding: FragmentPracticeReportQuestionBinding? = null
    /**
     * -1 is the "nothing chosen" value that submitQuestionError checks; it stays -1 until the
     * spinner reports a real entry.
     */
    var selectedErrorTypeID: Int = -1
    var selectedErrorType = ""
    var defaultErrorType = ErrorQuestionType(-1, "Select Error Type")

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the host activity rather than this fragment, so it is the same instance the
     * activity gets for this class and shares its questionId. It is created on first use, which
     * requires the fragment to be attached.
     */
    private val viewModel: PracticeViewModel by lazy {
        ViewModelProvider(
            activity!!,
            ViewModelFactory(context!!.applicationContext)
        )[PracticeViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPracticeReportQuestionBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.edittextSuggestion.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Submit is enabled only while the description holds at least one character.
                binding.btnSubmit.isEnabled = !(s == null || s.isEmpty())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })

        binding.dialogClose.setOnClickListener {
            dismiss()
        }
        binding.btnCancel.setOnClickListener {
            dismiss()
        }

        binding.btnSubmit.setOnClickListener {
            // Call API
            submitQuestionError(selectedErrorTypeID, binding.edittextSuggestion.text.toString())
        }

        val arrayList = mutableListOf<ErrorQuestionType>()
        arrayList.add(ErrorQuestionType(1, "Answer is Incorrect"))
        arrayList.add(ErrorQuestionType(2, "Explanation is Incorrect"))
        arrayList.add(ErrorQuestionType(3, "Incomplete/Incorrect Question"))
        arrayList.add(ErrorQuestionType(4, "Other"))

        val activity = activity as PracticeActivity

        val adapter = ArrayAdapter(activity, R.layout.simple_spinner_item, arrayList)
        // The first real entry has id 1, not -1, so the placeholder with id -1 is inserted at
        // position 0. Choosing it leaves selectedErrorTypeID at -1, and submit then shows the
        // snackbar instead of sending.
        if (!adapter.isEmpty) {
            val errorQuestion = adapter.getItem(0)
            if (errorQuestion?.id != -1) {
                adapter.insert(defaultErrorType, 0)
            }
        }

        adapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice)
        binding.mySpinner.adapter = adapter
        binding.mySpinner.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
                TODO("Not yet implemented")
            }

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                val selectedQuestionError = arrayList[position]
                selectedErrorTypeID = selectedQuestionError.id
                selectedErrorType = selectedQuestionError.errorType
            }
        }
    }

    private fun submitQuestionError(selectedErrorTypeID: Int, errorDescription: String) {
        // The type id is sent as a string, for example "3" for the incomplete or incorrect
        // question entry.
        if (selectedErrorTypeID != -1) {
            //service call
            viewModel.suggestCorrection(
                SuggestQuestionRequest(
                    comment = errorDescription,
                    errorType = selectedErrorTypeID.toString()
                )
            )
            // The ViewModel sets the progress flag when it starts the request and clears it when
            // the request finishes; with questionId 0 it makes no request and leaves the flag.
            dismiss()
        } else {
            createErrorSnackbar(binding.clPracticeReportQuestion, "Please Select Error Type")
        }
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then; the width fills the screen and
        // the height follows the content.
        this.dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        this.dialog?.window?.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL)
        this.dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the fragment holds no reference to the destroyed view.
        _binding = null
    }

    companion object {
        const val TAG = "PracticeReportQuestionFragment"
    }
}
