/*
 * Lists sent contact messages as chat items, using the ContactUsViewModel scoped to the host
 * activity so it shares one instance with that activity. onCreateView observes sentMessage and
 * appends each message to one Section inside a Groupie adapter, and onViewCreated then asks the
 * ViewModel to load.
 */
package com.telnerio.ui.contactus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.telnerio.AppPreferences
import com.telnerio.core.ui.BaseFragment
import com.telnerio.core.ui.ViewModelFactory
import com.telnerio.core.ui.list.ItemChatClient
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import `in`.dravitra.TelneRio.databinding.FragmentSingleListBinding
import java.util.Locale

class ContactUsFragment : BaseFragment() {

  /**
   * activity!! and context!! throw if read before the fragment is attached; the first read is in
   * onCreateView, when both are set.
   */
  private val viewModel by lazy {
    ViewModelProvider(
      activity!!,
      ViewModelFactory(context!!.applicationContext)
    ).get(ContactUsViewModel::class.java)
  }
  private val groupAdapter = GroupAdapter<GroupieViewHolder>()
  private val messageSection = Section()

  // Position of the next message in the list, used to scroll to it
  var data = 0

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val binding = FragmentSingleListBinding.inflate(inflater)

    viewModel.sentMessage.observe(viewLifecycleOwner) {
      val messageItem = ItemChatClient(it.content, it.sentAt)
      messageSection.add(messageItem)
      // With data at 0, the first message scrolls to position 0 and data then becomes 1.
      binding.list.scrollToPosition(data)

      data++
    }
    groupAdapter.add(messageSection)
    binding.list.adapter = groupAdapter

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    viewModel.getMessages()
  }

  /**
   * Case-insensitive match against the stored full name, lowercasing both under the default
   * locale.
   */
  private fun isSelf(name: String): Boolean =
    AppPreferences.fullName().lowercase(Locale.getDefault()) ==
    name.lowercase(Locale.getDefault())
}
