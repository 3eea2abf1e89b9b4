/*
 * Runs a timed test attempt. A WebView loads a bundled HTML page, and once the page has loaded the
 * fragment asks the activity-scoped view model for the paper's instructions; after the user
 * confirms the start, it asks for the full paper. When the paper arrives, its observer shows the
 * header, the section buttons and the current question, restarts a per-question chronometer, and
 * starts an overall CountDownTimer whose expiry submits the paper. Navigation changes
 * currentSection, currentQuestion, questionCounter and totalQuestion on the view model, and the
 * seconds spent on the question being left are stored first. Answers come from page script through
 * a JavaScript interface, are posted to the main thread and written into the paper model, which
 * also counts attempts per section against an optional limit.
 */
package com.telnerio.ui.testseries.testpaper.taketest

import android.app.AlertDialog
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.os.SystemClock
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.telnerio.api.model.testseries.testpaper.taketest.SectionsItem
import com.telnerio.api.model.testseries.testpaper.taketest.TestSeriesTestPaperTakeTest
import com.telnerio.core.ui.BaseFragment
import com.telnerio.core.ui.ViewModelFactory
import com.telnerio.ui.authentication.phonenumber.PhoneNumberActivity
import com.telnerio.ui.testseries.testpaper.TestPaperDashboardActivity
import com.telnerio.ui.testseries.testpaper.taketest.review.AttemptTestSeriesReviewFragment

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.FragmentTestSeriesTakeTestBinding

/**
 * Several places cast the host activity to AttemptTestPaperActivity, so this fragment must be
 * hosted by that activity.
 */
class AttemptTestPaperFragment : BaseFragment() {

    companion object {
        /**
         * Argument key for the paper id. onCreate reads it, and newInstance writes it.
         */
        const val TESTPAPER_ID = "testpaperId"
        /**
         * Bundle key for the remaining seconds of the countdown. It is written only after the
         * countdown has been created.
         */
        private const val REMAINING_DURATION = "remainingDuration"
        /**
         * Builds the fragment with the paper id stored in its arguments. onCreate reads this
         * argument before any request is made.
         */
        fun newInstance(testpaperId: Int): AttemptTestPaperFragment {
            return AttemptTestPaperFragment().apply {
                arguments = Bundle().apply {
                    putInt(TESTPAPER_ID, testpaperId)
                }
            }
        }
    }

    private var _binding: FragmentTestSeriesTakeTestBinding? = null
    /**
     * Non-null view of _binding. It is valid only between onCreateView and onDestroyView and
     * throws outside that window.
     */
    private val binding get() = _binding!!
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Copied from the paper when it loads and passed back to the dashboard on exit or submit. It
     * stays 0 until the paper has loaded.
     */
    private var categoryId: Int = 0
    /**
     * Created only in the paper observer. onSaveInstanceState and onDestroy therefore check
     * isInitialized before they touch it.
     */
    private lateinit var countdownTimer: CountDownTimer
    /**
     * Remaining test time in seconds. Each countdown tick lowers it by one, stopping at 0, and it
     * is the value saved across recreation.
     */
    var testDuration: Int = 0
    /**
     * Full test time in seconds. Subtracting the remaining time gives the time used: a 30-minute
     * paper gives 1800, and with 1200 seconds left, 600 is submitted.
     */
    var maxTimeToSubmit: Int = 0
    /**
     * Remaining seconds restored from saved state. The first paper emission uses this value and
     * then clears it, so later emissions start again from the full duration.
     */
    private var savedTestDuration: Int? = null
    /**
     * Null when the fragment has no arguments. It is 0 when the arguments lack the key, because
     * getInt returns 0 for a missing key.
     */
    private var testpaperId: Int? = 0
    private var testSeriesId: Int? = 0
    /**
     * Scoped to the host activity, so the paper and the navigation indices outlive this fragment's
     * view. The first access needs an attached fragment because of activity!! and context!!.
     */
    private val viewModel: AttemptTestPaperViewModel by lazy {
        ViewModelProvider(
            activity!!,
            ViewModelFactory(context!!.applicationContext)
        )[AttemptTestPaperViewModel::class.java]
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics = Firebase.analytics
        testpaperId = arguments?.getInt(TESTPAPER_ID)
        savedInstanceState?.let {
            // Checks containsKey so that a saved value of 0 can be told apart from no saved value
            // at all.
            if (it.containsKey(REMAINING_DURATION)) savedTestDuration = it.getInt(REMAINING_DURATION)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The remaining time is saved only once the test has started. Before that, a recreated
        // fragment starts from the paper's full duration.
        if (::countdownTimer.isInitialized) {
            outState.putInt(REMAINING_DURATION, testDuration)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentTestSeriesTakeTestBinding.inflate(inflater, container, false)
        // The start and close panels show first. The header and the question navigation stay
        // hidden until the paper observer calls this again with true.
        testStartStatus(binding, false)
        // After confirmation, logs an analytics event and requests the paper. The screen switches
        // to test mode only when the testpaper LiveData emits.
        binding.btnStartTest.setOnClickListener {
            AlertDialog.Builder(activity)
                .setTitle("")
                .setMessage(getString(R.string.test_series_start_confirm))
                .setPositiveButton(getString(R.string.yes)) { _, _ ->
                    // Firebase Analytics
                    val builder = ParametersBuilder()
                    builder.param("testpaper_id", "${testpaperId}")
                    firebaseAnalytics.logEvent("test_series_attempted", builder.bundle)
                    // The test opens on the first question, so Previous starts hidden.
                    binding.btnPrevious.visibility = View.GONE
                    binding.btnNext.visibility = View.VISIBLE
                    binding.llProgressBar.progressBar.visibility = View.VISIBLE
                    viewModel.getTestPaper(testpaperId)
                }
                .setNegativeButton(getString(R.string.no), null)
                .create()
                .show()
        }

        // The time is saved before the indices move, because saveQuestionAttemptTime reads the
        // question at the current indices.
        binding.btnNext.setOnClickListener {
            saveQuestionAttemptTime(viewModel.currentSection, viewModel.currentQuestion)
            nextQuestion()
            binding.btnPrevious.visibility = View.VISIBLE
            // Next hides only on the last question of the last section.
            if (isQuizLastQuestion())
                binding.btnNext.visibility = View.GONE
            updateCounter()

            // The chronometer stops here, and updateTimer restarts it from the time already stored
            // for the newly shown question.
            binding.currentQuestionTimer.stop()
            updateTimer()
        }
        binding.btnPrevious.setOnClickListener {
            // Same order as for Next: store the time for the question being left before
            // previousQuestion changes the indices.
            saveQuestionAttemptTime(viewModel.currentSection, viewModel.currentQuestion)
            previousQuestion()
            if (isQuizFirstQuestion())
                binding.btnPrevious.visibility = View.GONE
            binding.btnNext.visibility = View.VISIBLE
            updateCounter()
            binding.currentQuestionTimer.stop()
            updateTimer()
        }
        // Shows the review dialog on the host activity's fragment manager.
        binding.btnReview.setOnClickListener {
            AttemptTestSeriesReviewFragment().apply {
                (this@AttemptTestPaperFragment.activity as AttemptTestPaperActivity).supportFragmentManager.let { show(it, "AttemptTestSeriesReviewFragment") }
            }
        }
        binding.btnSubmit.setOnClickListener {
            submitTest()
        }
        binding.btnCloseTest.setOnClickListener {
            closeTest()
        }
        binding.btnExitTest.setOnClickListener {
            exitTest()
        }

        // Each observer uses viewLifecycleOwner, so it stops with this view and is registered
        // again on the next onCreateView.
        observeTestPaperInfoRequest()
        observeTestPaper(binding)
        observeSubmitTestPaper()
        observeSubmitQuiz()
        observeLoadQuestion()

        // The progress indicator stays until the instruction response or the paper hides it.
        binding.llProgressBar.apply {
            progressBar.visibility = View.VISIBLE
            pbText.visibility = View.VISIBLE
        }
        // JavaScript is enabled so that javascript: URLs can call page functions and the page can
        // call back into jsObject.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webChromeClient = WebChromeClient()
        binding.webView.webViewClient = WebViewClient()
        // The page reaches the callbacks of JavaScriptInterface under the name jsObject.
        binding.webView.addJavascriptInterface(JavaScriptInterface(), "jsObject")
        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.defaultTextEncodingName = "utf-8"
        context?.let {
            binding.webView.setBackgroundColor(ContextCompat.getColor(it, com.paytm.pgsdk.R.color.white))
        }
        // The instruction request waits for onPageFinished, so showInstruction exists in the page
        // before it is called.
        binding.webView.loadUrl("file:///android_asset/testseries.html")
        // Replaces the plain WebViewClient set above. Only this client's onPageFinished takes
        // effect.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Requested on every page finish. The response goes to
                // observeTestPaperInfoRequest.
                viewModel.getTestPaperInfo(testpaperId)
                // In night mode, the page body text is set to white so it stays readable on the
                // dark theme.
                if (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES)
                    binding.webView.loadUrl("javascript:document.body.style.setProperty(\"color\", \"white\");")
            }
        }

        return binding.root
    }

    /**
     * Switches between the pre-start panels and the in-test header and navigation. Each view is
     * set explicitly in both states.
     */
    private fun testStartStatus(binding: FragmentTestSeriesTakeTestBinding, testPaperStarted: Boolean) {
        if (testPaperStarted) {
            binding.clCloseTest.visibility = View.GONE
            binding.clStartTest.visibility = View.GONE
            binding.clTestHeader.visibility = View.VISIBLE
            binding.clQuestionNavigation.visibility = View.VISIBLE
        } else {
            binding.clCloseTest.visibility = View.VISIBLE
            binding.clStartTest.visibility = View.VISIBLE
            binding.clTestHeader.visibility = View.GONE
            binding.clQuestionNavigation.visibility = View.GONE
        }
    }

    /**
     * Stores the whole seconds spent on a question. Because updateTimer moves the chronometer base
     * back by the earlier time, the value keeps adding up across visits. For example, with 20 s
     * stored and 15 s more on this visit, (now − base)/1000 gives 35.
     */
    private fun saveQuestionAttemptTime(currentSection: Int, currentQuestion: Int) {
        val question = viewModel.testpaper.value?.sections?.get(currentSection)?.questions?.get(currentQuestion)
        try {
            // seconds spent on the question so far
            val timeTaken = (SystemClock.elapsedRealtime() - binding.currentQuestionTimer.base) / 1000
            question?.timeTaken = timeTaken.toInt()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Resumes the chronometer for the current question from its stored seconds, so the display
     * continues instead of restarting.
     */
    private fun updateTimer() {
        val question = viewModel.testpaper.value?.sections?.get(viewModel.currentSection)?.questions?.get(viewModel.currentQuestion)

        question?.let {
            // A stored 0 means the question has not been timed yet, or was left in under a second,
            // so counting starts from zero.
            if (it.timeTaken == 0) {
                binding.currentQuestionTimer.base = SystemClock.elapsedRealtime()
            } else {
                // With 20 stored seconds, the base is set to now − 20 000 ms, and the chronometer
                // shows 0:20 straight away.
                binding.currentQuestionTimer.base = SystemClock.elapsedRealtime() - it.timeTaken.toLong() * 1000
            }
        }
        // The chronometer starts even when no question is found, and then counts from its previous
        // base.
        binding.currentQuestionTimer.start()
    }

    /**
     * questionCounter is the 1-based position within the current section, and totalQuestion is
     * that section's size.
     */
    private fun updateCounter() {
        binding.apply {
            currentQuestion.text = viewModel.questionCounter.toString()
            totalQuestion.text = viewModel.totalQuestion.toString()
        }
    }

    /**
     * After confirmation, opens the dashboard with CLEAR_TOP and the paper's category. Nothing is
     * submitted on this path.
     */
    private fun exitTest() {
        AlertDialog.Builder(activity).setTitle("")
            .setMessage(getString(R.string.close_confirmation))
            .setPositiveButton(getString(R.string.yes)) { _, _ ->
                val intent = Intent(context, TestPaperDashboardActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.putExtra("categoryId", categoryId)
                startActivity(intent)
            }
            .setNegativeButton(getString(R.string.no), null)
            .create()
            .show()
    }

    /**
     * After confirmation, runs the host activity's back-press handling.
     */
    private fun closeTest() {
        AlertDialog.Builder(activity).setTitle("")
            .setMessage(getString(R.string.close_confirmation))
            .setPositiveButton(getString(R.string.yes)) { _, _ ->
                (activity as AttemptTestPaperActivity).onBackPressedDispatcher.onBackPressed()
            }
            .setNegativeButton(getString(R.string.no), null)
            .create().show()
    }

    /**
     * Shows a confirmation dialog. The test is submitted only if the user confirms.
     */
    private fun submitTest() {
        val dataTest = viewModel.testpaper.value
        try {
            val sections = dataTest?.sections
            if (sections != null) {
                for (x in 0 until sections.size) {
                    sections[x].questions?.run {
                        this.indices.forEach { y ->
                            sections[x].questions?.get(y)?.attemptedQuestion?.toInt()
                        }
                    }
                }
            }
        } catch (err: Error) {
            FirebaseCrashlytics.getInstance().recordException(err)
        }

        // On confirmation, the countdown is cancelled so onFinish cannot submit a second time.
        // Then the current question's time and the total time used are saved before submitting.
        AlertDialog.Builder(activity)
            .setTitle("")
            .setMessage(getString(R.string.submit_confirmation))
            .setPositiveButton(getString(R.string.yes)) { _, _ ->
                countdownTimer.cancel()
                binding.llProgressBar.progressBar.visibility = View.VISIBLE
                saveQuestionAttemptTime(viewModel.currentSection, viewModel.currentQuestion)
                // Time used in seconds. For example, 2700 − 900 remaining gives 1800.
                val timeTaken = maxTimeToSubmit - testDuration
                viewModel.testpaper.value?.timeTaken = timeTaken
                // The server response arrives through observeSubmitTestPaper, which leaves for the
                // dashboard.
                viewModel.submitTestPaper()
            }
            .setNegativeButton(getString(R.string.no), null)
            .create()
            .show()
    }

    /**
     * Shows the instructions in the page. If the user has no phone number registered, leaves for
     * the phone-number screen instead.
     */
    private fun observeTestPaperInfoRequest() {
        viewModel.testpaperInfo.observe(viewLifecycleOwner) {
            checkForMobileNumber(it.hasPhoneNumber)
            // Base64 with NO_WRAP gives a single line with no quotes, so it fits safely inside the
            // single-quoted JavaScript argument.
            val jsonString = Base64.encodeToString(it.instruction.toByteArray(), Base64.NO_WRAP)
            binding.webView.loadUrl("javascript:showInstruction('$jsonString');")
            binding.llProgressBar.progressBar.visibility = View.GONE
        }
    }

    /**
     * Without a phone number, opens PhoneNumberActivity with a message, the paper id and a source
     * tag, then finishes the host activity.
     */
    private fun checkForMobileNumber(hasMobileNumber: Boolean) {
        if (!hasMobileNumber) {
            val intent = Intent(context, PhoneNumberActivity::class.java)
            intent.putExtra("message", getString(R.string.ts_mobile_message))
            intent.putExtra("testpaperId", testpaperId)
            intent.putExtra("source", "9")
            startActivity(intent)
            (activity as AttemptTestPaperActivity).finish()
        }
    }

    /**
     * Runs on each paper emission. It switches to test mode, shows the question at the view
     * model's current indices, and starts a new countdown.
     */
    private fun observeTestPaper(binding: FragmentTestSeriesTakeTestBinding) {
        viewModel.testpaper.observe(viewLifecycleOwner) {
            // show test header
            testStartStatus(binding, true)
            // show available section
            showAvailableSection(it)
            showAttemptMessage()
            // The question types are defined as a global constant in the page before the first
            // question is shown.
            val ques = Gson().toJson(it.baseQuestionsTypes)
            binding.webView.loadUrl("javascript:const questionsTypes = $ques;")
            // Uses the view model's indices rather than 0, because the activity-scoped view model
            // can keep them from before.
            showQuestion(viewModel.currentSection, viewModel.currentQuestion)
            binding.llProgressBar.progressBar.visibility = View.GONE
            binding.questionHeader.visibility = View.VISIBLE
            binding.btnPrevious.visibility = View.GONE
            // The chronometer restarts from zero for the shown question. Its stored seconds are
            // not applied here.
            binding.currentQuestionTimer.base = SystemClock.elapsedRealtime()
            binding.currentQuestionTimer.start()
            // The counter total is the size of the current section, not of the whole paper.
            it.sections?.get(viewModel.currentSection)?.questions?.size?.let { size ->
                viewModel.totalQuestion = size
            }
            updateCounter()
            //Start Timer
            testDuration = savedTestDuration ?: (it.testDuration * 60)
            savedTestDuration = null
            maxTimeToSubmit = it.testDuration * 60
            testSeriesId = it.testSeriesID
            categoryId = it.categoryId
            // Int times Long produces a Long, so 2700 s becomes 2 700 000 ms with no Int overflow.
            val totalTime = testDuration * 1000.toLong()
            // Ticks every 1000 ms. The display comes from millisUntilFinished, while testDuration
            // is counted down separately.
            countdownTimer = object : CountDownTimer(totalTime, 1000) {
                // Time is up. The current question's time and the time used are saved, and the
                // paper is submitted without asking the user.
                override fun onFinish() {
                    binding.llProgressBar.pbText.text = getString(R.string.onlinetest_timeup)
                    binding.llProgressBar.progressBar.visibility = View.VISIBLE
                    saveQuestionAttemptTime(viewModel.currentSection, viewModel.currentQuestion)
                    val timeTaken = maxTimeToSubmit - testDuration
                    viewModel.testpaper.value?.timeTaken = timeTaken
                    viewModel.submitTestPaper()
                }

                override fun onTick(millisUntilFinished: Long) {
                    // Stops at 0, so the time used can never exceed maxTimeToSubmit.
                    if (testDuration > 0) {
                        testDuration--
                    }
                    try {
                        // Example: 3 725 400 ms left is 3725 s, so the seconds part is 5 and shows
                        // as "05".
                        val second = (millisUntilFinished / 1000) % 60
                        val seconds = if (second < 10) {
                            "0$second"
                        } else {
                            second.toString()
                        }
                        // With 3725 s, 3725/60 = 62 minutes, and 62 % 60 = 2, which shows as
                        // "02:".
                        val minute = (millisUntilFinished / 1000) / 60 % 60
                        val minutes = if (minute < 10) {
                            "0$minute:"
                        } else {
                            "${minute}:"
                        }
                        // With 3725 s, 62/60 = 1 hour, so the display is "1:02:05".
                        val hour = ((millisUntilFinished / 1000) / 60) / 60
                        // The hours field is left out when it is zero, so 125 s shows as "02:05".
                        val hours = if (hour.toInt() == 0) {
                            ""
                        } else {
                            "${hour}:"
                        }
                        binding.txtDuration.text = "$hours$minutes$seconds"
                    } catch (err: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(err)
                    }
                }
            }
            countdownTimer.start()
        }
    }

    /**
     * The banner shows only when the paper has optional-section questions and the current section
     * has a limit. It hides otherwise, and nothing changes when there is no paper.
     */
    private fun showAttemptMessage() {
        val data = viewModel.testpaper.value
        var secQuesLimit = data?.sections?.get(viewModel.currentSection)?.secQuesLimit
        if (data != null) {
            if (data.hasOptSecQ && secQuesLimit != null) {
                binding.layoutAttempt.visibility = View.VISIBLE
                binding.tvMessage.text = " Attempt any $secQuesLimit questions from this section"
            } else {
                binding.layoutAttempt.visibility = View.GONE
            }
        }
    }

    /**
     * Builds one button per section, but only when there is more than one section. Each button's
     * child index and id equal the section index, which the select and unselect helpers rely on.
     */
    private fun showAvailableSection(testPaper: TestSeriesTestPaperTakeTest?) {
        testPaper?.let {
            val sections = it.sections ?: return
            if (sections.size > 1) {
                binding.svShowSection.visibility = View.VISIBLE
                // Clears old buttons so that a new paper emission does not add duplicates.
                binding.showSection.removeAllViews()
                var count = 0
                for (section in sections) {
                    // Set button
                    val sectionBtn = Button(activity as AttemptTestPaperActivity)
                    // Each section button jumps to the first question of its section.
                    sectionBtn.setOnClickListener(getOnClickDoSomething(count, 0))
                    sectionBtn.id = count
                    sectionBtn.text = section.testSectionName
                    val params = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    sectionBtn.layoutParams = params
                    // The height and the padding are raw pixel values.
                    sectionBtn.layoutParams.height = 100
                    sectionBtn.setPadding(16, 0, 16, 0)
                    // params is the same object set as layoutParams above, so these margins still
                    // apply.
                    params.setMargins(4, 0, 6, 0)
                    binding.showSection.addView(sectionBtn)
                    // The button for the current section is filled blue with white text. The
                    // others are outlined in blue.
                    if (viewModel.currentSection != count) {
                        sectionBtn.setTextColor(Color.parseColor("#55bbea"))
                        sectionBtn.setBackgroundResource(R.drawable.button_border_blue)
                    } else {
                        sectionBtn.setBackgroundResource(R.drawable.corner_rounded_blue_background)
                        sectionBtn.setTextColor(Color.WHITE)
                    }
                    count++
                }
            }
        }
    }

    /**
     * The order matters: the old question's time is saved first, then the indices change, then the
     * colours, counter, timer and limit banner update.
     */
    private fun getOnClickDoSomething(section: Int, question: Int): View.OnClickListener {
        return View.OnClickListener {
            saveQuestionAttemptTime(viewModel.currentSection, viewModel.currentQuestion)
            setCurrentSection(section, question)
            setSectionColor(section)
            setQuestionCounter(section, question)
            showAttemptMessage()
        }
    }

    /**
     * Sets the view model indices and shows that question.
     */
    private fun setCurrentSection(currentSection: Int, currentQuestion: Int) {
        viewModel.currentSection = currentSection
        viewModel.currentQuestion = currentQuestion
        showQuestion(viewModel.currentSection, viewModel.currentQuestion)
    }

    /**
     * Sets the 1-based counter, so question index 0 shows as 1. It also sets the section total,
     * both nav buttons and a resumed chronometer.
     */
    private fun setQuestionCounter(section: Int, question: Int) {
        viewModel.questionCounter = question + 1
        viewModel.testpaper.value?.sections?.get(section)?.questions?.size?.let {
            viewModel.totalQuestion = it
        }
        if (isQuizFirstQuestion())
            binding.btnPrevious.visibility = View.GONE
        else
            binding.btnPrevious.visibility = View.VISIBLE
        if (isQuizLastQuestion())
            binding.btnNext.visibility = View.GONE
        else
            binding.btnNext.visibility = View.VISIBLE

        updateCounter()
        binding.currentQuestionTimer.stop()
        updateTimer()
    }

    /**
     * Unhighlights every section button, then highlights the chosen one. With a single section
     * there are no buttons, so getChildAt returns null, the cast throws, and the catch blocks
     * absorb the error.
     */
    private fun setSectionColor(section: Int) {
        try {
            resetAllSectionButtons()
            selectSectionButtonAt(section)
        } catch (err: Exception) {
            err.printStackTrace()
        }
    }

    /**
     * Walks the section indices, which must match the child order of showSection.
     */
    private fun resetAllSectionButtons() {
        try {
            val data = viewModel.testpaper.value
            if (data != null) {
                val sections = data.sections
                if (sections != null) {
                    for (x in 0 until sections.size) {
                        unselectSectionButtonAt(x)
                    }
                }
            }
        } catch (err: Exception) {
            FirebaseCrashlytics.getInstance().recordException(err)
        }
    }

    /**
     * Index i is assumed to be the button of section i, as set up in showAvailableSection.
     */
    private fun selectSectionButtonAt(index: Int) {
        binding.showSection.getChildAt(index).also {
            (it as Button).setBackgroundResource(R.drawable.corner_rounded_blue_background)
            (it as Button).setTextColor(Color.WHITE)
        }
    }

    private fun unselectSectionButtonAt(index: Int) {
        binding.showSection.getChildAt(index).also {
            (it as Button).setBackgroundResource(R.drawable.button_border_blue)
            (it as Button).setTextColor(Color.parseColor("#55bbea"))
        }
    }

    /**
     * Any submit response, whatever its content, leads to the dashboard with the category.
     */
    private fun observeSubmitTestPaper() {
        viewModel.submitResponse.observe(viewLifecycleOwner) {
            val intent = Intent(context, TestPaperDashboardActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("categoryId", categoryId)
            startActivity(intent)
        }
    }

    /**
     * A true value opens the same submit confirmation as the Submit button.
     */
    private fun observeSubmitQuiz() {
        viewModel.submitTestPaper.observe(viewLifecycleOwner) {
            if (it) {
                submitTest()
            }
        }
    }

    /**
     * Jumps to a section and question sent through the view model. It follows the same order as a
     * section button click, saving the old question's time first.
     */
    private fun observeLoadQuestion() {
        viewModel.loadQuestion.observe(viewLifecycleOwner) {
            saveQuestionAttemptTime(viewModel.currentSection, viewModel.currentQuestion)
            setCurrentSection(it.sectionNo, it.questionNo)
            setSectionColor(it.sectionNo)
            setQuestionCounter(it.sectionNo, it.questionNo)
            showAttemptMessage()
        }
    }

    /**
     * The first question of the whole test is section 0, question 0.
     */
    private fun isQuizFirstQuestion(): Boolean {
        return viewModel.currentSection == 0 && viewModel.currentQuestion == 0
    }

    /**
     * True only when both the section and the question are the last ones. With no paper loaded,
     * both comparisons are false.
     */
    private fun isQuizLastQuestion(): Boolean {
        val testPaper = viewModel.testpaper.value
        val isLastSection = testPaper?.sections?.size == (viewModel.currentSection + 1)
        val isLastQuestion =
            testPaper?.sections?.get(viewModel.currentSection)?.questions?.size == (viewModel.currentQuestion + 1)
        return isLastSection && isLastQuestion
    }

    /**
     * True on the first question of any section.
     */
    private fun isFirstQuestionSection(): Boolean {
        return viewModel.currentQuestion == 0
    }

    /**
     * True on the last question of a section that has a later section after it. Example: 3
     * sections, currentSection 1, 10 questions, currentQuestion 9 gives 3 > 2 and 10 == 10.
     */
    private fun isLastQuestionSection(): Boolean {
        val sectionCount = viewModel.testpaper.value?.sections?.size
        val hasLaterSection =
            sectionCount != null && sectionCount > viewModel.currentSection + 1
        val isLastQuestion =
            viewModel.testpaper.value?.sections?.get(viewModel.currentSection)?.questions?.size == (viewModel.currentQuestion + 1)
        return hasLaterSection && isLastQuestion
    }

    // Move to next question
    private fun nextQuestion() {
        // Does nothing on the test's last question. Otherwise it crosses into the next section or
        // steps within the current one.
        if (!isQuizLastQuestion()) {
            if (isLastQuestionSection()) {
                // Moves to question 0 of the next section. The counter resets to 1, and the total
                // becomes that section's size.
                viewModel.currentSection++
                viewModel.currentQuestion = 0
                viewModel.questionCounter = 1
                viewModel.testpaper.value?.sections?.get(viewModel.currentSection)?.questions?.size?.let {
                    viewModel.totalQuestion = it
                }
                setSectionColor(viewModel.currentSection)
                showAttemptMessage()
            } else {
                // Within a section, the index and the 1-based counter move together.
                viewModel.currentQuestion++
                viewModel.questionCounter++
            }
            showQuestion(viewModel.currentSection, viewModel.currentQuestion)
        }
    }

    // Back to previous question
    private fun previousQuestion() {
        // Does nothing on the test's first question. At the start of a section, it moves to the
        // last question of the previous section.
        if (!isQuizFirstQuestion()) {
            if (isFirstQuestionSection()) {
                val section = viewModel.currentSection - 1
                // For example, if the previous section has 8 questions, the index becomes 7 and
                // the counter becomes 8.
                val currentSectionQuestions =
                    viewModel.testpaper.value?.sections?.get(section)?.questions?.size
                // If the previous section has no question list, the indices stay as they are, but
                // showQuestion below still runs.
                currentSectionQuestions?.let {
                    viewModel.currentSection = viewModel.currentSection - 1
                    viewModel.currentQuestion = it - 1
                    viewModel.questionCounter = it
                    viewModel.totalQuestion = it
                    setSectionColor(viewModel.currentSection)
                    showAttemptMessage() // Show limit
                }
            } else {
                viewModel.currentQuestion--
                viewModel.questionCounter--
            }
            showQuestion(viewModel.currentSection, viewModel.currentQuestion)
        }
    }

    /**
     * Records whether a question is attempted. The section's attempt count changes only when the
     * paper has optional sections and a limit above 0, and the old status is read before it is
     * overwritten.
     */
    private fun setQuestionAttempted(section: Int, question: Int, status: String) {
        val data = viewModel.testpaper.value
        if (data != null) {
            val secQuesLimit = data.sections?.get(section)?.secQuesLimit
            if (secQuesLimit != null && data.hasOptSecQ && secQuesLimit > 0) {
                val prevStatus = data.sections?.get(section)?.questions?.get(question)?.attemptedQuestion
                updateSectionAttemptCount(prevStatus, status, data.sections?.get(section))
                // Example: with a limit of 5 and 5 attempts, a sixth answer going from "0" to "1"
                // makes the count 6, and 6 > 5 sets the flag.
                data.sections?.get(section)?.secQuesLimitExceed = isSecQuesLimitExceededFunc(section, data)
            }
            // The status is stored for every paper, whether or not a limit applies.
            data.sections?.get(section)?.questions?.get(question)?.attemptedQuestion = status
            showLimitExceedAlert(section)
        }
    }

    /**
     * Shows or hides the over-limit warning for a section. Updates are posted to the views'
     * queues, and nothing changes when the paper has no optional sections.
     */
    private fun showLimitExceedAlert(section: Int) {
        val data = viewModel.testpaper.value
        if (data != null) {
            val sections = data.sections
            if (sections != null) {
                val item = sections[section]
                if (item != null) {
                    if (data.hasOptSecQ && item.secQuesLimitExceed) {
                        val secQuesLimit = item.secQuesLimit
                        val message =
                            "You have attempted more than $secQuesLimit questions in this section. Only first ${item.secQuesLimit} questions will be considered for evaluation.  You can clear any extra attempt using clear option"
                        binding.layoutAttemptMessage.post { binding.layoutAttemptMessage.visibility = View.VISIBLE }
                        binding.tvAlertMessage.post { binding.tvAlertMessage.text = message }
                    }

                    if (data.hasOptSecQ && !item.secQuesLimitExceed)
                        binding.layoutAttemptMessage.post { binding.layoutAttemptMessage.visibility = View.GONE }
                }
            }
        }
    }

    /**
     * Only a change to "1" or "0" adjusts the count. A repeated status, any other value or a null
     * count leaves it as it is.
     */
    private fun updateSectionAttemptCount(prevStatus: String?, newStatus: String, section: SectionsItem?) {
        if (prevStatus != newStatus) {
            if ((newStatus == "1") && section != null) {
                val count = section.secAttemptQues
                section.secAttemptQues = count?.plus(1)
            }
            if ((newStatus == "0") && section != null) {
                val count = section.secAttemptQues
                section.secAttemptQues = count?.minus(1)
            }
        }
    }

    /**
     * The comparison is strict, so reaching the limit exactly does not count as exceeding it.
     */
    private fun isSecQuesLimitExceededFunc(section: Int, data: TestSeriesTestPaperTakeTest?): Boolean {
        val secAttemptQues = data?.sections?.get(section)?.secAttemptQues
        val secQuesLimit = data?.sections?.get(section)?.secQuesLimit
        return secAttemptQues != null && secQuesLimit != null && secAttemptQues > secQuesLimit
    }

    private fun setQuestionViewedStatus(section: Int, question: Int, status: Boolean) {
        val data = viewModel.testpaper.value
        data?.sections?.get(section)?.questions?.get(question)?.viewedQuestion = status
    }

    /**
     * Sends the question to the page as Base64-encoded JSON. It marks the question as viewed and
     * refreshes the limit warning. A missing question is sent as JSON null.
     */
    private fun showQuestion(currentSection: Int, currentQuestion: Int) {
        val data = viewModel.testpaper.value
        val question = data?.sections?.get(currentSection)?.questions?.get(currentQuestion)
        val jsonString = Base64.encodeToString(Gson().toJson(question).toString().toByteArray(), Base64.NO_WRAP)
        binding.webView.loadUrl("javascript:showQuestion('$jsonString');")
        setQuestionViewedStatus(currentSection, currentQuestion, true)
        showLimitExceedAlert(currentSection)
    }

    /**
     * The page calls these methods on a WebView thread. Each one posts its work to the root view,
     * so the model is changed on the main thread, and it skips the work if the view is already
     * gone.
     */
    private inner class JavaScriptInterface {
        @JavascriptInterface
        fun onSelectOption(optionIndex: Int) {
            // Called on the WebView's JavaScript thread; the choice is recorded on the main thread.
            _binding?.root?.post {
                val section = viewModel.testpaper.value?.sections?.get(viewModel.currentSection)
                val question = section?.questions?.get(viewModel.currentQuestion)
                // optionIndex comes from the page and is applied to the question shown at the
                // moment the post runs.
                val option = question?.options?.get(optionIndex)
                option?.apply {
                    selected = "1"
                    // Marks this option as selected and the question as attempted. Other options
                    // are left as they are.
                    setQuestionAttempted(viewModel.currentSection, viewModel.currentQuestion, "1")
                }
            }
        }

        @JavascriptInterface
        fun onUnSelectOption(optionIndex: Int) {
            _binding?.root?.post {
                val section = viewModel.testpaper.value?.sections?.get(viewModel.currentSection)
                val question = section?.questions?.get(viewModel.currentQuestion)
                val option = question?.options?.get(optionIndex)
                option?.apply {
                    // Clears this option and marks the question as not attempted.
                    selected = "0"
                    setQuestionAttempted(viewModel.currentSection, viewModel.currentQuestion, "0")
                }
            }
        }

        /**
         * Stores the typed numeric answer in the question's first solution. An empty string counts
         * as not attempted, and any other text counts as attempted.
         */
        @JavascriptInterface
        fun getNumericalAnswer(numVal: String) {
            _binding?.root?.post {
                val section = viewModel.testpaper.value?.sections?.get(viewModel.currentSection)
                val question = section?.questions?.get(viewModel.currentQuestion)
                val option = question?.solutions?.get(0)
                option?.apply {
                    userAnswer = numVal
                    if (userAnswer == "")
                        setQuestionAttempted(viewModel.currentSection, viewModel.currentQuestion, "0")
                    else
                        setQuestionAttempted(viewModel.currentSection, viewModel.currentQuestion, "1")
                }
            }
        }
    }

    /**
     * The chronometer is stopped before _binding is cleared, because the binding getter throws
     * once it is null.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.currentQuestionTimer.stop()
        _binding = null
    }

    /**
     * The countdown is cancelled here rather than in onDestroyView, so it keeps running for as
     * long as the fragment exists.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::countdownTimer.isInitialized) {
            countdownTimer.cancel()
        }
    }
}
