package com.selveVex.gjq

import android.graphics.Bitmap
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (see the README): runs the app in its host, Robolectric. It starts the server
 * stand-in and points the app at it, starts the launcher activity twice as a person tapping the
 * app's icon would (the first start of a version shows the guide), lets the main looper run past
 * the launch delay each time, and saves a screenshot of what shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val server = Host.startServer()
        try {
            for (name in listOf("first-start", "start")) {
                val launch = Host.launch()
                Host.runUntil(millis = 1500)
                val shown = Host.next() ?: launch
                Host.runUntil(millis = 300)
                val file = File("target/screenshot-$name.png")
                file.outputStream().use { Host.screenshot(shown).compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("[start] ${shown.javaClass.simpleName} shows: ${file.absolutePath}")
            }
        } finally {
            server.stop()
        }
    }
}
