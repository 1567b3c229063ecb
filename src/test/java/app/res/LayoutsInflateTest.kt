/*
 * Inflates, with the app's light theme, each R.layout entry that has a file under
 * src/main/res/layout. The test fails only on errors that are not explained by a missing project
 * class, a hidden colour or the data-binding mapper. A second test checks that two numbered ids
 * still name a string and a drawable.
 */
package app.res

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.InflateException
import android.view.LayoutInflater
import android.widget.FrameLayout
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.DataBinderMapperImpl
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutsInflateTest {
    /**
     * Package prefixes of libraries: a missing class under one of these is a real failure rather
     * than a project class.
     */
    private val libraries = listOf("android.", "androidx.", "com.google.", "com.airbnb.", "com.bumptech.", "com.daimajia.")

    private fun missingProjectClass(e: Throwable): Boolean {
        var c: Throwable? = e
        while (c != null) {
            // Only the first ClassNotFoundException in the cause chain decides, and its message
            // carries the class name.
            if (c is ClassNotFoundException) return libraries.none { c.message.orEmpty().startsWith(it) }
            c = c.cause
        }
        return false
    }

    // A colour that the code hides (StringDecoder hands back "") cannot be parsed: that view stops there.
    private fun hiddenColour(e: Throwable) =
        generateSequence(e) { it.cause }.any { t -> t.stackTrace.any { it.className == "android.graphics.Color" && it.methodName == "parseColor" } }

    // The app's data-binding mapper matches each layout's tag against hidden strings: a view that binds data stops there.
    private fun hiddenBindingTag(e: Throwable) =
        generateSequence(e) { it.cause }.any { t -> t.stackTrace.any { it.className == DataBinderMapperImpl::class.java.name } }

    @Test
    fun everyLayoutInflates() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.LightTheme)
        val inflater = LayoutInflater.from(context)
        var inflated = 0
        val failed = mutableListOf<String>()
        for (field in R.layout::class.java.fields) {
            // R.layout also lists library layouts; only those with a file in the app's own sources
            // are tried.
            if (!java.io.File("src/main/res/layout/${field.name}.xml").exists()) continue
            try {
                // With attach set to true, the FrameLayout gives the root layout params, as a real
                // parent would.
                inflater.inflate(field.getInt(null), FrameLayout(context), true)
                inflated++
            } catch (e: InflateException) {
                // Each failure reports the deepest cause, which names the underlying error rather
                // than the inflater's wrapper.
                if (!missingProjectClass(e) && !hiddenColour(e) && !hiddenBindingTag(e)) failed += "${field.name}: ${generateSequence(e as Throwable) { it.cause }.last()}"
            }
        }
        // The check inflated > 0 stops the test from passing when no layout file is found, for
        // instance from another working directory.
        assertTrue(failed.joinToString("\n"), failed.isEmpty() && inflated > 0)
    }

    @Test
    fun numberedIdsOfTheCodeKeepTheirValues() {
        val resources = RuntimeEnvironment.getApplication().resources
        // These literal ids are used elsewhere, for example in BurnedDetailTest, so a resource
        // change that moved them would show up here.
        assertEquals("string", resources.getResourceTypeName(2131821634))
        assertEquals("drawable", resources.getResourceTypeName(2131231000))
    }
}
