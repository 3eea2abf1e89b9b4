/*
 * Runs a timed mock test inside a WebView. A start screen shows the paper's instructions. After
 * the user confirms, the paper is fetched, its questions are shown one at a time, and the answers
 * are submitted when the user confirms or the countdown ends. The position (section, question,
 * counter, total) and the loaded paper live in an activity-scoped ViewModel, and the paper's
 * question, option and section objects are changed in place as the user answers. Kotlin pushes
 * questions into the page by calling JavaScript functions with Base64-encoded JSON, and the page
 * calls back through the jsObject bridge when an option is chosen or a number typed. Before every
 * move, a per-question chronometer is stopped and its seconds are stored on the question, then it
 * is restarted from the stored time of the next question.
 */
package com.telnerio.ui.mocktests.taketest

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.os.SystemClock
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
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
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.telnerio.api.model.mocktests.taketest.MockTestPaperTakeTest
import com.telnerio.api.model.mocktests.taketest.Section
import com.telnerio.core.ui.BaseFragment
import com.telnerio.core.ui.ViewModelFactory
import com.telnerio.ui.mocktests.taketest.review.AttemptMockTestReviewFragment
import com.telnerio.ui.mocktests.testpaperlist.MockTestPaperListActivity

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.FragmentMockTestTakeTestBinding

/**
 * Hosts one attempt of the test paper whose id arrives in the arguments set by newInstance.
 * Nothing from the paper is shown until the instruction info and then the paper itself come back
 * through the ViewModel observers.
 */
class AttemptMockTestFragment : BaseFragment() {

    private var _binding: FragmentMockTestTakeTestBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws
     * because of the non-null assertion, which is why the JavaScript callbacks check _binding
     * instead.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the activity rather than the fragment, so any other fragment of the same activity
     * that asks the provider for this class gets the same paper and position state. It is created
     * lazily on first use, which must happen while the fragment is attached because activity and
     * context are asserted non-null.
     */
    private val viewModel: AttemptMockTestViewModel by lazy {
        ViewModelProvider(activity!!, ViewModelFactory(context!!.applicationContext)).get(AttemptMockTestViewModel::class.java)
    }

    /**
     * Nullable because onCreate reads it from arguments: it is null when no arguments were set,
     * and Bundle.getInt gives 0 when the key is absent.
     */
    private var testpaperId: Int? = 0
    private var mockTestId: Int? = 0
    /**
     * Stays -1 until the test paper arrives. It is passed to the paper list activity on exit and
     * after submission.
     */
    private var categoryId: Int? = -1
    /**
     * Assigned only when the test paper is observed, so onDestroy checks isInitialized before
     * cancelling it.
     */
    private lateinit var countdownTimer: CountDownTimer
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Full allowed time in seconds, fixed when the paper loads. testDuration starts at the same
     * value and drops by one per countdown tick, and their difference is the time reported on
     * submission. For a 30-minute paper both start at 1800; after 600 ticks testDuration is 1200
     * and timeTaken becomes 600.
     */
    var maxTimeToSubmit:Int=0
    var testDuration:Int=0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics = Firebase.analytics

        testpaperId = arguments?.getInt(TESTPAPER_ID)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentMockTestTakeTestBinding.inflate(inflater)

        // Start in the pre-test state: the start and close panels are visible, and the header and
        // question navigation are hidden.
        testStartStatus(binding, false)

        binding.btnStartTest.setOnClickListener {
            // The attempt begins only after the user confirms. The event is logged, Previous is
            // hidden because the first question comes first, and the progress overlay is shown
            // while getTestPaper runs. The questions themselves are drawn later by
            // observeTestPaper.
            AlertDialog.Builder(activity as Context)
                .setTitle("")
                .setMessage(getString(R.string.test_series_start_confirm))
                .setPositiveButton(getString(R.string.yes)) { _, _ ->

                    firebaseAnalytics.logEvent("mock_test_attempted") {
                        param("testpaper_id", "$testpaperId")
                    }
                    binding.btnPrevious.visibility = GONE
                    binding.btnNext.visibility = VISIBLE
                    binding.llProgressBar.root.visibility = View.VISIBLE
                    viewModel.getTestPaper(testpaperId)
                    testStartStatus(binding, true)

                }.setNegativeButton(getString(R.string.no), null).create().show()
        }

        // Order matters here. The time on the question being left is saved while currentSection
        // and currentQuestion still point at it. Then the position advances, and only then is the
        // chronometer restarted from the new question's stored time.
        binding.btnNext.setOnClickListener {
            saveQuestionAttemptTime(viewModel.currentSection, viewModel.currentQuestion)
            nextQuestion()
            binding.btnPrevious.visibility = VISIBLE
            // Next is hidden on the final question of the final section. Previous is shown after
            // any forward press, since the position is no longer the very first question.
            if (isQuizLastQuestion()) {
                binding.btnNext.visibility = GONE
            }
            updateCounter()
            binding.currentQuestionTimer.stop()
            updateTimer()
        }
        binding.btnPrevious.setOnClickListener {

            saveQuestionAttemptTime(viewModel.currentSection, viewModel.currentQuestion)
            previousQuestion()
            if (isQuizFirstQuestion()) {
                binding.btnPrevious.visibility = GONE
            }
            binding.btnNext.visibility = VISIBLE
            updateCounter()
            binding.currentQuestionTimer.stop()
            updateTimer()
        }

        binding.btnReview.setOnClickListener {
            val attemptMockTestReviewFragment = AttemptMockTestReviewFragment()
            // The sheet is shown on the host activity's fragment manager, so the host must be an
            // AttemptMockTestActivity for this cast to succeed.
            attemptMockTestReviewFragment.show((activity as AttemptMockTestActivity).supportFragmentManager, "AttemptMockTestReviewFragment")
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


        observeTestPaperInfoRequest ()
        observeTestPaper(binding)
        observeSubmitTestPaper()
        observeSubmitQuiz()
        observeLoadQuestion()

        binding.llProgressBar.progressBar.visibility = VISIBLE
        binding.llProgressBar.pbText.visibility = VISIBLE

        // JavaScript must be on for the many loadUrl("javascript:...") calls below. The bridge is
        // added under the name jsObject before the page loads, so the page script can call the
        // three bridge methods.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webChromeClient = WebChromeClient()
        binding.webView.webViewClient = WebViewClient()
        binding.webView.addJavascriptInterface(JavaScriptInterface (), "jsObject")
        binding.webView.settings.useWideViewPort = true;
        binding.webView.settings.defaultTextEncodingName = "utf-8"
        context?.let { binding.webView.setBackgroundColor(ContextCompat.getColor(it, com.paytm.pgsdk.R.color.white)) }
        binding.webView.loadUrl("file:///android_asset/mocktests.html")

        // Replaces the plain client set above. The test info request waits for onPageFinished
        // because the instructions are delivered by calling showInstruction in the page, which
        // needs the page script loaded first.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)

                viewModel.getTestPaperInfo(testpaperId)
                context?.let {
                    it.resources?.configuration?.let {
                        // Only night mode changes anything: the page body text colour is set to
                        // white. The other two modes leave the page's own styling.
                        when (it.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                            Configuration.UI_MODE_NIGHT_YES -> {
                                binding.webView.loadUrl("javascript:document.body.style.setProperty(\"color\", \"white\");")
                            }
                            Configuration.UI_MODE_NIGHT_NO -> {

                            }
                            Configuration.UI_MODE_NIGHT_UNDEFINED -> {

                            }
                        }
                    }
                }
            }
        }

        return binding.root
    }

    /**
     * Switches between the pre-test screen and the in-test screen. The two groups of views are
     * always shown opposite to each other.
     */
    private fun testStartStatus(binding: FragmentMockTestTakeTestBinding, testPaperStarted: Boolean) {
        if (testPaperStarted) {
            binding.apply {
                clCloseTest.visibility = GONE
                clStartTest.visibility = GONE
                clTestHeader.visibility = VISIBLE
                clQuestionNavigation.visibility = VISIBLE
            }
        } else {
            binding.apply {
                clCloseTest.visibility = VISIBLE
                clStartTest.visibility = VISIBLE
                clTestHeader.visibility = GONE
                clQuestionNavigation.visibility = GONE
            }
        }
    }

    /**
     * Stores the chronometer reading as whole seconds on the given question, overwriting the
     * earlier value. updateTimer starts the chronometer offset by the value already stored, so the
     * reading already includes earlier visits and overwriting keeps a running total. For example,
     * 12,999 ms since the base is stored as 12 s by integer division.
     */
    fun saveQuestionAttemptTime(currentSection:Int,currentQuestion:Int){
        var questionTime = viewModel.testpaper.value?.sections?.get(currentSection)?.questions?.get(currentQuestion)

        // Any exception in this block is recorded to Crashlytics instead of being thrown. This
        // includes the one raised by binding once the view is destroyed.
        try {
            val elapsedMillis = SystemClock.elapsedRealtime() - binding.currentQuestionTimer.base
            val seconds = elapsedMillis/1000
            questionTime?.timeTaken= seconds.toInt()
        }catch (e:Exception)
        {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

    }

    /**
     * Restarts the chronometer for the current question, moving its base back by the seconds
     * already spent there so the display continues instead of resetting. A stored 45 gives base =
     * now − 45,000 ms, which shows 00:45 at once. A question with 0 starts from zero, and the
     * chronometer starts even when no question is found.
     */
    private fun updateTimer() {
        val questionTime = viewModel.testpaper.value?.sections?.get(viewModel.currentSection)?.questions?.get(viewModel.currentQuestion)
        questionTime?.let {
            var lastTimeTaken=it.timeTaken

            if(lastTimeTaken==0)
            {
                binding.currentQuestionTimer.base=SystemClock.elapsedRealtime()
            } else{
                binding.currentQuestionTimer.base = (SystemClock.elapsedRealtime())-(lastTimeTaken.toLong() * 1000)
            }
        }
        binding.currentQuestionTimer.start()
    }

    /**
     * The counter shows the 1-based position within the current section and that section's size,
     * not positions across the whole paper.
     */
    private fun updateCounter() {
        binding.currentQuestion.text = viewModel.questionCounter.toString()
        binding.totalQuestion.text = viewModel.totalQuestion.toString()
    }

    /**
     * After confirmation, opens the paper list with FLAG_ACTIVITY_CLEAR_TOP. That flag brings an
     * existing list activity forward and removes the activities above it, and the paper's
     * categoryId is passed as an extra.
     */
    private fun exitTest() {
        AlertDialog.Builder(activity as Context)
            .setTitle("")
            .setMessage(getString(R.string.close_confirmation))
            .setPositiveButton(getString(R.string.yes)) { _, _ ->
                val intent = Intent(context, MockTestPaperListActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.putExtra("categoryId", categoryId)

                startActivity(intent)
            }.setNegativeButton(getString(R.string.no), null).create().show()
    }

    /**
     * Unlike exitTest, this only runs the host activity's back handling after confirmation.
     */
    private fun closeTest() {
        AlertDialog.Builder(activity as Context)
            .setTitle("")
            .setMessage(getString(R.string.close_confirmation))
            .setPositiveButton(getString(R.string.yes)) { _, _ ->
                (activity as AttemptMockTestActivity).onBackPressedDispatcher.onBackPressed()
            }.setNegativeButton(getString(R.string.no), null).create().show()
    }

    private fun submitTest() {
        var testpaper = viewModel.testpaper.value

        try {
            testpaper?.sections?.let {
                for (sectionIndex in it.indices) {
                    testpaper?.sections?.get(sectionIndex)?.questions?.size?.let {
                        for (questionIndex in 0..it-1) {
                            var attemptedStatus = testpaper?.sections?.get(sectionIndex)?.questions?.get(questionIndex)?.attemptedQuestion
                            attemptedStatus?.toInt()
                        }
                    }
                }
            }
        }catch (e:Error)
        {
            FirebaseCrashlytics.getInstance().recordException(e)
        }


        // On confirmation the countdown is cancelled first, so its onFinish cannot also submit.
        // Then the current question's time is saved, and the elapsed seconds (maxTimeToSubmit
        // minus the remaining testDuration) are stored on the paper before submitTestPaper is
        // called.
        AlertDialog.Builder(activity as Context)
            .setTitle("")
            .setMessage(getString(R.string.submit_confirmation))
            .setPositiveButton(getString(R.string.yes)) { _, _ ->
                countdownTimer.cancel()
                binding.llProgressBar.root.visibility = View.VISIBLE

                saveQuestionAttemptTime(viewModel.currentSection, viewModel.currentQuestion)

                val timeTaken=maxTimeToSubmit-testDuration

                viewModel.testpaper.value?.timeTaken=timeTaken

                viewModel.submitTestPaper()

            }.setNegativeButton(getString(R.string.no), null).create().show()
    }

    /**
     * Runs when the info request answers: it keeps the mock quiz id and hands the instruction text
     * to the page. The text is UTF-8 encoded and Base64'd without line wraps. That way it fits
     * inside a single-quoted JavaScript string whatever characters it contains.
     */
    private fun observeTestPaperInfoRequest () {
        viewModel.testpaperInfo.observe(viewLifecycleOwner, { testPaperInfo ->
            mockTestId = testPaperInfo.mockQuizId
            val instruction = testPaperInfo.instruction.toByteArray(Charsets.UTF_8)

            var url = "javascript:showInstruction('${Base64.encodeToString(instruction, Base64.NO_WRAP)}');"
            binding.webView.loadUrl(url)
            binding.llProgressBar.root.visibility = View.GONE

        })
    }

    /**
     * Fires when the paper arrives and turns the start screen into the first question. It builds
     * the section buttons, shows the section's attempt rule, and gives the page the question-type
     * table as a global constant. It then starts the per-question chronometer and shows section 0,
     * question 0.
     */
    private fun observeTestPaper(binding:FragmentMockTestTakeTestBinding) {
        viewModel.testpaper.observe(viewLifecycleOwner, { testpaper ->

            showAvailableSection(testpaper)
            showAttemptMessage()

            binding.llProgressBar.root.visibility = View.GONE
            binding.questionHeader.visibility = VISIBLE
            binding.btnPrevious.visibility = GONE
            binding.webView.loadUrl("javascript:const questionsTypes = " + Gson().toJson(testpaper.baseQuestionTypes) + ";")
            binding.webView.loadUrl("javascript:print();")
            binding.currentQuestionTimer.base = SystemClock.elapsedRealtime()
            binding.currentQuestionTimer.start()
            showQuestion(0, 0)

            // The total counts only the current section's questions, matching how updateCounter
            // shows position.
            val totalQuestion = testpaper.sections?.get(viewModel.currentSection)?.questions?.size
            totalQuestion?.let {
                viewModel.totalQuestion = totalQuestion
            }

            updateCounter()
            // The paper's testDuration is in minutes; both fields here hold seconds.
            testDuration=testpaper.testDuration*60
            maxTimeToSubmit=testpaper.testDuration*60

            categoryId=testpaper.categoryId

            // Ticks once a second for the whole duration. onTick both lowers testDuration, from
            // which the submitted time is computed, and draws the remaining time.
            countdownTimer = object : CountDownTimer(testpaper.testDuration.toLong() * 60 * 1000, 1000) {

                @SuppressLint("SetTextI18n")
                override fun onTick(millisUntilFinished: Long) {


                    if (testDuration > 0) testDuration--

                    try {
                        // Formats the remaining time as [h:]mm:ss, leaving out hours when they are
                        // zero. For 3,725,000 ms: 3725 s, seconds 5 → "05", minutes 62 → 62 % 60 =
                        // 2 → "02:", hours 1 → "1:", giving "1:02:05".
                        val seconds: Long = (millisUntilFinished / 1000)
                        var secondString: String = (seconds % 60).toString()
                        if (seconds % 60 < 10) secondString = "0$secondString"
                        val minutes: Long = seconds / 60
                        var minuteString: String = (minutes % 60).toString()
                        minuteString = if (minutes % 60 < 10) "0$minuteString:" else "$minuteString:"
                        val hourString: String = if ((minutes / 60).toInt() == 0) "" else (minutes / 60).toString() + ":"
                        binding.txtDuration.text = "$hourString$minuteString$secondString"
                    } catch (ex: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(ex)
                    }
                }

                @SuppressLint("SetTextI18n")
                override fun onFinish() {
                    // When time runs out the paper is submitted without asking. The overlay shows
                    // the time-up text, the last question's time is saved, and timeTaken is
                    // computed the same way as in submitTest.
                    binding.llProgressBar.pbText.text = getString(R.string.onlinetest_timeup)

                    binding.llProgressBar.root.visibility = View.VISIBLE

                    saveQuestionAttemptTime(viewModel.currentSection, viewModel.currentQuestion)

                    val timeTaken=maxTimeToSubmit-testDuration

                    viewModel.testpaper.value?.timeTaken=timeTaken
                    viewModel.submitTestPaper()
                }
            }

            countdownTimer.start()
        })
    }

    /**
     * Shows the "attempt any N" note only when the paper has optional section questions and the
     * current section has a limit; otherwise the note is hidden. It reads currentSection, so
     * callers move the position before calling it.
     */
    private fun showAttemptMessage () {
        var section = viewModel.testpaper.value?.sections?.get(viewModel.currentSection)

        var limit = section?.secQuesLimit

        viewModel.testpaper.value?.let { test ->
            if (test.hasOptSecQ && limit != null) {
                binding.layoutAttempt.visibility = VISIBLE
                binding.tvMessage.text = " Attempt any ${limit} questions from this section"
            } else {
                binding.layoutAttempt.visibility = GONE
            }
        }
    }

    /**
     * Builds one button per section only when there are at least two sections; with one section
     * the row is left as it is. The row is cleared first so each button's child index equals its
     * section index, which the select and unselect helpers rely on.
     */
    private fun showAvailableSection(testPaper: MockTestPaperTakeTest?) {
        testPaper?.let {

            if (testPaper?.sections != null && testPaper!!.sections?.size!! > 1) {
                binding.svShowSection.visibility = View.VISIBLE
                binding.showSection.removeAllViews()
                var index = 0
                for (section in testPaper.sections!!) {
                    val button = Button((activity as AttemptMockTestActivity))
                    button.setOnClickListener(getOnClickDoSomething(index, 0))
                    button.id = index
                    button.text = section.testSectionName
                    button.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    button.layoutParams.height = 100
                    button.setPadding(16, 0, 16, 0)
                    val layoutParams: ViewGroup.LayoutParams = button.layoutParams
                    (layoutParams as LinearLayout.LayoutParams).setMargins(4, 0, 6, 0)

                    binding.showSection.addView(button)

                    // The button for currentSection starts highlighted, and the others use the
                    // outlined style.
                    if (viewModel.currentSection != index) {
                        button.setTextColor(Color.parseColor("#55bbea"))
                        button.setBackgroundResource(R.drawable.button_border_blue)
                    } else {

                        button.setBackgroundResource(R.drawable.corner_rounded_blue_background)
                        button.setTextColor(Color.WHITE)
                    }

                    index++
                }
            }
        }
    }


    /**
     * Jumping to a section always lands on its first question. The time on the question being left
     * is saved before the position changes.
     */
    private fun getOnClickDoSomething(section: Int, question: Int): View.OnClickListener {
        return View.OnClickListener {
            saveQuestionAttemptTime(viewModel.currentSection,viewModel.currentQuestion)
            setCurrentSection(section, question)
            setSectionColor(section)
            setQuestionCounter(section, question)
            showAttemptMessage()
        }
    }

    /**
     * Moves the shared position and draws the question. The counter, total and buttons are updated
     * separately by setQuestionCounter.
     */
    private fun setCurrentSection(currentSection: Int, currentQuestion: Int) {
        viewModel.currentSection = currentSection
        viewModel.currentQuestion = currentQuestion
        showQuestion(viewModel.currentSection, viewModel.currentQuestion)
    }

    /**
     * Recomputes the counter and section total after a jump. It sets Previous and Next from the
     * new position rather than from the direction of travel, then restarts the chronometer for the
     * target question.
     */
    private fun setQuestionCounter(section: Int, question: Int) {
        viewModel.questionCounter = question + 1

        viewModel.testpaper.value?.sections?.get(section)?.questions?.size?.let {
            viewModel.totalQuestion = it
        }

        if (isQuizFirstQuestion()) {
            binding.btnPrevious.visibility = GONE
        } else {
            binding.btnPrevious.visibility = VISIBLE
        }

        if (isQuizLastQuestion()) {
            binding.btnNext.visibility = GONE
        } else {
            binding.btnNext.visibility = VISIBLE
        }
        updateCounter()
        binding.currentQuestionTimer.stop()
        updateTimer()
    }

    /**
     * Clears the highlight on every section button, then highlights one. Exceptions are recorded
     * rather than thrown, so a missing button does not stop the rest of a jump.
     */
    private fun setSectionColor(section: Int) {
        try {
            resetAllSectionButtons()
            selectSectionButtonAt(section)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun resetAllSectionButtons () {
        try {
            viewModel.testpaper.value?.let { testpaper ->
                testpaper.sections?.let { sections ->
                    for (i in sections.indices)
                        unselectSectionButtonAt(i)
                }
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun selectSectionButtonAt(index:Int){
        // The child at this index is the section's button because showAvailableSection adds the
        // buttons in section order.
        val button: Button? = binding.showSection.getChildAt(index) as Button
        button?.setBackgroundResource(R.drawable.corner_rounded_blue_background)
        button?.setTextColor(Color.WHITE)
    }

    private fun unselectSectionButtonAt(index:Int){
        val button: Button?  = binding.showSection.getChildAt(index) as Button
        button?.setBackgroundResource(R.drawable.button_border_blue)
        button?.setTextColor(Color.parseColor("#55bbea"))
    }

    private fun observeSubmitTestPaper() {
        // Any submit response, whatever its content, sends the user back to the paper list with
        // the category id.
        viewModel.submitResponse.observe(viewLifecycleOwner, {
            val intent = Intent(context, MockTestPaperListActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("categoryId", categoryId)
            startActivity(intent)
        })
    }

    private fun observeSubmitQuiz() {
        // Lets another screen sharing the ViewModel ask for submission by setting submitTestPaper
        // to true. The same confirmation dialog as the Submit button is then shown.
        viewModel.submitTestPaper.observe(viewLifecycleOwner, {
            if (it == true) {
                submitTest()
            }
        })
    }

    private fun observeLoadQuestion() {
        // Handles a jump to the section and question posted to loadQuestion. It runs the same
        // save, move, highlight and count steps as a section button click.
        viewModel.loadQuestion.observe(viewLifecycleOwner, {

            saveQuestionAttemptTime(viewModel.currentSection,viewModel.currentQuestion)

            setCurrentSection(it.sectionNo, it.questionNo)
            setSectionColor(it.sectionNo)
            setQuestionCounter(it.sectionNo, it.questionNo)
            showAttemptMessage()
        })
    }

    /**
     * True only at section 0, question 0.
     */
    private fun isQuizFirstQuestion(): Boolean {
        return (viewModel.currentSection == 0 && viewModel.currentQuestion == 0)
    }

    /**
     * True only on the final question of the final section. It is false while the paper or its
     * sections are null.
     */
    private fun isQuizLastQuestion(): Boolean {
        return ((viewModel.testpaper.value?.sections?.let { it.size == viewModel.currentSection + 1} ?: false)
                && (viewModel.testpaper.value?.sections?.get(viewModel.currentSection)?.questions?.let
        { it.size == viewModel.currentQuestion + 1 } ?: false))
    }

    /**
     * True at question 0 of whichever section is current, including the first one.
     */
    private fun isFirstQuestionSection() = (viewModel.currentQuestion == 0)

    /**
     * True on the last question of a section that has another section after it, which is where
     * Next crosses into the next section. For section sizes [3, 2] it holds at (0, 2) but not at
     * (1, 1).
     */
    private fun isLastQuestionSection() = ((viewModel.testpaper.value?.sections?.let {
        it.size > viewModel.currentSection + 1
    } ?: false)
            && (viewModel.testpaper.value?.sections?.get(viewModel.currentSection)?.questions?.let
    { it.size == viewModel.currentQuestion + 1 } ?: false))

    /**
     * Advances one question, crossing into the next section when needed and updating the counter,
     * total, highlight and attempt note for it. At the final question it does nothing. With sizes
     * [3, 2]: (0, 1) → (0, 2) with counter 3, and (0, 2) → (1, 0) with counter 1 and total 2.
     */
    private fun nextQuestion() {
        if (!isQuizLastQuestion()) {
            if (isLastQuestionSection()) {
                viewModel.currentSection++
                viewModel.currentQuestion = 0
                viewModel.questionCounter = 1
                viewModel.testpaper.value?.sections?.get(viewModel.currentSection)?.questions?.size?.let {
                    viewModel.totalQuestion = it
                }
                setSectionColor(viewModel.currentSection)
                showAttemptMessage()
            } else {
                viewModel.currentQuestion++
                viewModel.questionCounter++
            }
            showQuestion(viewModel.currentSection, viewModel.currentQuestion)
        }
    }

    /**
     * Mirror of nextQuestion. From question 0 of a later section it moves to the last question of
     * the previous section and sets the counter and total to that section's size. With sizes [3,
     * 2], (1, 0) → (0, 2) with counter 3 and total 3.
     */
    private fun previousQuestion() {
        if (!isQuizFirstQuestion()) {
            if (isFirstQuestionSection()) {
                val totalQuestion = viewModel.testpaper.value?.sections?.get(viewModel.currentSection - 1)?.questions?.size
                totalQuestion?.let {
                    viewModel.currentSection--
                    viewModel.currentQuestion = totalQuestion - 1
                    viewModel.questionCounter = totalQuestion
                    viewModel.totalQuestion = viewModel.questionCounter
                    setSectionColor(viewModel.currentSection)
                    showAttemptMessage()
                }
            } else {
                viewModel.currentQuestion--
                viewModel.questionCounter--
            }
            showQuestion(viewModel.currentSection, viewModel.currentQuestion)
        }
    }

    /**
     * Records the attempted status ("1" or "0") on a question. The section's attempt count changes
     * only for papers with optional section questions and a positive limit. The previous status is
     * read before being overwritten below, so repeating the same status does not count twice, and
     * the exceeded flag is recomputed right after.
     */
    private fun setQuestionAttempted(section: Int, question: Int, status: String) {
        viewModel.testpaper.value?.let { testPaper ->

            var limit = testPaper.sections?.get(section)?.secQuesLimit
            if (limit != null && testPaper.hasOptSecQ && limit > 0) {
                var prevAttemptStatus = testPaper.sections?.get(section)?.questions?.get(question)?.attemptedQuestion
                updateSectionAttemptCount(prevAttemptStatus, status, testPaper.sections?.get(section)!!)
                testPaper.sections?.get(section)?.secQuesLimitExceed = isSecQuesLimitExceededFunc(section,testPaper)
            }

            testPaper.sections?.get(section)?.questions?.get(question)?.attemptedQuestion = status
            showLimitExceedAlert(section)
        }
    }

    /**
     * Shows or hides the over-limit banner from the section's stored secQuesLimitExceed flag. The
     * view changes are posted, so they run on the main thread after the current message. Papers
     * without optional section questions leave the banner untouched.
     */
    private fun showLimitExceedAlert (section: Int) {
        viewModel.testpaper.value?.let {test ->
            if (test.sections != null && test.sections!![section] != null) {

                if (test.hasOptSecQ && test.sections!![section].secQuesLimitExceed) {
                    var limit = test.sections!![section].secQuesLimit
                    var alertMsg = "You have attempted more than $limit questions in this section. Only first ${test.sections!![section].secQuesLimit} questions will be considered for evaluation.  You can clear any extra attempt using clear option"
                    binding.layoutAttemptMessage.post { binding.layoutAttemptMessage.visibility = VISIBLE }
                    binding.tvAlertMessage.post { binding.tvAlertMessage.text = alertMsg }
                }
                if (test.hasOptSecQ && (test.sections!![section].secQuesLimitExceed == false)) {
                    binding.layoutAttemptMessage.post { binding.layoutAttemptMessage.visibility = GONE }
                }
            }
        }
    }

    /**
     * Counts only changes of status: a change to "1" adds one and a change to "0" removes one,
     * while a null count stays null. For example, a count of 2 with a question going from "0" to
     * "1" becomes 3.
     */
    private fun updateSectionAttemptCount(prevStatus : String?, currentStatus : String, section: Section) {
        if (prevStatus != currentStatus) {
            if (currentStatus == "1") section.secAttemptQues?.plus(1) .also { it ->
                section.secAttemptQues = it
            }

            if (currentStatus == "0") section.secAttemptQues?.minus(1) .also { it ->
                section.secAttemptQues = it
            }
        }
    }

    /**
     * Exceeded means strictly more attempts than the limit: with a limit of 2, two attempts give
     * false and three give true. A missing count or limit always gives false.
     */
    private fun isSecQuesLimitExceededFunc(section: Int,data : MockTestPaperTakeTest?): Boolean {
        var attemptCount = data?.sections?.get(section)?.secAttemptQues
        var limitCount = data?.sections?.get(section)?.secQuesLimit

        if (attemptCount == null || limitCount == null) return  false

        return (attemptCount > limitCount)
    }

    private fun setQuestionViewedStatus(section: Int, question: Int, status: Boolean) {
        // Called by showQuestion each time a question is drawn.
        viewModel.testpaper.value?.sections?.get(section)?.questions?.get(question)?.viewedQuestion = status
    }

    /**
     * Sends the question to the page as Gson JSON, Base64-encoded for the same quoting reason as
     * the instructions. It then marks the question viewed and refreshes the section's over-limit
     * banner.
     */
    private fun showQuestion(currentSection: Int, currentQuestion: Int) {
        val currentQuestionData = viewModel.testpaper.value?.sections?.get(currentSection)?.questions?.get(currentQuestion)
        val question = Gson().toJson(currentQuestionData).toString().toByteArray(Charsets.UTF_8)
        var url = "javascript:showQuestion('${Base64.encodeToString(question, Base64.NO_WRAP)}');"
        binding.webView.loadUrl(url)
        setQuestionViewedStatus(currentSection, currentQuestion, true)
        showLimitExceedAlert(currentSection)
    }

    companion object {
        const val TESTPAPER_ID = "testpaperId"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         */
        fun newInstance (testpaperId: Int) = AttemptMockTestFragment().apply {
            // The id is kept in arguments so onCreate can read it back, including after the
            // fragment is recreated.
            arguments = Bundle().apply {
                putInt(TESTPAPER_ID, testpaperId)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The chronometer is reached through the binding, so it is stopped before the binding is
        // released.
        binding.currentQuestionTimer.stop()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The countdown is not tied to the view, so it is cancelled here. The check is needed
        // because the timer is created only after the paper loads.
        if (::countdownTimer.isInitialized) {
            countdownTimer.cancel()
        }
    }

    private inner class JavaScriptInterface {

        @JavascriptInterface
        fun onSelectOption(optionIndex: Int) {
           // Called on the WebView's JavaScript thread. The update is posted to the main thread and
           // uses whatever section and question are current in the shared ViewModel when it runs.
           _binding?.root?.post {
               viewModel.testpaper.value?.sections?.get(viewModel.currentSection)?.questions?.get(viewModel.currentQuestion)?.options?.get(optionIndex)?.also {
                   it.selected = "1"
                   setQuestionAttempted(viewModel.currentSection, viewModel.currentQuestion,"1")
               }
           }
        }

        @JavascriptInterface
        fun onUnSelectOption(optionIndex: Int) {
           // Same threading as onSelectOption. It marks the option unselected and passes status
           // "0" for the question.
           _binding?.root?.post {
               viewModel.testpaper.value?.sections?.get(viewModel.currentSection)?.questions?.get(viewModel.currentQuestion)?.options?.get(optionIndex)?.also {
                   it.selected = "0"
                   setQuestionAttempted(viewModel.currentSection, viewModel.currentQuestion,"0")
               }
           }
        }

        @JavascriptInterface
        fun getNumericalAnswer(numVal: String) {
            // Stores the typed value on the question's first solution. An empty string counts as
            // unattempted ("0"), and anything else as attempted ("1").
            _binding?.root?.post {
                viewModel.testpaper.value?.sections?.get(viewModel.currentSection)?.questions?.get(viewModel.currentQuestion)?.solutions?.get(0)?.also {
                   it.userAnswer = numVal
                    if (it.userAnswer == "") {
                        setQuestionAttempted(viewModel.currentSection,viewModel.currentQuestion,"0")
                    } else {
                        setQuestionAttempted(viewModel.currentSection, viewModel.currentQuestion,"1")
                    }

                }
            }
        }
    }

}
