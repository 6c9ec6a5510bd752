/*
 * Inflates every layout file under the app's layout directory in AppTheme, collecting each failure
 * with its name and cause so that one run reports them all at once.
 */
package com.selveVex.gjq

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import java.io.File
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LayoutsTest {

    /** Every layout of the app inflates in the app's theme: its view classes and resources exist. */
    @Test
    fun everyLayoutInflates() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        // Relative to the working directory; the size check keeps a wrong or empty directory from
        // passing with nothing tried.
        val names = File("src/main/res/layout").list()!!.map { it.removeSuffix(".xml") }
        assertTrue(names.size > 50)
        val failures = names.mapNotNull { name ->
            try {
                // A file with no R.layout field throws here and is listed like an inflate error.
                val id = R.layout::class.java.getField(name).getInt(null)
                assertNotNull(LayoutInflater.from(context).inflate(id, FrameLayout(context), false))
                null
            } catch (e: Throwable) {
                "$name: ${e.cause ?: e}"
            }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }
}
