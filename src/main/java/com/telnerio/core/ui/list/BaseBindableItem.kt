/*
 * Groupie item base whose shouldDrawDivider defaults to true; subclasses override it to return
 * false.
 */
package com.telnerio.core.ui.list

import androidx.viewbinding.ViewBinding

import com.xwray.groupie.viewbinding.BindableItem

abstract class BaseBindableItem<T : ViewBinding> : BindableItem<T>() {

    open fun shouldDrawDivider(): Boolean {
        return true
    }

}
