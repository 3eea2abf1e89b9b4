/*
 * Shows a code-entry screen: tapping accept sends a non-blank code to the activity-shared
 * ChallengeViewModel, shows a toast for a blank one, and hides the keyboard either way.
 */
package com.telnerio.ui.challenge.join

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.telnerio.ui.challenge.ChallengeViewModel
import `in`.dravitra.TelneRio.databinding.FragmentJoinChallengeBinding
import unnamed.hideKeyboard

class JoinChallengeFragment : Fragment() {

    /**
     * Set only in onCreateView; reading it earlier throws because it is lateinit.
     */
    lateinit var binding: FragmentJoinChallengeBinding

    /**
     * Scoped to the host activity, so other fragments in that activity get the same instance.
     */
    private val viewModel: ChallengeViewModel by activityViewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentJoinChallengeBinding.inflate(layoutInflater)


        binding.buttonAccept.setOnClickListener {

            // Whitespace-only input counts as blank, but untrimmed text is passed on, so " AB1 "
            // keeps its spaces.
            if(!binding.editTextCode.text.toString().isBlank()){
                viewModel.acceptChallenge(binding.editTextCode.text.toString())
            } else {
                Toast.makeText(context, "Please enter Code to accept challenge", Toast.LENGTH_LONG).show()
            }

            // Runs after both branches, including the toast case.
            requireActivity().hideKeyboard()
        }

        return binding.root
    }

    companion object {

        @JvmStatic
        fun newInstance() =
            JoinChallengeFragment().apply {
                // Arguments are non-null but carry no keys.
                arguments = Bundle().apply {
                }
            }
    }
}
