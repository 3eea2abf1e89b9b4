/*
 * Lets the user answer one homework question. It reads the question card from the launching
 * intent, shows the card in a fragment, and posts the typed text through the authenticated API
 * client. A text watcher swaps between an inactive and an active send button, so sending needs
 * non-empty text. On success it returns to the homework list for the question's subject; on
 * failure the error is shown in the coordinator layout. Subscriptions are disposed in onDestroy.
 */
package com.telnerio.ui.homeworkhelp.answer

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.telnerio.CbseGuideApplication
import com.telnerio.api.ApiService
import com.telnerio.api.model.homeworkhelp.DataHWQuestionCard
import com.telnerio.api.model.homeworkhelp.answer.AnswerRequest
import com.telnerio.core.Util
import com.telnerio.core.ui.BaseActivity
import com.telnerio.core.ui.ViewModelFactory
import com.telnerio.core.utils.createSuccessSnackbar
import com.telnerio.ui.homeworkhelp.HomeworkHelpActivity
import com.telnerio.ui.homeworkhelp.HomeworkHelpViewModel

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ActivityHwAnswerQuestionBinding

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class AnswerQuestionActivity : BaseActivity() {

    private lateinit var binding: ActivityHwAnswerQuestionBinding
    private val viewModel: HomeworkHelpViewModel by lazy{
        ViewModelProvider(this, ViewModelFactory(applicationContext))[HomeworkHelpViewModel::class.java]
    }

    /**
     * This is set only when the intent carries a DataHWQuestionCard under "question". The fragment
     * and submitAnswer read it.
     */
    lateinit var item : DataHWQuestionCard
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private val disposables = CompositeDisposable()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Obtain the FirebaseAnalytics instance.
        firebaseAnalytics = Firebase.analytics

        // API 33 added the typed getParcelableExtra. Older versions use the deprecated form with a
        // safe cast, so an extra of the wrong type yields null.
        val card = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("question", DataHWQuestionCard::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("question") as? DataHWQuestionCard
        }
        if (card != null) {
            item = card
        }
        binding = ActivityHwAnswerQuestionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        observerModelUpdate()


        binding.edittextAnswer.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if(s.isNullOrEmpty()){
                    binding.sendButtonInactive.visibility = View.VISIBLE
                    binding.sendButton.visibility = View.GONE
                } else {
                    binding.sendButtonInactive.visibility = View.GONE
                    binding.sendButton.visibility = View.VISIBLE
                }
            }
            override fun afterTextChanged(s: Editable?) {}

        })

        binding.sendButton.setOnClickListener {
            submitAnswer(binding.edittextAnswer.text.toString())
        }

        binding.btnExit.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // On recreation the FragmentManager restores the existing fragment, so it is added only on
        // first creation to avoid a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.fragment,
                    AnswerQuestionFragment.newInstance(item)
                )
                .commit()
        }
    }

    private fun submitAnswer(answer: String) {
        val answerRequest = AnswerRequest(item.id, answer)

        binding.llProgressBar.root.visibility = View.VISIBLE;

        (application as? CbseGuideApplication)?.retrofitWithAuth?.create(ApiService::class.java)?.answer(answerRequest)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.let {
                // Every step of the chain is null-safe, so a request is made only if the
                // application is a CbseGuideApplication with a Retrofit client. The work runs on
                // the io scheduler and results arrive on the main thread.
                disposables.add(it.subscribe(
                    { response ->
                        firebaseAnalytics.logEvent("answered_question") {}
                        // The progress overlay hides 2 seconds after success, but only 100 ms
                        // after an error.
                        Handler(Looper.getMainLooper()).postDelayed({
                            binding.llProgressBar.root.visibility = View.GONE;
                        }, 2000)
                        val toast = Toast.makeText(this, getString(R.string.answer_success), Toast.LENGTH_LONG)
                        toast.setGravity(Gravity.FILL_HORIZONTAL or Gravity.TOP, 0, 0)
                        toast.show()
                        // If HomeworkHelpActivity is already in the task, CLEAR_TOP closes the
                        // activities above it, including this one. The question's category is
                        // passed so the list opens on that subject.
                        val intent = Intent(this, HomeworkHelpActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        intent.putExtra("subjectId", item.category)
                        intent.putExtra("subjectName", item.categoryName)
                        startActivity(intent)
                    },
                    { error ->
                        Handler(Looper.getMainLooper()).postDelayed({
                            binding.llProgressBar.root.visibility = View.GONE;
                        }, 100)
                        Util.errorHandler(error,binding.coordinatorLayout)
                    }
                ))
            }

    }

    /**
     * Both observers are tied to this activity's lifecycle. View model errors use the same handler
     * as request errors.
     */
    private fun observerModelUpdate(){
        viewModel.error.observe(this) { error ->
            Util.errorHandler(error,binding.coordinatorLayout)
        }
        viewModel.reportResponse.observe(this){
            binding.coordinatorLayout.createSuccessSnackbar(getString(R.string.report_success))
        }
    }

    override fun onDestroy() {
        // Disposing stops pending callbacks from touching the binding or starting activities after
        // this screen is destroyed.
        disposables.dispose()
        super.onDestroy()
    }
}
