/*
 * Drives the sign-in screens under Robolectric against the test server: SMS and password log-in,
 * when the log-in button is enabled, the first profile setup, password reset and change, phone
 * change, and the return to log-in when a token is refused. Every test starts from the state left
 * by start, and some then log in as an account of their own. Each test fills the generated
 * binding's views and taps them. It then waits with Host.runUntil for a result that depends on the
 * server, such as an SMS code, a finishing activity, a toast or a dialog. Only after that does it
 * check the launched activity and the locally stored user.
 */
package com.selveVex.gjq.ui.activity.sign

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.cydario.commonlib.helper.ext.clearUser
import com.cydario.commonlib.helper.ext.isLogin
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.putToken
import com.selveVex.gjq.Host
import com.selveVex.gjq.ServerTest
import com.selveVex.gjq.R
import com.selveVex.gjq.databinding.ActivityChangeForgetBindingImpl
import com.selveVex.gjq.databinding.ActivityChangeInfoBindingImpl
import com.selveVex.gjq.databinding.ActivityChangePwdBindingImpl
import com.selveVex.gjq.databinding.ActivityLoginBindingImpl
import com.selveVex.gjq.databinding.ActivitySetUserinfoBindingImpl
import com.selveVex.gjq.http.SignRepository
import com.selveVex.gjq.ui.activity.MainActivity
import com.selveVex.gjq.ui.activity.set.ChangePhoneActivity
import com.selveVex.gjq.ui.activity.set.ChangePwdActivity
import com.selveVex.gjq.ui.activity.set.ForgetPwdActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AccountTest : ServerTest() {

    /**
     * The tests below rely on ann123 with mobile 13800000031 existing on the server, and on abc123
     * as its password. clearUser runs after the log-in so that the app itself starts with no
     * stored user and isLogin stays false until a test logs in.
     */
    @Before
    fun start() {
        Host.logIn(server, "ann123", "13800000031")
        clearUser()
    }


    /**
     * Opens LoginActivity and pairs it with its generated binding, whose mboundView fields the
     * tests then fill and tap directly.
     */
    private fun login(): Pair<LoginActivity, ActivityLoginBindingImpl> {
        val activity = Host.start(LoginActivity::class.java)
        return activity to Host.binding(activity)
    }

    @Test
    fun logInWithAnSmsCodeStoresTheUserAndGoesHome() {
        val (activity, b) = login()
        b.mboundView6.setText("13800000031")
        Host.tap(b.login)
        // Waiting for the server's record of a code for this number to appear proves that the send
        // request reached it; the same record then supplies the code typed in.
        assertTrue(Host.runUntil({ server.smsCode("13800000031") != null }))
        b.mboundView8.setText(server.smsCode("13800000031"))
        Host.settle()
        assertTrue(b.mboundView9.isEnabled)
        Host.tap(b.mboundView9)
        assertTrue(Host.runUntil({ activity.isFinishing }))
        assertEquals(MainActivity::class.java.name, Host.nextName())
        assertTrue(isLogin())
        assertEquals("ann123", loginUserInfo()!!.user_name)
    }

    @Test
    fun logInWithThePasswordAndAWrongOneShowsTheServersMessage() {
        val (activity, b) = login()
        // mboundView10 switches to the password mode: afterwards mboundView1 must be shown and
        // mboundView5 hidden.
        Host.tap(b.mboundView10)
        Host.settle()
        assertEquals(View.VISIBLE, b.mboundView1.visibility)
        assertEquals(View.GONE, b.mboundView5.visibility)
        b.mboundView2.setText("ann123")
        b.mboundView3.setText("wrong1")
        Host.settle()
        Host.tap(b.mboundView4)
        // A wrong password must surface as a toast with the server's message and must leave the
        // screen open; the same activity is then reused with the correct password, abc123.
        assertTrue(Host.runUntil({ Host.toastText() == "用户名或密码错误" }))
        assertFalse(activity.isFinishing)

        b.mboundView3.setText("abc123")
        Host.tap(b.mboundView4)
        assertTrue(Host.runUntil({ activity.isFinishing }))
        assertEquals(MainActivity::class.java.name, Host.nextName())
    }

    @Test
    fun theLoginButtonIsEnabledOnlyWhenTheModesFieldsAreValid() {
        val (_, b) = login()
        // Trace of the SMS-mode rule: a 10-digit number with a 6-digit code keeps mboundView9 off,
        // 11 digits turn it on, and cutting the code to 5 digits turns it off again.
        b.mboundView6.setText("1380000003")
        b.mboundView8.setText("123456")
        Host.settle()
        assertFalse(b.mboundView9.isEnabled)
        b.mboundView6.setText("13800000031")
        Host.settle()
        assertTrue(b.mboundView9.isEnabled)
        b.mboundView8.setText("12345")
        Host.settle()
        assertFalse(b.mboundView9.isEnabled)
        b.mboundView8.setText("123456")

        // In password mode mboundView4 needs both fields. An account alone is not enough, yet a
        // one-character password such as x enables it, so no length rule applies to the password
        // here.
        Host.tap(b.mboundView10)
        assertFalse("the account fields are empty", b.mboundView4.isEnabled)
        b.mboundView2.setText("ann123")
        Host.settle()
        assertFalse("no password yet", b.mboundView4.isEnabled)
        b.mboundView3.setText("x")
        Host.settle()
        assertTrue(b.mboundView4.isEnabled)
    }

    @Test
    fun theFirstProfileUploadsTheAvatarThenSetsTheNickname() {
        // bob123 is a fresh account, so SetUserInfoActivity runs here as the first profile step.
        Host.logIn(server, "bob123", "13800000032")
        val activity = Host.start(SetUserInfoActivity::class.java)
        val b = Host.binding<ActivitySetUserinfoBindingImpl>(activity)
        Host.tap(b.selectButton)
        // Answers the picker with a picture. The upload is done once headerUrl has a value, and
        // that URL must start with the test server's base URL, where the server keeps the file.
        Host.answer(activity, Host.pickedPicture())
        assertTrue(Host.runUntil({ activity.mViewModel.headerUrl.value != null }))
        val url = activity.mViewModel.headerUrl.value.toString()
        assertTrue(url.startsWith(server.baseUrl))
        assertEquals("重新选择头像", activity.findViewById<TextView>(R.id.tvSelect).text.toString())

        // tvNext moves on to the nickname step, shown through mboundView4; mboundView6 then
        // submits the nickname.
        Host.tap(activity.findViewById<TextView>(R.id.tvNext))
        Host.settle()
        assertEquals(View.VISIBLE, b.mboundView4.visibility)
        b.mboundView5.setText("Bob")
        Host.settle()
        Host.tap(b.mboundView6)
        assertTrue(Host.runUntil({ activity.isFinishing }))
        assertEquals(MainActivity::class.java.name, Host.nextName())
        // The locally stored user must now carry both the new nickname and the uploaded avatar
        // URL.
        assertEquals("Bob", loginUserInfo()!!.nickname)
        assertEquals(url, loginUserInfo()!!.head_portrait)
    }

    @Test
    fun aForgottenPasswordIsResetWithAnSmsCode() {
        val activity = Host.start(ForgetPwdActivity::class.java)
        val b = Host.binding<ActivityChangeForgetBindingImpl>(activity)
        b.newPhoneEdit.setText("13800000031")
        Host.tap(b.sendCodeButton)
        assertTrue(Host.runUntil({ server.smsCode("13800000031") != null }))
        b.codeEdit.setText(server.smsCode("13800000031"))
        b.newPassEdit.setText("new123")
        b.newPass2Edit.setText("new123")
        Host.settle()
        Host.tap(b.finishView)
        // Success is shown in a dialog rather than a toast, so the test searches the activity's
        // views for a TextView with exactly that text.
        assertTrue(Host.runUntil({ Host.find(activity, TextView::class.java) { it.text.toString() == "重置成功,请重新登录" } != null }))
        Host.tap(Host.dialogConfirm(activity))
        assertEquals(LoginActivity::class.java.name, Host.nextName())
        // Logging in through SignRepository with the new password, outside any screen, proves that
        // the server took the reset.
        val byNew = runBlocking {
            SignRepository().login(hashMapOf("login_type" to "2", "user_name" to "ann123", "passwd" to "new123"))
        }
        assertTrue(byNew is com.cydario.commonlib.http.core.HttpHelper.Success)
    }

    @Test
    fun aChangedPasswordSendsTheUserBackToLogIn() {
        Host.logIn(server, "cat123", "13800000033")
        val activity = Host.start(ChangePwdActivity::class.java)
        val b = Host.binding<ActivityChangePwdBindingImpl>(activity)
        // forgetPwdButton must open ForgetPwdActivity. The later field entries and taps still go
        // to the ChangePwdActivity binding.
        Host.tap(b.forgetPwdButton)
        assertEquals(ForgetPwdActivity::class.java.name, Host.nextName())
        b.loginPwdEdit.setText("abc123")
        b.newPassEdit.setText("new456")
        b.newPass2Edit.setText("new456")
        Host.settle()
        // The old password is abc123, the one these accounts log in with. After success the user
        // must be back at LoginActivity with isLogin false.
        Host.tap(b.finishButton)
        val ok = { Host.find(activity, TextView::class.java) { it.text.toString() == "修改成功,请重新登录" } }
        assertTrue(Host.runUntil({ ok() != null }))
        Host.tap(Host.dialogConfirm(activity))
        assertEquals(LoginActivity::class.java.name, Host.nextName())
        assertFalse(isLogin())
    }

    @Test
    fun aChangedPhoneIsPatchedIntoTheStoredUser() {
        Host.logIn(server, "dog123", "13800000034")
        // Stores the server's user record first, because the wait below reads loginUserInfo()!!,
        // which throws if no user is stored.
        runBlocking { com.cydario.commonlib.helper.ext.putLoginUserInfo((SignRepository().getUserInfo() as com.cydario.commonlib.http.core.HttpHelper.Success).data) }
        val activity = Host.start(ChangePhoneActivity::class.java)
        val b = Host.binding<ActivityChangeInfoBindingImpl>(activity)
        b.oldPhoneEdit.setText("13800000034")
        b.loginPwdEdit.setText("abc123")
        b.newPhoneEdit.setText("13900000034")
        // The code is sent to the new number, 13900000034. The old number and the login password
        // are filled to match dog123's account.
        Host.tap(b.sendCodeButton)
        assertTrue(Host.runUntil({ server.smsCode("13900000034") != null }))
        b.codeEdit.setText(server.smsCode("13900000034"))
        Host.settle()
        Host.tap(b.finishView)
        assertTrue(Host.runUntil({ loginUserInfo()!!.mobile == "13900000034" }))
    }

    @Test
    fun aRefusedTokenOpensTheLoginScreenThroughItsAction() {
        Host.logIn(server, "eel123", "13800000035")
        // The server does not know this token, so it refuses getUserInfo, and the app must react
        // by starting an activity.
        putToken("stale")
        runBlocking { SignRepository().getUserInfo() }
        // The started intent is resolved through the package manager. The check therefore holds
        // whether the intent names LoginActivity directly or only an action that LoginActivity
        // answers to.
        val intent: Intent = shadowOf(Host.app).nextStartedActivity
        val target = Host.app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        assertEquals(LoginActivity::class.java.name, target)
    }
}
