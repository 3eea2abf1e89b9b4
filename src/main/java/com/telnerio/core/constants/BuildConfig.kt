/*
 * Pins the API, payment and signing modes, each to the AppConstants production value.
 */
package com.telnerio.core.constants

class BuildConfig {
    companion object {
        const val API_MODE = AppConstants.MODE_PROD
        const val PAYTM_MODE = AppConstants.MODE_PROD
        const val SIGN_MODE = AppConstants.MODE_PROD
    }
}
