/*
 * Shows a reviewed mock test one question at a time. An HTML asset in a WebView draws each
 * question, while native buttons move between questions and sections. The attempt is observed and
 * requested only after the page finishes loading, so the javascript: calls that follow have a
 * loaded page to run in. Position state lives in the view model: section, question, 1-based
 * counter and section total. Next/Previous, the section buttons and loadQuestion events all change
 * it, and each move ends in showQuestion. Section buttons are added to showSection in section
 * order, so a child index equals a section index.
 */
package com.telnerio.ui.mocktests.review

import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.telnerio.api.model.mocktests.result.MockTestResultResponse
import com.telnerio.core.Util
import com.telnerio.core.ui.ViewModelFactory
import com.telnerio.core.utils.createErrorSnackbar
import com.telnerio.ui.mocktests.review.report.MockTestReportQuestionFragment
import com.telnerio.ui.mocktests.review.review.MockTestResultReviewFragment
import com.paytm.pgsdk.R
import `in`.dravitra.TelneRio.databinding.ActivityMockTestPaperReviewBinding
import kotlin.text.Charsets

class MockTestReviewActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMockTestPaperReviewBinding

    /**
     * Lazy, so the view model is created on first use in onCreate, when the activity already has
     * an application context for the factory.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, ViewModelFactory(applicationContext)).get(MockTestReviewViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMockTestPaperReviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // API 33+ uses the typed overload; older versions cast. A missing or non-Int extra becomes
        // 0, and that is the id later passed to getAttempt.
        val testpaperId = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("testpaperId", Int::class.javaObjectType)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("testpaperId") as? Int
        }) ?: 0

        binding.btnExit.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.btnReview.setOnClickListener {
            val reviewFragment = MockTestResultReviewFragment()
            reviewFragment.show(supportFragmentManager, "MockTestResultReviewFragment")
        }

        binding.btnReportQuestion.setOnClickListener {
            val report = MockTestReportQuestionFragment()
            report.show(supportFragmentManager, "MockTestReportQuestionFragment")
        }

        // Any forward move leaves a question behind, so Previous is always shown; Next is hidden
        // once the position is the last question of the last section.
        binding.btnNext.setOnClickListener {
            nextQuestion()
            updateCounter()
            binding.btnPrevious.visibility = View.VISIBLE
            if (isQuizLastQuestion()) {
                binding.btnNext.visibility = View.GONE
            }
        }

        // Mirror of Next: Previous is hidden on the very first question of the test, and Next is
        // always shown again after stepping back.
        binding.btnPrevious.setOnClickListener {
            previousQuestion()
            updateCounter()
            if (isQuizFirstQuestion()) {
                binding.btnPrevious.visibility = View.GONE
            }
            binding.btnNext.visibility = View.VISIBLE
        }

        // Loading state until the attempt arrives; observeTestAttempt hides the progress bar and
        // shows the header.
        binding.llProgressBar.root.visibility = View.VISIBLE
        binding.questionHeader.visibility = View.GONE

        // This client is replaced by the one below; the settings and the asset load still apply to
        // the same WebView.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.defaultTextEncodingName = "utf-8"
        binding.webView.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        binding.webView.loadUrl("file:///android_asset/mock_test_review.html")

        binding.webView.webViewClient = object : WebViewClient() {
            // Observing and requesting here means showQuestion and the questionTypes declaration
            // run only after the page's script exists.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

                // get mock test questions
                observeTestAttempt()
                viewModel.getAttempt(testpaperId)

                //dark mode
                if (view?.context?.resources?.configuration?.let {
                        it.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
                    } == true) {
                    binding.webView.loadUrl("javascript:document.body.style.setProperty(\"color\", \"white\");")
                }
            }
        }

        // Unlike the attempt observer, these observers are registered at once, not after the page
        // loads.
        observeLoadQuestion()

        showProgress()

        observerReportErrorResponse()
    }

    /**
     * A non-blank message wins over detail; if both are blank or null, no snackbar is shown.
     */
    private fun observerReportErrorResponse() {
        val reportData = viewModel.reportErrorResponse
        reportData.observe(this) {
            if (!it.message.isNullOrBlank()) {
                createErrorSnackbar(
                    binding.constraintLayoutMockReview,
                    it.message.toString()
                )
            } else if (!it.detail.isNullOrBlank()) {
                createErrorSnackbar(
                    binding.constraintLayoutMockReview,
                    it.detail.toString()
                )
            }

        }
    }

    private fun observeTestAttempt() {
        val data = viewModel.attempt
        // Each emission rebuilds the section buttons, defines questionTypes in the page and shows
        // the current position. It then swaps the loading state for the footer and header.
        data.observe(this) {
            //prepare sections
            showAvailableSection(it)

            binding.webView.loadUrl("javascript:const questionTypes = ${Gson().toJson(it.questionTypesBase)};")

            showQuestion(
                viewModel.currentSection,
                viewModel.currentQuestion
            )

            binding.footer.visibility = View.VISIBLE
            binding.btnPrevious.visibility = View.GONE
            binding.questionHeader.visibility = View.VISIBLE
            binding.llProgressBar.root.visibility = View.GONE

            // The total is the question count of the current section only, so the counter reads
            // within a section, not across the whole test.
            it.sections?.get(viewModel.currentSection)?.questions?.size?.let { total ->
                viewModel.totalQuestion = total
            }

            updateCounter()
        }

        // handle error class
        val error = viewModel.error
        // Errors hide the progress bar and leave the message to Util.errorHandler, anchored on the
        // root layout.
        error.observe(this) {
            binding.llProgressBar.root.visibility = View.GONE
            Util.errorHandler(it, binding.constraintLayoutMockReview)
        }
    }

    /**
     * Buttons are built only when there are two or more sections; with one section or a null body,
     * nothing is added and svShowSection is not touched here.
     */
    private fun showAvailableSection(body: MockTestResultResponse?) {
        if (body != null) {
            val sections = body.sections?.iterator()
            if (sections != null && body.sections.size > 1) {
                binding.svShowSection.visibility = View.VISIBLE
                //clear the linear layout
                binding.showSection.removeAllViews()
                // The counter advances in step with the iterator, so a button's id, its listener's
                // section and its child index all match the section index. For example, three
                // sections give buttons 0, 1 and 2.
                var sectionNo = 0
                while (sections.hasNext()) {
                    //create a button dynamically
                    val sectionButton = Button(this)
                    //set the click method
                    sectionButton.setOnClickListener(getOnClickDoSomething(sectionNo,0))
                    //Set a unique ID for later use
                    sectionButton.id = sectionNo
                    val sectionData = sections.next()
                    //set the section name as text on button
                    sectionButton.text = sectionData.testSectionName
                    //set dimension of each button
                    sectionButton.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    // The height, padding and margins are raw pixel values. The margins are set on
                    // the same params object the button holds before addView.
                    sectionButton.layoutParams.height = 100
                    sectionButton.setPadding(16, 0, 16, 0)
                    val params: LinearLayout.LayoutParams =
                        sectionButton.layoutParams as LinearLayout.LayoutParams
                    //set margin for each button
                    params.setMargins(4, 0, 6, 0)
                    //add button to the section linear layout
                    binding.showSection.addView(sectionButton)

                    // The button for viewModel.currentSection gets the filled active style; every
                    // other button gets the blue outline.
                    if (viewModel.currentSection != sectionNo) {
                        //set default blue border color
                        sectionButton.setTextColor(Color.parseColor("#55bbea"))
                        sectionButton.setBackgroundResource(`in`.dravitra.TelneRio.R.drawable.button_border_blue)
                    } else {
                        //set active section background color
                        sectionButton.setBackgroundResource(`in`.dravitra.TelneRio.R.drawable.corner_rounded_blue_background)
                        sectionButton.setTextColor(Color.WHITE)
                    }

                    sectionNo++
                }
            }
        }
    }

    /**
     * The listener jumps to the given section and question: it shows the question first, then
     * moves the highlight, then recomputes the counter, total and Next/Previous visibility for the
     * new position.
     */
    private fun getOnClickDoSomething(sectionNo: Int, questionNo: Int): View.OnClickListener? {
        return View.OnClickListener {
            setCurrentSection(sectionNo, questionNo)
            setSectionColor(sectionNo)
            setQuestionCounter(sectionNo, questionNo)
        }
    }

    /**
     * Applies a requested section and question in the same three steps as a section button press.
     */
    private fun observeLoadQuestion() {
        val observeLoadQuestionResponse = viewModel.loadQuestion
        observeLoadQuestionResponse.observe(this) {
            setCurrentSection(it.sectionNo, it.questionNo)
            setSectionColor(it.sectionNo)
            setQuestionCounter(
                it.sectionNo,
                it.questionNo,
            )
        }
    }

    private fun setCurrentSection(currentSection: Int, currentQuestion: Int) {
        viewModel.currentSection = currentSection
        viewModel.currentQuestion = currentQuestion
        showQuestion(viewModel.currentSection, viewModel.currentQuestion)
    }

    /**
     * The counter is 1-based: question index 2 shows as 3. The total comes from the chosen
     * section's question count.
     */
    private fun setQuestionCounter(currentSection: Int, currentQuestion: Int) {
        viewModel.questionCounter = currentQuestion+1
        viewModel.attempt.value?.sections?.get(currentSection)?.questions?.size?.let {
            viewModel.totalQuestion = it
        }

        if (isQuizFirstQuestion()) {
            binding.btnPrevious.visibility = View.GONE
        } else {
            binding.btnPrevious.visibility = View.VISIBLE
        }

        if (isQuizLastQuestion()) {
            binding.btnNext.visibility = View.GONE
        } else {
            binding.btnNext.visibility = View.VISIBLE
        }

        updateCounter()
    }

    /**
     * Failures such as a missing child or a non-Button child are sent to Crashlytics instead of
     * being thrown. With a single section no buttons exist, so the selection step ends up here.
     */
    private fun setSectionColor(sectionNo: Int) {
        try {
            resetAllSectionButtons()
            selectSectionButtonAt(sectionNo)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Unselects one child per section of the attempt. The first failure ends the loop but is
     * caught here, so setSectionColor still goes on to select.
     */
    private fun resetAllSectionButtons() {
        try {
            val sections = viewModel.attempt.value?.sections
            sections?.indices?.forEach {
                unselectSectionButtonAt(it)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * The index is a section index, which is valid as a child index because buttons are added in
     * section order.
     */
    private fun selectSectionButtonAt(index: Int) {
        (binding.showSection.getChildAt(index) as Button).apply {
            setBackgroundResource(`in`.dravitra.TelneRio.R.drawable.corner_rounded_blue_background)
            setTextColor(Color.WHITE)
        }
    }

    private fun unselectSectionButtonAt(index: Int) {
        (binding.showSection.getChildAt(index) as Button).apply {
            setBackgroundResource(`in`.dravitra.TelneRio.R.drawable.button_border_blue)
            setTextColor(Color.parseColor("#55bbea"))
        }
    }

    /**
     * Shows the view model values as they are; callers must set questionCounter and totalQuestion
     * first.
     */
    private fun updateCounter() {
        binding.currentQuestion.text = viewModel.questionCounter.toString()
        binding.totalQuestion.text = viewModel.totalQuestion.toString()
    }

    /**
     * If the question is null, nothing changes, including the timer and questionId.
     */
    private fun showQuestion(sectionNo: Int, questionNo: Int) {
        val question = viewModel.attempt.value?.sections?.get(sectionNo)?.questions?.get(questionNo)
        if (question != null) {
            // timeTaken is formatted as MM:SS by Util.secondsToMMSS.
            binding.currentQuestionTimer.text = Util.secondsToMMSS(question.timeTaken)
            viewModel.questionId = question.questionId
            // The question is serialized with Gson, then UTF-8 bytes are Base64-encoded with
            // NO_WRAP. The result has no quotes, line breaks or non-ASCII characters that could
            // break the single-quoted JavaScript literal in the URL.
            val questionJson = Gson().toJson(question).toString().toByteArray(Charsets.UTF_8)
            val base64QuestionJson = Base64.encodeToString(questionJson, Base64.NO_WRAP)
            binding.webView.loadUrl("javascript:showQuestion('${base64QuestionJson}');")
        }
    }

    /**
     * With section sizes [3,2]: at section 0, question 2, the move goes to section 1, question 0,
     * counter 1, total 2, and the highlight moves. At section 1, question 0, it only goes to
     * question 1, counter 2. At section 1, question 1, nothing happens.
     */
    private fun nextQuestion() {
        if (!isQuizLastQuestion()) {
            if (isLastQuestionSection()) {
                viewModel.currentSection = viewModel.currentSection + 1
                viewModel.currentQuestion = 0
                viewModel.questionCounter = 1
                viewModel.attempt.value?.sections?.get(viewModel.currentSection)?.questions?.size?.let {
                    viewModel.totalQuestion = it
                }
                setSectionColor(viewModel.currentSection)
            } else {
                viewModel.currentQuestion = viewModel.currentQuestion + 1
                viewModel.questionCounter = viewModel.questionCounter + 1
            }

            showQuestion(viewModel.currentSection, viewModel.currentQuestion)
        }
    }

    /**
     * With sizes [3,2]: at section 1, question 0, the move goes to section 0, question 2, with
     * counter and total 3. If the previous section's size is null, the position stays and the same
     * question is shown again.
     */
    private fun previousQuestion() {
        if (!isQuizFirstQuestion()) {
            if (isFirstQuestionSection()) {
                val questionsSize =
                    viewModel.attempt.value?.sections?.get(viewModel.currentSection - 1)?.questions?.size
                if (questionsSize != null) {
                    viewModel.currentSection = viewModel.currentSection - 1
                    viewModel.currentQuestion = questionsSize - 1
                    viewModel.questionCounter = questionsSize
                    viewModel.totalQuestion = questionsSize
                    setSectionColor(viewModel.currentSection)
                }
            } else {
                // go back to the previous question of the section
                viewModel.currentQuestion = viewModel.currentQuestion - 1
                viewModel.questionCounter = viewModel.questionCounter - 1
            }

            showQuestion(viewModel.currentSection, viewModel.currentQuestion)
        }
    }

    /**
     * True only for question 0 of section 0; question 0 of a later section is not the first of the
     * test.
     */
    private fun isQuizFirstQuestion(): Boolean {
//        means that its the first question
        return (viewModel.currentSection == 0
                && viewModel.currentQuestion == 0)
    }

    /**
     * If sections is null, the size comparison is false, so this never reports the last question
     * and Next is never hidden by it.
     */
    private fun isQuizLastQuestion(): Boolean {
//        means that its the last question
        val isLastSection = (viewModel.attempt.value?.sections?.size
                == viewModel.currentSection + 1)
        val isLastQuestion =
            (viewModel.attempt.value?.sections?.get(viewModel.currentSection)?.questions?.size
                    == viewModel.currentQuestion + 1)
        return (isLastSection && isLastQuestion)
    }

    /**
     * True at question 0 of any section; previousQuestion uses it to decide when to cross back
     * into the previous section.
     */
    private fun isFirstQuestionSection(): Boolean {
//        means that its the first question of a section
        return (viewModel.currentQuestion == 0)
    }

    /**
     * Parsed as (size ?: 0) > currentSection + 1, so a null list counts as no further sections.
     * With sizes [3,2] at section 0, question 2, 2 > 1 and 3 == 3 give true, so Next crosses into
     * section 1.
     */
    private fun isLastQuestionSection(): Boolean {
//        means that its the last question of a section
        val isMoreSections = (viewModel.attempt.value?.sections?.size
                ?: 0 > viewModel.currentSection + 1)
        val isLastQuestion =
            (viewModel.attempt.value?.sections?.get(viewModel.currentSection)?.questions?.size
                    == viewModel.currentQuestion + 1)
        return (isMoreSections && isLastQuestion)
    }

    /**
     * The progress bar simply follows apiInProgress. This observer and the attempt observer both
     * hide it, so whichever runs last decides its visibility.
     */
    private fun showProgress() {
        val progress = viewModel.apiInProgress
        progress.observe(this) {
            if (it) {
                binding.llProgressBar.root.visibility = View.VISIBLE
            } else {
                binding.llProgressBar.root.visibility = View.GONE
            }
        }
    }
}
