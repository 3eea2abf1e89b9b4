/*
 * Shows a review of a finished test paper by loading a bundled HTML page into a WebView and
 * pushing questions into it through javascript: URLs. Once the page finishes loading, the attempt
 * observers are registered and the attempt is requested, so no question is sent before the page's
 * script exists. Navigation state (current section, current question, counter and total) lives in
 * the view model. It is changed by the Next and Previous buttons, by the per-section buttons and
 * by the loadQuestion LiveData. Button visibility is then recomputed from first and last checks
 * across the whole quiz.
 */
package com.telnerio.ui.testseries.testpaper.review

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
import com.telnerio.api.model.testseries.testpaper.result.TestSeriesTestPaperResult
import com.telnerio.core.Util
import com.telnerio.core.ui.ViewModelFactory
import com.telnerio.ui.testseries.testpaper.review.review.TestSeriesResultReviewFragment
import com.paytm.pgsdk.R
import `in`.dravitra.TelneRio.R as AppR
import `in`.dravitra.TelneRio.databinding.ActivityTestPaperReviewBinding

class TestPaperReviewActivity : AppCompatActivity() {

    private lateinit var binding: ActivityTestPaperReviewBinding
    /**
     * Lazy, so the view model is created on first use through ViewModelFactory with the
     * application context.
     */
    private val viewModel: TestPaperReviewViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory(applicationContext)
        ).get(TestPaperReviewViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTestPaperReviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The id arrives as a Serializable String extra, read with the typed overload on API 33
        // and above. It must hold digits, because it is parsed with toInt() when the page finishes
        // loading.
        val testpaperId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("testpaperId", String::class.java)
        } else {
            intent.getSerializableExtra("testpaperId") as? String
        }.toString()

        binding.btnExit.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.btnReview.setOnClickListener {
            TestSeriesResultReviewFragment().show(supportFragmentManager, "TestSeriesResultReviewFragment")
        }

        // After moving forward the quiz is no longer at its first question, so Previous is always
        // shown. Next is hidden once the final question of the final section is reached.
        binding.btnNext.setOnClickListener {
            this.nextQuestion()
            updateCounter()
            binding.btnPrevious.visibility = View.VISIBLE
            if(isQuizLastQuestion()) {
                binding.btnNext.visibility = View.GONE
            }
        }
        // Mirrors Next. Previous hides at section 0, question 0, and Next reappears because a
        // later question now exists.
        binding.btnPrevious.setOnClickListener {
            previousQuestion()
            updateCounter()
            if (isQuizFirstQuestion()) {
                binding.btnPrevious.visibility = View.GONE
            }
            binding.btnNext.visibility = View.VISIBLE
        }

        binding.llProgressBar.progressBar.visibility = View.VISIBLE
        binding.questionHeader.visibility = View.GONE
        // This client is replaced below before the asynchronous page load can finish, so the
        // onPageFinished override is the one that runs.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.defaultTextEncodingName = "utf-8"
        binding.webView.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        // The page loaded here is the target of the later showQuestion(...) and questionTypes
        // javascript: calls.
        binding.webView.loadUrl("file:///android_asset/test_series_review.html")

        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                observeTestAttempt()
                viewModel.getAttempt(testpaperId.toInt())
                if (view != null) {
                    // Masks uiMode down to its night bits. Only night mode injects script that
                    // turns the body text white; day and undefined leave the page's own colours.
                    val currentNightMode: Int =
                        view.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
                    when (currentNightMode) {
                        Configuration.UI_MODE_NIGHT_NO -> {}
                        Configuration.UI_MODE_NIGHT_YES -> {
                            binding.webView.loadUrl("javascript:document.body.style.setProperty(\"color\", \"white\");")
                        }

                        Configuration.UI_MODE_NIGHT_UNDEFINED -> {}
                    }
                }
            }
        }

        observeLoadQuestion()
    }

    private fun observeTestAttempt() {
        // When the attempt arrives, the section buttons are built and questionTypesBase is handed
        // to the page as a JS constant. The current question is then shown and the footer and
        // header replace the progress bar.
        viewModel.attempt.observe(this) {
            showAvailableSection(it)
            binding.webView.loadUrl("javascript:const questionTypes = ${Gson().toJson(it.questionTypesBase)};")
            showQuestion(viewModel.currentSection, viewModel.currentQuestion)
            binding.footer.visibility = View.VISIBLE
            binding.btnPrevious.visibility = View.GONE
            binding.questionHeader.visibility = View.VISIBLE
            binding.llProgressBar.progressBar.visibility = View.GONE

            // The total is the size of the current section only, so the counter reads as a
            // position within that section, such as 2 of 10.
            it.sections?.get(viewModel.currentSection)?.questions?.size?.let { totalques ->
                viewModel.totalQuestion = totalques
            }

            updateCounter()

        }
        // On failure the spinner is hidden and Util.errorHandler reports the error against the
        // root layout.
        viewModel.error.observe(this) {
            binding.llProgressBar.progressBar.visibility = View.GONE
            Util.errorHandler(it, binding.constraintLayout)
        }
    }


    /**
     * Buttons are only built when there are two or more sections. Each button's id and child index
     * equal its section index, which lets selectSectionButtonAt and unselectSectionButtonAt find
     * it with getChildAt. For example, with 3 sections and currentSection 1, button 1 is filled
     * blue with white text and buttons 0 and 2 are outlined.
     */
    private fun showAvailableSection(testPaper: TestSeriesTestPaperResult?) {
        testPaper?.let {
            val sectionIter = it.sections?.iterator() ?: return
            if (it.sections.size > 1) {
                binding.svShowSection.visibility = View.VISIBLE
                binding.showSection.removeAllViews()
                var i = 0
                while (sectionIter.hasNext()) {

                    // create a button for each section
                    val button = Button(this)
                    button.setOnClickListener(getOnClickDoSomething(i))
                    button.id = i

                    button.text = sectionIter.next().testSectionName


                    button.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    // The height is set in raw pixels, not dp, as are the padding and margins
                    // below.
                    button.layoutParams.height = 100
                    // horizontal padding of 16 pixels
                    button.setPadding(16, 0, 16, 0)
                    (button.layoutParams as LinearLayout.LayoutParams).setMargins(4, 0, 6, 0)
                    binding.showSection.addView(button)

                    if (viewModel.currentSection != i)
                    {
                        button.setTextColor(Color.parseColor("#55bbea"))
                        button.setBackgroundResource(AppR.drawable.button_border_blue)
                    }
                    else{
                        button.setBackgroundResource(AppR.drawable.corner_rounded_blue_background)
                        button.setTextColor(Color.WHITE)
                    }
                    i++
                }
            }
        }
    }
    /**
     * Each listener captures its own index i and jumps to question 0 of that section, which sets
     * the counter to 1.
     */
    private fun getOnClickDoSomething(i: Int): View.OnClickListener {
        return View.OnClickListener {
            setCurrentSection(i, 0)
            setSectionColor(i)
            setQuestionCounter(i, 0)
        }
    }
    /**
     * sectionNo and questionNo are zero-based. For example, sectionNo 1 and questionNo 4 shows the
     * fifth question of the second section, with the counter set to 5.
     */
    private fun observeLoadQuestion() {
        viewModel.loadQuestion.observe(this) {
            setCurrentSection(it.sectionNo, it.questionNo)
            setSectionColor(it.sectionNo)
            setQuestionCounter(it.sectionNo, it.questionNo)

        }
    }
    private fun setCurrentSection(sectionNo: Int, questionNo: Int) {
        viewModel.currentSection = sectionNo
        viewModel.currentQuestion = questionNo
        showQuestion(viewModel.currentSection, viewModel.currentQuestion)
    }
    /**
     * The visibility checks read the view model's currentSection and currentQuestion, not i and q,
     * so setCurrentSection must run first, as both callers do.
     */
    private fun setQuestionCounter(i: Int, q: Int) {
        viewModel.questionCounter = q + 1
        viewModel.attempt.value?.sections?.get(i)?.questions?.size?.let { totalques ->
            viewModel.totalQuestion = totalques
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
     * Clears every section button and then highlights the chosen one. Exceptions are only printed.
     */
    private fun setSectionColor(clickedSectionNo: Int) {
        try {
            resetAllSectionButtons()
            selectSectionButtonAt(clickedSectionNo)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loops over the section count, not the child count. With a single section no buttons exist,
     * so getChildAt returns null and nothing changes.
     */
    private fun resetAllSectionButtons() {
        try {
            viewModel.attempt.value?.sections?.size?.let { totalSection ->
                for (i in 0 until totalSection) {
                    unselectSectionButtonAt(i)
                }
            }
        } catch (e: Exception) {
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.recordException(e)
        }
    }

    private fun selectSectionButtonAt(index: Int) {
        binding.showSection.getChildAt(index)?.let {
            val btn = it as Button
            btn.setBackgroundResource(AppR.drawable.corner_rounded_blue_background)
            btn.setTextColor(Color.WHITE)
        }
    }

    private fun unselectSectionButtonAt(index: Int) {
        binding.showSection.getChildAt(index)?.let {
            val btn = it as Button
            btn.setBackgroundResource(AppR.drawable.button_border_blue)
            btn.setTextColor(Color.parseColor("#55bbea"))
        }
    }

    private fun updateCounter() {
        binding.currentQuestion.text =
            viewModel.questionCounter.toString()
        binding.totalQuestion.text =
            viewModel.totalQuestion.toString()
    }

    /**
     * The question is serialized with Gson, encoded as UTF-8 and turned into Base64 with NO_WRAP.
     * The resulting text has no line breaks or quotes that could end the single-quoted JS string.
     * A missing question clears the timer text.
     */
    private fun showQuestion(sectionNo: Int, questionNo: Int) {
        val currentQuestion =
            viewModel.attempt.value?.sections?.get(sectionNo)?.questions?.get(questionNo)
        binding.currentQuestionTimer.text = currentQuestion?.let { Util.secondsToMMSS(it.timeTaken) }
        val jsonString = Gson().toJson(currentQuestion).toString()
        val data = jsonString.toByteArray(Charsets.UTF_8)
        val base64 = Base64.encodeToString(data, Base64.NO_WRAP)
        binding.webView.loadUrl("javascript:showQuestion('$base64');")

    }


    /**
     * With section sizes [3, 2], at section 0 question 2 the move crosses into section 1 at
     * question 0, with a counter of 1 and a total of 2, and the section buttons are recoloured.
     * Otherwise the question index and counter both rise by one within the section.
     */
    private fun nextQuestion() {
        if (this.isQuizLastQuestion()) return
        if (isLastQuestionSection()) {
            viewModel.currentSection = viewModel.currentSection + 1
            viewModel.currentQuestion = 0
            viewModel.questionCounter = 1

            viewModel.attempt.value?.sections?.get(viewModel.currentSection)?.questions?.size?.let { questionCount ->
                viewModel.totalQuestion = questionCount
            }

            setSectionColor(viewModel.currentSection)

        } else {
            viewModel.currentQuestion = viewModel.currentQuestion + 1
            viewModel.questionCounter = viewModel.questionCounter + 1

        }
        showQuestion(viewModel.currentSection, viewModel.currentQuestion)
    }
    /**
     * With section sizes [3, 2], at section 1 question 0 the move goes to section 0 question 2,
     * with a counter and total of 3. If the earlier section has no question list, the state is
     * left as it is and the same question is re-sent.
     */
    private fun previousQuestion() {
        if (this.isQuizFirstQuestion()) return
        if (isFirstQuestionSection()) {
            viewModel.attempt.value?.sections?.get(viewModel.currentSection - 1)?.questions?.size?.let { questionCount ->
                viewModel.currentSection = viewModel.currentSection - 1
                viewModel.currentQuestion = questionCount - 1
                viewModel.questionCounter = questionCount
                viewModel.totalQuestion = questionCount

                setSectionColor(viewModel.currentSection)
            }

        } else {
            viewModel.currentQuestion = viewModel.currentQuestion - 1
            viewModel.questionCounter = viewModel.questionCounter - 1

        }
        showQuestion(viewModel.currentSection, viewModel.currentQuestion)
    }
    private fun isQuizFirstQuestion(): Boolean {
        return viewModel.currentSection == 0 && viewModel.currentQuestion == 0
    }
    /**
     * Both comparisons involve nullable sizes, so a missing sections or questions list compares
     * unequal and yields false.
     */
    private fun isQuizLastQuestion(): Boolean {
        val isLastSection = viewModel.attempt.value?.sections?.size == viewModel.currentSection + 1
        val isLastQuestion =
            viewModel.attempt.value?.sections?.get(viewModel.currentSection)?.questions?.size == viewModel.currentQuestion + 1

        return isLastSection && isLastQuestion
    }
    private fun isFirstQuestionSection(): Boolean {
        return viewModel.currentQuestion == 0
    }
    /**
     * True only when the current question ends its section and another section follows.
     * nextQuestion uses this to cross a section boundary instead of incrementing within the
     * section.
     */
    private fun isLastQuestionSection(): Boolean {
        val hasLaterSection = viewModel.attempt.value?.sections?.size?.let{ sectionSize -> sectionSize > viewModel.currentSection + 1 } ?: false
        val isLastQuestion =
            viewModel.attempt.value?.sections?.get(viewModel.currentSection)?.questions?.size == viewModel.currentQuestion + 1
        return hasLaterSection && isLastQuestion
    }

}
