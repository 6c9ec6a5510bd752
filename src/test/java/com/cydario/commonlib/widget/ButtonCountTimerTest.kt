/*
 * Runs ButtonCountTimer on Robolectric's main looper and checks the buttons. On start, the time
 * button reads 60s and the send button is disabled, showing 已发送. Once the count is over, the send
 * button is enabled again with 重新获取 and the time button is empty. With no time button, the seconds
 * show on the send button itself.
 */
package com.cydario.commonlib.widget

import android.widget.Button
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ButtonCountTimerTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun ticksShowSecondsOnTheTimeButtonThenTheEndText() {
        val send = Button(context)
        val time = Button(context)
        ButtonCountTimer(send, com.cydario.commonlib.R.string.txt_regetMsgCode_validate2, time).start()
        ShadowLooper.idleMainLooper()

        assertEquals("60s", time.text.toString())
        assertEquals("已发送", send.text.toString())
        assertFalse(send.isEnabled)

        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS)
        assertEquals("50s", time.text.toString())

        // Another 60 seconds takes looper time past the whole 60-second count, so the end state
        // must have been reached.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS)
        assertEquals("重新获取", send.text.toString())
        assertEquals("", time.text.toString())
        assertTrue(send.isEnabled)
    }

    @Test
    fun withoutATimeButtonTheSecondsShowOnTheButton() {
        val send = Button(context)
        ButtonCountTimer(send).start()
        ShadowLooper.idleMainLooper()
        assertEquals("60s", send.text.toString())
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS)
        assertEquals("30s", send.text.toString())
    }
}
