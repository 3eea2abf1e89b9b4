/*
 * Runs a timed quiz inside a WebView. A page loaded from the app's assets draws each question,
 * which the fragment sends as Base64-encoded JSON, and the page reports option taps back through a
 * JavaScript bridge. Once the page has loaded, the view model starts the test for the uuid from
 * the arguments. When the test paper arrives, the first question is shown, the counters are set
 * and a countdown for the whole test begins. Navigation moves viewModel.currentQuestion, stores
 * elapsed seconds on the question being left and restarts the per-question timer from the new
 * question's stored time. Submitting, by hand or at timeout, returns to ChallengeActivity once
 * submitResponse fires.
 */
package com.telnerio.ui.challenge.test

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
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.telnerio.core.ui.ViewModelFactory
import com.telnerio.ui.challenge.ChallengeActivity
import com.telnerio.ui.challenge.test.review.ChallengeTestReviewFragment
import com.paytm.pgsdk.R
import `in`.dravitra.TelneRio.R as AppR
import `in`.dravitra.TelneRio.databinding.FragmentChallengeTestBinding
import unnamed.gone
import unnamed.show

class ChallengeTestFragment : Fragment() {
    lateinit var binding: FragmentChallengeTestBinding

    /**
     * Seconds left in the test, lowered by one on each countdown tick, while maxTimeToSubmit keeps
     * the full length; their difference is the time used. For example, a 30-minute test gives 1800
     * for both, and after 300 ticks testDuration is 1500, so 300 seconds count as used.
     */
    var testDuration: Int = 0
    var maxTimeToSubmit: Int = 0

    private lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Scoped to the host activity, so any fragment of that activity asking for
     * ChallengeTestViewModel gets this same instance; it is lazy because requireActivity only
     * works once the fragment is attached.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelFactory(requireContext().applicationContext)).get(
            ChallengeTestViewModel::class.java
        )
    }
    private var countdownTimer: CountDownTimer? = null
    var uuid: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics = Firebase.analytics
        // Set by newInstance; if the argument is missing this stays null and the force-unwrap in
        // onPageFinished throws.
        uuid = this.arguments?.getString(UUID)
    }

    @Suppress("DEPRECATION")
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentChallengeTestBinding.inflate(inflater)
        binding.llProgressBar.root.show()

        // The time is saved against the question being left before nextQuestion moves the index;
        // afterwards updateTimer rebases the timer from the new question's stored time.
        binding.btnNext.setOnClickListener {
            saveQuestionAttemptTime(viewModel.currentQuestion)
            nextQuestion()

            binding.btnPrevious.visibility = View.VISIBLE

            if (isQuizLastQuestion()) {
                binding.btnNext.visibility = View.GONE
            }
            binding.currentQuestionTimer.stop()
            updateCounter()
            updateTimer()
        }

        binding.btnPrevious.setOnClickListener {
            saveQuestionAttemptTime(viewModel.currentQuestion)
            previousQuestion()

            if (isQuizFirstQuestion()) {
                binding.btnPrevious.visibility = View.GONE
            }
            binding.btnNext.visibility = View.VISIBLE
            binding.currentQuestionTimer.stop()
            updateCounter()
            updateTimer()
        }

        binding.btnReview.setOnClickListener {
            ChallengeTestReviewFragment().show(requireActivity().supportFragmentManager, ChallengeTestReviewFragment::class.java.simpleName)
        }

        binding.btnSubmit.setOnClickListener {
            submitTest()
        }

        binding.btnCloseTest.setOnClickListener {
          closeTest()
        }

        binding.btnExitTest.setOnClickListener{
            exitTest()
        }
        observetestPaper()
        observeSubmitTestPaper()
        binding.llProgressBar.progressBar.visibility = View.VISIBLE
        binding.llProgressBar.pbText.visibility = View.VISIBLE
        // The page's scripts reach the JavaScriptInterface methods through the global name
        // jsObject.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webChromeClient = WebChromeClient()
        binding.webView.webViewClient = WebViewClient()
        binding.webView.addJavascriptInterface(JavaScriptInterface(), "jsObject")
        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.defaultTextEncodingName = "utf-8"
        context?.let { binding.webView.setBackgroundColor(ContextCompat.getColor(it, R.color.white)) }
        binding.webView.loadUrl("file:///android_asset/challenge_test.html")
        // This replaces the client set a few lines above; loadUrl returns before the page loads,
        // so this client's onPageFinished is the one that runs.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The test starts only after the page has loaded, so the later javascript: calls
                // to showQuestion find the page's functions already defined.
                viewModel.startTest(uuid!!)
                // In dark mode, render the question text in white
                val currentNightMode = context?.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)
                when (currentNightMode) {
                    Configuration.UI_MODE_NIGHT_YES -> {
                        binding.webView.loadUrl("javascript:document.body.style.setProperty(\"color\", \"white\");")
                    }
                }
            }
        }

        // An emitted index can be any question, so both buttons are shown or hidden in both
        // directions here. For example, index 4 gives a displayed counter of 5.
        viewModel.loadQuestion.observe(viewLifecycleOwner) {
            viewModel.currentQuestion = it
            viewModel.questionCounter = it + 1
            showQuestion(it)

            if(isQuizFirstQuestion()) {
                binding.btnPrevious.gone()
            }else{
                binding.btnPrevious.show()
            }

            if(isQuizLastQuestion()){
                binding.btnNext.gone()
            }else{
                binding.btnNext.show()
            }
            updateCounter()
            binding.currentQuestionTimer.stop()
            updateTimer()
        }

        return binding.root
    }

    /*
     save time taken for the current question
     */
    internal fun saveQuestionAttemptTime(currentQuestion: Int) {
        // Seconds are (now − timer base) / 1000 with integer division. Because updateTimer moves
        // the base back by the stored time, the value builds up over repeated visits. For example,
        // a stored 40 s plus 55 s more gives 95.
        val question = viewModel.testPaper.value?.questions?.get(currentQuestion)
        try {
            val intervalSeconds: Long =
                ((SystemClock.elapsedRealtime() - binding.currentQuestionTimer.base) / 1000)
            question?.timeTaken = intervalSeconds.toInt()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun updateTimer() {
        val question = viewModel.testPaper.value?.questions?.get(viewModel.currentQuestion)
        question?.let {
            // A stored time of 0 starts the timer from zero. Otherwise the base is set back by the
            // stored seconds, e.g. 40 gives base = now − 40,000 ms, so the display resumes at
            // 0:40.
            if (it.timeTaken == 0) {
                binding.currentQuestionTimer.base = SystemClock.elapsedRealtime()
            } else {
                binding.currentQuestionTimer.base =
                    SystemClock.elapsedRealtime() - (it.timeTaken.toLong() * 1000)
            }
        }
        binding.currentQuestionTimer.start()
    }


    private fun updateCounter() {
        // questionCounter is one-based, while currentQuestion is a zero-based index.
        binding.currentQuestion.text = viewModel.questionCounter.toString()
        binding.totalQuestion.text = viewModel.totalQuestion.toString()
    }

    /**
     * Asks for confirmation, then returns to ChallengeActivity with CLEAR_TOP and finishes this
     * activity without submitting anything; closeTest does exactly the same.
     */
    private fun exitTest() {
        AlertDialog.Builder(activity)
            .setTitle("")
            .setMessage(getString(AppR.string.close_confirmation))
            .setPositiveButton(getString(AppR.string.yes)) { _, _ ->
                val intent = Intent(context, ChallengeActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                requireActivity().finish()
            }
            .setNegativeButton(getString(AppR.string.no), null)
            .create().show()
    }
    private fun closeTest() {
        AlertDialog.Builder(activity)
            .setTitle("")
            .setMessage(getString(AppR.string.close_confirmation))
            .setPositiveButton(getString(AppR.string.yes)) { _, _ ->
                val intent = Intent(context, ChallengeActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                requireActivity().finish()
            }
            .setNegativeButton(getString(AppR.string.no), null)
            .create().show()
    }

    /**
     * On confirmation, the countdown is cancelled first so its onFinish cannot submit a second
     * time. The current question's time is saved because no navigation tap will save it. The
     * tick-based time used is written before submitTestPaper runs. countdownTimer is only set
     * after the test paper has arrived.
     */
    private fun submitTest() {
        AlertDialog.Builder(activity)
            .setTitle("")
            .setMessage(getString(AppR.string.submit_confirmation))
            .setPositiveButton(getString(AppR.string.yes)) { _, _ ->
                countdownTimer!!.cancel()
                binding.llProgressBar.root.visibility = View.VISIBLE
                saveQuestionAttemptTime(viewModel.currentQuestion)
                val timeUsed: Int = maxTimeToSubmit - testDuration
                viewModel.testPaper.value?.timeTaken = timeUsed.toString()

                viewModel.submitTestPaper()
            }
            .setNegativeButton(getString(AppR.string.no), null)
            .create().show()
    }

    private fun observetestPaper() {
        viewModel.testPaper.observe(viewLifecycleOwner) {
            binding.llProgressBar.root.gone()
            binding.llProgressBar.root.visibility = View.GONE
            binding.questionHeader.visibility = View.VISIBLE
            binding.btnPrevious.visibility = View.GONE
            if (isQuizLastQuestion()) {
                binding.btnNext.visibility = View.GONE
            }

            // The question-type table is declared as a page-level JavaScript constant before the
            // first question is drawn.
            binding.webView.loadUrl("javascript:const questionsTypes = ${Gson().toJson(it.questionTypesBase)};")
            binding.currentQuestionTimer.base = SystemClock.elapsedRealtime()
            binding.currentQuestionTimer.start()

            showQuestion(0)
            // noOfQuestions and testDuration must be non-null here, or the force-unwraps throw.
            viewModel.totalQuestion = it.noOfQuestions!!.toInt()
            updateCounter()
            // Minutes are converted to seconds, e.g. 45 becomes 2700.
            testDuration = it.testDuration!!.toInt() * 60
            maxTimeToSubmit = it.testDuration.toInt() * 60

            // Any earlier countdown is cancelled so that a re-emitted test paper does not leave
            // two timers running.
            countdownTimer?.cancel()
            // The whole test length in milliseconds, ticking once per second.
            countdownTimer = object : CountDownTimer(it.testDuration.toLong() * 60 * 1000, 1000) {
                // When time runs out, the test is submitted automatically using the same steps as
                // a manual submit.
                override fun onFinish() {
                    // when times up, automatically end test
                    binding.llProgressBar.pbText.text = getString(AppR.string.onlinetest_timeup)
                    binding.llProgressBar.root.visibility = View.VISIBLE
                    saveQuestionAttemptTime(viewModel.currentQuestion)
                    val timeUsed: Int = maxTimeToSubmit - testDuration
                    viewModel.testPaper.value?.timeTaken = timeUsed.toString()
                    viewModel.submitTestPaper()
                }

                override fun onTick(millisUntilFinished: Long) {
                    // Counts ticks rather than wall time, and never drops below zero.
                    if (testDuration > 0) testDuration -= 1
                    try {
                        // Example: 3,725,000 ms is 3725 s, giving seconds "05", minutes 62 % 60 =
                        // "02:" and hours "1:", so the display reads "1:02:05". Under an hour the
                        // hours part is empty, e.g. 125,000 ms shows "02:05".
                        val seconds = (millisUntilFinished / 1000 % 60).let { if (it < 10) "0$it" else "$it" }
                        val minutes = (millisUntilFinished / 1000 / 60 % 60).let { if (it < 10) "0$it:" else "$it:" }
                        val hours = (millisUntilFinished / 1000 / 60 / 60).let { if (it.toInt() != 0) "$it:" else "" }
                        binding.txtDuration.text = hours + minutes + seconds
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
            }.start()

        }
    }

    private fun observeSubmitTestPaper() {
        // Every emission leads back to ChallengeActivity, whatever the response contains.
        viewModel.submitResponse.observe(viewLifecycleOwner) {

            val intent = Intent(context, ChallengeActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            requireActivity().finish()
        }
    }


    private fun isQuizFirstQuestion(): Boolean {
        return viewModel.currentQuestion == 0
    }

    private fun isQuizLastQuestion(): Boolean {
        // A missing count becomes 0, which can never equal currentQuestion + 1, so the method
        // returns false. For example, with 10 questions, index 9 is the last.
        val noOfQuestions = if (viewModel.testPaper.value?.noOfQuestions != null) {
            viewModel.testPaper.value?.noOfQuestions?.toInt() ?: 0
        } else {
            0
        }
        return noOfQuestions == (viewModel.currentQuestion + 1)
    }

    private fun nextQuestion() {
        // There is no bounds check here; hiding the buttons at either end keeps the index in
        // range.
        viewModel.currentQuestion++
        viewModel.questionCounter++
        showQuestion(viewModel.currentQuestion)
    }

    private fun previousQuestion() {
        viewModel.currentQuestion--
        viewModel.questionCounter--
        showQuestion(viewModel.currentQuestion)
    }

    /*
        Status
            0 : not attempted
            1 : attempted
    */
    private fun setQuestionAttempted(question: Int, status: String) {
        val question = viewModel.testPaper.value?.questions?.get(question)
        question?.attemptedQuestion = status
    }
    private fun showQuestion(currentQuestion: Int) {
        val question = viewModel.testPaper.value?.questions?.get(currentQuestion)
        // NO_WRAP Base64 output contains no quotes or line breaks, so it fits inside the
        // single-quoted JavaScript string argument.
        val jsonQuestion = Gson().toJson(question).toString().toByteArray(charset("UTF-8"))
        val base64EncodedString = Base64.encodeToString(jsonQuestion, Base64.NO_WRAP)
        binding.webView.loadUrl("javascript:showQuestion('$base64EncodedString');")

        val questionInList = viewModel.testPaper.value?.questions?.get(currentQuestion)
        // The question is flagged as viewed as soon as it has been sent to the page.
        questionInList?.viewedQuestion = true
    }

    /**
     * An inner class, so the bridge can reach the fragment's view and view model.
     */
    private inner class JavaScriptInterface {

        @JavascriptInterface
        fun onSelectOption(optionIndex: Int) {
            // Called on the WebView's JavaScript thread; the choice is recorded on the main thread.
            view?.post {
                val question = viewModel.testPaper.value?.questions?.get(viewModel.currentQuestion)
                // The index comes from the page; an index outside the options list makes get
                // throw.
                val option = question?.options?.get(optionIndex)
                if (option != null) {
                    option.selected = "1"
                    setQuestionAttempted(viewModel.currentQuestion, "1")
                }
            }
        }

        @JavascriptInterface
        fun onUnSelectOption(optionIndex: Int) {
            // Unselecting an option sets it to "0" and marks the whole question as not attempted.
            view?.post {
                val question = viewModel.testPaper.value?.questions?.get(viewModel.currentQuestion)
                val option = question?.options?.get(optionIndex)
                if (option != null) {
                    option.selected = "0"
                    setQuestionAttempted(viewModel.currentQuestion, "0")
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the per-question timer is stopped here; the countdown is cancelled in onDestroy.
        binding.currentQuestionTimer.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so that onFinish cannot submit after the fragment is gone.
        countdownTimer?.cancel()
    }

    companion object {
        const val UUID = "uuid"

        /**
         * Stores the uuid under the UUID key, which onCreate reads back.
         */
        fun newInstance(uuid: String): ChallengeTestFragment {
            val challengeTestFragment = ChallengeTestFragment().apply {
                arguments = Bundle().apply {
                    putString(UUID, uuid)
                }
            }
            return challengeTestFragment
        }
    }

}
