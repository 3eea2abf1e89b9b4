/*
 * Robolectric tests check that the app's layouts inflate under the app theme. The first test finds
 * every generated view-binding class in the databinding package on the test classpath and calls
 * each class's static inflate reflectively. It collects every failure so that one assertion
 * reports all of them. The second test inflates a fixed list of layouts that have no binding
 * class, then checks one string resource.
 */
package `in`.dravitra.TelneRio

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/**
 * The Config annotation replaces whatever application class the manifest names with the plain
 * platform Application.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutsTest {
    /**
     * Layouts that refer to theme attributes resolve them from AppTheme through this wrapper.
     */
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)

    @Test
    fun everyBindingInflatesAndBinds() {
        val pkg = "in.dravitra.TelneRio.databinding"
        // This works when the binding classes sit in a directory on the classpath; if the package
        // has no resource, the !! fails the test.
        val dir = File(javaClass.classLoader!!.getResource(pkg.replace('.', '/'))!!.toURI())
        // For example, ActivityMainBinding.class becomes ActivityMainBinding.
        val names = dir.list()!!.filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }
        // This stops an empty scan from passing without checking anything.
        assertTrue(names.isNotEmpty())
        val failures = names.mapNotNull { name ->
            runCatching {
                // The inflate method is static, so it is invoked with a null receiver and a
                // throwaway parent, with attachToRoot false.
                Class.forName("$pkg.$name")
                    .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                    .invoke(null, inflater, FrameLayout(context), false)
            }.exceptionOrNull()?.let { "$name: ${(it.cause ?: it)}" }
        }
        // Comparing against an empty list makes a failure print every failing binding, with the
        // count in the message.
        assertEquals("${names.size} bindings", emptyList<String>(), failures)
    }

    @Test
    fun layoutsWithoutBindingInflate() {
        val layouts = listOf(R.layout.delete_dialog_layout, R.layout.layout_share_dialog, R.layout.lv_subject_selection,
            R.layout.simple_spinner_item, R.layout.menu_badge_cart, R.layout.menu_badge_contact,
            R.layout.menu_badge_notification, R.layout.skeleton_screen_item_report_card,
            R.layout.skeleton_screen_item_subscription, R.layout.skeleton_screen_item_test_series,
            R.layout.skeleton_screen_item_test_series_section, R.layout.skeleton_screen_item_video,
            R.layout.skeleton_screen_item_wallet, R.layout.skeleton_screen_news_updates,
            R.layout.skeleton_screen_previous_year)
        // The parent supplies layout params; an inflation error throws and fails the test before
        // the assertion runs.
        layouts.forEach { assertTrue(inflater.inflate(it, FrameLayout(context), false) != null) }
        assertTrue(context.resources.getString(R.string.by_creating_an_account).contains("Privacy policy"))
    }
}
