/*
 * Shows one leaderboard entry in a Groupie list: getLayout names the row layout,
 * initializeViewBinding binds the inflated view, and bind writes the user name, the rank label and
 * the score and time lines into it.
 */
package com.telnerio.core.ui.list

import android.content.Context
import android.view.View
import com.telnerio.core.Util
import com.xwray.groupie.viewbinding.BindableItem
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemLeaderboardRowBinding

class ItemLeaderboardRow(
    val context: Context?,
    val userName: String,
    val index: String,
    val score: String,
    val timeTaken: Int
) : BindableItem<ItemLeaderboardRowBinding>() {

    override fun bind(viewBinding: ItemLeaderboardRowBinding, position: Int) {

        viewBinding.title.text = userName
        viewBinding.logo.text = index
        // The percent sign is added here, so score should come without one; for score "85" the
        // line reads the localized score label, a space, then "85%". The time line below passes
        // timeTaken in seconds to Util.secondsToMMSS.
        viewBinding.tvScore.text = "${context?.resources?.getString(R.string.score)} $score%"
        viewBinding.tvTimeTaken.text =
            "${context?.resources?.getString(R.string.time)} ${Util.secondsToMMSS(timeTaken)}"
    }

    override fun getLayout(): Int {
        return R.layout.item_leaderboard_row
    }

    override fun initializeViewBinding(view: View): ItemLeaderboardRowBinding {
        return ItemLeaderboardRowBinding.bind(view)

    }
}
