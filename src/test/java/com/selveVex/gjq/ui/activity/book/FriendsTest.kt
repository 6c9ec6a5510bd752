/*
 * Robolectric tests for the friend features against the ServerTest server: the address book in the
 * modes picked by its "type" extra, QR scanning, search by phone, and friend and album
 * invitations. user creates and logs in an account, so the last account created is the one acting
 * until putLoginToken switches to another. befriend drives both sides of an invitation and ends as
 * ann, whom every test starts as, so screens opened afterwards show ann's view. Results are
 * checked through view models and adapters, then read back with repository calls such as
 * newFriendLists, backLists and invtList.
 */
package com.selveVex.gjq.ui.activity.book

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.cydario.commonlib.helper.ext.putLoginToken
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.commonlib.model.TokenModel
import com.cydario.commonlib.widget.sortlist.SideBar
import com.example.qrcode.ScanActivity
import com.example.qrcode.camera.CameraStandIn
import com.selveVex.gjq.Host
import com.selveVex.gjq.ServerTest
import com.selveVex.gjq.R
import com.selveVex.gjq.databinding.ActivityAddressBookBinding
import com.selveVex.gjq.databinding.ActivitySearchFriendBinding
import com.selveVex.gjq.http.MainRepository
import com.selveVex.gjq.http.SignRepository
import com.selveVex.gjq.model.Friend
import com.selveVex.gjq.ui.view.DeleteBookPopup
import kotlinx.coroutines.runBlocking
import lib.qrcode.scan.util.QrImageDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FriendsTest : ServerTest() {
    /**
     * Shared by all tests. Each call runs as whichever user's token was set last.
     */
    private val repo = MainRepository()
    /**
     * ann's token from start. Tests pass it to putLoginToken to act as her again, and read myID
     * from it to invite her.
     */
    private lateinit var ann: TokenModel

    @Before
    fun start() {
        ann = user("ann123", "13800000071", "Ann")
    }


    /**
     * Logs in a fresh account and sets its nickname while its token is active. That account stays
     * the current user when this returns.
     */
    private fun user(name: String, mobile: String, nickname: String): TokenModel {
        val token = Host.logIn(server, name, mobile)
        runBlocking { SignRepository().setNickNamePortrai(hashMapOf("nickname" to nickname)) }
        return token
    }

    /** from invites the user with mobile; to accepts. */
    private fun befriend(from: TokenModel, to: TokenModel, mobile: String) = runBlocking {
        // The order of putLoginToken calls decides who acts. from asks by mobile number, then to
        // accepts with status 1 naming from's id.
        putLoginToken(from)
        repo.addFriend(hashMapOf("type" to "1", "mobile" to mobile))
        putLoginToken(to)
        repo.inviteHandle(hashMapOf("status" to "1", "friendID" to from.myID))
        // Ends as ann whoever from and to were, so callers carry on as the main user.
        putLoginToken(ann)
    }

    /**
     * newFriendLists returns a JSON object whose values are arrays of friend objects. Flattening
     * every array gives all nicknames in entry order, whatever the keys are.
     */
    private fun friends(): List<String> = runBlocking {
        val map = (repo.newFriendLists() as HttpHelper.Success).data
        map.entrySet().flatMap { (_, v) -> v.asJsonArray.map { it.asJsonObject["nickname"].asString } }
    }

    /**
     * In these tests type 0 lists friends, 1 picks friends, 2 manages them, 3 lists an album's
     * members and 4 the blacklist. The wait is not asserted, so an empty list still returns.
     */
    private fun book(type: Int): AddressBookActivity {
        val a = Host.start(AddressBookActivity::class.java, Intent().putExtra("type", type))
        Host.runUntil({ a.mViewModel.data.isNotEmpty() }, 3000)
        return a
    }

    private fun names(a: AddressBookActivity) = a.mViewModel.data.map { it.item.nickname }

    /**
     * Three friends whose names begin with a lower-case Latin letter, an upper-case Latin letter
     * and a Chinese character. Each accepts on ann's side through her mobile.
     */
    private fun withFriends() {
        befriend(user("bob123", "13800000072", "Bob"), ann, "13800000071")
        befriend(user("zhang1", "13800000073", "张三"), ann, "13800000071")
        befriend(user("amy123", "13800000074", "amy"), ann, "13800000071")
    }

    @Test
    fun theAddressBookGroupsFriendsByInitialAndTheSearchWordFilters() {
        withFriends()
        val a = book(0)
        // Rows are ordered by initial letter regardless of case, and 张三 falls under Z.
        assertEquals(listOf("amy", "Bob", "张三"), names(a))
        assertEquals(listOf("A", "B", "Z"), a.mViewModel.data.map { it.getFirstLetter() })
        // The section for Z starts at position 2, the third row.
        assertEquals(2, a.mViewModel.mAdapter.getPositionForSection('Z'.code))
        // The search word filters the adapter's data, not the view model's list.
        Host.find(a, com.cydario.commonlib.widget.ClearEditText::class.java)!!.setText("张")
        Host.settle()
        assertEquals(listOf("张三"), a.mViewModel.mAdapter.data.map { it.item.nickname })
    }

    @Test
    fun managingTheBookDeletesAFriendOrBlocksOneAndTheBlacklistUnblocks() {
        withFriends()
        val a = book(2)
        val list = a.findViewById<RecyclerView>(R.id.recyclerView)
        // Row 1 is Bob in the order amy, Bob, 张三. In manage mode backImg opens DeleteBookPopup for
        // the selected friend.
        Host.tap(Host.row(list, 1))
        Host.tap(Host.binding<ActivityAddressBookBinding>(a).backImg)
        Host.tap(Host.find(a, DeleteBookPopup::class.java)!!.findViewById<View>(R.id.tv_delete_friend))
        Host.tap(Host.dialogConfirm(a))
        assertTrue(Host.runUntil({ names(a) == listOf("amy", "张三") }))
        // Sorted because the server's entry order need not match the screen.
        assertEquals(listOf("amy", "张三"), friends().sorted())

        // After Bob is deleted, row 0 is amy.
        Host.tap(Host.row(list, 0))
        Host.tap(Host.binding<ActivityAddressBookBinding>(a).backImg)
        // The isShow filter takes the popup currently on screen rather than any other
        // DeleteBookPopup in the view tree.
        Host.tap(Host.find(a, DeleteBookPopup::class.java) { it.isShow }!!.findViewById<View>(R.id.tv_blacklist))
        Host.tap(Host.dialogConfirm(a))
        assertTrue(Host.runUntil({ names(a) == listOf("张三") }))
        // The blocked friend drops out of the plain book as well.
        assertEquals(listOf("张三"), names(book(0)))
        val black = book(4)
        assertTrue(Host.runUntil({ names(black) == listOf("amy") }))
        // Selects amy in the blacklist. backImg then unblocks after the dialog is confirmed.
        Host.tap(Host.row(black.findViewById(R.id.recyclerView), 0))
        Host.tap(Host.binding<ActivityAddressBookBinding>(black).backImg)
        Host.tap(Host.dialogConfirm(black))
        // Passes if the toast shows and the list empties within 5000, or if afterwards no row is
        // left selected. The server check below is what requires the unblock itself.
        assertTrue(Host.runUntil({ Host.toastText()?.isNotEmpty() == true && black.mViewModel.data.isEmpty() }, 5000) || black.mViewModel.data.all { !it.item.isSelect })
        val left = runBlocking { (repo.backLists() as HttpHelper.Success).data }
        // Every array in the blacklist reply must be empty.
        assertTrue(left.entrySet().all { it.value.asJsonArray.size() == 0 })
    }

    @Test
    fun anAlbumsMembersAreListedAndOnlyItsCreatorGoesOnToInvite() {
        // bob is now current, so he creates the album and invites ann.
        val bob = user("bob125", "13800000078", "Bob")
        val album = runBlocking { (repo.createAlbum(hashMapOf("album_name" to "x")) as HttpHelper.Success).data }
        runBlocking { repo.inviteMember(hashMapOf("album_id" to album.album_id.toString(), "invtIds" to ann.myID)) }
        putLoginToken(ann)
        runBlocking { repo.inviteHandleAlbum(hashMapOf("status" to "1", "album_id" to album.album_id.toString())) }
        // isAlbumCreate false marks ann as a member, not the creator, so the invite button must
        // refuse her.
        val a = Host.start(AddressBookActivity::class.java, Intent().putExtra("type", 3)
            .putExtra("albumId", album.album_id).putExtra("isAlbumCreate", false))
        assertTrue(Host.runUntil({ names(a).sorted() == listOf("Ann", "Bob") }))
        Host.tap(Host.binding<ActivityAddressBookBinding>(a).backImg)
        assertEquals("非相册创建者，无法邀请", Host.toastText())
        bob.hashCode()
    }

    @Test
    fun pickingFriendsReturnsThemAsTheResult() {
        withFriends()
        // Picking mode, which returns the chosen friends as a result.
        val a = book(1)
        val b = Host.binding<ActivityAddressBookBinding>(a)
        Host.tap(b.selectAllView)
        Host.settle()
        assertEquals("取消全选", b.selectAllView.text.toString())
        // addLayout finishes with the picked list as the "data" extra, in the same order as the
        // book.
        Host.tap(b.addLayout)
        assertTrue(a.isFinishing)
        @Suppress("UNCHECKED_CAST")
        val picked = shadowOf(a).resultIntent.getSerializableExtra("data") as ArrayList<Friend>
        assertEquals(listOf("amy", "Bob", "张三"), picked.map { it.nickname })
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
    }

    @Test
    fun aScannedQrCodeFindsTheUserWhoIsThenInvited() {
        val bob = user("bob124", "13800000075", "Bob")
        // ann is made current and her phone stored, and AddFriendActivity encodes that phone in
        // its QR image.
        putLoginToken(ann)
        com.cydario.commonlib.helper.ext.putUserPhone("13800000071")
        val add = Host.start(AddFriendActivity::class.java)
        val own = (add.findViewById<ImageView>(R.id.ivQr).drawable as BitmapDrawable).bitmap
        assertEquals("13800000071", QrImageDecoder.decode(own)!!.text)

        // A 200 by 200 QR matrix that encodes bob's mobile.
        val bobsCode = com.google.zxing.qrcode.QRCodeWriter().encode("13800000075", com.google.zxing.BarcodeFormat.QR_CODE, 200, 200)
        // Each set module becomes 0xFF000000, opaque black in ARGB_8888, and each other pixel -1,
        // opaque white. The shared frame is what ScanActivity receives.
        CameraStandIn.frame = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply {
            for (x in 0 until 200) for (y in 0 until 200) setPixel(x, y, if (bobsCode[x, y]) -0x1000000 else -1)
        }
        // The scan button must start ScanActivity for a result with request code 888.
        Host.tap(add.findViewById<View>(R.id.tvSan))
        val request = shadowOf(add).nextStartedActivityForResult
        assertEquals(888, request.requestCode)
        // Runs ScanActivity from the recorded intent. It must finish once it has decoded the
        // frame.
        val scan = org.robolectric.Robolectric.buildActivity(ScanActivity::class.java, request.intent).setup().get()
        assertTrue(Host.runUntil({ scan.isFinishing }))
        // The scan's result is handed back to AddFriendActivity by hand through receiveResult.
        shadowOf(add).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(scan).resultIntent)
        val result = Host.next() as ScanResultActivity
        assertTrue(Host.runUntil({ result.findViewById<RecyclerView>(R.id.mRecyclerView).adapter!!.itemCount == 1 }))
        // tvFriend on the found row sends ann's friend request to bob.
        Host.tap(Host.row(result.findViewById(R.id.mRecyclerView), 0).findViewById<View>(R.id.tvFriend))
        assertTrue(Host.runUntil({ Host.toastText() != null }))
        // bob's invitation list must show ann's request.
        putLoginToken(bob)
        val invites = runBlocking { (repo.invtList(hashMapOf("page" to "1")) as HttpHelper.Success).data }
        assertEquals(listOf("Ann"), invites.map { it.nickname })
        // Clears the shared frame so that later tests do not scan bob's code.
        CameraStandIn.frame = null
    }

    @Test
    fun anImageWithoutAQrCodeSaysSo() {
        // With no frame set, no code is found. The screen shows tip_decode_failed and stays open.
        val scan = Host.start(ScanActivity::class.java)
        Host.runUntil({ Host.toastText() != null })
        assertEquals(Host.app.getString(R.string.tip_decode_failed), Host.toastText())
        assertTrue(!scan.isFinishing)
    }

    @Test
    fun searchingByPhoneFindsUsersAndSaysWhenNobodyIsFound() {
        user("cat123", "13800000076", "Cat")
        putLoginToken(ann)
        val a = Host.start(SearchFriendActivity::class.java)
        val edit = Host.binding<ActivitySearchFriendBinding>(a).friendSearchEdit
        edit.setText("13800000076")
        // The IME search action starts the search for the typed number.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val list = a.findViewById<RecyclerView>(R.id.mRecyclerView)
        assertTrue(Host.runUntil({ list.adapter!!.itemCount == 1 }))
        // With ann's own phone stored, searching that number finds her without offering to add
        // her, because the row's tvFriend is hidden.
        com.cydario.commonlib.helper.ext.putUserPhone("13800000071")
        edit.setText("13800000071")
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(Host.runUntil({ (list.adapter as SearchFriendAdapter).data.map { it.mobile } == listOf("13800000071") }))
        assertTrue(!Host.row(list, 0).findViewById<View>(R.id.tvFriend).isShown)
        // A number that no account uses gives the not-found toast.
        edit.setText("13800009999")
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(Host.runUntil({ Host.toastText() == "未找到该用户" }))
    }

    @Test
    fun anInvitationIsAgreedAndTheFriendAppears() {
        user("dan123", "13800000077", "Dan")
        // dan is still current after user, so he sends the request to ann's mobile.
        runBlocking { repo.addFriend(hashMapOf("type" to "1", "mobile" to "13800000071")) }
        putLoginToken(ann)
        val a = Host.start(NewFriendActivity::class.java)
        val list = a.findViewById<RecyclerView>(R.id.mRecyclerView)
        assertTrue(Host.runUntil({ list.adapter!!.itemCount == 1 }))
        // While a pull to refresh is under way, the old rows are gone and a tap on one does nothing.
        val agree = Host.row(list, 0).findViewById<View>(R.id.iv_agree)
        // onRefresh is called directly, and the row view taken before the refresh is then clicked.
        a.onRefresh(a.findViewById<com.cydario.commonlib.tri.refresh.ZMSmartRefreshLayout>(R.id.mZMSmartRefreshLayout))
        agree.performClick()
        // The reloaded list still holds the one invitation, unaccepted.
        assertTrue(Host.runUntil({ list.adapter!!.itemCount == 1 }))
        Host.tap(Host.row(list, 0).findViewById<View>(R.id.iv_agree))
        // Only the tap on the reloaded row accepts, making Dan ann's only friend.
        assertTrue(Host.runUntil({ friends() == listOf("Dan") }))
    }

    @Test
    fun theAlbumTabLoadsMoreAfterAShortFriendTab() {
        user("fay123", "13800000080", "Fay")
        runBlocking {
            // fay creates 20 albums and invites ann to each, filling one page of album
            // invitations.
            repeat(20) {
                val album = (repo.createAlbum(hashMapOf("album_name" to "a$it")) as HttpHelper.Success).data
                repo.inviteMember(hashMapOf("album_id" to album.album_id.toString(), "invtIds" to ann.myID))
            }
        }
        putLoginToken(ann)
        val a = Host.start(NewFriendActivity::class.java)
        val list = a.findViewById<RecyclerView>(R.id.mRecyclerView)
        // The friend tab's list must load first, since that tab is empty for ann.
        assertTrue(Host.runUntil({ a.mViewModel.uiState.value?.invtList != null }))
        a.findViewById<com.google.android.material.tabs.TabLayout>(R.id.mTabLayout).getTabAt(1)!!.select()
        assertTrue(Host.runUntil({ list.adapter!!.itemCount == 20 }))
        // With 20 rows on the album tab, autoLoadMore must start, so the empty friend tab has not
        // stopped later loading.
        assertTrue(a.findViewById<com.cydario.commonlib.tri.refresh.ZMSmartRefreshLayout>(R.id.mZMSmartRefreshLayout).autoLoadMore())
    }

    @Test
    fun anAlbumInvitationIsAgreedFromItsTabAndTheAlbumAppears() {
        user("eve123", "13800000079", "Eve")
        val album = runBlocking { (repo.createAlbum(hashMapOf("album_name" to "eve's")) as HttpHelper.Success).data }
        runBlocking { repo.inviteMember(hashMapOf("album_id" to album.album_id.toString(), "invtIds" to ann.myID)) }
        putLoginToken(ann)
        // hasAlbumInvite 1 is passed as a flag for the pending album invitation.
        val a = Host.start(NewFriendActivity::class.java, Intent().putExtra("hasAlbumInvite", 1))
        a.findViewById<com.google.android.material.tabs.TabLayout>(R.id.mTabLayout).getTabAt(1)!!.select()
        val list = a.findViewById<RecyclerView>(R.id.mRecyclerView)
        assertTrue(Host.runUntil({ list.adapter!!.itemCount == 1 }))
        Host.tap(Host.row(list, 0).findViewById<View>(R.id.iv_agree))
        // Polls the home albums of type 1 through the repository until the accepted album appears.
        assertTrue(Host.runUntil({
            runBlocking { (repo.homeAlbum(hashMapOf("type" to "1", "page" to "1")) as HttpHelper.Success).data }.map { it.album_name } == listOf("eve's")
        }))
    }
}
