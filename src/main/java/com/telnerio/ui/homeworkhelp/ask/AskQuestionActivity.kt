/*
 * Lets the user pick a subject and submit a homework question for it. onCreate reads a subject
 * list and a preselected id from the launching intent, fills a spinner with Category rows, and
 * wires up the text field, the spinner and the buttons. The spinner listener stores the chosen id
 * and name in locals, and the send handler reads them from there. askQuestion posts the request
 * through the authenticated Retrofit ApiService and, on success, returns to HomeworkHelpActivity
 * with that subject, while askDisposables ties the pending call to this activity's lifetime.
 */
package com.telnerio.ui.homeworkhelp.ask

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.telnerio.CbseGuideApplication
import com.telnerio.api.ApiService
import com.telnerio.api.model.category.Category
import com.telnerio.api.model.homeworkhelp.ask.AskQuestionRequest
import com.telnerio.core.Util
import com.telnerio.core.ui.BaseActivity
import com.telnerio.core.utils.createErrorSnackbar
import com.telnerio.ui.homeworkhelp.HomeworkHelpActivity

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ActivityHwAskQuestionBinding

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class AskQuestionActivity : BaseActivity() {
    private lateinit var binding: ActivityHwAskQuestionBinding
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Subject to preselect from the intent extra, or -1 when none was passed.
     */
    private var subjectId:Int = -1
    /**
     * Holds the in-flight ask request so onDestroy can drop it before its callbacks touch the
     * views.
     */
    private val askDisposables = CompositeDisposable()

    /**
     * Placeholder spinner row; its id of -1 is the value the send handler refuses.
     */
    var defaultSubject = Category(id = -1, name = "Choose Subject")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHwAskQuestionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        firebaseAnalytics = Firebase.analytics

        var selectedSubjectsArrayList: ArrayList<String>? = intent.getStringArrayListExtra("selectedSubject")
        // The extra is read with the typed getter on API 33 and later and with the deprecated
        // getter below that. A missing or non-Int extra falls through to -1.
        subjectId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("subjectId", Int::class.javaObjectType)
        } else {
            @Suppress("DEPRECATION") intent.getSerializableExtra("subjectId") as? Int
        }?.toString()?.toInt() ?: -1

        binding.edittextAnswer.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // An empty field shows the inactive send button in place of the live one, so a
                // blank question cannot be sent from here.
                if (s.isNullOrEmpty()) {
                    binding.sendButtonInactive.visibility = View.VISIBLE
                    binding.sendButton.visibility = View.GONE
                } else {
                    binding.sendButtonInactive.visibility = View.GONE
                    binding.sendButton.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // The spinner listener updates these and the send click handler reads them.
        var selectedSubjectID = 0
        var selectedSubjectName = ""
        // Each entry is encoded as "id##name"
        val spinnerItems = mutableListOf<Category>()
        selectedSubjectsArrayList?.let {
            val subjects = selectedSubjectsArrayList!!
            for (subject: String in subjects) {
                val idAndName = subject.split("##")
                // For example "12##Physics" becomes Category(id = 12, name = "Physics"); a
                // non-numeric id part makes toInt throw.
                spinnerItems.add(Category(id = idAndName[0].toInt(), name = idAndName[1]))
            }
        }
        // Create an adapter for the Spinner
        val adapter = ArrayAdapter<Category>(this, R.layout.simple_spinner_item, spinnerItems)

        // Set default subject if not already set
        if (!adapter.isEmpty && adapter.getItem(0)?.id != -1) {
            // The placeholder is added only when there are subjects and the first one is not
            // already a -1 entry, so an empty list gets no placeholder.
            adapter.insert(defaultSubject, 0)
        }
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        binding.mySpinner.adapter = adapter

        // Optionally set a default selected item for the Spinner
        val defaultSubjectPosition = getSelectedSubjectPosition(spinnerItems, subjectId)
        // A result of -1 means no id was preselected or nothing matched, so the spinner stays on
        // its first row.
        if (defaultSubjectPosition != -1) {
            binding.mySpinner.setSelection(defaultSubjectPosition)
        }

        // Optionally set a listener for item selection
        binding.mySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Selecting the placeholder row sets the id to -1.
                val selectedItem = spinnerItems[position]
                selectedSubjectID = selectedItem.id
                selectedSubjectName = selectedItem.name
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                TODO("Not yet implemented")
            }
        }

        binding.sendButton.setOnClickListener() {
            var questionText = binding.edittextAnswer.text.toString()
            // A value of -1 means the placeholder is selected, so a snackbar asks for a subject
            // instead of sending.
            if(selectedSubjectID != -1) {
                askQuestion(selectedSubjectID,selectedSubjectName,questionText)
            } else {
                createErrorSnackbar(binding.coordinatorLayout, "Please choose subject")
            }
        }

        binding.btnExit.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    // Helper function to find the position of the selected subject (if exists)
    private fun getSelectedSubjectPosition(items: List<Category>, selectedSubjectId: Int): Int {
        // A linear scan returns the first index whose id matches. A wanted id of -1 skips the scan
        // and returns not found.
        if(selectedSubjectId != -1) {
            for ((index, item) in items.withIndex()) {
                if (item.id == selectedSubjectId) {
                    return index
                }
            }
        }
        return -1
    }

    override fun onDestroy() {
        // Clearing before super disposes the pending request, so its success or error handler does
        // not run on a finishing activity.
        askDisposables.clear()
        super.onDestroy()
    }

    private fun askQuestion(selectedSubjectID:Int,selectedSubjectName:String,question:String) {
        val request = AskQuestionRequest(category = selectedSubjectID, text = question)
        binding.llProgressBar.root.visibility = View.VISIBLE
        val application = application
        if (application is CbseGuideApplication) {
            // subscribeOn runs the call on the IO scheduler, and observeOn delivers the result on
            // the main thread, where the views are updated.
            val request = application.retrofitWithAuth!!.create(ApiService::class.java).askQuestion(request)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

            askDisposables.add(request.subscribe({
                firebaseAnalytics.logEvent("asked_question", ParametersBuilder().bundle)
                // After success the progress overlay stays up for two seconds while the toast
                // shows and the next screen opens.
                Handler(Looper.getMainLooper()).postDelayed({
                    // Code to be executed after the delay
                    binding.llProgressBar.root.visibility = View.GONE
                }, 2000) // 2000 milliseconds
                val toast = Toast.makeText(this, getString(R.string.question_success), Toast.LENGTH_LONG)
                toast.setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, 0)
                toast.show()
                var intent = Intent(this, HomeworkHelpActivity::class.java)
                // CLEAR_TOP brings back an existing HomeworkHelpActivity in the task and removes
                // the screens above it, including this one. The extras tell it which subject to
                // show.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.putExtra("subjectId", selectedSubjectID)
                intent.putExtra("subjectName", selectedSubjectName)
                startActivity(intent)
            }, {
                // On failure the overlay is hidden after a short delay, and Util.errorHandler
                // reports the error in the coordinator layout.
                Handler(Looper.getMainLooper()).postDelayed({
                    // Code to be executed after the delay
                    binding.llProgressBar.root.visibility = View.GONE
                }, 100) // 100 milliseconds
                Util.errorHandler(it, binding.coordinatorLayout)
            }))
        }
    }
}
