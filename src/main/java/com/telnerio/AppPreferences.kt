package com.telnerio

import android.content.Context
import android.content.SharedPreferences
import com.telnerio.core.constants.AppConstants

/**
 * The app's settings and login session, kept in one SharedPreferences file. init must run first
 * (CbseGuideApplication.onCreate). Members read both as properties and through getX()/setX(); the
 * explicit funs carry other JVM names so they don't clash with the property accessors.
 */
object AppPreferences {
    private const val NAME = "TelneRio"
    private const val MODE = Context.MODE_PRIVATE

    // Built-in identity of this app client, sent with the sign-in and token calls.
    private const val API_ID = "telnerio-android"
    private const val API_HASH = "5f0c8a3e1b7d4962a8e1c3f9d2b6a7e4"

    /**
     * A token is renewed once it has expired or expires within this many seconds.
     */
    private const val TOKEN_RENEW_WINDOW_SECONDS = 24 * 60 * 60

    private const val TOKEN = "token"
    private const val USER_ID = "user_id"
    private const val EMAIL = "email"
    private const val LOGGED_IN = "logged_in"
    private const val EXPIRES_AT = "expires_at"
    private const val FIRST_NAME = "first_name"
    private const val LAST_NAME = "last_name"
    private const val USER_CLASS_CATEGORY = "user_class_category"
    private const val USER_TYPE = "user_type"
    private const val USER_CLASS = "user_class"
    private const val MESSAGE_SUBSCRIBED = "message_subscribed"
    private const val PHONE_NUMBER = "phone_number"
    private const val PHONE_CODE_HASH = "phone_code_hash"
    private const val FIREBASE_TOKEN = "firebase_token"
    private const val TOKEN_TIMESTAMP = "token_timestamp"
    private const val FRESH_LOGIN = "fresh_login"
    private const val DARK_MODE = "dark_mode"

    private lateinit var preferences: SharedPreferences

    fun init(context: Context) {
        preferences = context.getSharedPreferences(NAME, MODE)
    }

    private inline fun edit(operation: (SharedPreferences.Editor) -> Unit) {
        val editor = preferences.edit()
        operation(editor)
        editor.apply()
    }

    var token: String?
        get() = preferences.getString(TOKEN, null)
        set(value) = edit { it.putString(TOKEN, value) }

    /**
     * Null until a login stores the user's id.
     */
    var userId: Int?
        get() = if (preferences.contains(USER_ID)) preferences.getInt(USER_ID, 0) else null
        set(value) = edit { if (value == null) it.remove(USER_ID) else it.putInt(USER_ID, value) }

    val apiId: String?
        get() = API_ID

    val apiHash: String?
        get() = API_HASH

    var email: String?
        get() = preferences.getString(EMAIL, null)
        set(value) = edit { it.putString(EMAIL, value) }

    var loggedIn: Boolean
        get() = preferences.getBoolean(LOGGED_IN, false)
        set(value) = edit { it.putBoolean(LOGGED_IN, value) }

    /**
     * When the token expires, in seconds since the epoch.
     */
    var expiresAt: Int
        get() = preferences.getInt(EXPIRES_AT, 0)
        set(value) = edit { it.putInt(EXPIRES_AT, value) }

    var firstName: String?
        get() = preferences.getString(FIRST_NAME, null)
        set(value) = edit { it.putString(FIRST_NAME, value) }

    var lastName: String?
        get() = preferences.getString(LAST_NAME, null)
        set(value) = edit { it.putString(LAST_NAME, value) }

    /**
     * The user's class category id; -1 while the profile has no class.
     */
    var userClassCategory: Int
        get() = preferences.getInt(USER_CLASS_CATEGORY, -1)
        set(value) = edit { it.putInt(USER_CLASS_CATEGORY, value) }

    var userType: String?
        get() = preferences.getString(USER_TYPE, null)
        set(value) = edit { it.putString(USER_TYPE, value) }

    val isTeacher: Boolean
        get() = AppConstants.USER_TYPE_TEACHER.equals(userType, ignoreCase = true)

    val isParent: Boolean
        get() = AppConstants.USER_TYPE_PARENT.equals(userType, ignoreCase = true)

    var userClass: String?
        get() = preferences.getString(USER_CLASS, null)
        set(value) = edit { it.putString(USER_CLASS, value) }

    var messageSubscribed: Boolean
        get() = preferences.getBoolean(MESSAGE_SUBSCRIBED, false)
        set(value) = edit { it.putBoolean(MESSAGE_SUBSCRIBED, value) }

    var phoneNumber: String?
        get() = preferences.getString(PHONE_NUMBER, null)
        set(value) = edit { it.putString(PHONE_NUMBER, value) }

    var phoneCodeHash: String?
        get() = preferences.getString(PHONE_CODE_HASH, null)
        set(value) = edit { it.putString(PHONE_CODE_HASH, value) }

    /**
     * Null while the user was never asked about notifications; "" once they declined.
     */
    var firebaseToken: String?
        get() = preferences.getString(FIREBASE_TOKEN, null)
        set(value) = edit { it.putString(FIREBASE_TOKEN, value) }

    /**
     * When the firebase token was last sent, in milliseconds.
     */
    var tokenTimestamp: Long
        get() = preferences.getLong(TOKEN_TIMESTAMP, 0L)
        set(value) = edit { it.putLong(TOKEN_TIMESTAMP, value) }

    var freshLogin: Boolean
        get() = preferences.getBoolean(FRESH_LOGIN, false)
        set(value) = edit { it.putBoolean(FRESH_LOGIN, value) }

    var darkMode: Boolean
        get() = preferences.getBoolean(DARK_MODE, false)
        set(value) = edit { it.putBoolean(DARK_MODE, value) }

    var notificationUnreadCount: Int
        get() = preferences.getInt(AppConstants.PREFS_NOTIFICATION_UNREAD_COUNT, 0)
        set(value) = edit { it.putInt(AppConstants.PREFS_NOTIFICATION_UNREAD_COUNT, value) }

    var cartItemCount: Int
        get() = preferences.getInt(AppConstants.PREFS_CART_ITEM_COUNT, 0)
        set(value) = edit { it.putInt(AppConstants.PREFS_CART_ITEM_COUNT, value) }

    val inboxUnreadCount: Int
        get() = preferences.getInt(AppConstants.PREFS_INBOX_UNREAD_COUNT, 0)

    @JvmName("readToken") fun getToken(): String? = token
    @JvmName("writeToken") fun setToken(value: String?) { token = value }
    @JvmName("readUserId") fun getUserId(): Int? = userId
    @JvmName("writeUserId") fun setUserId(value: Int?) { userId = value }
    @JvmName("readApiId") fun getApiId(): String? = apiId
    @JvmName("readApiHash") fun getApiHash(): String? = apiHash
    @JvmName("writeEmail") fun setEmail(value: String?) { email = value }
    @JvmName("writeLoggedIn") fun setLoggedIn(value: Boolean) { loggedIn = value }
    @JvmName("writeExpiresAt") fun setExpiresAt(value: Int) { expiresAt = value }
    @JvmName("readUserClassCategory") fun getUserClassCategory(): Int = userClassCategory
    @JvmName("readIsTeacher") fun isTeacher(): Boolean = isTeacher
    @JvmName("writeMessageSubscribed") fun setMessageSubscribed(value: Boolean) { messageSubscribed = value }
    @JvmName("writeFirebaseToken") fun setFirebaseToken(value: String?) { firebaseToken = value }
    @JvmName("writeTokenTimestamp") fun setTokenTimestamp(value: Long) { tokenTimestamp = value }
    @JvmName("writeFreshLogin") fun setFreshLogin(value: Boolean) { freshLogin = value }
    @JvmName("writeNotificationUnreadCount") fun setNotificationUnreadCount(value: Int) { notificationUnreadCount = value }
    @JvmName("writeCartItemCount") fun setCartItemCount(value: Int) { cartItemCount = value }

    fun fullName(): String = listOfNotNull(firstName, lastName).joinToString(" ")

    /**
     * True when a user is logged in with a token and a profile that has a class.
     */
    fun hasLoginSessionWithValidProfile(): Boolean =
        loggedIn && !token.isNullOrBlank() && userClassCategory != -1

    /**
     * True when a logged-in user's token has expired or expires within TOKEN_RENEW_WINDOW_SECONDS.
     */
    fun shouldRenewToken(): Boolean {
        if (!loggedIn || token.isNullOrBlank()) return false
        val now = System.currentTimeMillis() / 1000
        return expiresAt - now <= TOKEN_RENEW_WINDOW_SECONDS
    }

    /**
     * Forgets everything stored, which logs the user out.
     */
    fun reset() {
        edit { it.clear() }
    }

    fun registerListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        preferences.registerOnSharedPreferenceChangeListener(listener)
    }

    fun unregisterListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
