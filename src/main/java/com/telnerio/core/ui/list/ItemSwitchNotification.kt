/*
 * List item reusing the switch-with-title layout to show whether notifications are active. The
 * switch is checked only when a stored Firebase token exists and is not blank, and the system
 * reports notifications enabled for the app. The caller's listener is attached after the state is
 * set.
 */
package com.telnerio.core.ui.list

import android.content.Context
import android.view.View
import android.widget.CompoundButton

import androidx.core.app.NotificationManagerCompat

import com.telnerio.AppPreferences
import com.xwray.groupie.viewbinding.BindableItem

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemSwitchButtonTextBinding

class ItemSwitchNotification(
    val context: Context?,
    val titleText:String,
    val imageResourceId: Int,
    val onCheckedListener: CompoundButton.OnCheckedChangeListener
) :BindableItem<ItemSwitchButtonTextBinding>(){
    override fun bind(viewBinding: ItemSwitchButtonTextBinding, position: Int) {
        viewBinding.title.setText(titleText)
        viewBinding.logo.setImageResource(imageResourceId)
        // With a null context the checked state is not touched at all.
        context?.let {
            viewBinding.btnSwitch.isChecked = AppPreferences.firebaseToken != null
                    && !AppPreferences.firebaseToken!!.isNullOrBlank()
                    && NotificationManagerCompat.from(it).areNotificationsEnabled();
        }
        viewBinding.btnSwitch.setOnCheckedChangeListener(onCheckedListener)
    }

    override fun initializeViewBinding(view: View): ItemSwitchButtonTextBinding {
        return ItemSwitchButtonTextBinding.bind(view)
    }

    override fun getLayout() = R.layout.item_switch_button_text

}
