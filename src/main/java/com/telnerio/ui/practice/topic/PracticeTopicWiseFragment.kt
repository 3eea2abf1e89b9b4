/*
 * Shows the topics of one subject as an expandable list. newInstance stores the subject id in the
 * arguments, onCreate reads it back, and every onResume asks the shared view model to load topics
 * for that id. The response observer, registered when the view is created, builds a list adapter
 * from each result and records whether the user has a subscription.
 */
package com.telnerio.ui.practice.topic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.telnerio.core.ui.ViewModelFactory
import com.telnerio.ui.practice.topic.adapter.ExpandableListAdapter
import `in`.dravitra.TelneRio.databinding.FragmentPracticeTopicWiseBinding

class PracticeTopicWiseFragment : Fragment() {

    companion object {
        const val SUBJECT_ID = "subject_id"

        @JvmStatic
        fun newInstance(categoryId: Int) =
            PracticeTopicWiseFragment().apply {
                // Storing the id in the arguments lets it survive fragment recreation.
                arguments = Bundle().apply {
                    putInt(SUBJECT_ID, categoryId)
                }
            }
    }

    // Shared with the host activity so both observe the same LiveData
    private val viewModel: PracticeTopicWiseViewModel by lazy {
        ViewModelProvider(
            activity!!,
            ViewModelFactory(context!!.applicationContext)
        ).get(PracticeTopicWiseViewModel::class.java)
    }

    /**
     * Copied from the most recent response.
     */
    var hasSubscription: Boolean = false
    private lateinit var adapter: ExpandableListAdapter

    var categoryId: Int? = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt yields 0 when the key is absent, matching the field's default.
            categoryId = it.getInt(SUBJECT_ID)
        }

    }


    private lateinit var binding: FragmentPracticeTopicWiseBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPracticeTopicWiseBinding.inflate(layoutInflater)
        binding.expandList.isNestedScrollingEnabled = true
        // Observing with viewLifecycleOwner ties the observer to this view, so a recreated view
        // registers its own observer and the old one is dropped.
        observeResponse()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back to the screen reloads the topics.
        viewModel.getTopics(categoryId)
    }

    private fun observeResponse() {
        viewModel.response.observe(viewLifecycleOwner) {
            hasSubscription = it.hasSubscription
            // Each response gets a new adapter rather than updating the previous one.
            adapter = ExpandableListAdapter(requireContext(), it, binding.expandList)
            binding.expandList.setAdapter(adapter)
        }
    }
}
