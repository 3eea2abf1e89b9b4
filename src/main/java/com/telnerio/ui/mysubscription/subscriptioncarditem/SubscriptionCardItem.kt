/*
 * Shows one subscription bundle as a card whose subject list expands and collapses in place. The
 * expanded state is stored on the subscription object itself, so it survives rebinding. Each bind
 * rebuilds the subject rows from scratch, wiring a view callback for every subject and an add
 * button for subjects not yet on the dashboard. Clicks flip flags on the model and call
 * notifyChanged, so the next bind redraws from that state. After an expand, the owner receives
 * onExpand with the adapter position.
 */
package com.telnerio.ui.mysubscription.subscriptioncarditem

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.telnerio.api.model.subscription.ActiveBundleSubscriptionDetail
import com.telnerio.api.model.subscription.SubscribedSubject
import com.xwray.groupie.viewbinding.BindableItem

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemSubscriptionCardBinding

class SubscriptionCardItem(
    private val subscription: ActiveBundleSubscriptionDetail,
    private val onSubjectClick: (SubscribedSubject) -> Unit,
    private val onAddToDashboardClick: (SubscribedSubject) -> Unit,
    private val onExpand: (position: Int) -> Unit
) : BindableItem<ItemSubscriptionCardBinding>() {

    override fun initializeViewBinding(view: View): ItemSubscriptionCardBinding {
        return ItemSubscriptionCardBinding.bind(view)
    }

    override fun getLayout() = R.layout.item_subscription_card

    override fun bind(viewBinding: ItemSubscriptionCardBinding, position: Int) {
        viewBinding.tvTitle.text = subscription.name
        viewBinding.tvValidity.text = "Valid till ${subscription.expires_at}"

        // A null flag counts as collapsed.
        val isExpanded = subscription.isExpanded == true
        viewBinding.tvToggle.text = if (isExpanded) "Hide subjects" else "Show subjects"
        viewBinding.tvArrow.text = if (isExpanded) "▲" else "▼"

        viewBinding.subjectContainer.visibility = if (isExpanded) View.VISIBLE else View.GONE

        // Rows are cleared on every bind, otherwise a rebind would append a second copy of the
        // list.
        viewBinding.subjectContainer.removeAllViews()
        if (isExpanded) {
            subscription.subscribed_subjects?.forEach { subject ->
                val row = LayoutInflater.from(viewBinding.root.context)
                    .inflate(R.layout.item_subject_row, viewBinding.subjectContainer, false)

                val nameText = row.findViewById<TextView>(R.id.tvSubjectName)
                val viewText = row.findViewById<TextView>(R.id.tvView)
                val addButton = row.findViewById<Button>(R.id.btnAdd)

                nameText.text = subject.name

                viewText.setOnClickListener { onSubjectClick(subject) }

                if (subject.is_added_to_dashboard) {
                    addButton.visibility = View.GONE
                } else {
                    addButton.visibility = View.VISIBLE
                    addButton.setOnClickListener {
                        onAddToDashboardClick(subject)
                        // The subject is marked as added locally right after the callback, so the
                        // rebind hides the button without waiting for any response.
                        subject.is_added_to_dashboard = true
                        notifyChanged() // ✅ trigger rebind to update button state
                    }
                }

                viewBinding.subjectContainer.addView(row)
            }
        }

        viewBinding.toggleLayout.setOnClickListener {
            subscription.isExpanded = !isExpanded
            notifyChanged()

            if (subscription.isExpanded == true) {
                // This is posted to the root's queue, so onExpand runs after this click handler
                // returns and the rebind has been requested. The position passed is the one
                // captured at this bind.
                viewBinding.root.post {
                    onExpand(position)
                }
            }
        }
    }
}
