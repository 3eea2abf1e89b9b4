/*
 * Sets up process-wide state when the app starts: the saved night mode, debug logging, a shared
 * typeface and a reminders notification channel. It also holds two Retrofit instances on the same
 * base URL. The first is plain. The second uses an OkHttp client whose interceptor renews the
 * token when AppPreferences asks for it, then sends the token as an Authorization header. Renewal
 * goes through the plain Retrofit, so it does not loop back into that interceptor. AppPreferences
 * is initialised in onCreate, which must happen before any authenticated request.
 */
package com.telnerio

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.multidex.MultiDex

import com.telnerio.api.ApiService
import com.telnerio.api.model.token.TokenRenewRequest
import com.telnerio.apputil.TelneRioDatabase
import com.telnerio.core.constants.AppConstants
import com.telnerio.core.constants.BuildConfig

import `in`.dravitra.TelneRio.R

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

import timber.log.Timber

class CbseGuideApplication : Application() {

    /**
     * These companion fields are shared across the process; typeface is set only in onCreate, so
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    companion object {
        lateinit var typeface: Typeface
        var mProgressDialogArrayList: ArrayList<ProgressBar> = ArrayList()
    }

    val DEV_SCHEME = if (BuildConfig.API_MODE == AppConstants.MODE_PROD) "https" else "http"
    val BASE_URL: String = if (BuildConfig.API_MODE == AppConstants.MODE_PROD) "https://api.study-portal.example/" else "$DEV_SCHEME://10.0.2.2:8000/"
    /**
     * The timeouts are passed with TimeUnit.MINUTES below, so 10 means ten minutes.
     */
    val CONNECT_TIMEOUT: Long = 10
    val READ_TIMEOUT: Long = 10
    val WRITE_TIMEOUT: Long = 10

    /**
     * This returns the companion list itself, so every reader shares and mutates the same list.
     */
    val progressDialogArrayList: ArrayList<ProgressBar>
        get() = mProgressDialogArrayList

    /**
     * The database is opened only on first access, not during application creation.
     */
    val database: TelneRioDatabase by lazy {
        TelneRioDatabase.getDatabase(this)
    }

    val client = OkHttpClient.Builder().apply {
        connectTimeout(CONNECT_TIMEOUT, TimeUnit.MINUTES)
        readTimeout(READ_TIMEOUT, TimeUnit.MINUTES)
        writeTimeout(WRITE_TIMEOUT, TimeUnit.MINUTES)
    }.build()

    val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .client(client)
            .baseUrl(BASE_URL)
            .addConverterFactory(MoshiConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    var clientWithAuth: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                // Renewal runs synchronously with execute() on the calling request's thread,
                // before the header is built. The new token and expiry are stored only on HTTP 200
                // with a non-null body and data; otherwise the old token is sent.
                if (AppPreferences.shouldRenewToken()) {
                    val tokenRequest = TokenRenewRequest(
                        AppPreferences.getToken(),
                        AppPreferences.getUserId()!!.toInt(),
                        AppPreferences.getApiId(),
                        AppPreferences.getApiHash()
                    )
                    val tokenResponse = retrofit.create(ApiService::class.java)
                        .renewToken(tokenRequest)
                        .execute()
                    if (tokenResponse.code() == 200) {
                        val body = tokenResponse.body()
                        if (body != null) {
                            val data = body.data
                            if (data != null) {
                                AppPreferences.setToken(data.token)
                                AppPreferences.setExpiresAt(data.expiresAt)
                            }
                        }
                    }
                }
                // The token is read again here, so a token stored just above is the one attached.
                val request = chain.request().newBuilder()
                    .addHeader("Authorization", "Token ${AppPreferences.getToken()}")
                    .build()
                return chain.proceed(request)
            }
        })
        .connectTimeout(CONNECT_TIMEOUT, TimeUnit.MINUTES)
        .readTimeout(READ_TIMEOUT, TimeUnit.MINUTES)
        .writeTimeout(WRITE_TIMEOUT, TimeUnit.MINUTES)
        .build()

    /**
     * This is built lazily from the current clientWithAuth, so reassigning that var after first
     * access does not change this Retrofit.
     */
    val retrofitWithAuth: Retrofit by lazy {
        Retrofit.Builder()
            .client(clientWithAuth)
            .baseUrl(BASE_URL)
            .addConverterFactory(MoshiConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    override fun onCreate() {
        super.onCreate()

        //init preferences
        AppPreferences.init(this)
        // the dark mode chosen in the settings, at each start
        if (AppPreferences.darkMode) AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        else AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        Timber.plant(Timber.DebugTree())

        // The typeface is loaded from assets once per process and shared through the companion
        // field.
        typeface = Typeface.createFromAsset(this.resources.assets, "opensans_regular.ttf")
        createNotificationsChannels()
    }

    private fun createNotificationsChannels() {
        // Notification channels exist only from API 26. Creating one with an existing id on each
        // start does not reset the user's settings for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                getString(R.string.reminders_notification_channel_id),
                getString(R.string.reminders_notification_channel_name),
                NotificationManager.IMPORTANCE_HIGH
            )

            ContextCompat.getSystemService(this, NotificationManager::class.java)?.createNotificationChannel(channel)
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installing MultiDex in attachBaseContext makes the secondary dex files loadable before
        // onCreate runs.
        MultiDex.install(this)
    }
}
