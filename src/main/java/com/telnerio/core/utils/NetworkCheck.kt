package com.telnerio.core.utils

import android.content.Context

/**
 * The same check as Context.isConnectedToNetwork in NetworkUtils, called with the context as
 * argument.
 */
fun isConnectedToNetwork(context: Context): Boolean = context.isConnectedToNetwork()
