package com.telnerio.core.utils

import android.content.Context
import android.view.Menu
import android.view.View
import android.widget.TextView
import `in`.dravitra.TelneRio.R

fun setCartCount(context: Context?, count: String, menu: Menu) {
    setMenuCount(count, menu, R.id.menuCart)
}

fun setContactCount(context: Context?, count: String, menu: Menu) {
    setMenuCount(count, menu, R.id.menuContact)
}

fun setNotificationCount(context: Context?, count: String, menu: Menu) {
    setMenuCount(count, menu, R.id.menuNotification)
}

/**
 * Shows count in the badge of the item's action view, hidden for "0". A tap on the action view
 * selects the item, as a tap on a plain menu item does.
 */
private fun setMenuCount(count: String, menu: Menu, itemId: Int) {
    val actionView = menu.findItem(itemId)?.actionView ?: return
    val badge = actionView.findViewById<TextView>(R.id.badge_count) ?: return
    badge.text = count
    badge.visibility = if (count == "0") View.GONE else View.VISIBLE
    actionView.setOnClickListener { menu.performIdentifierAction(itemId, 0) }
}
