/*
 * Walks through RegisterActivity's two steps under Robolectric. The first step takes the account
 * and two matching passwords and reveals codeLayout; the second takes a phone number and an SMS
 * code, after which the new user is logged in and sent on to SetUserInfoActivity. The second test
 * feeds in inputs that the activity rejects by itself and checks each message, and that no code is
 * sent and no token is stored.
 */
package com.selveVex.gjq.ui.activity.sign

import android.view.View
import android.widget.TextView
import com.cydario.commonlib.helper.ext.getToken
import com.cydario.commonlib.helper.ext.isLogin
import com.selveVex.gjq.Host
import com.selveVex.gjq.ServerTest
import com.selveVex.gjq.R
import com.selveVex.gjq.databinding.ActivityRegisterBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RegisterTest : ServerTest() {


    @Test
    fun aNewUserRegistersWithAnSmsCodeAndGoesOnToTheProfile() {
        val activity = Host.start(RegisterActivity::class.java)
        val b = Host.binding<ActivityRegisterBindingImpl>(activity)
        b.accountEdit.setText("ann123")
        b.passwordEdit.setText("abc123")
        b.password2Edit.setText("abc123")
        Host.settle()
        assertTrue(b.nextButton.isEnabled)
        Host.tap(b.nextButton)
        assertTrue(Host.runUntil({ b.codeLayout.visibility == View.VISIBLE }))
        assertEquals(View.GONE, b.accountLayout.visibility)

        b.phoneEdit.setText("13800000021")
        Host.tap(b.sendCodeButton)
        // Text appearing in btn_time shows that the send request came back; the code is then read
        // from the server's record.
        assertTrue(Host.runUntil({ activity.findViewById<TextView>(R.id.btn_time).text.isNotEmpty() }))
        assertEquals("已发送", b.sendCodeButton.text.toString())
        b.codeEdit.setText(server.smsCode("13800000021"))
        Host.settle()
        assertTrue(b.registerButton.isEnabled)
        Host.tap(b.registerButton)

        assertTrue(Host.runUntil({ activity.isFinishing }))
        assertTrue(isLogin())
        assertEquals(SetUserInfoActivity::class.java.name, Host.nextName())
    }

    @Test
    fun theCodesOwnChecksShowTheirMessageAndSendNothing() {
        val activity = Host.start(RegisterActivity::class.java)
        val b = Host.binding<ActivityRegisterBindingImpl>(activity)
        // Letters only: the account must combine letters and digits, so this tap must only show a
        // toast.
        b.accountEdit.setText("annonly")
        b.passwordEdit.setText("abc123")
        b.password2Edit.setText("abc123")
        Host.tap(b.nextButton)
        assertEquals("账号请设置为英文+数字组合", Host.toastText())

        b.accountEdit.setText("ann123")
        b.password2Edit.setText("abc124")
        Host.tap(b.nextButton)
        assertEquals("密码输入不一致", Host.toastText())
        // Gives any request from the rejected tap time to return, so codeLayout staying GONE shows
        // that the mismatch stopped the step.
        Host.runUntil(millis = 200)
        assertEquals(View.GONE, b.codeLayout.visibility)

        b.password2Edit.setText("abc123")
        Host.tap(b.nextButton)
        assertTrue(Host.runUntil({ b.codeLayout.visibility == View.VISIBLE }))
        // This number has 11 digits but the wrong form, so the activity must refuse it itself: the
        // server then holds no code for it and no token was ever stored.
        b.phoneEdit.setText("12345678901")
        Host.tap(b.sendCodeButton)
        assertEquals("手机号格式有误", Host.toastText())
        assertEquals(null, server.smsCode("12345678901"))
        assertFalse(getToken().isNotEmpty())
    }
}
