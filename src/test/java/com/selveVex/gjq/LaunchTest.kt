package com.selveVex.gjq

import android.view.KeyEvent
import android.view.MotionEvent
import android.widget.TextView
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.putToken
import com.cydario.commonlib.helper.sys.AppUtils
import com.cydario.commonlib.helper.sys.Prefs
import com.cydario.commonlib.widget.PollCustomDialog
import com.example.qrcode.utils.getScreenWidth
import com.selveVex.gjq.ui.activity.MainActivity
import com.selveVex.gjq.ui.activity.sign.RegisterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LaunchTest : ServerTest() {


    /**
     * Stores the current version code as the one last started; the only test here that skips this
     * gets the guide instead of the consent dialog or home.
     */
    private fun startedBefore() =
        Prefs.with("app_sp_name").writeInt("version_code", AppUtils.getVersionCode(Host.app))

    /**
     * Null while the dialog is absent or hidden, which lets it serve directly as a runUntil
     * condition.
     */
    private fun consent(activity: android.app.Activity) =
        Host.find(activity, PollCustomDialog::class.java)?.takeIf { it.isShow }

    @Test
    fun nobodyLoggedInSeesTheConsentDialogThatBackAndOutsideDoNotClose() {
        startedBefore()
        val launch = Host.launch()
        assertTrue(Host.runUntil({ consent(launch) != null }))
        val dialog = consent(launch)!!
        assertEquals("服务协议与隐私政策",
            dialog.findViewById<TextView>(R.id.easy_dialog_title_text_view).text.toString())
        assertEquals(Host.app.getString(R.string.user_login_pool_content),
            dialog.findViewById<TextView>(R.id.tvMessage).text.toString())
        // Lets layout settle so the width check sees the final params: a screen 1080 wide gives
        // 864, since toInt drops any fraction.
        Host.runUntil(millis = 100)
        assertEquals((getScreenWidth() * 0.8).toInt(), dialog.getChildAt(0).layoutParams.width)

        // A back key and a tap at (1, 1) must both leave the dialog showing.
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        dialog.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        dialog.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        assertTrue(dialog.isShow)

        val message = dialog.findViewById<TextView>(R.id.tvMessage).text as android.text.Spanned
        // single() fails unless the message holds exactly one clickable span.
        val link = message.getSpans(0, message.length, android.text.style.ClickableSpan::class.java).single()
        assertEquals("《服务协议与隐私政策》",
            message.subSequence(message.getSpanStart(link), message.getSpanEnd(link)).toString())
        link.onClick(dialog)
        val agreement = shadowOf(Host.app).nextStartedActivity
        assertEquals(com.cydario.commonlib.helper.BaseWebKitActivity::class.java.name, agreement.component!!.className)
        assertEquals("agreement", agreement.getStringExtra("type"))

        // The agreement intent was already taken off the queue above, so the next one read is the
        // one the confirm started.
        Host.tap(dialog.findViewById<TextView>(R.id.easy_dialog_positive_btn))
        assertEquals(RegisterActivity::class.java.name,
            shadowOf(Host.app).nextStartedActivity.component!!.className)
        assertTrue(launch.isFinishing)
    }

    @Test
    fun cancellingTheConsentEndsTheProcess() {
        startedBefore()
        val launch = Host.launch()
        assertTrue(Host.runUntil({ consent(launch) != null }))
        // ExitTrap turns System.exit into a returned status; null here would mean no exit was
        // asked for at all.
        val exit = ExitTrap.run {
            Host.tap(consent(launch)!!.findViewById<TextView>(R.id.easy_dialog_negative_btn))
        }
        assertEquals(0, exit)
        assertTrue(launch.isFinishing)
    }

    @Test
    fun theFirstStartOfAVersionShowsTheGuideWhoseLastPageGoesOn() {
        // Without startedBefore, the launcher finishes at once and hands over to the guide.
        val launch = Host.launch()
        assertTrue(launch.isFinishing)
        val guide = Host.next() as GuideActivity
        val pager = guide.findViewById<androidx.viewpager.widget.ViewPager>(R.id.mViewPager)
        pager.currentItem = 2
        Host.tap(guide.findViewById<TextView>(R.id.btnGo))
        assertEquals(LaunchActivity::class.java.name,
            shadowOf(Host.app).nextStartedActivity.component!!.className)
    }

    @Test
    fun aLoggedInUserIsReadFromTheServerAndGoesHome() {
        startedBefore()
        Host.logIn(server, "dan", "13800000011")
        val launch = Host.launch()
        assertTrue(Host.runUntil({ launch.isFinishing }))
        assertEquals(MainActivity::class.java.name,
            shadowOf(Host.app).nextStartedActivity.component!!.className)
        assertEquals("13800000011", loginUserInfo()!!.mobile)
    }

    @Test
    fun aFailureWithoutAMessageStillAsksToLogIn() {
        startedBefore()
        Host.logIn(server, "fay", "13800000013")
        // Port 0 takes any free port, and every path answers HTTP 200 with code 500 and no
        // message; the base URL property sends the app there, so the launch's user request fails
        // without a message.
        val bare = com.sun.net.httpserver.HttpServer.create(java.net.InetSocketAddress("127.0.0.1", 0), 0)
        bare.createContext("/") { exchange ->
            val out = """{"code":500,"data":null}""".toByteArray()
            exchange.sendResponseHeaders(200, out.size.toLong())
            exchange.responseBody.use { it.write(out) }
        }
        bare.start()
        System.setProperty("album.base.url", "http://127.0.0.1:${bare.address.port}/")
        try {
            val launch = Host.launch()
            assertTrue(Host.runUntil({ consent(launch) != null }))
        } finally {
            // Stopped in finally so that a failed assertion does not leave the port open.
            bare.stop(0)
        }
    }

    @Test
    fun leavingWithinTheFirstSecondRoutesNowhere() {
        startedBefore()
        // Destroyed right after setup, before the launch delay ends; after 1500 ms no consent
        // dialog may show.
        val controller = org.robolectric.Robolectric.buildActivity(LaunchActivity::class.java).setup()
        controller.pause().stop().destroy()
        Host.runUntil(millis = 1500)
        assertEquals(null, consent(controller.get()))
    }

    @Test
    fun aRefusedTokenAsksToLogInAgainAndShowsTheConsentDialog() {
        startedBefore()
        Host.logIn(server, "eve", "13800000012")
        putToken("stale")
        val launch = Host.launch()
        assertTrue(Host.runUntil({ consent(launch) != null }))
        assertEquals("android.intent.action.album_login",
            shadowOf(Host.app).nextStartedActivity.action)
    }
}
