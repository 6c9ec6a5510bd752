/*
 * Robolectric tests that drive the album screens against the ServerTest server: creating and
 * opening an album, the picture detail pager with its comments and reports, downloading, and the
 * big-image viewer. Each test starts logged in as ann. It seeds data through MainRepository calls
 * rather than the UI, opens a screen through Host, and then checks the views and what the
 * repository or server recorded. Tests that act as another user call putLoginToken before the
 * calls made on that user's behalf. The helpers album, open, comment, page and rows hold the steps
 * that several tests repeat.
 */
package com.selveVex.gjq.ui.activity.album

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.cydario.commonlib.application.LookBigImageActivity
import com.cydario.commonlib.helper.ext.putLoginToken
import com.cydario.commonlib.helper.ext.putToken
import com.cydario.commonlib.tri.refresh.ZMSmartRefreshLayout
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.commonlib.widget.SaveImagePopup
import com.selveVex.gjq.Host
import com.selveVex.gjq.ServerTest
import com.selveVex.gjq.R
import com.selveVex.gjq.databinding.ActivityAddAlbumLayoutBinding
import com.selveVex.gjq.http.MainRepository
import com.selveVex.gjq.model.AlbumDetail
import com.cydario.commonlib.model.TokenModel
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AlbumTest : ServerTest() {
    /**
     * One repository instance serves every test in the class. It is used both to seed data and to
     * read back what the UI changed.
     */
    private val repo = MainRepository()
    /**
     * Set anew before each test. Tests read myID from it and pass it to putLoginToken to act as
     * ann again after another user has logged in.
     */
    private lateinit var ann: TokenModel

    @Before
    fun start() {
        // Runs before each test, so every test begins as ann. onlyTheCreatorMayInvite logs in bob
        // afterwards so that bob creates the album that follows.
        ann = Host.logIn(server, "ann123", "13800000061")
    }


    /**
     * Creates an album as the current user and returns its detail. The cast to Success throws
     * ClassCastException on any other result, so a failed seed stops the test here instead of
     * returning a value.
     */
    private fun album(name: String): AlbumDetail = runBlocking {
        (repo.createAlbum(hashMapOf("album_name" to name)) as HttpHelper.Success).data
    }

    /**
     * Returns the screen only once the view model holds the album, so callers can read albumModel
     * and listData directly.
     */
    private fun open(albumId: Int): AddAlbumActivity {
        val a = Host.start(AddAlbumActivity::class.java, Intent().putExtra("albumId", albumId))
        // The result is not checked here. An album that never loads shows up in the caller as a
        // null albumModel or a failed assertion.
        Host.runUntil({ a.mViewModel.albumModel != null })
        Host.settle()
        return a
    }

    @Test
    fun creatingAnAlbumNeedsANameThenCreatesItOnTheServer() {
        // isCreate opens the screen with no albumId, so nothing exists on the server until the
        // name is confirmed.
        val a = Host.start(AddAlbumActivity::class.java, Intent().putExtra("isCreate", true))
        val b = Host.binding<ActivityAddAlbumLayoutBinding>(a)
        Host.tap(b.albumNameText)
        // Confirming while the name is still empty must be refused with the toast. The list check
        // at the end shows that this attempt created no album.
        Host.tap(Host.dialogConfirm(a))
        assertEquals("请输入", Host.toastText())
        Host.tap(b.albumNameText)
        // The dialog's input is found among shown EditTexts with id tvMessage, not through the
        // activity binding.
        Host.find(a, EditText::class.java) { it.id == R.id.tvMessage && it.isShown }!!.setText("旅行")
        Host.tap(Host.dialogConfirm(a))
        // Creation replies asynchronously, and albumModel becoming non-null marks the reply.
        assertTrue(Host.runUntil({ a.mViewModel.albumModel != null }))
        assertEquals("创建成功", Host.toastText())
        assertEquals("旅行", b.albumNameText.text.toString())
        // Page 1 of the managed albums must hold exactly one album with the typed name.
        val lists = runBlocking { (repo.manageList(hashMapOf("page" to "1")) as HttpHelper.Success).data }
        assertEquals(listOf("旅行"), lists.map { it.album_name })
    }

    @Test
    fun theDetailShowsPicturesAndTheSpaceTileAndUploadsMore() {
        val created = album("家人")
        // Host.upload takes one size per picture, in bytes, so this call makes two 10-byte
        // pictures.
        Host.upload(created.album_id, 10, 10)
        val a = open(created.album_id)
        val b = Host.binding<ActivityAddAlbumLayoutBinding>(a)
        assertEquals("家人", b.albumNameText.text.toString())
        // Two pictures plus one trailing entry give 3. The trailing entry has path "space" and is
        // the usage tile, not a picture.
        assertEquals(3, a.mViewModel.listData.size)
        assertEquals("space", a.mViewModel.listData.last().path)
        assertEquals(View.GONE, b.addFirstView.visibility)

        // The view model's handler is called directly. Host.answer then returns a picked picture
        // to the request it opened.
        a.mViewModel.clickAddFrist(b.addFirstView)
        Host.answer(a, Host.pickedPicture())
        // The new picture raises listData from 3 to 4.
        assertTrue(Host.runUntil({ a.mViewModel.listData.size == 4 }))
        val tile = Host.find(a, TextView::class.java) { it.id == R.id.tv_space && it.isShown }
        // Two seeded pictures plus the one just uploaded give the count of 3 out of 100.
        assertEquals("本相册已使用：3/100", tile?.text.toString())
    }

    @Test
    fun onlyTheCreatorMayInvite() {
        // From here bob is the current user, so he creates the next album and sends the invite.
        Host.logIn(server, "bob123", "13800000062")
        val created = album("bob's")
        runBlocking { repo.inviteMember(hashMapOf("album_id" to created.album_id.toString(), "invtIds" to ann.myID)) }
        // ann accepts, then opens bob's album
        putLoginToken(ann)
        // Status 1 accepts the invitation, made as ann because her token was set just before.
        runBlocking { repo.inviteHandleAlbum(hashMapOf("status" to "1", "album_id" to created.album_id.toString())) }
        val a = open(created.album_id)
        // bob and ann make the two members.
        assertEquals("2", a.mViewModel.albumModel!!.album_member_num.toString())
        val members = a.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rcMember)
        // The last row of the member list leads to inviting. ann is not the creator, so the toast
        // refuses.
        Host.tap(Host.row(members, members.adapter!!.itemCount - 1))
        assertEquals("非相册创建者，无法邀请", Host.toastText())
    }

    @Test
    fun aPictureShowsItsCreatorTakesCommentsAndReports() {
        val created = album("家人")
        Host.upload(created.album_id, 10, 10)
        // picture_list is the same list the picture screen receives as its photoList extra.
        val detail = runBlocking { (repo.albumDetail(hashMapOf("album_id" to created.album_id.toString())) as HttpHelper.Success).data }
        // Built with Robolectric.buildActivity rather than Host.start so that the controller can
        // recreate the activity later in the test.
        val controller = Robolectric.buildActivity(PictureDetailActivity::class.java, Intent(Host.app, PictureDetailActivity::class.java)
            .putExtra("albumId", created.album_id).putExtra("index", 1).putExtra("title", "家人")
            .putExtra("photoList", ArrayList(detail.picture_list!!))).setup()
        val a = controller.get()
        // The creator's name loads asynchronously, so a non-empty tvCreater shows the picture's
        // detail has arrived.
        assertTrue(Host.runUntil({ Host.find(a, TextView::class.java) { it.id == R.id.tvCreater && it.text.isNotEmpty() } != null }))
        assertEquals("家人", a.findViewById<TextView>(R.id.tv_title_name).text.toString())

        comment(a, "真好看")
        // Reading the comments of picture 1 proves the comment went to the picture in view, not
        // the first one.
        val comments = runBlocking { (repo.commentList(hashMapOf("page" to "1", "album_id" to created.album_id.toString(),
            "photo_id" to detail.picture_list!![1].phote_id.toString())) as HttpHelper.Success).data }
        assertEquals(listOf("真好看"), comments.map { it.content })

        // Long-pressing the image of the page at index 1 opens the report popup.
        val fragment = page(a, 1)
        fragment.requireView().findViewById<View>(R.id.ivImage).performLongClick()
        val report = Host.find(a, com.selveVex.gjq.ui.view.ReportAlbumPopup::class.java)!!
        Host.tap(report.findViewById<View>(R.id.tvReport))
        Host.tap(report.findViewById<View>(R.id.btn_porn))
        assertTrue(Host.runUntil({ Host.toastText() == "举报成功" }))
        // single() also fails unless exactly one report reached the server.
        assertEquals("色情低俗", server.reports.single()["content"])
        assertEquals(detail.picture_list!![1].phote_id.toString(), server.reports.single()["picID"])

        // Turned, the screen shows the fragments the system rebuilt, and the one in view reloads.
        controller.recreate()
        // controller.get() returns the recreated activity, so rows reads the restored fragment.
        // One row is the comment added before.
        assertTrue(Host.runUntil({ rows(controller.get(), 1) == 1 }))
        comment(controller.get(), "再看一次")
        // A comment sent after recreation must reach the restored fragment's list, raising it to
        // 2.
        assertTrue(Host.runUntil({ rows(controller.get(), 1) == 2 }))
    }

    /**
     * Acts on whichever picture is current, and returns only after the success toast.
     */
    private fun comment(a: PictureDetailActivity, text: String) {
        Host.tap(a.findViewById<View>(R.id.tvCommonBtn))
        // Lets the input dialog tagged "common" be attached before it is looked up. The cast on
        // the next line throws if it is absent.
        Host.settle()
        val box = a.supportFragmentManager.findFragmentByTag("common") as com.selveVex.gjq.ui.view.InputDialogCommon
        box.requireView().findViewById<EditText>(R.id.etComment).setText(text)
        Host.tap(box.requireView().findViewById<View>(R.id.tvSend))
        assertTrue(Host.runUntil({ Host.toastText() == "评论成功" }))
    }

    /**
     * first throws NoSuchElementException when no attached PictureFragment has this index.
     * arguments!! requires every PictureFragment to carry arguments.
     */
    private fun page(a: PictureDetailActivity, index: Int) =
        a.supportFragmentManager.fragments.filterIsInstance<PictureFragment>().first { it.arguments!!.getInt("index") == index }

    /** The comment rows that the picture at index shows. */
    private fun rows(a: PictureDetailActivity, index: Int) =
        page(a, index).view?.findViewById<RecyclerView>(R.id.mRecyclerView)?.adapter?.itemCount

    @Test
    fun commentsPageByTwentyAndAreShownOnceWhenThePictureComesBack() {
        val created = album("家人")
        // Five 10-byte pictures give pages up to index 4 for the pager check below.
        Host.upload(created.album_id, 10, 10, 10, 10, 10)
        val detail = runBlocking { (repo.albumDetail(hashMapOf("album_id" to created.album_id.toString())) as HttpHelper.Success).data }
        val photo = detail.picture_list!![0].phote_id.toString()
        runBlocking {
            // 21 comments is one more than the first page of 20, so the last comment needs one
            // load-more.
            repeat(21) { repo.addComment(hashMapOf("photo_id" to photo, "album_id" to created.album_id.toString(), "content" to "c$it")) }
        }
        val a = Host.start(PictureDetailActivity::class.java, Intent().putExtra("albumId", created.album_id)
            .putExtra("index", 0).putExtra("title", "家人").putExtra("photoList", ArrayList(detail.picture_list!!)))
        assertTrue(Host.runUntil({ rows(a, 0) == 20 }))

        // A load-more that fails closes its footer, and the next one asks for the same page.
        val layout = page(a, 0).requireView().findViewById<ZMSmartRefreshLayout>(R.id.mZMSmartRefreshLayout)
        // With a stale token the load-more fails. The next check sees the failure as the
        // album_login intent being started.
        putToken("stale")
        // Asserted true so the load-more really starts.
        assertTrue(layout.autoLoadMore())
        assertTrue(Host.runUntil({ shadowOf(Host.app).nextStartedActivity?.action == "android.intent.action.album_login" }))
        putLoginToken(ann)
        // Retried until a load-more starts again after the failed one. With ann's token back, rows
        // reaching exactly 21 shows the missing comment was fetched once.
        assertTrue(Host.runUntil({ layout.autoLoadMore() }))
        assertTrue(Host.runUntil({ rows(a, 0) == 21 }))

        // Four pages away the picture's view is dropped; back on it, its comments show once.
        val pager = a.findViewById<ViewPager>(R.id.mViewPager)
        val first = page(a, 0)
        // Passing false skips the scroll animation, so settle is enough for the pager to release
        // page 0's view.
        pager.setCurrentItem(4, false)
        Host.settle()
        assertEquals(null, first.view)
        pager.setCurrentItem(0, false)
        // Coming back rebuilds the view, which shows the first page of 20.
        assertTrue(Host.runUntil({ rows(a, 0) == 20 }))
        // Waits with no condition so that a late duplicate load would have landed. The count must
        // still be 20.
        Host.runUntil(millis = 500)
        assertEquals(20, rows(a, 0))
    }

    @Test
    fun thePictureIsSavedFromTheToolbarAndOpensFullScreenWhenTapped() {
        val created = album("家人")
        Host.upload(created.album_id, 10)
        val detail = runBlocking { (repo.albumDetail(hashMapOf("album_id" to created.album_id.toString())) as HttpHelper.Success).data }
        val a = Host.start(PictureDetailActivity::class.java, Intent().putExtra("albumId", created.album_id)
            .putExtra("index", 0).putExtra("title", "家人").putExtra("photoList", ArrayList(detail.picture_list!!)))
        // The title bar's right icon saves the current picture.
        Host.tap(a.findViewById<View>(R.id.iv_title_right))
        assertTrue(Host.runUntil({ Host.toastText() == "下载成功,已保存至相册" }))
        // The saved file goes to ann's picture folder, which holds exactly the one file.
        assertEquals(1, com.cydario.commonlib.helper.DataCleanManager.getPictureFile(ann.myID).listFiles()!!.size)

        val fragment = page(a, 0)
        assertTrue(Host.runUntil({ fragment.view?.findViewById<TextView>(R.id.tvCreater)?.text?.isNotEmpty() == true }))
        val decor = a.window.decorView as android.view.ViewGroup
        val before = decor.childCount
        Host.tap(fragment.requireView().findViewById<View>(R.id.ivImage))
        // Tapping the image adds exactly one child to the window's decor view for the full-screen
        // image.
        assertEquals(before + 1, decor.childCount)
    }

    @Test
    fun selectedPicturesAreDownloadedIntoTheUsersPictureFolder() {
        val created = album("家人")
        Host.upload(created.album_id, 10, 10)
        val d = Host.start(DownloadActivity::class.java, Intent().putExtra("albumId", created.album_id))
        // Waits for both uploaded pictures to be listed.
        assertTrue(Host.runUntil({ d.mViewModel.listData.size == 2 }))
        Host.tap(d.findViewById<View>(R.id.tvSelectAll))
        assertEquals("取消全选", d.findViewById<TextView>(R.id.tvSelectAll).text.toString())
        // Finishing hands the download to the AddAlbumActivity started next, whose progressText
        // reports completion.
        Host.tap(d.findViewById<View>(R.id.tvFinish))
        assertTrue(d.isFinishing)
        val album = Host.next() as AddAlbumActivity
        assertTrue(Host.runUntil({ album.mViewModel.progressText.value == "下载完成" }))
        val folder = com.cydario.commonlib.helper.DataCleanManager.getPictureFile(ann.myID)
        assertEquals(2, folder.listFiles()!!.size)
        // The downloaded file has the 10 bytes given to Host.upload.
        assertEquals(10L, folder.listFiles()!![0].length())
    }

    @Test
    fun theBigImageViewerPagesWithItsTitleAndOffersToSave() {
        // Three images served from the test server's files path.
        val urls = arrayListOf("${server.baseUrl}files/a.png", "${server.baseUrl}files/b.png", "${server.baseUrl}files/c.png")
        val a = Host.start(LookBigImageActivity::class.java, Intent().putExtra("list", urls).putExtra("position", 0))
        val pager = a.findViewById<ViewPager>(R.id.mViewPager)
        // Moving to item 1 makes the title show the position plus one over the count, 2/3.
        pager.currentItem = 1
        Host.settle()
        assertEquals("2/3", a.findViewById<TextView>(R.id.item_title_name).text.toString())
        // A long press on the pager must show SaveImagePopup.
        pager.performLongClick()
        assertTrue(Host.find(a, SaveImagePopup::class.java)?.isShow == true)
    }
}
