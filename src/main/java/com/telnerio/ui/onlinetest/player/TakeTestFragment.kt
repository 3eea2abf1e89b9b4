/*
 * Runs a timed online test inside a WebView screen. Once the bundled page loads, it asks the
 * activity-scoped view model for the test paper and shows its instructions in the page. After the
 * user starts, questions are rendered one at a time as Base64-encoded JSON passed to page
 * JavaScript functions. Navigation walks a section index and a question index kept on the view
 * model, and a chronometer measures time per question, saved into each question's timeTaken before
 * every move. The page reports option choices back through a JavaScript interface that writes into
 * the same test paper objects, and both a user submit and the countdown ending submit through the
 * view model, whose response opens the result screen.
 */
package com.telnerio.ui.onlinetest.player

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.CountDownTimer
import android.os.SystemClock
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.telnerio.core.ui.BaseFragment
import com.telnerio.core.ui.ViewModelFactory
import com.telnerio.ui.onlinetest.result.OnlineTestResultActivity

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.FragmentTakeTestBinding

class TakeTestFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter throws outside that
     * span.
     */
    private var _binding: FragmentTakeTestBinding? = null
    private val binding get() = _binding!!
    /**
     * Scoped to the activity, so the test paper, indices and counters outlive this fragment's
     * view; the first access needs the fragment attached because of activity!! and context!!.
     */
    private val viewModel: TakeTestViewModel by lazy {
        ViewModelProvider(
            activity!!,
            ViewModelFactory(context!!.applicationContext)
        ).get(
            TakeTestViewModel::class.java
        )
    }
    /**
     * Becomes null when there are no arguments; if arguments exist but lack the key, getInt yields
     * 0.
     */
    private var testpaperId: Int? = 0
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Whole-test countdown, created when the test starts and cancelled in onDestroy.
     */
    private var countDownTimer:CountDownTimer?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics = Firebase.analytics
        testpaperId = arguments?.getInt(TESTPAPER_ID)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTakeTestBinding.inflate(inflater)

        // Disable the next button at start
        testStartStatus(binding, false)

        binding.btnStartTest.setOnClickListener {
            // Taps before the test paper arrives are ignored, because showQuestion and the
            // countdown both read it.
            if (viewModel.testpaper.value == null) return@setOnClickListener

            // Enable the next button after the test has started
            binding.llProgressBar.progressBar.visibility=View.VISIBLE
            binding.llProgressBar.pbText.visibility=View.VISIBLE
            testStartStatus(binding, true)
            showQuestion(0, 0)
            viewModel.testpaper.value?.run {

                // Initialize timer with test duration
                val totalTime = testDuration.toLong() * 60 * 1000
                // Example tick: 3,725,000 ms left is 3725 s, so sec is "05", min is 62, minute is
                // "02:", hr is 1, and the text is "1:02:05". Under an hour the hour part is left
                // out, so 125,000 ms shows "02:05".
                countDownTimer= object : CountDownTimer(totalTime, 1000) {
                    @SuppressLint("SetTextI18n")
                    override fun onTick(millisUntilFinished: Long) {
                        try {

                            // Two digit number string
                            fun twoDigit(number: Long): String {
                                return if (number < 10) "0$number" else number.toString()

                            }
                            var time = ""

                            // Seconds
                            val sec = twoDigit((millisUntilFinished / 1000) % 60)

                            // Minutes
                            val min = (millisUntilFinished / 1000) / 60
                            var minute = twoDigit(min % 60)
                            minute += ":"

                            // Hours
                            val hr = min / 60
                            if (hr.toInt() != 0) {
                                time = "$hr:"
                            }

                            time += minute
                            time += sec
                            binding.textView4.text = time

                        } catch (e:Exception) {
                            // A failing tick is reported to Crashlytics instead of stopping the
                            // countdown.
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    }

                    // When time runs out, the current question's time is saved before submitting,
                    // the same path the submit button takes; the result arrives through the
                    // observer set up in observeSubmitTestPaper.
                    override fun onFinish() {
                        // Save the last question attempt
                        saveQuestionAttemptTime(viewModel.currentSection, viewModel.currentQuestion)
                        binding.llProgressBar.pbText.text=getString(R.string.onlinetest_timeup)
                        binding.llProgressBar.progressBar.visibility=View.VISIBLE
                        binding.llProgressBar.pbText.visibility=View.VISIBLE
                        viewModel.submitTestPaper()

                    }

                }.start()

            }
            // The test opens on its first question, so there is nothing to go back to.
            binding.btnPrevious.visibility = View.GONE
            binding.questionHeader.visibility = View.VISIBLE
            binding.llProgressBar.progressBar.visibility=View.GONE
            binding.llProgressBar.pbText.visibility=View.GONE
            // Update the question counter text
            updateCounter()

            // Reset the current question timer
            binding.currentQuestionTimer.base = SystemClock.elapsedRealtime()
            binding.currentQuestionTimer.start()
        }




        // The order matters: the time is saved for the question being left before nextQuestion
        // changes the indices, and updateTimer then resumes the time saved for the new question.
        binding.btnNext.setOnClickListener {

            // Save the question attempt time for the current question
            saveQuestionAttemptTime(viewModel.currentSection, viewModel.currentQuestion)

            // Goto next question
            nextQuestion()

            // Enable the previous button
            binding.btnPrevious.visibility = View.VISIBLE

            // if you reached your last question then disable Next button
            if (isQuizLastQuestion()) {
                binding.btnNext.visibility = View.GONE
            }
            updateCounter()

            // Reset timer
            binding.currentQuestionTimer.stop()
            updateTimer()

        }

        // This mirrors Next: save time for the question being left, move, then resume the new
        // question's timer.
        binding.btnPrevious.setOnClickListener {

            saveQuestionAttemptTime(viewModel.currentSection, viewModel.currentQuestion)

            // Goto Previous question
            previousQuestion()

            // disable previous button if you have reached your first question
            if (isQuizFirstQuestion()) {
                binding.btnPrevious.visibility = View.GONE
            }

            // Enable Next button
            binding.btnNext.visibility = View.VISIBLE
            updateCounter()

            // Stop timer of current question
            binding.currentQuestionTimer.stop()
            updateTimer()
        }

        // On confirmation, inProgress shows the please-wait overlay through showProgress, and the
        // open question's time is saved before the submit.
        binding.btnSubmit.setOnClickListener {
            AlertDialog.Builder(
                requireActivity()
            )
                .setTitle("")
                .setMessage(getString(R.string.submit_confirmation))
                .setPositiveButton(
                    getString(R.string.yes)
                ) { _, _ ->
                    viewModel.inProgress.postValue(true)
                    saveQuestionAttemptTime(viewModel.currentSection, viewModel.currentQuestion)
                    viewModel.submitTestPaper()
                }
                .setNegativeButton(getString(R.string.no), null)
                .create().show()

        }

        // The cast assumes the host is TakeTestActivity; any other host throws ClassCastException.
        binding.btnExitTest.setOnClickListener {

            AlertDialog.Builder(
                requireActivity()
            )
                .setTitle("")
                .setMessage(getString(R.string.close_confirmation))
                .setPositiveButton(
                    getString(R.string.yes)
                ) { _, _ ->

                    binding.currentQuestionTimer.stop()


                    (activity as TakeTestActivity).onBackPressedDispatcher.onBackPressed()

                }
                .setNegativeButton(getString(R.string.no), null)
                .create().show()

        }

        binding.webView.webViewClient = WebViewClient()
        binding.webView.settings.javaScriptEnabled = true
        // The page calls onSelectOption and onUnSelectOption on the object named jsObject.
        binding.webView.addJavascriptInterface(
            JavaScriptInterface()
            , "jsObject"
        )
        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.defaultTextEncodingName = "utf-8"
        context?.let {
            binding.webView.setBackgroundColor(ContextCompat.getColor(it, com.paytm.pgsdk.R.color.white))
        }

        // Questions are requested only in onPageFinished, because the instruction and question
        // calls invoke functions defined by this page.
        binding.webView.loadUrl("file:///android_asset/onlinetest.html")
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                viewModel.getTestPaperQuestions(testpaperId)

                observeSubmitTestPaper()

                context?.resources?.configuration?.let { config ->

                    // change text color for Dark Theme
                    if ((config.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                        binding.webView.loadUrl("javascript:document.body.style.setProperty(\"color\", \"white\");")
                    }
                }
            }
        }
        // The overlay stays until the test paper observer hides it.
        binding.llProgressBar.progressBar.visibility=View.VISIBLE
        binding.llProgressBar.pbText.visibility=View.VISIBLE



        // This will load test paper details on server response
        viewModel.testpaper.observe(viewLifecycleOwner, Observer {

            viewModel.totalQuestion = it.noOfQuestions

            val params = ParametersBuilder().apply {
                param("testpaper_id", it.testPaperID.toString())
            }
            firebaseAnalytics.logEvent("take_online_test", params.bundle)
            it.testPaperInstruction.toByteArray().let {
                val data = "javascript:showInstruction('${Base64.encodeToString(it, Base64.NO_WRAP)}');"
                binding.webView.loadUrl(data)
            }
            binding.llProgressBar.progressBar.visibility=View.GONE
            binding.llProgressBar.pbText.visibility=View.GONE
        })

        // Show progress bar while a request is in progress
        showProgress(binding)

        return binding.root
    }

    /**
     * Switches between the pre-start and running states: the countdown text, Submit and Next are
     * shown only once started, and Start is shown only before. Previous is left for the navigation
     * handlers.
     */
    private fun testStartStatus(
        binding: FragmentTakeTestBinding,
        testPaperStarted: Boolean
    ) {
        if (testPaperStarted) {

            binding.textView4.visibility=View.VISIBLE
            binding.btnSubmit.visibility=View.VISIBLE
            binding.btnStartTest.visibility=View.GONE
            binding.btnNext.visibility=View.VISIBLE
        } else {
            binding.textView4.visibility=View.GONE
            binding.btnSubmit.visibility=View.GONE
            binding.btnStartTest.visibility=View.VISIBLE
            binding.btnNext.visibility=View.GONE

        }

    }

    /**
     * Because updateTimer backdates the base by the previously saved seconds, the value stored
     * here is cumulative across visits. For example, a base backdated by 40 s plus 15 s more on
     * the question stores "55". With no test paper, nothing is saved.
     */
    fun saveQuestionAttemptTime(currentSection: Int, currentQuestion: Int) {
        val question = viewModel.testpaper.value?.sections?.get(currentSection)?.questions?.get(currentQuestion)
        try {
            question?.timeTaken =
                ((SystemClock.elapsedRealtime() - binding.currentQuestionTimer.base) / 1000).toString()
        }catch (e:Exception){
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * An empty timeTaken means the question was never timed, so it starts from zero. Otherwise the
     * base is backdated, so "30" gives base = now − 30,000 and the chronometer shows 00:30. A null
     * timeTaken leaves the base unchanged but still restarts it.
     */
    private fun updateTimer() {
        val question = viewModel.testpaper.value?.sections?.get(viewModel.currentSection)
            ?.questions?.get(viewModel.currentQuestion)
        question?.timeTaken?.let {
            if (it == "") {
                binding.currentQuestionTimer.base = SystemClock.elapsedRealtime()
            } else {
                binding.currentQuestionTimer.base =
                    (SystemClock.elapsedRealtime() - (it.toLong() * 1000))
            }
        }
        binding.currentQuestionTimer.start()

    }

    /**
     * The counter is shown from the view model's questionCounter, which next and previous change
     * in step with the indices.
     */
    private fun updateCounter() {
        binding.currentQuestion.text = viewModel.questionCounter.toString()
        binding.totalQuestion.text = viewModel.totalQuestion.toString()
    }

    /**
     * It is an inner class so it can reach viewModel and _binding from the page's callbacks.
     */
    private inner class JavaScriptInterface {

        @JavascriptInterface
        fun onSelectOption(optionIndex: Int) {
            // Called on the WebView's JavaScript thread; the choice is recorded on the main thread.
            _binding?.root?.post {
                viewModel.testpaper.value?.sections?.get(viewModel.currentSection)?.questions?.get(viewModel.currentQuestion)
                    ?.options?.get(optionIndex)?.selected = "1"
            }
        }

        @JavascriptInterface
        fun onUnSelectOption(optionIndex: Int) {
            // A deselection is stored as the string "0" on the same option.
            _binding?.root?.post {
                viewModel.testpaper.value?.sections?.get(viewModel.currentSection)?.questions?.get(viewModel.currentQuestion)
                    ?.options?.get(optionIndex)?.selected = "0"
            }
        }

    }


    /**
     * On a submit response, it opens the result screen with the paper id taken from the response
     * and finishes the host activity.
     */
    private fun observeSubmitTestPaper() {

        viewModel.submitResponse.observe(viewLifecycleOwner, { response ->

            val intent = Intent(context, OnlineTestResultActivity::class.java).also {
                it.putExtra(
                    TESTPAPER_ID,
                    response.testPaperID
                )
                startActivity(it)
            }

            (activity as TakeTestActivity).finish()
        })
    }

    /**
     * True only on the very first question of the first section.
     */
    private fun isQuizFirstQuestion() = (
            viewModel.currentSection == 0
                    &&
                    viewModel.currentQuestion == 0
            )

    /**
     * True only on the last question of the last section. A missing test paper makes the
     * comparison false.
     */
    private fun isQuizLastQuestion() = (
            viewModel.testpaper.value?.sections?.size == viewModel.currentSection + 1
                    &&
                    viewModel.testpaper.value?.sections?.get(viewModel.currentSection)?.questions?.size == viewModel.currentQuestion + 1
            )

    /**
     * This checks only the current section, unlike isQuizFirstQuestion.
     */
    private fun isFirstQuestionSection() = (
            viewModel.currentQuestion == 0
            )

    /**
     * True on the last question of a section that is not the final one, which is where Next
     * crosses into the next section; == true turns a null size into false.
     */
    private fun isLastQuestionSection() = (
            viewModel.testpaper.value?.sections?.size?.let { it > viewModel.currentSection + 1 } == true
                    &&
                    viewModel.testpaper.value?.sections?.get(viewModel.currentSection)?.questions?.size == viewModel.currentQuestion + 1
            )

    /**
     * With sections of sizes 3 and 2, (0,2) moves to (1,0), then (1,0) moves to (1,1), and at
     * (1,1) nothing moves. The counter changes only when the position changes.
     */
    private fun nextQuestion() {
        if (!isQuizLastQuestion()) {
            if (isLastQuestionSection()) {
                viewModel.currentSection++
                viewModel.currentQuestion = 0
            } else {
                viewModel.currentQuestion++
            }
            viewModel.questionCounter++
            showQuestion(viewModel.currentSection, viewModel.currentQuestion)
        }
    }

    /**
     * From the first question of a section, it reads the previous section's size to land on that
     * section's last question. For example, (1,0) with a previous section of size 3 moves to
     * (0,2).
     */
    private fun previousQuestion() {
        if (!isQuizFirstQuestion()) {

            if (isFirstQuestionSection()) {
                val questionSize =
                    viewModel.testpaper.value?.sections?.get(
                        viewModel.currentSection - 1
                    )?.questions?.size
                if (questionSize != null) {
                    viewModel.currentSection--
                    viewModel.currentQuestion = questionSize - 1
                }

            } else {
                viewModel.currentQuestion--
            }
            viewModel.questionCounter--
            showQuestion(viewModel.currentSection, viewModel.currentQuestion)
        }
    }

    /**
     * The question is serialized with Gson and Base64-encoded with NO_WRAP so it passes as one
     * safe string to the page's showQuestion.
     */
    private fun showQuestion(sectionIndex: Int, questionIndex: Int) {
        val question = viewModel.testpaper.value?.sections?.get(sectionIndex)?.questions?.get(questionIndex)
        Gson().toJson(question).toString().toByteArray().let {
            val data = "javascript:showQuestion('${Base64.encodeToString(it, Base64.NO_WRAP)}');"
            binding.webView.loadUrl(data)
        }
    }

    /**
     * Registered on viewLifecycleOwner, so it follows the view and shows the please-wait overlay
     * whenever a request is in progress.
     */
    private fun showProgress(binding: FragmentTakeTestBinding) {

        viewModel.inProgress.observe(viewLifecycleOwner, {
            if (it) {
                binding.llProgressBar.progressBar.visibility=View.VISIBLE
                binding.llProgressBar.pbText.visibility=View.VISIBLE
                binding.llProgressBar.pbText.text = getString(R.string.please_wait)
            } else {
                binding.llProgressBar.progressBar.visibility=View.GONE
                binding.llProgressBar.pbText.visibility=View.GONE
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The chronometer is stopped before the binding is cleared, since the view cannot be
        // reached afterwards.
        binding.currentQuestionTimer.stop()
        _binding = null
    }

    companion object {

        /**
         * The same key is used for the fragment arguments and for the extra sent to the result
         * activity.
         */
        const val TESTPAPER_ID = "testpaperId"

        /**
         * The paper id is passed through arguments, so onCreate can read it back.
         */
        fun newInstance(testpaperId: Int) =
            TakeTestFragment().apply {
                arguments = Bundle().apply {
                    putInt(TESTPAPER_ID, testpaperId)
                }
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The countdown is cancelled here, when the fragment is destroyed, and not when its view
        // is destroyed.
        countDownTimer?.cancel()
    }
}
