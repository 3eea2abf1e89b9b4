/*
 * Lists the active bundle subscriptions as SubscriptionCardItem cards, or one NoSubscriptionItem
 * when there are none. onCreateView registers the observer and then calls getSubscription. Every
 * emission rebuilds the adapter and swaps the shimmer for the list. Each card gets callbacks that
 * open SubjectDashboardActivity, send a teacher or student subject update, or scroll the list to a
 * position. A back callback checks subjectChanged: if it is true, it restarts DashboardActivity on
 * a cleared task; if not, it hands back to normal navigation.
 */
package com.telnerio.ui.mysubscription

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.telnerio.AppPreferences
import com.telnerio.api.model.TeacherSelectedSubjects.TeacherSubjectUpdateRequest
import com.telnerio.api.model.subscription.SubjectUpdateItem
import com.telnerio.api.model.subscription.SubscribedSubject
import com.telnerio.api.model.subscription.UpdateStudentSubjectRequest
import com.telnerio.core.ui.BaseFragment
import com.telnerio.core.ui.ViewModelFactory
import com.telnerio.ui.course.subject.SubjectDashboardActivity
import com.telnerio.ui.home.DashBoardViewModel
import com.telnerio.ui.home.DashboardActivity
import com.telnerio.ui.mysubscription.subscriptioncarditem.SubscriptionCardItem
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import `in`.dravitra.TelneRio.databinding.FragmentSingleListWithAnimatedSkeletonBinding
import unnamed.NoSubscriptionItem

class MySubscriptionFragment : BaseFragment() {

    private val viewModel: MySubscriptionViewModel by lazy {
        ViewModelProvider(activity!!, ViewModelFactory(context!!.applicationContext)).get(MySubscriptionViewModel::class.java)
    }

    private val dashboardViewModel: DashBoardViewModel by lazy {
        ViewModelProvider(activity!!, ViewModelFactory(context!!.applicationContext)).get(DashBoardViewModel::class.java)
    }

    /**
     * Created once per fragment instance, so it outlives view recreation; each emission clears it
     * before refilling.
     */
    private val adapter = GroupAdapter<GroupieViewHolder>()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val fragmentBinding = FragmentSingleListWithAnimatedSkeletonBinding.inflate(inflater, container, false)

        fragmentBinding.list.layoutManager = LinearLayoutManager(requireContext())
        fragmentBinding.list.adapter = adapter
        fragmentBinding.list.clipToPadding = false
        // With clipping off, 150 pixels of bottom padding let the last card scroll clear of the
        // list's bottom edge.
        fragmentBinding.list.setPadding(0, 0, 0, 150)

        observeViewModel(fragmentBinding)
        // Runs on every view creation, so returning from the back stack fetches again.
        viewModel.getSubscription()

        return fragmentBinding.root
    }

    private fun observeViewModel(binding: FragmentSingleListWithAnimatedSkeletonBinding) {
        viewModel.subscription.observe(viewLifecycleOwner) {
            // Clearing first means a repeated emission replaces the cards instead of appending a
            // second set.
            adapter.clear()

            // A null list and an empty list both fall through to the placeholder item.
            if (!it.activeBundleSubscriptions.isNullOrEmpty()) {
                it.activeBundleSubscriptions?.forEach { subscription ->
                    val onSubscribeClick: (SubscribedSubject) -> Unit = { course ->
                        startActivity(Intent(requireContext(), SubjectDashboardActivity::class.java).putExtra("subjectId", course.id))
                    }

                    val onDeselectClick: (SubscribedSubject) -> Unit = { course ->
                        if (AppPreferences.isTeacher()) {
                            // Teachers send action "add" with the id as a string.
                            val teacherSubjectUpdateRequest = TeacherSubjectUpdateRequest(action = "add", id = course.id.toString())
                            viewModel.updateTeacherSubject(course, teacherSubjectUpdateRequest)
                        } else {
                            // Students send a one-item list for this course with is_selected set
                            // to true.
                            val studentSubjectUpdateRequest = UpdateStudentSubjectRequest(
                                listOf(SubjectUpdateItem(is_selected = true, id = course.id)))
                            viewModel.updateStudentSubject(course, studentSubjectUpdateRequest)
                        }
                    }

                    // Posting waits for any pending layout pass, and offset 0 puts the item at the
                    // top of the list.
                    val updatePosition: (Int) -> Unit = { position ->
                        binding.list.post {
                            (binding.list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
                        }
                    }

                    adapter.add(SubscriptionCardItem(subscription, onSubscribeClick, onDeselectClick, updatePosition))
                }
            } else {
                adapter.add(NoSubscriptionItem(requireContext()))
            }



            // Stop shimmer and show list
            binding.shimmerFrameLayout.isVisible = false
            // Also runs on the placeholder path, so the shimmer stops even when there are no
            // subscriptions.
            binding.list.isVisible = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The lazy viewModel is first reached here, after the fragment is attached, so activity!!
        // resolves.
        super.onCreate(savedInstanceState)
        // A newly created screen clears the flag, so only changes made on this screen trigger
        // the dashboard restart.
        if (savedInstanceState == null) viewModel.resetSubjectChanged()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle, so the callback is removed with the view; it starts enabled
        // and also receives Up from the activity.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (viewModel.subjectChanged.value == true) {
                    // The fresh-login flag is set before the restart. CLEAR_TASK with NEW_TASK
                    // leaves the dashboard as the only activity in the new task.
                    AppPreferences.setFreshLogin(true)
                    val intent = Intent(requireContext(), DashboardActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    startActivity(intent)
                    requireActivity().finish()
                } else {
                    // It must be disabled before re-dispatching; otherwise the dispatcher would
                    // call this same callback again and back would never leave.
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        })
    }
}
