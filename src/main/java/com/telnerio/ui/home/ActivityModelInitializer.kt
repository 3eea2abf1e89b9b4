/*
 * Supplies the home screen's DashBoardViewModel scoped to the fragment's host activity, so
 * fragments of one activity share a single instance.
 */
package com.telnerio.ui.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.telnerio.core.ui.ViewModelFactory

/**
 * View Model Initializer for the Home Screen
 */
class ActivityModelInitializer(
    private val fragment: Fragment
) : () -> DashBoardViewModel {
    override fun invoke(): DashBoardViewModel {
        // The force-unwraps throw if the fragment is not attached to an activity.
        return ViewModelProvider(
            fragment.activity!!,
            ViewModelFactory(fragment.context!!.applicationContext)
        )[DashBoardViewModel::class.java]
    }
}
