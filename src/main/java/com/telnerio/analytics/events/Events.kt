package com.telnerio.analytics.events

/**
 * Names of the app's own analytics events.
 */
object Events {
    const val REDIRECT_TO_SUBSCRIPTION: String = "redirect_to_subscription"
}
