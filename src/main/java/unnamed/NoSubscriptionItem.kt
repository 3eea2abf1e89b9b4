/*
 * A Groupie item that binds the no-subscription layout. Its browse-plans button opens
 * SubscriptionActivity and passes the stored user class category as the categoryId extra.
 */
package unnamed

import android.content.Context
import android.content.Intent

import com.telnerio.AppPreferences
import com.telnerio.ui.subscription.SubscriptionActivity
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemNoSubscriptionBinding

class NoSubscriptionItem(private val context: Context) : Item<GroupieViewHolder>() {

    override fun bind(
        viewHolder: GroupieViewHolder,
        position : Int
    ) {

        // Each bind gets a new binding of the recycled view, so the listener is replaced rather
        // than added again.
        val binding = ItemNoSubscriptionBinding.bind(viewHolder.itemView)

        binding.btnBrowsePlans.setOnClickListener {
            val intent = Intent(context, SubscriptionActivity::class.java)
            // The category is read when the button is tapped, not when the item is bound.
            intent.putExtra("categoryId", AppPreferences.getUserClassCategory())
            context.startActivity(intent)
        }

    }

    override fun getLayout(): Int = R.layout.item_no_subscription

}
