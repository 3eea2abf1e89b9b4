/*
 * Shows one category of revision cards in one of two views: a scrolling list grouped under topic
 * headers (mode 0), or one card at a time in a WebView with previous and next buttons (mode 1).
 * The WebView first loads a page from the app's assets. Only when that page has finished loading
 * does the fragment start observing the view model and ask it for the category's notes, so card
 * content reaches the page after its script is in place. The position is kept in the
 * activity-scoped view model as a section, a question index, a running counter and a total, and
 * the button handlers and navigation helpers all read and change it. Card text and answers go to
 * the page's showContent function as Base64 of a JSON string.
 */
package com.telnerio.ui.flashcard.revisioncards

import android.content.res.Configuration
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.telnerio.core.Util
import com.telnerio.core.ui.BaseFragment
import com.telnerio.core.ui.list.ItemRevisionNotes
import com.telnerio.core.ui.list.ItemRevisionNotesListHeader
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.FragmentRevisionCardsBinding

class RevisionCardsFragment : BaseFragment() {
    private var _binding: FragmentRevisionCardsBinding? = null
    /**
     * Throws once _binding is cleared, so it is valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * The view model is fetched on first access through the initializer, which scopes it to the
     * host activity.
     */
    private val viewModel: RevisionCardsViewModel by lazy(RevisionCardsViewModelInitializer(this))
    private var categoryId: Int = 0
    /**
     * 0 is the list view and 1 is the single-card view; a tap on btnMode flips it.
     */
    private var mode = 0

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    companion object {
        const val CATEGORY_ID = "categoryId"
        /**
         * The id is put in the arguments so that onCreate can read it back.
         */
        fun newInstance(categoryId: Int): RevisionCardsFragment {
            val fragment = RevisionCardsFragment()
            val args = Bundle()
            args.putInt(CATEGORY_ID, categoryId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics = Firebase.analytics

        // Without arguments, categoryId stays 0 and no analytics event is logged.
        arguments?.let {
            categoryId = it.getInt(CATEGORY_ID)
            firebaseAnalytics.logEvent("revision_cards_accessed") {
                param("category_id", categoryId.toString())
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRevisionCardsBinding.inflate(inflater)
        binding.btnExit.setOnClickListener {
            (activity as RevisionCardsActivity).onBackPressedDispatcher.onBackPressed()
        }
        // The mode button shows the icon of the view that a tap switches to.
        if(mode == 0) {
            binding.footer.visibility = View.GONE
            binding.btnMode.setImageResource(R.drawable.ic_card_orange_24dp)
        } else {
            binding.footer.visibility = View.VISIBLE
            binding.btnMode.setImageResource(R.drawable.ic_list_orange_24dp)
        }
        binding.btnMode.setOnClickListener {
            if(mode == 0) {
                mode = 1
                binding.btnMode.setImageResource(R.drawable.ic_list_orange_24dp)
                binding.footer.visibility = View.VISIBLE

                binding.scrollView.visibility = View.VISIBLE
                binding.recyclerViewFlashCards.visibility = View.GONE
                // The position kept from earlier is reused, and a card is drawn only if the
                // current section exists and has cards; if the notes have not arrived yet, nothing
                // is drawn here and the observer fills the view later.
                viewModel.revisionCradsList.value?.let { flashCards ->
                    viewModel.totalQuestion = flashCards.count

                    flashCards.flashCards?.let { flashcard ->
                        if(flashcard.isNotEmpty()) {
                            flashcard[viewModel.currentSection].cards?.let { cardList ->
                                if(cardList.isNotEmpty()) {
                                    showQuestion(viewModel.currentSection, viewModel.currentQuestion)
                                    updateCounter()
                                }
                            }
                        }
                    }
                }
            } else {
                // Going back to the list rebuilds a new adapter from the current data on every
                // switch.
                mode = 0
                binding.btnMode.setImageResource(R.drawable.ic_card_orange_24dp)
                binding.footer.visibility = View.GONE
                binding.btnShowAnswer.visibility = View.GONE
                binding.btnShowQuestion.visibility = View.GONE
                binding.scrollView.visibility = View.GONE
                binding.recyclerViewFlashCards.visibility = View.VISIBLE
                viewModel.revisionCradsList.value?.let { list ->
                    val groupAdapter =  GroupAdapter<GroupieViewHolder>()
                    val section = Section()
                    // Each topic adds a header followed by its cards; a topic whose card list is
                    // null adds only its header.
                    list.flashCards?.forEach {

                        section.add(ItemRevisionNotesListHeader(it.topicName))
                        it.cards?.forEach { card ->
                            section.add(ItemRevisionNotes(context, card))

                        }
                    }
                    groupAdapter.add(section)
                    binding.recyclerViewFlashCards.adapter = groupAdapter
                    binding.recyclerViewFlashCards.layoutManager = LinearLayoutManager(requireContext())
                }

            }
        }
        binding.btnShowAnswer.setOnClickListener {
            showAnswer(viewModel.currentSection, viewModel.currentQuestion)
        }
        binding.btnShowQuestion.setOnClickListener {
            showQuestion(viewModel.currentSection, viewModel.currentQuestion)
        }
        // Buttons are updated after the move: Previous is always shown again, and Next is hidden
        // once the last card of the last section is reached.
        binding.btnNext.setOnClickListener {
            nextQuestion()
            updateCounter()
            binding.btnPrevious.visibility = View.VISIBLE
            if(isQuizLastQuestion()) {
                binding.btnNext.visibility = View.GONE
            }
        }
        binding.btnPrevious.setOnClickListener {
            previousQuestion()
            updateCounter()
            if(isQuizFirstQuestion()) {
              binding.btnPrevious.visibility = View.GONE
            }
            binding.btnNext.visibility = View.VISIBLE
        }

        // The loading indicator stays visible until the observer hides it when data or an error
        // arrives.
        binding.llProgressBar.progressBar.visibility = View.VISIBLE
        binding.llProgressBar.pbText.visibility = View.VISIBLE
        binding.btnShowQuestion.visibility = View.GONE
        binding.btnShowAnswer.visibility = View.GONE
        binding.webView.webViewClient = WebViewClient()
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.defaultTextEncodingName = "utf-8"
        binding.webView.setBackgroundColor(ContextCompat.getColor(activity as RevisionCardsActivity, R.color.md_teal_50))
        // The asset page must define the showContent function that showQuestion and showAnswer
        // call.
        binding.webView.loadUrl("file:///android_asset/revision_cards.html")
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The page can finish loading after the view is destroyed; the guard keeps binding
                // from throwing then.
                if (_binding == null) return
                // The observers are registered before the request so that the result of
                // getRevisionNotes reaches them.
                observeTestAttempt(binding)
                viewModel.getRevisionNotes(categoryId)
                val nightModeFlags = (activity as RevisionCardsActivity).resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

                // In dark theme the page text is switched to white
                if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
                    binding.webView.loadUrl("javascript:document.body.style.setProperty(\"color\", \"white\");")
                }

            }
        }
        return binding.root
    }

    private fun observeTestAttempt(binding: FragmentRevisionCardsBinding) {
        // Every emission sets the title and then redraws whichever view the current mode selects.
        viewModel.revisionCradsList.observe(viewLifecycleOwner) {
            binding.toolbarTakeTestInprogress.title = it.categoryName
            if(mode == 0) {
                val groupAdapter =  GroupAdapter<GroupieViewHolder>()
                val section = Section()
                it.flashCards?.forEach {

                    section.add(ItemRevisionNotesListHeader(it.topicName))
                    it.cards?.forEach { card ->
                        section.add(ItemRevisionNotes(context, card))

                    }
                }
                groupAdapter.add(section)
                binding.recyclerViewFlashCards.adapter = groupAdapter
                binding.recyclerViewFlashCards.layoutManager = LinearLayoutManager(requireContext())
                binding.recyclerViewFlashCards.visibility = View.VISIBLE
                binding.scrollView.visibility = View.GONE
                binding.footer.visibility = View.GONE
                binding.llProgressBar.progressBar.visibility = View.GONE
                binding.llProgressBar.pbText.visibility = View.GONE
            } else {
                binding.recyclerViewFlashCards.visibility = View.GONE
                binding.scrollView.visibility = View.VISIBLE
                binding.footer.visibility = View.VISIBLE
                // In card mode, the current card is drawn only when the current section has cards;
                // Previous is hidden only at section 0, question 0.
                if(it.flashCards?.isNotEmpty() == true) {
                    if (it.flashCards?.get(viewModel.currentSection)?.cards?.isNotEmpty() == true) {
                        showQuestion(viewModel.currentSection, viewModel.currentQuestion)
                    }
                }
                binding.btnPrevious.visibility = if(isQuizFirstQuestion()) View.GONE else View.VISIBLE
                binding.llProgressBar.progressBar.visibility = View.GONE
                binding.llProgressBar.pbText.visibility = View.GONE
                viewModel.totalQuestion = it.count
                updateCounter()
            }
        }
        viewModel.error.observe(viewLifecycleOwner) {
            binding.llProgressBar.progressBar.visibility = View.GONE
            binding.llProgressBar.pbText.visibility = View.GONE
            // An error value is asserted non-null before it is handed to the shared error handler
            // with the layout.
            Util.errorHandler(it!!, binding.constraintLayout)
        }
    }

    /**
     * Shows the running counter over the total, for example 3 and 10 for the third of ten cards.
     */
    private fun updateCounter() {
        binding.currentQuestion.text = viewModel.questionCounter.toString()
        binding.totalQuestion.text = viewModel.totalQuestion.toString()
    }

    /**
     * Cards of type 2 and type 3 offer Show Answer, and all other types show neither button. The
     * text is serialised by Gson into a JSON string literal, so "Hi" becomes "\"Hi\"" and null
     * becomes null. It is then Base64-encoded with NO_WRAP, so the quoted JavaScript argument
     * contains no quotes or line breaks.
     */
    private fun showQuestion(currentSection: Int, currentQuestion: Int) {
        val revison = viewModel.revisionCradsList.value
        if(revison?.flashCards?.get(currentSection)?.cards?.get(currentQuestion)?.flashcard_type == 2) {
            binding.btnShowQuestion.visibility = View.GONE
            binding.btnShowAnswer.visibility = View.VISIBLE
        }
        else if(revison?.flashCards?.get(currentSection)?.cards?.get(currentQuestion)?.flashcard_type == 3) {
            binding.btnShowQuestion.visibility = View.GONE
            binding.btnShowAnswer.visibility = View.VISIBLE

        } else {
            binding.btnShowQuestion.visibility = View.GONE
            binding.btnShowAnswer.visibility = View.GONE
        }

        var questionText = viewModel.revisionCradsList.value?.flashCards?.get(currentSection)?.cards?.get(currentQuestion)?.text


        val jsonJSRender =  Gson().toJson( questionText).toString()
        val base64Question = Base64.encodeToString(jsonJSRender.toByteArray(), Base64.NO_WRAP)
        val script = """javascript:showContent('$base64Question');"""
        binding.webView.loadUrl(script)

    }

    /**
     * Only a type 2 card gets Show Question back, so it can switch between question and answer.
     * Every other type, type 3 included, ends with neither button visible. The answer is encoded
     * the same way as the question.
     */
    private fun showAnswer(currentSection: Int, currentQuestion: Int) {
        val revison = viewModel.revisionCradsList.value
        if(revison?.flashCards?.get(currentSection)?.cards?.get(currentQuestion)?.flashcard_type == 2) {
            binding.btnShowQuestion.visibility = View.VISIBLE
            binding.btnShowAnswer.visibility = View.GONE
        } else {
            binding.btnShowQuestion.visibility = View.GONE
            binding.btnShowAnswer.visibility = View.GONE
        }
        val jsonJS =   Gson().toJson(viewModel.revisionCradsList.value?.flashCards?.get(currentSection)?.cards?.get(currentQuestion)?.answer).toString()
        val base64Ans = Base64.encodeToString(jsonJS.toByteArray(), Base64.NO_WRAP)
        binding.webView.loadUrl("""javascript:showContent('$base64Ans');""")
    }

    /**
     * The position never moves past the final card. At the last card of a non-final section it
     * moves to question 0 of the next section that has cards. questionCounter rises by one either way, so it
     * counts across sections.
     */
    private fun nextQuestion() {
        // When no later section has cards, the early return leaves the position and counter as
        // they were and skips the redraw.
        if(!isQuizLastQuestion()) {
            if(isLastQuestionSection()) {
                viewModel.currentSection = nextSectionWithCards() ?: return
                viewModel.currentQuestion = 0
                viewModel.questionCounter++
            } else {
                viewModel.currentQuestion++
                viewModel.questionCounter++
            }
            showQuestion(viewModel.currentSection, viewModel.currentQuestion)
        }
    }

    /**
     * At question 0 of a section this moves to the last index of the section before it, so a
     * previous section of 4 cards gives question 3. If that section's card list is null, the
     * position is unchanged but the current card is still redrawn.
     */
    private fun previousQuestion() {
        if(!isQuizFirstQuestion()) {
            if(isFirstQuestionSection()) {
                val prevSectionSize = viewModel.revisionCradsList.value?.flashCards?.get(viewModel.currentSection-1)?.cards?.size
                prevSectionSize?.let {
                    viewModel.currentSection--
                    viewModel.currentQuestion = it - 1
                    viewModel.questionCounter--
                }
            } else {
                viewModel.currentQuestion--
                viewModel.questionCounter--
            }
            showQuestion(viewModel.currentSection, viewModel.currentQuestion)
        }
    }

    /**
     * The first card is section 0, question 0, whether or not that section has any cards.
     */
    private fun isQuizFirstQuestion(): Boolean {
        return viewModel.currentSection == 0 && viewModel.currentQuestion == 0
    }

    /**
     * Returns the first section after the current one whose card list is non-empty. For example,
     * from section 1 with section 2 empty and section 3 filled, it returns 3. It returns null when
     * there is no data or no such section.
     */
    private fun nextSectionWithCards(): Int? {
        val sections = viewModel.revisionCradsList.value?.flashCards ?: return null
        return (viewModel.currentSection + 1 until sections.size).firstOrNull { sections[it].cards?.isNotEmpty() == true }
    }

    /**
     * True only in the last section at its last index. For example, with 3 sections and 5 cards in
     * section 2, it is true at section 2, question 4. It is false while the data is null, because
     * a null size never equals an Int.
     */
    private fun isQuizLastQuestion(): Boolean {
        val totalSections = viewModel.revisionCradsList.value?.flashCards?.size
        val flashCardList = viewModel.revisionCradsList.value?.flashCards?.get(viewModel.currentSection)?.cards
        val isLastSection = totalSections == (viewModel.currentSection + 1)
        val isLastQuestion = flashCardList?.size == (viewModel.currentQuestion + 1)
        return isLastSection && isLastQuestion
    }

    private fun isFirstQuestionSection(): Boolean {
        return viewModel.currentQuestion == 0
    }

    /**
     * True at the last card of any section except the final one, which tells nextQuestion to cross
     * into another section; false while there is no data.
     */
    private fun isLastQuestionSection(): Boolean {
        val totalSections = viewModel.revisionCradsList.value?.flashCards?.size
        val flashCardList = viewModel.revisionCradsList.value?.flashCards?.get(viewModel.currentSection)?.cards
        val isBeforeLastSection = if(totalSections!=null) totalSections > (viewModel.currentSection + 1) else false
        val isLastQuestion = flashCardList?.size == (viewModel.currentQuestion + 1)
        return isBeforeLastSection && isLastQuestion
    }
    /**
     * Clearing the binding lets the view hierarchy be released; from here on only the guard in
     * onPageFinished keeps late callbacks away from the binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
