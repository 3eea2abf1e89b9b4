/*
 * Groups a titled list of stats with a mutable expanded flag, collapsed by default.
 */
package com.telnerio.ui.subscription

import com.telnerio.api.model.subscription.StatsItem

data class StatsGroup(
    val title: String,
    val stats: List<StatsItem>,
    var expanded: Boolean = false
)
