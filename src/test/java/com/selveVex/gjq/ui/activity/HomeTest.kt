package com.selveVex.gjq.ui.activity

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.cydario.commonlib.http.core.HttpHelper
import com.selveVex.gjq.Host
import com.selveVex.gjq.ServerTest
import com.selveVex.gjq.R
import com.selveVex.gjq.http.MainRepository
import com.selveVex.gjq.model.AlbumDetail
import com.selveVex.gjq.ui.activity.book.NewFriendActivity
import com.selveVex.gjq.ui.view.AddAlbumPopup
import com.selveVex.gjq.ui.view.LongClickAlbumPopup
import kotlinx.android.synthetic.main.activity_main.*
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeTest : ServerTest() {
    private val repo = MainRepository()

    @Before
    fun start() {
        // JUnit runs ServerTest's @Before first, so the server is up when this registers.
        Host.logIn(server, "ann123", "13800000041")
    }


    /**
     * Created in the order given, so the last name is the newest and comes first in the home list.
     */
    private fun createAlbums(vararg names: String): List<AlbumDetail> = runBlocking {
        names.map { (repo.createAlbum(hashMapOf("album_name" to it)) as HttpHelper.Success).data }
    }

    private fun home(intent: Intent = Intent()): MainActivity {
        val activity = Host.start(MainActivity::class.java, intent)
        // A real album has a nonzero id, and with no albums the empty layout shows instead, so
        // either ends the wait, for up to 5 seconds.
        Host.runUntil({ activity.mViewModel.listData.any { it.album_id != 0 } || activity.empyLayout.visibility == View.VISIBLE }, 5000)
        return activity
    }

    private fun names(a: MainActivity) = a.mViewModel.listData.map { it.album_name ?: "+" }

    @Test
    fun theListPagesByTwentyWithTheCreateTileLastAndManagementPagesInOrder() {
        // Names a00 to a24.
        createAlbums(*Array(25) { "a%02d".format(it) })
        val a = home()
        // 20 albums plus the tile make 21, with a24, the newest, first.
        assertEquals(21, a.mViewModel.listData.size)
        assertEquals(0, a.mViewModel.listData.last().album_id)
        assertEquals("a24", a.mViewModel.listData.first().album_name)

        a.onLoadMore(a.mZMSmartRefreshLayout)
        // The second page adds the other 5: 25 albums and the tile make 26, the tile still last
        // and a00 at index 24.
        assertTrue(Host.runUntil({ a.mViewModel.listData.size == 26 }))
        assertEquals(0, a.mViewModel.listData.last().album_id)
        assertEquals("a00", a.mViewModel.listData[24].album_name)

        a.onRefresh(a.mZMSmartRefreshLayout)
        assertTrue(Host.runUntil({ a.mViewModel.listData.size == 21 }))
        // Switching the layout after a later page reloads page 1.
        a.onLoadMore(a.mZMSmartRefreshLayout)
        assertTrue(Host.runUntil({ a.mViewModel.listData.size == 26 }))
        // The layout switch must reload page 1, so 26 drops back to 21, every row of list type 1.
        Host.tap(a.ivChange)
        assertTrue(Host.runUntil({ a.mViewModel.listData.size == 21 && a.mViewModel.listData.all { it.itemType == 1 } }))

        // Edit mode has no create tile, so both pages give exactly the 25 albums.
        val m = home(Intent().putExtra("isEdit", true))
        m.onLoadMore(m.mZMSmartRefreshLayout)
        assertTrue(Host.runUntil({ m.mViewModel.listData.size == 25 }))
        assertEquals(List(25) { "a%02d".format(24 - it) }, names(m))
        // A delete after a later page reloads page 1, with no album twice.
        Host.tap(item(m, 0))
        Host.tap(m.iv_title_right)
        Host.tap(text(m, "确认")!!)
        assertTrue(Host.runUntil({ names(m) == List(20) { "a%02d".format(23 - it) } }))
    }

    @Test
    fun changeListSwitchesBetweenGridAndListAndTheKeywordFilters() {
        createAlbums("旅行", "家人", "旅游")
        val a = home()
        assertTrue(a.mRecyclerView.layoutManager is GridLayoutManager)
        Host.tap(a.ivChange)
        Host.runUntil({ a.mViewModel.listData.all { it.itemType == 1 } })
        assertTrue(a.mRecyclerView.layoutManager !is GridLayoutManager)
        assertTrue(a.mViewModel.listData.all { it.itemType == 1 })

        a.etSearch.setText("旅")
        a.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Both names holding the keyword, newest first.
        assertTrue(Host.runUntil({ names(a) == listOf("旅游", "旅行") }))
        a.etSearch.setText("海")
        a.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(Host.runUntil({ a.empyLayout.isShown }))
        // Clearing the text alone, with no search action, brings back every album and the tile.
        a.etSearch.setText("")
        assertTrue(Host.runUntil({ names(a) == listOf("旅游", "家人", "旅行", "+") }))
    }

    private fun item(a: MainActivity, position: Int): View = Host.row(a.mRecyclerView, position)

    private fun text(a: MainActivity, value: String) =
        Host.find(a, TextView::class.java) { it.text.toString() == value && it.isShown }

    @Test
    fun thePlusMenuShowsItsDotAndOpensWhatItNames() {
        // Each logIn stores its user's token, so bob123 is the one who adds ann125 as a friend, by
        // her mobile.
        val ann = Host.logIn(server, "ann125", "13800000044")
        Host.logIn(server, "bob123", "13800000042")
        runBlocking { repo.addFriend(hashMapOf("type" to "1", "mobile" to "13800000044")) }
        // Back to ann, who now has an invite waiting for her.
        com.cydario.commonlib.helper.ext.putLoginToken(ann)
        val a = home()
        assertTrue(Host.runUntil({ a.mViewModel.hasFriendInvite == 1 }))
        Host.tap(a.iv_title_right)
        // The plus menu is found in the view tree, its dot showing for the waiting invite.
        val popup = Host.find(a, AddAlbumPopup::class.java)!!
        assertEquals(View.VISIBLE, popup.findViewById<View>(R.id.iv_dot).visibility)
        Host.tap(popup.findViewById<View>(R.id.tv_new_friend))
        val next = shadowOf(Host.app).nextStartedActivity
        assertEquals(NewFriendActivity::class.java.name, next.component!!.className)
        // The invite flag goes along to the new-friend screen as an extra.
        assertEquals(1, next.getIntExtra("hasFriendInvite", 0))
        Host.tap(a.iv_title_right)
        // Opened again, the menu's create entry starts a screen with isCreate true.
        Host.tap(Host.find(a, AddAlbumPopup::class.java)!!.findViewById<View>(R.id.tv_create_album))
        assertTrue(shadowOf(Host.app).nextStartedActivity.getBooleanExtra("isCreate", false))
    }

    @Test
    fun longPressUploadsPicturesIntoTheAlbum() {
        createAlbums("旅行")
        val a = home()
        // A long press on the first album opens its popup; the entry there asks for a picture,
        // which answer hands back as the picker would.
        item(a, 0).performLongClick()
        val popup = Host.find(a, LongClickAlbumPopup::class.java)!!
        Host.tap(popup.findViewById<View>(R.id.tv_population))
        Host.answer(a, Host.pickedPicture())
        assertTrue(Host.runUntil({ Host.toastText() == "上传成功" }))
        // The first album's count must reach one after the upload.
        assertTrue(Host.runUntil({ a.mViewModel.listData.first().pic_count == 1 }))
    }

    @Test
    fun managingAlbumsDeletesTheSelectedOnesAfterTheConfirm() {
        createAlbums("a", "b", "c")
        val a = home(Intent().putExtra("isEdit", true))
        // Edit mode lists only the albums, newest first, with no tile.
        assertEquals(listOf("c", "b", "a"), names(a))
        Host.tap(a.iv_title_right)
        // With nothing selected, the delete only shows a toast.
        assertEquals("请先选择相册", Host.toastText())
        // Selects c and b, then confirms in the dialog.
        Host.tap(item(a, 0))
        Host.tap(item(a, 1))
        Host.tap(a.iv_title_right)
        Host.tap(text(a, "确认")!!)
        assertTrue(Host.runUntil({ names(a) == listOf("a") }))
        // The server's own type 1 list confirms that only a is left.
        val left = runBlocking { (repo.manageList(hashMapOf("type" to "1", "page" to "1", "pageSize" to "20")) as HttpHelper.Success).data }
        assertEquals(listOf("a"), left.map { it.album_name })
        Host.tap(a.iv_title_back)
        assertTrue(a.isFinishing)
    }

    /** A friend as the address book hands it back. */
    private fun friend(user: com.cydario.commonlib.model.TokenModel, mobile: String) =
        com.selveVex.gjq.model.Friend(user.myID, 1, user.myID, "", 0, 0, user.myID, "#", "", "", "", mobile, 0, "bob", 1)

    @Test
    fun friendsChosenInTheAddressBookAreInvitedIntoTheSelectedAlbums() {
        val ann = Host.logIn(server, "ann126", "13800000045")
        val bob = Host.logIn(server, "bob126", "13800000046")
        com.cydario.commonlib.helper.ext.putLoginToken(ann)
        createAlbums("x", "y")
        // A data extra of friends starts home in invite mode; rows are y then x, so the second row
        // picks x.
        val a = home(Intent().putExtra("data", arrayListOf(friend(bob, "13800000046"))))
        assertEquals(listOf("y", "x"), names(a))
        Host.tap(item(a, 1))
        // Sends the invite for the picked albums, after which home finishes.
        Host.tap(a.tv_title_right)
        assertTrue(Host.runUntil({ a.isFinishing }))
        assertEquals("邀请请求已发送", Host.toastText())
        com.cydario.commonlib.helper.ext.putLoginToken(bob)
        // As bob, the invite list must hold x alone.
        val invites = runBlocking { (repo.inviteAlbumList(hashMapOf("page" to "1", "pageSize" to "20")) as HttpHelper.Success).data }
        assertEquals(listOf("x"), invites.map { it.album_name })
    }

    @Test
    fun theLongPressMenuInvitesFriendsPickedInTheAddressBook() {
        val ann = Host.logIn(server, "ann128", "13800000049")
        val bob = Host.logIn(server, "bob128", "13800000050")
        com.cydario.commonlib.helper.ext.putLoginToken(ann)
        createAlbums("x")
        val a = home()
        item(a, 0).performLongClick()
        // The invite entry asks the address book for a result, answered here with bob.
        Host.tap(Host.find(a, LongClickAlbumPopup::class.java)!!.findViewById<View>(R.id.tv_invite))
        Host.answer(a, Intent().putExtra("data", arrayListOf(friend(bob, "13800000050"))))
        assertTrue(Host.runUntil({ Host.toastText() == "邀请请求已发送" }))
        com.cydario.commonlib.helper.ext.putLoginToken(bob)
        val invites = runBlocking { (repo.inviteAlbumList(hashMapOf("page" to "1")) as HttpHelper.Success).data }
        assertEquals(listOf("x"), invites.map { it.album_name })
    }

    @Test
    fun theSearchScreenFindsAlbumsByKeyword() {
        // 22 albums: 旅行, 家人, then 家00 to 家19, so 21 hold 家; newest first, page one is 家19 down to
        // 家00 and 家人 comes on page two.
        createAlbums("旅行", "家人", *Array(20) { "家%02d".format(it) })
        // Nothing in the home binding calls search, so the test calls it as a click would.
        val home = home()
        home.mViewModel.search(home.etSearch)
        Host.settle()
        val a = Host.next() as com.selveVex.gjq.ui.activity.album.SearchAlbumActivity
        val edit = Host.find(a, com.cydario.commonlib.widget.ClearEditText::class.java)!!
        // Searching with empty text only shows a toast.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("请输入搜索内容", Host.toastText())
        edit.setText("家")
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(Host.runUntil({ a.mViewModel.listData.map { it.album_name } == List(20) { "家%02d".format(19 - it) } }))

        // A load-more that fails is asked for again by the next one.
        val layout = a.findViewById<com.cydario.commonlib.tri.refresh.ZMSmartRefreshLayout>(R.id.mZMSmartRefreshLayout)
        val token = com.cydario.commonlib.helper.ext.getToken()
        com.cydario.commonlib.helper.ext.putToken("stale")
        a.onLoadMore(layout)
        assertTrue(Host.runUntil({ shadowOf(Host.app).nextStartedActivity?.action == "android.intent.action.album_login" }))
        com.cydario.commonlib.helper.ext.putToken(token)
        // With the token back, the same page is asked for again, so 家人 arrives as the 21st row.
        a.onLoadMore(layout)
        assertTrue(Host.runUntil({ a.mViewModel.listData.size == 21 && a.mViewModel.listData.last().album_name == "家人" }))

        // A new keyword's results replace the old ones.
        edit.setText("旅")
        // The results for 旅 must replace all 21 earlier rows.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(Host.runUntil({ a.mViewModel.listData.map { it.album_name } == listOf("旅行") }))
    }

    @Test
    fun aMemberLeavesASharedAlbumFromTheLongPressMenu() {
        val ann = Host.logIn(server, "ann127", "13800000047")
        val bob = Host.logIn(server, "bob127", "13800000048")
        // Created while bob127's token is stored, so bob owns it; he invites ann by myID, and ann
        // accepts with status 1.
        val shared = createAlbums("bob's").single()
        runBlocking { repo.inviteMember(hashMapOf("album_id" to shared.album_id.toString(), "invtIds" to ann.myID)) }
        com.cydario.commonlib.helper.ext.putLoginToken(ann)
        runBlocking { repo.inviteHandleAlbum(hashMapOf("status" to "1", "album_id" to shared.album_id.toString())) }
        val a = home()
        // Ann sees the shared album followed by the create tile.
        assertEquals(listOf("bob's", "+"), names(a))
        item(a, 0).performLongClick()
        Host.tap(Host.find(a, LongClickAlbumPopup::class.java)!!.findViewById<View>(R.id.tv_exit))
        // After the exit entry, the toast shows and the list keeps only the tile.
        assertTrue(Host.runUntil({ Host.toastText() == "退出成功" }))
        assertTrue(Host.runUntil({ names(a) == listOf("+") }))
        bob.hashCode()
    }

    @Test
    fun backTwiceWithinTwoSecondsLeavesTheAppOnceShowsTheToast() {
        val a = home()
        // The first back shows the exit toast and leaves the activity running; the second, right
        // after, finishes it.
        a.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertEquals(Host.app.getString(R.string.app_exit), Host.toastText())
        assertTrue(!a.isFinishing)
        a.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(a.isFinishing)
    }
}
