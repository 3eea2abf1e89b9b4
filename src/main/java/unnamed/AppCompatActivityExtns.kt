/*
 * Kotlin extensions for activities, intents, bundles and views. They give a lazy ViewModel lookup
 * through the shared factory, API-aware reading of Serializable and Parcelable extras, visibility
 * shortcuts and keyboard dismissal.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.telnerio.core.ui.ViewModelFactory

import java.io.Serializable

/** Lazily provides a ViewModel scoped to this activity. */
inline fun <reified X : ViewModel> AppCompatActivity.activityModelRoot(): Lazy<X> {
    // The provider is built on first read only, and later reads return the cached instance.
    return lazy {
        ViewModelProvider(this, ViewModelFactory(applicationContext)).get(X::class.java)
    }
}

inline fun <reified T : Serializable> Intent.getSerializable(key: String): T? {
    return when {
        // On API 33 and up, the typed overload is used. Older versions use the untyped call, and
        // the reified cast throws ClassCastException on a type mismatch.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getSerializableExtra(
            key, T::class.java
        )

        else -> @Suppress("DEPRECATION") getSerializableExtra(key)
    } as T?
}

inline fun <reified T : Parcelable> Intent.parcelable(key: String): T? = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getParcelableExtra(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelableExtra(key)
} as T?

inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getParcelable(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelable(key)
} as T?

fun View.show() {
    this.visibility = View.VISIBLE
}

fun View.gone() {
    this.visibility = View.GONE
}

fun View.hide() {
    // INVISIBLE keeps the view's layout space, unlike gone().
    this.visibility = View.INVISIBLE
}

/** Extension to hide keyboard*/
fun Activity.hideKeyboard() {
    val imm = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    // With no focused view, a new unattached View gives a null token.
    imm.hideSoftInputFromWindow((currentFocus ?: View(this)).windowToken, 0)
}
