/*
 * Shows a finished online test one question at a time inside a WebView, stepping through the
 * sections and questions of an attempt held by the view model. onCreate reads the test paper id,
 * wires the buttons and loads a bundled HTML page. Only after that page finishes loading does it
 * observe and request the attempt, so questions are pushed in once the page's script exists.
 * Navigation keeps currentSection, currentQuestion and questionCounter in the view model in step,
 * and every move re-renders through showQuestion, which hands the question to the page as
 * Base64-encoded JSON.
 */
package com.telnerio.ui.onlinetest.review

import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.content.res.Configuration

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders

import com.google.gson.Gson
import com.telnerio.core.Util
import com.telnerio.core.ui.BaseActivity
import com.telnerio.core.ui.ViewModelFactory
import com.telnerio.core.utils.createErrorSnackbar
import com.telnerio.ui.onlinetest.review.report.OnlineTestReportQuestionFragment
import com.paytm.pgsdk.R

import `in`.dravitra.TelneRio.databinding.ActivityOnlineTestReviewBinding

class OnlineTestReviewActivity : BaseActivity() {
    private lateinit var binding: ActivityOnlineTestReviewBinding
    lateinit var viewModel: OnlineTestReviewViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnlineTestReviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The extra is read as a boxed Integer: API 33 and later use the typed overload, earlier
        // versions use the untyped one with a safe cast, and a missing or non-Int extra falls back
        // to 0.
        val testpaperId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.intent.getSerializableExtra("testpaperId", Int::class.javaObjectType)
        }
        else{
            this.intent.getSerializableExtra("testpaperId") as? Int
        } ?: 0

        // The view model holds the navigation indices and survives configuration changes, so the
        // reviewed position is kept on rotation.
        viewModel = ViewModelProviders.of(this, ViewModelFactory(applicationContext)).get(OnlineTestReviewViewModel::class.java)

        observerModelUpdate()


        binding.btnBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.btnExitReview.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.btnReportQuestion.setOnClickListener {
            val reportQuestionFragment = OnlineTestReportQuestionFragment()
            reportQuestionFragment.show(supportFragmentManager, "OnlineTestReportQuestionFragment")
        }

        // Indices move before updateCounter runs, so the label shows the new number; Previous
        // always reappears after a forward step, and Next hides on the final question of the final
        // section.
        binding.btnNext.setOnClickListener {
            nextQuestion()
            updateCounter()
            binding.btnPrevious.visibility = View.VISIBLE
            if (isQuizLastQuestion()) {
                binding.btnNext.visibility = View.GONE
            }
        }
        binding.btnPrevious.setOnClickListener {
            previousQuestion()
            updateCounter()
            if (isQuizFirstQuestion()) {
                binding.btnPrevious.visibility = View.GONE
            }
            binding.btnNext.visibility = View.VISIBLE
        }

        // Initial state: spinner shown, header and Previous hidden until the attempt arrives.
        binding.llProgressBar.root.visibility = View.VISIBLE
        binding.questionHeader.visibility = View.GONE
        binding.btnPrevious.visibility = View.GONE

        this.binding.webView.webViewClient = WebViewClient()
        this.binding.webView.settings.javaScriptEnabled = true
        this.binding.webView.settings.useWideViewPort = true
        this.binding.webView.settings.defaultTextEncodingName = "utf-8"
        this.binding.webView.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        // loadUrl returns before the page is loaded, so the client installed below is the one that
        // receives onPageFinished for this page.
        this.binding.webView.loadUrl("file:///android_asset/onlinetest_review.html")

        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Observing and fetching here, not earlier in onCreate, makes sure the javascript:
                // call in showQuestion reaches a page whose script has loaded.
                observeTestAttempt()
                viewModel.getAttempt(testpaperId)
                view?.context?.resources?.configuration?.let {
                    val nightModeFlags =
                        it.uiMode and Configuration.UI_MODE_NIGHT_MASK
                    // Only UI_MODE_NIGHT_YES changes anything, turning body text white; other
                    // modes keep the page default.
                    when (nightModeFlags) {
                        Configuration.UI_MODE_NIGHT_YES -> {
                            binding.webView.loadUrl("javascript:document.body.style.setProperty(\"color\", \"white\");")
                        }
                    }
                }
            }
        }

        showProgress()
        observerReportErrorResponse()
    }

    /**
     * message takes priority over detail; when both are null or blank no snackbar is shown.
     */
    private fun observerReportErrorResponse() {
        viewModel.reportErrorResponse.observe(this) {
            if (!it.message.isNullOrBlank()) {
                createErrorSnackbar(
                    binding.coordinatorLayoutOnlineTestReview,
                    it.message
                )
            } else if (!it.detail.isNullOrBlank()) {
                createErrorSnackbar(
                    binding.coordinatorLayoutOnlineTestReview,
                    it.detail
                )

            }
        }
    }

    private fun updateCounter() {
        binding.currentQuestion.text = viewModel.questionCounter.toString()
        binding.totalQuestion.text = viewModel.totalQuestion.toString()
    }

    private fun observerModelUpdate() {
        viewModel.error.observe(this) {
            Util.errorHandler(it, binding.coordinatorLayoutOnlineTestReview)
        }


    }
    /**
     * On each emission this hides the spinner, renders the question at the current indices, and
     * sets totalQuestion from noOfQuestions before refreshing the counter labels.
     */
    private fun observeTestAttempt() {
        viewModel.attempt.observe(this) {
            binding.llProgressBar.root.visibility = View.GONE
            binding.questionHeader.visibility = View.VISIBLE
            showQuestion(viewModel.currentSection, viewModel.currentQuestion)
            binding.footer.visibility = View.VISIBLE
            viewModel.totalQuestion = it.noOfQuestions
            updateCounter()
        }
    }

    private fun showQuestion(currentSection: Int, currentQuestion: Int) {
        // The safe calls only cover nulls, such as an attempt not loaded yet; an index outside a
        // list's bounds still throws from get.
        val question = viewModel.attempt.value?.sections?.get(currentSection)?.questions?.get(currentQuestion)
        if (question != null) {
            binding.currentQuestionTimer.text = Util.secondsToMMSS(question.timeTaken)
            viewModel.questionId = question.questionID

            // NO_WRAP yields one line of Base64 characters, none of which can end the
            // single-quoted JavaScript string built below.
            val data = Gson().toJson(question).toString().toByteArray(charset("UTF-8"))
            val encodedQuestion = Base64.encodeToString(data, Base64.NO_WRAP)
            val url = "javascript:showQuestion('$encodedQuestion');"
            this.binding.webView.loadUrl(url)
        }
    }

    /**
     * Example: sections of sizes [3, 2] at section 0, question 2 — isLastQuestionSection is true,
     * so the position becomes section 1, question 0, and the counter goes up by one.
     */
    private fun nextQuestion() {
        if (!isQuizLastQuestion()) {
            if (isLastQuestionSection()) {
                viewModel.currentSection += 1
                viewModel.currentQuestion = 0
            } else {
                viewModel.currentQuestion += 1
            }
            viewModel.questionCounter += 1
            showQuestion(viewModel.currentSection, viewModel.currentQuestion)
        }
    }

    private fun previousQuestion() {
        if (!isQuizFirstQuestion()) {
            if (isFirstQuestionSection()) {
                // Stepping back from question 0 lands on the last index of the previous section;
                // with 3 questions there, currentQuestion becomes 2.
                val totalQuestionsinPreviousSection =
                    viewModel.attempt.value?.sections?.get(viewModel.currentSection - 1)?.questions?.size
                totalQuestionsinPreviousSection?.let {
                    viewModel.currentSection -= 1
                    viewModel.currentQuestion = it - 1
                }
            } else {
                viewModel.currentQuestion -= 1
            }
            viewModel.questionCounter -= 1
            showQuestion(viewModel.currentSection, viewModel.currentQuestion)
        }
    }

    private fun isQuizFirstQuestion(): Boolean {
        return (viewModel.currentSection == 0 && viewModel.currentQuestion == 0)
    }

    /**
     * Both checks are false while the attempt is null, so Next is never hidden before data
     * arrives.
     */
    private fun isQuizLastQuestion(): Boolean {
        val isLastSection = viewModel.attempt.value?.sections?.let { viewModel.currentSection + 1 == it.size } ?: false
        val isLastQuestion =
            viewModel.attempt.value?.sections?.get(viewModel.currentSection)?.questions?.let { viewModel.currentQuestion + 1 == it.size }
                ?: false
        return (isLastSection && isLastQuestion)
    }

    private fun isFirstQuestionSection(): Boolean {
        return viewModel.currentQuestion == 0
    }

    /**
     * True only when the current question ends its section and a later section exists; on the
     * final section it is false, so nextQuestion advances within the section instead.
     */
    private fun isLastQuestionSection(): Boolean {
        val hasLaterSection =
            viewModel.attempt.value?.sections?.let { it.size > viewModel.currentSection + 1 } ?: false
        val isLastQuestion =
            viewModel.attempt.value?.sections?.get(viewModel.currentSection)?.questions?.let { viewModel.currentQuestion + 1 == it.size }
                ?: false
        return (hasLaterSection && isLastQuestion)
    }

    /**
     * apiInProgress drives the spinner separately from the attempt observer, so whichever of them
     * runs last decides its visibility.
     */
    private fun showProgress() {
        viewModel.apiInProgress.observe(this) {
            if (it)
                binding.llProgressBar.root.visibility = View.VISIBLE
            else
                binding.llProgressBar.root.visibility = View.GONE
        }
    }

}
