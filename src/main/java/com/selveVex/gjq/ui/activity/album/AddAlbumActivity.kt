/*
 * Drives a screen that either creates a new album or shows an existing one, with a five-column
 * grid of member avatars and a three-column grid of photos that ends in a storage-usage row. The
 * intent's isCreate flag picks the path on entry: an existing album loads its detail through the
 * view model, while a new one starts with the user's own portrait and an invite button. Server
 * results arrive through the view model's uiState, and the single observer in createObserver turns
 * each field into list rebuilds, toasts, update_home_page_event posts or finishing the screen.
 * Pictures passed in by intent or returned from another screen are downloaded one after another,
 * with overall progress written to view-model LiveData.
 */
package com.selveVex.gjq.ui.activity.album

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selveVex.gjq.R
import com.selveVex.gjq.databinding.ActivityAddAlbumLayoutBinding
import com.selveVex.gjq.model.Friend
import com.selveVex.gjq.model.Picture
import com.selveVex.gjq.ui.activity.book.AddressBookActivity
import com.selveVex.gjq.ui.viewmodule.AddAlbumViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.makeramen.roundedimageview.RoundedImageView
import com.cydario.baselib.base.activity.BaseDbActivity
import com.cydario.baselib.other.dp2px
import com.cydario.commonlib.download.DownloadUtil
import com.cydario.commonlib.helper.DataCleanManager
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.getKtxDimension
import com.cydario.commonlib.helper.ext.getPortrait
import com.cydario.commonlib.helper.ext.getUserId
import com.cydario.commonlib.helper.ext.file.sendBroadcastMediaStore
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.tri.loader.ZMImageLoader
import com.cydario.commonlib.widget.GridItemDecoration

import com.orhanobut.logger.Logger

import kotlinx.android.synthetic.main.activity_add_album_layout.*

import java.io.File
import java.io.Serializable

/**
 * Built on a base activity typed with AddAlbumViewModel, reached here as mViewModel, and the
 * generated layout binding.
 */
class AddAlbumActivity : BaseDbActivity<AddAlbumViewModel, ActivityAddAlbumLayoutBinding>() {
    /**
     * Backing list of memberAdapter, handed to it at construction, so adding to or clearing it and
     * then calling notifyDataSetChanged updates the grid. Holds avatar sources plus an Int
     * drawable id for the invite button; the click handler tells them apart by checking for Int.
     */
    private val listMember = ArrayList<Any>()
    private val memberAdapter =
        /**
         * 成员头像列表
         */
        object : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_album_layout, listMember) {
            // Each item goes to the image loader as-is, so a portrait source and the add_icon_img
            // resource id render through the same path, with the default avatar while loading or
            // on error.
            override fun convert(holder: BaseViewHolder, item: Any) {
                ZMImageLoader.Builder().apply {
                    setTarget(holder.getView<ImageView>(R.id.image_view))
                    setUrl(item)
                    setPlaceholderResId(R.drawable.friend_default_avatar)
                    setErrorResId(R.drawable.friend_default_avatar)
                }.build()
            }

        }

    /**
     * Photo grid adapter, given mViewModel.listData in onViewCreated. When the list has photos,
     * its last entry is a Picture whose path is "space", which draws the usage row instead of a
     * photo.
     */
    private val adapter = object : BaseQuickAdapter<Picture, BaseViewHolder>(R.layout.item_img_layout) {
        override fun convert(holder: BaseViewHolder, item: Picture) {
            val image = holder.getView<RoundedImageView>(R.id.iv_face)
            val llRoot = holder.getView<LinearLayout>(R.id.ll_root)
            // The usage row hides the photo and shows the nested ten-cell grid; its label counts
            // data.size - 1 so the row itself is not counted, e.g. 12 entries read 11 against
            // album_space.
            if (item.path == "space") {
                llRoot.visible()
                image.gone()
                // setSpace dereferences albumModel with !!; in this file the space entry is only
                // added in the albumDetail handler, after albumModel has been assigned there.
                setSpace(holder.getView(R.id.mRecyclerView))
                holder.getView<TextView>(R.id.tv_space).text =
                    "本相册已使用：" + (data.size - 1) + "/" + mViewModel.albumModel?.album_space
            } else {
                llRoot.gone()
                image.visible()
                ZMImageLoader.Builder().apply {
                    setTarget(image)
                    setUrl(item.path)
                    setPlaceholderResId(R.drawable.pictrue_default)
                    setErrorResId(R.drawable.pictrue_default)
                }.build()
            }
        }
    }

    /**
     * The photo adapter takes the view model's listData instance itself, so later in-place edits
     * to that list plus notifyDataSetChanged are enough to redraw it.
     */
    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitleStyle()
        mRecyclerView.layoutManager = GridLayoutManager(this, 3)
        mRecyclerView.addItemDecoration(GridItemDecoration(dp2px(4), dp2px(4), getKtxColor(R.color.white), false))
        mRecyclerView.adapter = adapter
        adapter.setNewInstance(mViewModel.listData)
        rcMember.layoutManager = GridLayoutManager(this, 5)
        rcMember.adapter = memberAdapter
        // Member taps need an existing album: while albumModel is null, which is the case in
        // create mode until creation succeeds, only a toast is shown.
        memberAdapter.setOnItemClickListener { quickAdapter, itemView, position ->
            if (mViewModel.albumModel == null) {
                toast("请先输入相册名称以完成创建")
                return@setOnItemClickListener
            }
            // An Int item is the invite button; only the album creator, found by comparing
            // album_user with the current user id, may open the address book to pick friends.
            if (memberAdapter.data[position] is Int) {
                if (mViewModel.albumModel?.album_user != com.cydario.commonlib.helper.ext.getUserId()) {
                    toast("非相册创建者，无法邀请")
                } else {
                    // Opens the address book as type 1 with the album id; the picked friends come
                    // back through onActivityResult under request code 110.
                    val params = arrayOf<Pair<String, Any?>>(
                        "type" to 1,
                        "albumId" to mViewModel.albumId
                    )
                    val intent = Intent(this, AddressBookActivity::class.java)
                    for ((name, value) in params) {
                        // Copies each pair into the intent by its runtime type; the first matching
                        // branch wins, so an Int goes in as Int before Serializable is tried, and
                        // a null value matches no branch and is left out.
                        when (value) {
                            is Int -> intent.putExtra(name, value)
                            is Byte -> intent.putExtra(name, value)
                            is Char -> intent.putExtra(name, value)
                            is Short -> intent.putExtra(name, value)
                            is Boolean -> intent.putExtra(name, value)
                            is Long -> intent.putExtra(name, value)
                            is Float -> intent.putExtra(name, value)
                            is Double -> intent.putExtra(name, value)
                            is String -> intent.putExtra(name, value)
                            is CharSequence -> intent.putExtra(name, value)
                            is Serializable -> intent.putExtra(name, value)
                            is Parcelable -> intent.putExtra(name, value)
                            is Array<*> -> intent.putExtra(name, value as Serializable)
                            is ArrayList<*> -> intent.putExtra(name, value)
                            is BooleanArray -> intent.putExtra(name, value)
                            is ByteArray -> intent.putExtra(name, value)
                            is ShortArray -> intent.putExtra(name, value)
                            is CharArray -> intent.putExtra(name, value)
                            is IntArray -> intent.putExtra(name, value)
                            is LongArray -> intent.putExtra(name, value)
                            is FloatArray -> intent.putExtra(name, value)
                            is DoubleArray -> intent.putExtra(name, value)
                            is Bundle -> intent.putExtra(name, value)
                            is Intent -> intent.putExtra(name, value)
                        }
                    }
                    startActivityForResult(intent, 110)
                }
            } else {
                // Tapping an avatar opens the address book as type 3 without waiting for a result,
                // passing whether the current user created the album.
                val params = arrayOf<Pair<String, Any?>>(
                    "type" to 3,
                    "albumId" to mViewModel.albumId,
                    "isAlbumCreate" to (mViewModel.albumModel?.album_user == com.cydario.commonlib.helper.ext.getUserId())
                )
                val intent = Intent(this, AddressBookActivity::class.java)
                for ((name, value) in params) {
                    when (value) {
                        is Int -> intent.putExtra(name, value)
                        is Byte -> intent.putExtra(name, value)
                        is Char -> intent.putExtra(name, value)
                        is Short -> intent.putExtra(name, value)
                        is Boolean -> intent.putExtra(name, value)
                        is Long -> intent.putExtra(name, value)
                        is Float -> intent.putExtra(name, value)
                        is Double -> intent.putExtra(name, value)
                        is String -> intent.putExtra(name, value)
                        is CharSequence -> intent.putExtra(name, value)
                        is Serializable -> intent.putExtra(name, value)
                        is Parcelable -> intent.putExtra(name, value)
                        is Array<*> -> intent.putExtra(name, value as Serializable)
                        is ArrayList<*> -> intent.putExtra(name, value)
                        is BooleanArray -> intent.putExtra(name, value)
                        is ByteArray -> intent.putExtra(name, value)
                        is ShortArray -> intent.putExtra(name, value)
                        is CharArray -> intent.putExtra(name, value)
                        is IntArray -> intent.putExtra(name, value)
                        is LongArray -> intent.putExtra(name, value)
                        is FloatArray -> intent.putExtra(name, value)
                        is DoubleArray -> intent.putExtra(name, value)
                        is Bundle -> intent.putExtra(name, value)
                        is Intent -> intent.putExtra(name, value)
                    }
                }
                startActivity(intent)
            }

        }

        // Photo taps open the detail viewer; an item whose phote_id is 0 is ignored.
        adapter.setOnItemClickListener { quickAdapter, itemView, position ->
            val item = adapter.data[position]
            if (item.phote_id == 0)
                return@setOnItemClickListener
            val list = ArrayList<Picture>()
            // The last entry, the usage row, is left out of the list handed to the viewer; since
            // photos always precede it, the tapped position is still the right index into this
            // list.
            list.addAll(adapter.data.subList(0, adapter.data.size - 1))
            val params = arrayOf<Pair<String, Any?>>(
                "albumId" to mViewModel.albumId,
                "index" to position,
                "photoList" to list,
                "title" to mViewModel.albumModel?.album_name.toString()
            )
            val intent = Intent(this, PictureDetailActivity::class.java)
            for ((name, value) in params) {
                when (value) {
                    is Int -> intent.putExtra(name, value)
                    is Byte -> intent.putExtra(name, value)
                    is Char -> intent.putExtra(name, value)
                    is Short -> intent.putExtra(name, value)
                    is Boolean -> intent.putExtra(name, value)
                    is Long -> intent.putExtra(name, value)
                    is Float -> intent.putExtra(name, value)
                    is Double -> intent.putExtra(name, value)
                    is String -> intent.putExtra(name, value)
                    is CharSequence -> intent.putExtra(name, value)
                    is Serializable -> intent.putExtra(name, value)
                    is Parcelable -> intent.putExtra(name, value)
                    is Array<*> -> intent.putExtra(name, value as Serializable)
                    is ArrayList<*> -> intent.putExtra(name, value)
                    is BooleanArray -> intent.putExtra(name, value)
                    is ByteArray -> intent.putExtra(name, value)
                    is ShortArray -> intent.putExtra(name, value)
                    is CharArray -> intent.putExtra(name, value)
                    is IntArray -> intent.putExtra(name, value)
                    is LongArray -> intent.putExtra(name, value)
                    is FloatArray -> intent.putExtra(name, value)
                    is DoubleArray -> intent.putExtra(name, value)
                    is Bundle -> intent.putExtra(name, value)
                    is Intent -> intent.putExtra(name, value)
                }
            }
            startActivity(intent)
        }
    }

    /**
     * Reads isCreate, defaulting to false, and runs the matching entry branch.
     */
    override fun onBindViewModel(binding: ActivityAddAlbumLayoutBinding) {
        binding.viewModel = mViewModel
        mViewModel.isCreate = intent.getBooleanExtra("isCreate", false)
        if (!mViewModel.isCreate) {
            // An existing album is identified by the albumId extra, defaulting to 0 when absent;
            // getDetail then requests its detail.
            mViewModel.albumId = intent.getIntExtra("albumId", 0)
            getDetail()
            // A data extra holds pictures to save locally; the chain starts at index 0 with the
            // label 0/size and the progress bar shown.
            if (intent.hasExtra("data")) {
                val list = intent.getSerializableExtra("data") as ArrayList<Picture>
                showProgress(0, 0, list.size)
                download(list, 0)
                mViewModel.isShowProgressbar.value = View.VISIBLE
            }
        } else {
            // A new album starts with the user's own portrait and the invite button, so the member
            // grid has content before the album exists.
            listMember.add(getPortrait())
            listMember.add(R.drawable.add_icon_img)
        }

    }


    override fun createObserver() {
        // One observer handles every field of each uiState; several can be set at once and are
        // checked in this order, so a state carrying delAlbum finishes the screen only after the
        // earlier steps have run.
        mViewModel.uiState.observe(this, Observer {
            if (it.showProgress) {
                showLoading()
            }
            // Upload success ends the loading indicator; a later state with addPicture set then
            // triggers getDetail and a home page refresh.
            it.uploadImgSuccess?.let { result ->
                dismissLoading()
                mViewModel.addPicture(result)//上传图片成功后添加到相册
            }
            if (it.inviteMember) {
                toast("邀请请求已发送")
                LiveEventBus.get<String>("update_home_page_event").post("")
            }
            if (it.delAlbum) {
                toast("退出成功")
                LiveEventBus.get<String>("update_home_page_event").post("")
                finish()
            }
            if (it.addPicture) {
                getDetail()
                LiveEventBus.get<String>("update_home_page_event").post("")
            }
            // Album detail rebuilds both lists; getDetail emptied them before the request, so the
            // addAll calls here do not duplicate entries.
            it.albumDetail?.let { detail ->
                dismissLoading()
                mViewModel.albumModel = detail
                mViewModel.albumName.value = detail.album_name
                // At most five avatars are shown, and never more than album_member_num. E.g. num 8
                // with 8 portraits takes the first 5; num 3 with 4 portraits takes 3; num 8 with
                // only 3 portraits falls to the else branch and adds all 3.
                when {
                    detail.album_member_num > 5 && detail.album_member_portraits.size > 5 -> listMember.addAll(
                        detail.album_member_portraits.subList(
                            0,
                            5
                        )
                    )
                    detail.album_member_portraits.size > detail.album_member_num && detail.album_member_num <= 5 -> listMember.addAll(
                        detail.album_member_portraits.subList(
                            0,
                            detail.album_member_num
                        )
                    )
                    else -> listMember.addAll(detail.album_member_portraits)
                }

                // The invite button is appended only while fewer than five avatars are shown: 3
                // avatars become 4 items, while a full row of 5 gets no button.
                if (listMember.size < 5) {
                    listMember.add(R.drawable.add_icon_img)
                }
                // The member count suffix appears only above five members, e.g. 8 members show
                // 等8人; otherwise it is cleared.
                if (detail.album_member_num > 5) {
                    mViewModel.albumMemberCount.postValue("等" + detail.album_member_num + "人")
                } else {
                    mViewModel.albumMemberCount.postValue("")
                }

                val picList: List<Picture>? = detail.picture_list
                // With no pictures, listData stays empty, with no usage row, and isAddFristView is
                // made visible.
                if (picList.isNullOrEmpty()) {
                    mViewModel.isAddFristView.value = View.VISIBLE
                } else {
                    mViewModel.isAddFristView.value = View.GONE
                    // The usage row is added only to an empty list and photos are then inserted at
                    // index 0, so it always ends up last, after all photos in server order.
                    if (mViewModel.listData.isEmpty()) {
                        mViewModel.listData.add(
                            Picture(
                                0,
                                "space",
                                -1
                            )
                        )
                    }
                    mViewModel.listData.addAll(0, picList)
                }
                // Both adapters are refreshed because listMember and listData were changed in
                // place.
                memberAdapter.notifyDataSetChanged()
                adapter.notifyDataSetChanged()
            }
            // A creation result switches the screen to an existing album: it stores the model and
            // id, clears isCreate so the title style changes, and copies pic_count and total_size
            // into picture_total and album_space.
            it.createAlbum?.let { result ->
                dismissLoading()
                LiveEventBus.get<String>("update_home_page_event").post("")
                mViewModel.albumModel = result
                mViewModel.albumId = result.album_id
                mViewModel.isCreate = false
                mViewModel.albumModel?.picture_total = result.pic_count
                mViewModel.albumModel?.album_space = result.total_size
                setTitleStyle()
                toast("创建成功")
            }
            // Any error ends the loading indicator, is logged and shown as a toast.
            it.showError?.let { showError ->
                dismissLoading()
                Logger.e(showError)
                toast(showError)
            }
        })
    }


    /**
     * Empties the member and photo lists before asking the view model for the album detail; the
     * albumDetail branch of the observer refills them. Both adapters hold these same lists, so
     * they show nothing if redrawn before the response arrives.
     */
    fun getDetail() {
        listMember.clear()
        mViewModel.listData.clear()
        mViewModel.albumDetail(hashMapOf(Pair("album_id", mViewModel.albumId.toString())))
    }

    /**
     * Builds the ten-cell usage bar inside the usage row and requires albumModel to be set. space
     * is the photo count over a tenth of album_space, truncated: with album_space 100 and 25
     * photos (26 entries) it is 25 / 10 = 2.5, so 2 cells are filled.
     */
    fun setSpace(mRecyclerView: RecyclerView) {
        //计算相册的的使用率
        val space = ((adapter.data.size - 1) / (mViewModel.albumModel!!.album_space / 10f)).toInt()
        val list = ArrayList<Int>()
        for (index in 0 until 10) {
            if (index < space) {
                // Filled cells get a random 1 or 2, drawn yellow or blue, and the rest get 3,
                // drawn gray, so the filled colours can differ each time the row is bound.
                list.add((1..2).random())
            } else {
                list.add(3)
            }
        }
        // A fresh layout manager and adapter are set on every bind of the usage row.
        mRecyclerView.layoutManager = GridLayoutManager(this, 5)
        mRecyclerView.adapter = object : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_space_item, list) {
            override fun convert(holder: BaseViewHolder, item: Int) {
                when (item) {
                    1 -> {
                        holder.setImageResource(R.id.iv_face, R.drawable.item_yellow)
                    }
                    2 -> {
                        holder.setImageResource(R.id.iv_face, R.drawable.item_blue)
                    }
                    else -> {
                        holder.setImageResource(R.id.iv_face, R.drawable.item_gray)
                    }
                }
            }

        }
    }

    override fun getLayoutId(): Int = R.layout.activity_add_album_layout
    /**
     * Create mode shows a white 18sp normal title on color_minor; otherwise a black 15sp bold
     * title on white. It runs again after creation succeeds so the title changes style.
     */
    fun setTitleStyle() {
        if (mViewModel.isCreate) {
            tv_title_name.setTextColor(getKtxColor(R.color.white))
            tv_title_name.setBackgroundColor(getKtxColor(R.color.color_minor))
            tv_title_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, getKtxDimension(R.dimen.sp_18))
            tv_title_name.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

        } else {
            tv_title_name.setTextColor(getKtxColor(R.color.black))
            tv_title_name.setBackgroundColor(getKtxColor(R.color.white))
            tv_title_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, getKtxDimension(R.dimen.sp_15))
            tv_title_name.typeface = Typeface.defaultFromStyle(Typeface.BOLD)

        }
    }

    /**
     * 下载图片
     */
    private fun download(list: List<Picture>, index: Int) {
        // Downloads entries one at a time: the next call happens only from onDownloadSuccess, so a
        // failure toasts and stops the chain, skipping later files and leaving progress where it
        // was. Past the end, progress is set to 100 with a finished label; an empty list gets
        // there at once.
        if (index >= list.size) {
            mViewModel.progress.value = 100
            mViewModel.progressText.value = "下载完成"
            return
        }
        val picture = list[index]
        val file = DataCleanManager.getPictureFile(com.cydario.commonlib.helper.ext.getUserId())
        DownloadUtil.get().download(picture.path, file.path, object : DownloadUtil.OnDownloadListener {
            override fun onDownloadFailed() {
                toast("下载失败,请检查网络")
            }

            override fun onDownloadSuccess(path: String) {
                // The saved file is announced to the media store before the next index starts.
                sendBroadcastMediaStore(path, File(path).name)
                download(list, index + 1)
            }

            // Worked example: with 4 files, index 1 and progress 50, 100/4/100*50 = 12.5 plus
            // 100/4*1 = 25 gives 37.5, shown as 37 with the label 2/4.
            override fun onDownloading(progress: Int) {
                // overall percentage: finished files plus the share of the current one
                val value = 100f / list.size / 100 * progress + 100f / list.size * index
                showProgress(value.toInt(), (index + 1), list.size)
            }

        })
    }

    /**
     * Writes the percentage and a currentIndex/endIndex label into view-model LiveData; the start
     * state reads 0/size before any file is underway.
     */
    private fun showProgress(value: Int, currentIndex: Int, endIndex: Int) {
        mViewModel.progress.value = value
        mViewModel.progressText.value = "$currentIndex/$endIndex" + "下载中"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results returned with RESULT_OK are handled; any other result is ignored.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> {
                    // Picked media are uploaded; the outcome comes back through uiState as
                    // uploadImgSuccess or showError.
                    val list: List<LocalMedia>? = PictureSelector.obtainMultipleResult(data)
                    if (list.isNullOrEmpty()) return
                    mViewModel.uploadImgs(list)
                }
                // 110 is the invite request from the member grid: the selected friends' ids are
                // joined with commas, e.g. ids 7 and 9 give invtIds 7,9, and nothing is sent for
                // an empty selection.
                110 -> {
                    val list = data?.getSerializableExtra("data")

                    if (list == null) return
                    list as ArrayList<Friend>
                    if (list.isNotEmpty()) mViewModel.inviteMember(
                        hashMapOf<String, String>(
                            "album_id" to mViewModel.albumId.toString(),
                            "invtIds" to list.joinToString(",") {
                                it.friendID
                            })
                    )
                }
                // 111 returns pictures to save, run through the same sequential download as the
                // data extra in onBindViewModel.
                111 -> {
                    val list = data?.getSerializableExtra("data")
                    if (list == null) return
                    list as ArrayList<Picture>
                    showProgress(0, 0, list.size)
                    download(list, 0)
                    mViewModel.isShowProgressbar.value = View.VISIBLE
                }
            }
        }
    }
}
