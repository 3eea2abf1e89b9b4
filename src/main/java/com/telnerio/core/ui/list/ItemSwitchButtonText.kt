/*
 * List item showing a title, an icon and a switch whose checked state follows the system night
 * mode at bind time. The caller's listener is detached while the state is set and reattached
 * afterwards. This means setting the state during bind does not call the listener; only later
 * changes do.
 */
package com.telnerio.core.ui.list

import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.widget.CompoundButton

import com.xwray.groupie.viewbinding.BindableItem

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemSwitchButtonTextBinding

class ItemSwitchButtonText (
    val context: Context?,
    val titleText:String,
    val imageResourceId: Int,
    val onCheckedListener: CompoundButton.OnCheckedChangeListener
) :BindableItem<ItemSwitchButtonTextBinding>(){
    override fun bind(viewBinding: ItemSwitchButtonTextBinding, position: Int) {
        viewBinding.title.setText(titleText)
        viewBinding.logo.setImageResource(imageResourceId)
        viewBinding.btnSwitch.setOnCheckedChangeListener(null)
        // If context is null or the night mode is undefined, isChecked is left as it was, which on
        // a recycled view may be the previous item's state.
        context?.resources?.configuration?.let { configuration ->
            when(configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK)){
                Configuration.UI_MODE_NIGHT_YES -> {
                    viewBinding.btnSwitch.isChecked =true
                }
                Configuration.UI_MODE_NIGHT_NO -> {
                    viewBinding.btnSwitch.isChecked =false
                }
            }
        }
        viewBinding.btnSwitch.setOnCheckedChangeListener(onCheckedListener)
    }

    override fun initializeViewBinding(view: View): ItemSwitchButtonTextBinding {
        return ItemSwitchButtonTextBinding.bind(view)
    }

    override fun getLayout() = R.layout.item_switch_button_text

}
