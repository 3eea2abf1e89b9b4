package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.telnerio.core.ui.ViewModelFactory

/**
 * Enables lazy injection of a ViewModel scoped to this Fragment
 */
inline fun <reified X : ViewModel> Fragment.fragModel() : Lazy<X> {
    return lazy {
        // The !! throws if the Fragment is not attached on first access.
        ViewModelProvider(this, ViewModelFactory(context!!.applicationContext)).get(X::class.java)
    }
}

/**
 * Enables lazy injection of a ViewModel scoped to the host activity
 */
inline fun <reified X : ViewModel> Fragment.activityModel() : Lazy<X> {
    return lazy {
        // Fragments of the same activity share this instance.
        ViewModelProvider(activity!!, ViewModelFactory(context!!.applicationContext)).get(X::class.java)
    }
}
