/*
 * Shared helpers for screens: reverse lookup in an ordered map, date and duration formatting,
 * expiry checks, and turning failed requests into user feedback. errorHandler is the main path: it
 * checks connectivity first, then for HTTP errors pulls a message from the error body through
 * getErrorMessageFromErrorString, and for other failures records the exception to Crashlytics and
 * shows a generic snackbar. getFormattedDate and secondsToMMSS catch their own exceptions and
 * return an empty string instead of failing.
 */
package com.telnerio.core

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.telnerio.AppPreferences
import com.telnerio.ui.onboarding.tutorial.TutorialSlidesActivity
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import `in`.dravitra.TelneRio.R
import java.net.ConnectException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.JvmStatic
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.HttpException
import retrofit2.Response

object Util {
    @JvmStatic
    fun getLinkedHashMapIdByValue(
        map: LinkedHashMap<String, String>,
        searchTerm: String
    ): String {
        // Returns the key of the first entry, in insertion order, whose value equals searchTerm,
        // or an empty string when none matches.
        var subjectId = ""
        for ((key, value1) in map) {
            if (value1 == searchTerm) {
                subjectId = key
                break
            }
        }
        return subjectId
    }

    @JvmStatic
    fun getFormattedDate(inputDate: String, pattern: String): String {
        return try {
            val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
            val tf = SimpleDateFormat(pattern, Locale.US)
            // Input without a 'T' is treated as a bare date: midnight and a fixed offset are
            // appended so the full timestamp pattern can parse it.
            val dateParsed = df.parse(if (inputDate.contains("T")) inputDate else "${inputDate}T00:00:00+5:30")
            tf.format(dateParsed)
        } catch (e: Exception) {
            // Any parse failure, including timestamps that carry fractional seconds, falls through
            // to the backup pattern.
            getFormattedDateBackupMethod(inputDate, pattern)
        }
    }

    @JvmStatic
    fun getFormattedDateBackupMethod(inputDate: String, pattern: String): String {
        var output = ""
        try {
            // Six fractional-second digits are expected here; if this parse also fails, the empty
            // string is returned.
            val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ", Locale.US)
            val tf = SimpleDateFormat(pattern, Locale.US)
            val dateParsed = df.parse(inputDate)
            output = tf.format(dateParsed)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return output
    }

    @JvmStatic
    fun secondsToMMSS(timeInSeconds: Int): String {
        var mmSS = ""
        try {
            // Example: 3725 gives sec 5 ('05'), then 62 minutes leaves mins 2 ('02:') and hrs 1,
            // producing '1:02:05'; 75 gives '01:15' because zero hours adds no prefix.
            var seconds = timeInSeconds
            var sec = seconds % 60
            var secStr = sec.toString()

            if (sec < 10)
                secStr = "0$sec"

            seconds /= 60
            var mins = seconds % 60
            var minStr = "$mins:"

            if (mins < 10)
                minStr = "0$mins:"

            // Hours are neither zero-padded nor capped, so 36000 seconds yields '10:00:00'.
            var hrs = seconds / 60
            val hrStr = if (hrs == 0)
                ""
            else "$hrs:"

            mmSS = hrStr + minStr + secStr

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return mmSS
    }

    @JvmStatic
    fun errorHandler(error: Throwable, view: View) {
        val context = view.context.applicationContext
        // Connectivity is checked before the error type, so any error raised while offline shows
        // only the no-internet message and is not recorded.
        if (!isInternetAvailable(context)) {
            val snackBar: Snackbar = Snackbar
                .make(view, "Error, No Internet", Snackbar.LENGTH_LONG)
            val sbView: View = snackBar.view
            sbView.setBackgroundColor(ContextCompat.getColor(snackBar.context, R.color.error))
            snackBar.show()
        } else if (error is HttpException) {
            var errorString: String
            val response: Response<*>? = error.response()
            errorString = response?.errorBody()!!.string()

            errorString = getErrorMessageFromErrorString(errorString)

            // Only a 403 whose parsed message is exactly 'Invalid token.' signs the user out;
            // every other HTTP error shows the parsed message.
            if (response?.code() == 403 && errorString == "Invalid token.") {
                AppPreferences.reset()
                val intent = Intent(view.context, TutorialSlidesActivity::class.java)
                // NEW_TASK with CLEAR_TASK discards the whole back stack, so the user cannot
                // return to screens that relied on the reset preferences.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                view.context.startActivity(intent)
            } else {
                val snackBar: Snackbar = Snackbar
                    .make(view, errorString, Snackbar.LENGTH_LONG)
                val sbView: View = snackBar.view
                sbView.setBackgroundColor(ContextCompat.getColor(snackBar.context, R.color.error))
                snackBar.show()
            }
        } else if (error is ConnectException || error is JsonDataException || error is JsonEncodingException) {
            FirebaseCrashlytics.getInstance().recordException(error)
            val snackBar: Snackbar = Snackbar
                .make(
                    view,
                    "Error occurred. Please try again. If issue persists, email us at support@studyapp.example.",
                    Snackbar.LENGTH_LONG
                )
            val sbView: View = snackBar.view
            sbView.setBackgroundColor(ContextCompat.getColor(snackBar.context, R.color.error))
            snackBar.show()
        } else {
            FirebaseCrashlytics.getInstance().recordException(error)
            val snackBar: Snackbar = Snackbar
                .make(
                    view,
                    "Error occurred. Please try again. If issue persists, email us at support@studyapp.example.",
                    Snackbar.LENGTH_LONG
                )
            val sbView: View = snackBar.view
            sbView.setBackgroundColor(ContextCompat.getColor(snackBar.context, R.color.error))
            snackBar.show()
        }
    }

    /**
     * @return True if there is an active network connection that is connected
     */
    private fun isInternetAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return !(activeNetworkInfo == null || !activeNetworkInfo.isConnected)
    }

    @JvmStatic
    fun getErrorMessageFromErrorString(errorString: String): String {
        // This default is returned when the body is not a JSON object or holds none of the
        // recognised keys.
        var finalErrorString =
            "Error occurred. Please restart the app and try again. If issue persists, email us at support@studyapp.example."
        try {
            val errorsObject = JSONObject(errorString)
            // Keys are tried in the order msg, detail, message, error, and an empty array under
            // one key falls through to the next. Array elements are joined with spaces and quotes
            // stripped, so {"msg":["a","b"]} yields a b.
            if (errorsObject.has("msg") && errorsObject.get("msg") is JSONArray && errorsObject.getJSONArray(
                    "msg"
                ).length() > 0
            ) {
                finalErrorString =
                    errorsObject.getJSONArray("msg").join(" ").toString().replace("\"", "")
            } else if (errorsObject.has("msg") && errorsObject.get("msg") !is JSONArray) {
                finalErrorString = errorsObject.getString("msg")
            } else if (errorsObject.has("detail") && errorsObject.get("detail") is JSONArray && errorsObject.getJSONArray(
                    "detail"
                ).length() > 0
            ) {
                finalErrorString =
                    errorsObject.getJSONArray("detail").join(" ").toString().replace("\"", "")
            } else if (errorsObject.has("detail") && errorsObject.get("detail") !is JSONArray) {
                finalErrorString = errorsObject.getString("detail")
            } else if (errorsObject.has("message") && errorsObject.get("message") is JSONArray && errorsObject.getJSONArray(
                    "message"
                ).length() > 0
            ) {
                finalErrorString =
                    errorsObject.getJSONArray("message").join(" ").toString().replace("\"", "")
            } else if (errorsObject.has("message") && errorsObject.get("message") !is JSONArray) {
                finalErrorString = errorsObject.getString("message")
            } else if (errorsObject.has("error") && errorsObject.get("error") !is JSONArray) {
                // Only a non-array error value is used; an error array leaves the default message.
                finalErrorString = errorsObject.getString("error")
            }
        } catch (e: Exception) {
            // The raw body is logged alongside the exception so unparseable responses can be
            // inspected in Crashlytics.
            FirebaseCrashlytics.getInstance().log(errorString)
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        return finalErrorString
    }

    fun isDateExpired(timeStamp: Long, daysToExpire: Int): Boolean {
        val currentDate = Date()
        // timeStamp is in milliseconds; 1000L keeps the product Long, so daysToExpire 7 adds
        // 604,800,000 ms, and the result is true only once now is strictly past that point.
        val expiryDate = Date(timeStamp + 1000L * 60 * 60 * 24 * daysToExpire)
        return currentDate.after(expiryDate);
    }

    @Throws(ParseException::class)
    fun isValidDateAndTime(date: String): Boolean {
        // Expects text like dd-MM-yyyy, hh:mm with a 12-hour clock and an AM/PM marker whose
        // wording follows the device locale; a mismatch throws ParseException.
        val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy, hh:mm a", Locale.getDefault())

        val currentDate = Date()
        val givenDate = simpleDateFormat.parse(date)
        return currentDate.before(givenDate)
    }
}
