/*
 * Reports whether an active network is connected or connecting, treating a missing service or
 * network as offline.
 */
package com.telnerio.core.utils

import android.content.Context
import android.net.ConnectivityManager

fun Context.isConnectedToNetwork(): Boolean {
    val connectivityManager =
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    val networkInfo = connectivityManager?.activeNetworkInfo

    return networkInfo?.isConnectedOrConnecting ?: false
}
