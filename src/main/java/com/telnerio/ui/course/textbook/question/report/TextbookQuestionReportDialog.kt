/*
 * A dialog for reporting a problem with a textbook question. The user picks an error type from a
 * spinner and types a suggestion, and Submit hands both to TextbookQuestionViewModel and closes
 * the dialog. The question id arrives through the arguments bundle that newInstance builds. The
 * view model is scoped to the host activity, so the response and error LiveData outlive this
 * dialog and can be observed by the host.
 */
package com.telnerio.ui.course.textbook.question.report

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.telnerio.api.model.reportquestion.ErrorQuestionType
import com.telnerio.api.model.reportquestion.SuggestQuestionRequest
import com.telnerio.core.ui.ViewModelFactory
import com.telnerio.core.utils.createErrorSnackbar
import com.telnerio.ui.course.textbook.question.TextbookQuestionViewModel
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.FragmentTextBookReportQuestionBinding

class TextbookQuestionReportDialog : DialogFragment() {

    private var _binding: FragmentTextBookReportQuestionBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws.
     */
    private val binding get() = _binding!!
    private var questionId: Int? = null
    /**
     * Created on first use and scoped to the activity, so it is the same instance the host
     * activity gets from the same factory.
     */
    private val viewModel: TextbookQuestionViewModel by lazy {
        ViewModelProvider(
            activity!!,
            ViewModelFactory(context!!.applicationContext)
        )[TextbookQuestionViewModel::class.java]
    }

    /**
     * An id of -1 marks "no type chosen"; submitQuestionError refuses to send while the selection
     * is still -1.
     */
    private var defaultErrorType = ErrorQuestionType(-1, "Select Error Type")
    var selectedErrorTypeID = -1
    var selectedErrorType = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays null only when no arguments were set.
        questionId = arguments?.getInt(QUESTION_ID)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentTextBookReportQuestionBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.edittextSuggestion.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Submit is enabled only while the suggestion box holds at least one character.
                binding.btnSubmit.isEnabled = !(s == null || s.isEmpty())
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
            // Sends whatever type is selected at click time, which is -1 while the placeholder is
            // showing.
            submitQuestionError(selectedErrorTypeID, binding.edittextSuggestion.text.toString())
        }

        val tags = mutableListOf<ErrorQuestionType>()
        tags.add(ErrorQuestionType(1, "Answer is Incorrect"))
        tags.add(ErrorQuestionType(2, "Explanation is Incorrect"))
        tags.add(ErrorQuestionType(3, "Incomplete/Incorrect Question"))
        tags.add(ErrorQuestionType(4, "Other"))

        val spinnerAdapter =
            ArrayAdapter(requireActivity(), R.layout.simple_spinner_item, tags)

        // The adapter shares the tags list, so the placeholder also ends up at tags[0]
        if (!spinnerAdapter.isEmpty) {
            // Inserts the placeholder only if the first entry is not already one, so position 0
            // shows "Select Error Type" and the four real types sit at positions 1 to 4.
            if (spinnerAdapter.getItem(0)?.id != -1) {
                spinnerAdapter.insert(defaultErrorType, 0)
            }
        }

        spinnerAdapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice)

        binding.mySpinner.adapter = spinnerAdapter

        binding.mySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Position maps straight to the list, e.g. position 2 gives id 2, "Explanation is
                // Incorrect"; choosing position 0 sets the id back to -1.
                val clickedItem = tags[position]
                selectedErrorTypeID = clickedItem.id
                selectedErrorType = clickedItem.errorType
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    private fun submitQuestionError(errorId: Int, suggestion: String) {

        if (errorId != -1) {
            // Set synchronously here on the main thread; the view model clears it later with
            // postValue when the call finishes.
            viewModel.apiInProgress.value = true
            // With no question id, no request is sent, but the dialog still closes.
            questionId?.let {
                viewModel.suggestCorrection(
                    it,
                    SuggestQuestionRequest(suggestion, errorId.toString())
                )
            }

            // Closes without waiting for the response, which reaches the host only through the
            // activity-scoped LiveData.
            dismiss()
        } else {
            binding.clTextBookReportQuestion.createErrorSnackbar("Please Select Error Type")
        }
    }

    override fun onStart() {
        super.onStart()
        // Makes the dialog span the full screen width while its height wraps the content.
        dialog?.window?.setLayout(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        dialog?.window?.setGravity(Gravity.CENTER)
        // Touches outside the dialog do not close it; only the close and cancel buttons do.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no views after they are destroyed.
        _binding = null
    }

    companion object {
        const val TAG = "TextbookQuestionReportDialog"
        const val QUESTION_ID = "questionID"

        fun newInstance(questionId: Int) = TextbookQuestionReportDialog().apply {
            arguments = Bundle().apply {
                putInt(QUESTION_ID, questionId)
            }
        }
    }

}
