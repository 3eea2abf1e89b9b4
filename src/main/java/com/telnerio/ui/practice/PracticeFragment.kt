/*
 * Runs a timed practice quiz for one category, and optionally one topic, inside a WebView that
 * loads a bundled practice.html page. When the page has finished loading, the fragment registers
 * its observers and asks the activity-scoped PracticeViewModel for the first page of questions.
 * Each question or attempt result is passed into the page as Base64-encoded JSON. The page reports
 * option picks back through the "jsObject" bridge. The Submit, Skip and Next buttons move through
 * the loaded page, then follow the response's next link, show a subscription lock card, or report
 * that no questions remain, depending on the subscription and paid flags from the latest response.
 */
package com.telnerio.ui.practice

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.SystemClock
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.telnerio.analytics.events.Events
import com.telnerio.api.model.practice.attempt.PracticeAttemptRequest
import com.telnerio.core.ui.BaseFragment
import com.telnerio.core.ui.ViewModelFactory
import com.telnerio.core.utils.createErrorSnackbar
import com.telnerio.ui.practice.report.PracticeReportQuestionFragment
import com.telnerio.ui.subscription.SubscriptionActivity
import com.paytm.pgsdk.R

import `in`.dravitra.TelneRio.R as AppR
import `in`.dravitra.TelneRio.databinding.FragmentPracticeBinding

import kotlin.text.Charsets

/**
 * A Chronometer-style tvTimer measures time per question, and the flags below are refreshed by
 * every question-page response.
 */
class PracticeFragment : BaseFragment() {
    private var _binding: FragmentPracticeBinding? = null
    private var categoryId = 0
    /**
     * The ViewModel is scoped to the host activity, so currentQuestion, selectedOption and the
     * loaded questions outlive this fragment's view and are shared with anything else using the
     * same activity store.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelFactory(requireContext().applicationContext)
        )[PracticeViewModel::class.java]
    }
    private var topicId = 0
    /**
     * Holds the fetch URL: the template is filled in onCreate, then replaced by each response's
     * next link, and it becomes null or blank when no further page exists.
     */
    private var practiceQuestionUrl: String? = "/v1/practice/question/category/{id}/paginate/"
    private var practiceQuestionUrlWithTopic: String? =
        "/v1/practice/question/category/{id}/paginate/?topic_id={topicId}"

    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private var isPaidItem = false
    private var hasSubscription = false
    private var totalQuestion = 0

    /**
     * Throws if used before onCreateView or after onDestroyView has cleared _binding.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics = Firebase.analytics
        arguments?.let {
            categoryId = it.getInt(CATEGORY_ID)
            firebaseAnalytics.logEvent("practice_module_accessed") {
                param("category_id", categoryId.toString())
            }
        }
        arguments?.let {
            topicId = it.getInt(TOPIC_ID)

        }
        // Fills the template that matches the arguments: categoryId 12 with topicId 0 gives
        // "/v1/practice/question/category/12/paginate/", and topicId 5 gives the same path plus
        // "?topic_id=5".
        practiceQuestionUrl = if (topicId == 0) {
            practiceQuestionUrl?.replace("{id}", categoryId.toString())
        } else {
            practiceQuestionUrlWithTopic?.replace("{id}", categoryId.toString())
                ?.replace("{topicId}", topicId.toString())
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPracticeBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            llProgressBar.progressBar.isVisible = true
            llProgressBar.pbText.isVisible = true
            webView.webViewClient = WebViewClient()
            // Page script calls this bridge on a thread owned by the WebView, so showing the
            // dialog is moved to the UI thread.
            webView.addJavascriptInterface(object {
                @JavascriptInterface
                fun openReportQuestion() {
                    requireActivity().runOnUiThread {
                        val fragment = PracticeReportQuestionFragment()
                        fragment.show(
                            parentFragmentManager,
                            PracticeReportQuestionFragment::class.java.simpleName
                        )
                    }
                }
            }, "Android")
            webView.settings.javaScriptEnabled = true
            webView.settings.defaultTextEncodingName = "utf-8"
            // The page calls onSelectOption or onUnSelectOption through this object, which is how
            // selectedOption is set before Submit checks it.
            webView.addJavascriptInterface(JavaScriptInterface(), "jsObject")
            webView.settings.useWideViewPort = true
            context?.let {
                binding.webView.setBackgroundColor(
                    ContextCompat.getColor(
                        it,
                        R.color.white
                    )
                )
            }

            webView.loadUrl("file:///android_asset/practice.html")
            // Replaces the plain client set above. Observers and the first fetch start only after
            // the page has loaded, so the later javascript: calls to showQuestion and showResult
            // find the page's functions.
            webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    observeQuestions()
                    observeAttempts()
                    // Uses the URL built in onCreate. Later fetches use the next link stored by
                    // observeQuestions.
                    viewModel.getQuestions(practiceQuestionUrl)
                    tvTimer.base = SystemClock.elapsedRealtime()
                    tvTimer.start()
                    context?.let {
                        // In night mode the page text is switched to white
                        if (it.resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                            // Compares only the night bits of uiMode, so other uiMode flags do not
                            // affect the check.
                            binding.webView.loadUrl("javascript:document.body.style.setProperty(\"color\", \"white\");")
                        }
                    }
                }
            }
            btnReportQuestion.setOnClickListener {
                val fragment = PracticeReportQuestionFragment()
                fragment.show(
                    (activity as PracticeActivity).supportFragmentManager,
                    PracticeReportQuestionFragment::class.java.simpleName
                )
            }
            btnReportQuestion.isVisible = false
            btnSubmit.setOnClickListener {
                // A selectedOption of 0 means no option is picked, because the page clears it to 0
                // on unselect and Next and Skip reset it to 0.
                if (viewModel.selectedOption == 0) {
                    val builder: AlertDialog.Builder = AlertDialog.Builder(context)
                    builder.setTitle("")
                    builder.setMessage(getString(AppR.string.practice_submit))
                    builder.setPositiveButton(getString(AppR.string.ok), null)
                    val submitDialog = builder.create()
                    submitDialog.show()
                } else {
                    // Submit hides itself and Skip and shows Next, so the attempt is sent once and
                    // the user then moves forward with Next.
                    viewModel.inProgress.postValue(true)
                    binding.apply {
                        btnNext.isVisible = true
                        btnReportQuestion.isVisible = false
                        btnSkip.isVisible = false
                        btnSubmit.isVisible = false
                    }
                    onSubmitClick()
                    tvTimer.stop()
                }
            }
            btnNext.setOnClickListener {
                viewModel.selectedOption = 0
                // Inside the loaded page, Next moves to the following index. On the last item it
                // falls through to the paging, lock or end-of-questions branches below.
                if (!isLastQuestion()) {
                    viewModel.inProgress.postValue(true)
                    viewModel.currentQuestion++
                    showQuestion(viewModel.currentQuestion)
                    binding.apply {
                        btnNext.isVisible = false
                        btnReportQuestion.isVisible = false
                        btnSkip.isVisible = true
                        btnSubmit.isVisible = true
                    }
                    tvTimer.base = SystemClock.elapsedRealtime()
                    tvTimer.start()
                    return@setOnClickListener
                }
                // Resets the index to 0 before fetching, so when the next page arrives the
                // observer shows that page's first question.
                if (hasSubscription && !practiceQuestionUrl.isNullOrBlank()) {
                    viewModel.currentQuestion = 0
                    viewModel.getQuestions(practiceQuestionUrl)
                    viewModel.inProgress.postValue(true)
                    return@setOnClickListener
                } else if (!hasSubscription && isPaidItem) {
                    showLockCard()
                    return@setOnClickListener
                } else {
                    Toast.makeText(
                        activity,
                        "No more questions left",
                        Toast.LENGTH_SHORT
                    ).show()
                    return@setOnClickListener
                }
            }
            btnSkip.setOnClickListener {
                val builder = AlertDialog.Builder(requireActivity())
                builder.setTitle("")
                builder.setMessage(getString(AppR.string.skip_confirmation))
                builder.setPositiveButton(
                    getString(AppR.string.yes)
                ) { _, _ ->
                    viewModel.selectedOption = 0
                    // Mirrors Next's branches, but no attempt is submitted for the skipped
                    // question.
                    if (!isLastQuestion()) {
                        viewModel.inProgress.postValue(true)
                        viewModel.currentQuestion++
                        showQuestion(viewModel.currentQuestion)
                        binding.apply {
                            tvTimer.base = SystemClock.elapsedRealtime()
                            tvTimer.start()
                        }
                        return@setPositiveButton
                    }
                    if (hasSubscription && !practiceQuestionUrl.isNullOrBlank()) {
                        viewModel.currentQuestion = 0
                        viewModel.getQuestions(practiceQuestionUrl)
                        viewModel.inProgress.postValue(true)
                        return@setPositiveButton
                    } else if (!hasSubscription && isPaidItem) {
                        showLockCard()
                        return@setPositiveButton
                    } else {
                        Toast.makeText(
                            activity,
                            "No more questions left",
                            Toast.LENGTH_SHORT
                        ).show()
                        return@setPositiveButton
                    }
                }
                builder.setNegativeButton(getString(AppR.string.no), null)
                val alertDialog = builder.create()
                alertDialog.show()
            }

            btnExitTest.setOnClickListener {
                val builder = AlertDialog.Builder(requireActivity())
                builder.setTitle("")
                builder.setMessage(getString(AppR.string.exit_confirmation))
                builder.setPositiveButton(
                    getString(AppR.string.yes)
                ) { _, _ ->
                    binding.tvTimer.stop()
                    (activity as PracticeActivity).onBackPressedDispatcher.onBackPressed()
                }
                builder.setNegativeButton(getString(AppR.string.no), null)
                val alertDialog = builder.create()
                alertDialog.show()

            }
            lockCard.setOnClickListener {
                subscriptionPage()
            }
        }
        // Starts observing inProgress, and posts true so the spinner stays up until the first
        // question page arrives and the observer posts false.
        showProgress()
        viewModel.inProgress.postValue(true)
    }

    /**
     * Hides the timer, bottom toolbar, WebView and report button, and shows the lock card. Tapping
     * that card opens the subscription screen.
     */
    private fun showLockCard() {
        binding.apply {
            tvTimer.stop()
            tvTimer.visibility = View.GONE
            viewModel.inProgress.postValue(false)
            toolbarBottomInit.visibility = View.GONE
            webView.visibility = View.GONE
            lockCard.visibility = View.VISIBLE
            btnReportQuestion.visibility = View.GONE
            // totalQuestion comes from the most recent question-page response.
            binding.tvLockMessage.text = HtmlCompat.fromHtml(
                "<a href =\"\">Buy Student Subscription</a> to unlock the remaining ${totalQuestion} questions and all other locked items in this subject.",
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        }
    }

    private fun subscriptionPage() {
        firebaseAnalytics.logEvent(Events.REDIRECT_TO_SUBSCRIPTION) {}
        val intent = Intent(context, SubscriptionActivity::class.java)
        // Passes the category on so the subscription screen receives the current category ID.
        intent.putExtra(CATEGORY_ID, categoryId)
        startActivity(intent)
    }

    private fun showProgress() {
        // Observes with the view lifecycle, so the observer is removed when the view is destroyed,
        // and a rebuilt view registers a fresh one.
        viewModel.inProgress.observe(viewLifecycleOwner) {
            if (it) {
                binding.llProgressBar.root.visibility = View.VISIBLE
            } else {
                binding.llProgressBar.root.visibility = View.GONE
            }
        }
    }

    private fun onSubmitClick() {
        val questions = viewModel.questionList.value ?: return
        // Counts seconds since the timer base was last reset when a question was shown. Integer
        // division truncates, so 45300 ms becomes 45.
        val timeSpent = (SystemClock.elapsedRealtime() - binding.tvTimer.base) / 1000
        // Guards the index, because currentQuestion can point past a page that holds fewer items
        // than expected.
        if (questions.data.size > viewModel.currentQuestion)
            viewModel.submitPracticeAttempt(
                PracticeAttemptRequest(
                    categoryId,
                    viewModel.selectedOption,
                    questions.data[viewModel.currentQuestion].id,
                    timeSpent.toInt()
                )
            )
        else (activity as PracticeActivity).binding.coordinatorLayout.createErrorSnackbar("Something went wrong. Please try again later")
    }

    private fun showQuestion(index: Int) {
        try {
            // get(index) throws for an out-of-range index. The catch below turns that into a
            // snackbar and a Crashlytics report instead of a crash.
            val data = viewModel.questionList.value?.data?.get(index)
            if (data != null) {
                viewModel.questionId = data.id
                // The question is handed to the page script as Base64-encoded JSON
                val bytes = Gson().toJson(data).toByteArray(Charsets.UTF_8)
                // Base64 output contains only letters, digits, '+', '/' and '=', so it can sit
                // inside the single-quoted script argument without escaping. NO_WRAP keeps out
                // line breaks, which would break the script string.
                binding.webView.loadUrl("javascript:showQuestion('${Base64.encodeToString(bytes, Base64.NO_WRAP)}');")
            }
        } catch (e: Exception) {
            (activity as PracticeActivity).binding.coordinatorLayout.createErrorSnackbar("Error occurred. Please try again")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        // Runs whether or not the question was shown, so the spinner is always cleared after an
        // attempt to show one.
        viewModel.inProgress.postValue(false)
    }

    private fun observeQuestions() {
        // Runs for each new question page, including a cached value re-delivered when the view is
        // recreated, and resets the buttons to their unanswered state with a fresh timer.
        viewModel.questionList.observe(viewLifecycleOwner) {
            isPaidItem = it.isPaidItem
            // Overwrites the starting URL, so every later fetch follows the server's pagination
            // link.
            practiceQuestionUrl = it.next
            viewModel.inProgress.postValue(false)
            showQuestion(viewModel.currentQuestion)
            hasSubscription = it.hasSubscription
            totalQuestion = it.totalQuestions
            binding.apply {
                btnNext.isVisible = false
                btnReportQuestion.isVisible = false
                btnSkip.isVisible = true
                btnSubmit.isVisible = true
                tvTimer.base = SystemClock.elapsedRealtime()
                tvTimer.start()
            }
        }
    }

    private fun observeAttempts() {
        viewModel.response.observe(viewLifecycleOwner) {
            // Serializes the latest attempt response the same way as questions and hands it to the
            // page's showResult function.
            val bytes = Gson().toJson(viewModel.response.value).toByteArray(Charsets.UTF_8)
            binding.webView.loadUrl("javascript:showResult('${Base64.encodeToString(bytes, Base64.NO_WRAP)}');")
        }
    }

    /**
     * With 10 loaded questions and currentQuestion 9, this returns true. If no page has loaded,
     * null never equals a number, so it returns false.
     */
    private fun isLastQuestion(): Boolean =
        viewModel.questionList.value?.data?.size == viewModel.currentQuestion + 1

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the timer while the binding is still set, because clearing _binding first would
        // make this access throw.
        binding.tvTimer.stop()
        _binding = null
    }

    /**
     * Inner class, so its methods can reach the fragment's viewModel. They are called from page
     * script, not from Kotlin code.
     */
    private inner class JavaScriptInterface {
        @JavascriptInterface
        fun onSelectOption(optionId: Int) {
            viewModel.selectedOption = optionId
        }

        @JavascriptInterface
        fun onUnSelectOption() {
            viewModel.selectedOption = 0
        }
    }

    companion object {
        const val CATEGORY_ID = "categoryId"
        const val TOPIC_ID = "topic_id"
        /**
         * A topicId left at 0 makes onCreate use the category-only URL.
         */
        fun newInstance(categoryId: Int, topicId: Int = 0) = PracticeFragment().apply {
            val bundle = Bundle()
            bundle.putInt(CATEGORY_ID, categoryId)
            bundle.putInt(TOPIC_ID, topicId)
            arguments = bundle
        }
    }
}
