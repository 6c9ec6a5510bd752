/*
 * Robolectric tests for the settings area against the ServerTest server: the settings screen,
 * editing the profile, the privacy switches with account deletion, the about screen's feedback and
 * the agreement pages. Each test starts logged in as ann, and user() reads her profile fresh from
 * the server. Tests check each change both on screen or in locally stored data and on the server.
 * Updates reach the settings screen through the "update_user_info_event" channel of LiveEventBus.
 */
package com.selveVex.gjq.ui.activity.set

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.cydario.commonlib.helper.ext.isLogin
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.putLoginUserInfo
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.commonlib.model.User
import com.jeremyliao.liveeventbus.LiveEventBus
import com.selveVex.gjq.Host
import com.selveVex.gjq.ServerTest
import com.selveVex.gjq.LaunchActivity
import com.selveVex.gjq.R
import com.selveVex.gjq.databinding.ActivityChangeUserinfoBindingImpl
import com.selveVex.gjq.http.MainRepository
import com.selveVex.gjq.http.SignRepository
import com.selveVex.gjq.ui.activity.MainActivity
import com.selveVex.gjq.ui.activity.book.AddressBookActivity
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsTest : ServerTest() {

    @Before
    fun start() {
        Host.logIn(server, "ann123", "13800000051")
    }


    /**
     * Fetches from the server on every call, so assertions compare with server state rather than a
     * cached copy.
     */
    private fun user(): User = runBlocking { (SignRepository().getUserInfo() as HttpHelper.Success).data }

    @Test
    fun theSettingsScreenShowsTheUserAndTheSpaceAndOpensItsItems() {
        val album = runBlocking { (MainRepository().createAlbum(hashMapOf("album_name" to "a")) as HttpHelper.Success).data }
        // 10 × 1048576 + 524288 bytes is 10.5 MB. Of 1 GB (1024 MB) that is 1.0254%, shown as
        // 1.03%, and the integer progress bar gets 1.
        Host.upload(album.album_id, 10 * 1048576 + 524288)
        val a = Host.start(SettingActivity::class.java)
        assertTrue(Host.runUntil({ a.findViewById<TextView>(R.id.tvSalc).text.isNotEmpty() }))
        assertEquals("1.03%", a.findViewById<TextView>(R.id.tvSalc).text.toString())
        assertEquals(1, a.findViewById<ProgressBar>(R.id.myProgressbar).progress)
        assertEquals("10.5MB/1GB", a.findViewById<TextView>(R.id.tvProgress).text.toString())

        // Each item starts a screen. The first opens MainActivity with isEdit true, the second a
        // screen with type 2, then the privacy and about screens.
        Host.tap(a.findViewById<View>(R.id.tvItem1))
        val edit = shadowOf(Host.app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, edit.component!!.className)
        assertTrue(edit.getBooleanExtra("isEdit", false))
        Host.tap(a.findViewById<View>(R.id.tvItem2))
        assertEquals(2, shadowOf(Host.app).nextStartedActivity.getIntExtra("type", 0))
        Host.tap(a.findViewById<View>(R.id.tvItem3))
        assertEquals(PrivateInfoActivity::class.java.name, Host.nextName())
        Host.tap(a.findViewById<View>(R.id.tvItem4))
        assertEquals(AboutActivity::class.java.name, Host.nextName())

        // Posting a user on the event channel must update the name shown on the still-open
        // settings screen.
        LiveEventBus.get<User>("update_user_info_event").post(user().apply { nickname = "Ann" })
        assertTrue(Host.runUntil({ a.findViewById<TextView>(R.id.tvName).text.toString() == "Ann" }))
    }

    @Test
    fun changingTheAvatarAndNicknameSavesThemAndTellsTheSettings() {
        // The server's profile is stored locally first, because the screen works from the stored
        // login user.
        putLoginUserInfo(user())
        val a = Host.start(ChangeUserInfoActivity::class.java)
        val b = Host.binding<ActivityChangeUserinfoBindingImpl>(a)
        Host.tap(b.selectButton)
        Host.answer(a, Host.pickedPicture())
        // The button text changes once the picked picture has been taken as the new avatar.
        assertTrue(Host.runUntil({ a.findViewById<TextView>(R.id.tvSelect).text.toString() == "重新选择头像" }))
        b.nicknameEdit.setText("Ann")
        b.signatureEdit.setText("hello")
        Host.settle()
        var posted: User? = null
        // Registered before saving so that posted captures the event the save sends.
        LiveEventBus.get<User>("update_user_info_event").observeForever { posted = it }
        Host.tap(b.setInfoButton)
        assertTrue(Host.runUntil({ a.isFinishing }))
        assertEquals("Ann", posted?.nickname)
        assertEquals("hello", user().signature)
        // The stored avatar must match the server's, and it must be a URL on the test server.
        assertEquals(loginUserInfo()!!.head_portrait, user().head_portrait)
        assertTrue(user().head_portrait.startsWith(server.baseUrl))
    }

    @Test
    fun privacySwitchesAreSentAndTheAccountCanBeDeleted() {
        putLoginUserInfo(user())
        val a = Host.start(PrivateInfoActivity::class.java)
        val search = a.findViewById<SwitchCompat>(R.id.swMobileSearch)
        // Starts checked to match the stored profile, and a tap turns search by mobile off.
        assertTrue(search.isChecked)
        Host.tap(search)
        // The change is written to the stored user and to the server.
        assertTrue(Host.runUntil({ loginUserInfo()!!.allow_mobile_search == 0 }))
        assertEquals(0, user().allow_mobile_search)
        Host.tap(a.findViewById<SwitchCompat>(R.id.swAutoAdd))
        assertTrue(Host.runUntil({ user().auto_add_album == 1 }))

        Host.tap(a.findViewById<View>(R.id.tvBlacklist))
        // The blacklist entry opens the address book in its blacklist mode, type 4.
        val black = shadowOf(Host.app).nextStartedActivity
        assertEquals(AddressBookActivity::class.java.name, black.component!!.className)
        assertEquals(4, black.getIntExtra("type", 0))

        Host.tap(a.findViewById<View>(R.id.tvDelete))
        Host.tap(Host.dialogConfirm(a))
        // Deleting the account logs out and returns to LaunchActivity. After that a password login
        // to the account must fail.
        assertTrue(Host.runUntil({ !isLogin() }))
        assertEquals(LaunchActivity::class.java.name, Host.nextName())
        assertTrue(runBlocking { SignRepository().login(hashMapOf("login_type" to "2", "user_name" to "ann123", "passwd" to "abc123")) } is HttpHelper.Error)
    }

    @Test
    fun feedbackNeedsATextAndIsSent() {
        val a = Host.start(AboutActivity::class.java)
        assertEquals("相集 1.0", a.findViewById<TextView>(R.id.tvVersion).text.toString())
        Host.tap(a.findViewById<View>(R.id.tvCommit))
        // An empty text is refused with a toast before anything reaches the server.
        assertEquals("请输入内容", Host.toastText())
        assertTrue(server.feedback.isEmpty())
        // Spinner position 1 is sent as feedback type "2".
        a.findViewById<android.widget.Spinner>(R.id.spinner).setSelection(1)
        Host.settle()
        a.findViewById<TextView>(R.id.etContent).text = "拍照很好用"
        Host.tap(a.findViewById<View>(R.id.tvCommit))
        // A valid send finishes the screen, and the server records exactly one entry.
        assertTrue(Host.runUntil({ a.isFinishing }))
        assertEquals("2", server.feedback.single()["type"])
        assertEquals("拍照很好用", server.feedback.single()["content"])
    }

    @Test
    fun theAgreementPageShowsItsTitleAndText() {
        val a = Host.start(PoolActivity::class.java)
        assertEquals("服务协议与隐私政策", a.findViewById<TextView>(R.id.tv_title_name).text.toString())
        // The agreement text must appear in some TextView on the page.
        assertTrue(Host.find(a, TextView::class.java) { it.text.toString() == Host.app.getString(R.string.agreement_content) } != null)
        assertFalse(a.isFinishing)

        // Given type "agreement", the web screen must load agreement_content into the WebView. The
        // WebView is read as the first child of the content view.
        val web = Host.start(com.cydario.commonlib.helper.BaseWebKitActivity::class.java,
            android.content.Intent().putExtra("type", "agreement").putExtra("code", "agreementMember"))
        val shown = shadowOf(web.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as android.webkit.WebView)
        assertTrue(shown.lastLoadDataWithBaseURL.data.contains(Host.app.getString(R.string.agreement_content)))
    }
}
