/*
 * Robolectric tests of Prefs and the login helpers built on it. Values written through two named
 * stores read back from the same store, and keys absent from a store give defaults ("" for a
 * string, -1L for a long). clearUser empties the token but keeps the host type. isLogin turns true
 * only once both a token and a user id are stored.
 */
package com.cydario.commonlib.helper.sys

import com.cydario.commonlib.helper.ext.clearUser
import com.cydario.commonlib.helper.ext.getHostType
import com.cydario.commonlib.helper.ext.getToken
import com.cydario.commonlib.helper.ext.isLogin
import com.cydario.commonlib.helper.ext.putHostType
import com.cydario.commonlib.helper.ext.putToken
import com.cydario.commonlib.helper.ext.putUserId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrefsTest {

    @Test
    fun valuesWrittenToTwoStoresReadBackAfterSwitching() {
        Prefs.with("user_sp_name").write("name", "ann")
        Prefs.with("user_sp_name").write("age", 30)
        Prefs.with("app_sp_name").writeBoolean("flag", true)
        Prefs.with("app_sp_name").writeDouble("ratio", 2.5)

        assertEquals("ann", Prefs.with("user_sp_name").read("name"))
        assertEquals(30, Prefs.with("user_sp_name").readInt("age"))
        assertTrue(Prefs.with("app_sp_name").readBoolean("flag"))
        assertEquals(2.5, Prefs.with("app_sp_name").readDouble("ratio"), 0.0)
        // "name" was written only to user_sp_name, so reading it from app_sp_name gives the empty
        // default.
        assertEquals("", Prefs.with("app_sp_name").read("name"))
        assertEquals(-1L, Prefs.with("app_sp_name").readLong("missing"))
    }

    @Test
    fun clearUserLeavesTheAppStoreAlone() {
        putHostType(5)
        putToken("token")
        putUserId("7")

        clearUser()

        assertEquals("", getToken())
        assertEquals(5, getHostType())
    }

    @Test
    fun isLoginNeedsBothTokenAndUserId() {
        assertFalse(isLogin())
        putToken("token")
        assertFalse(isLogin())
        putUserId("7")
        assertTrue(isLogin())
        // Passing null leaves the stored token in place, so isLogin stays true.
        putToken(null)
        assertTrue("a null token keeps the stored one", isLogin())
    }
}
