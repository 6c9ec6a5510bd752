/*
 * Hosts the home album screen in three modes chosen from the launching intent. Invite mode applies
 * when a Friend list arrives as "data", edit mode when isEdit is true, and normal mode otherwise;
 * only normal mode seeds the add tile. Paging state lives in MainViewModel: refresh, load-more,
 * search, keyword clears, the update event and layout-type changes set pageIndex and call
 * homeAlbum. HomeUiObserver then merges each result into listData, the list AlbumAdapter was
 * given. Taps toggle selection in edit and invite modes and otherwise open AddAlbumActivity.
 */
package com.selveVex.gjq.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.selveVex.gjq.R
import com.selveVex.gjq.databinding.ActivityMainBinding
import com.selveVex.gjq.model.Album
import com.selveVex.gjq.model.Friend
import com.selveVex.gjq.ui.activity.album.AddAlbumActivity
import com.selveVex.gjq.ui.view.LongClickAlbumPopup
import com.selveVex.gjq.ui.viewmodule.MainViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.decoration.WrapContentLinearLayoutManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.cydario.baselib.base.activity.BaseDbActivity
import com.cydario.baselib.lifecycle.exitSystem
import com.cydario.baselib.other.dp2px
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.widget.GridItemDecoration
import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : BaseDbActivity<MainViewModel, ActivityMainBinding>(), OnRefreshLoadMoreListener {

    // The type observer removes and adds this decoration, and the lazy delegate hands it the same
    // instance every time.
    private val decoration by lazy {
        GridItemDecoration(
            dp2px(30),
            dp2px(10),
            getKtxColor(R.color.white),
            true
        )
    }

    // Time of the last back press that showed the exit toast; it stays 0 until the first one.
    private var exitTime = 0L

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Double-back exit applies only in normal mode; edit and invite modes pass the key on to
        // super.
        return if (event.keyCode == KeyEvent.KEYCODE_BACK
            && event.action == KeyEvent.ACTION_DOWN
            && event.repeatCount == 0
            && mViewModel.isEdit.value != true
            && mViewModel.data == null
        ) {
            // The first press, or any press more than 2000 ms after the last toast, shows the
            // toast and records the time. Presses at 0 ms and 1500 ms exit; presses at 0 ms and
            // 2500 ms show the toast twice.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                toast(getString(R.string.app_exit))
                exitTime = System.currentTimeMillis()
                false
            } else {
                exitSystem()
                false
            }
        } else {
            super.dispatchKeyEvent(event)
        }
    }

    val adapter = AlbumAdapter(this)

    override fun onViewCreated(savedInstanceState: Bundle?) {
        mViewModel.isEdit.value = intent.getBooleanExtra("isEdit",false)
        if (intent.hasExtra("data")) {
            ivChange.gone()
            mViewModel.data = intent.getSerializableExtra("data") as ArrayList<Friend>
            tv_title_name.text = "邀请至相册"
            iv_title_right.gone()
            tv_title_right.visible()
            tv_title_left.visible()
            iv_title_back.gone()
        } else {
            if (mViewModel.isEdit.value == true) {
                ivChange.gone()
                tv_title_name.text = "相册管理"
                iv_title_back.setImageResource(R.mipmap.edit_close)
                iv_title_right.setImageResource(R.mipmap.delete_album)
            } else {
                // Only normal mode starts with the add tile; HomeUiObserver re-adds it on later
                // page-1 reloads.
                mViewModel.listData.add(Album(0))
            }
        }
        mZMSmartRefreshLayout.setOnRefreshLoadMoreListener(this)
        mRecyclerView.layoutManager = GridLayoutManager(this, 2)
        mRecyclerView.adapter = adapter
        // The adapter is handed mViewModel.listData, which HomeUiObserver edits before it calls
        // notifyDataSetChanged.
        adapter.setNewInstance(mViewModel.listData)
        // Setting type 0 makes the type observer pick the grid layout and load page 1 with the
        // spinner.
        mViewModel.type.value = 0
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = this.adapter.data[position]
            // In edit mode only real albums toggle selection. In invite mode with a non-empty
            // Friend list every entry toggles, and the tap opens nothing.
            if ((mViewModel.isEdit.value == true && item.album_id > 0)
                || mViewModel.data != null && mViewModel.data!!.isNotEmpty()
            ) {
                item.isSelect = !item.isSelect
                this.adapter.notifyItemChanged(position)
                return@setOnItemClickListener
            }
            // An id of 0 opens AddAlbumActivity to create an album; any other id opens it for that
            // album.
            if (item.album_id == 0) {
                startActivity(Intent(this, AddAlbumActivity::class.java).apply {
                    putExtra("isCreate", true)
                })
            } else {
                startActivity(Intent(this, AddAlbumActivity::class.java).apply {
                    putExtra("albumId", item.album_id)
                })
            }
        }
        adapter.setOnItemLongClickListener { adapter, view, position ->
            val item = adapter.data[position] as Album
            // The add tile has no long-press menu, but returning true still consumes the press.
            if (item.album_id == 0) return@setOnItemLongClickListener true
            XPopup.Builder(this)
                .popupPosition(PopupPosition.Bottom)
                .asCustom(LongClickAlbumPopup(this, mViewModel, item))
                .show()
            true
        }
    }

    private fun refresh(isShowLoading: Boolean = false) {
        mViewModel.homeAlbum(isShowLoading)
    }

    override fun createObserver() {
        mViewModel.keyword.observe(this, Observer {
            // Clearing the search box reloads page 1 without a spinner; a non-empty keyword waits
            // for the search action.
            if (it == null || it.toString().isEmptyBase()) {
                mViewModel.pageIndex = 1
                refresh()
            }
        })
        etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mViewModel.pageIndex = 1
                refresh(true)
            }
            false
        }
        // HomeUiObserver posts this after a local delete. The list reloads from page 1.
        LiveEventBus.get("update_home_page_event", String::class.java).observe(this,
            {
                mViewModel.pageIndex = 1
                refresh()
            })
        mViewModel.type.observe(this, {
            if (it == null) return@observe
            // Type 1 is the list layout, which drops the grid spacing decoration; any other value
            // restores the two-column grid with it. Every switch reloads from page 1 with the
            // spinner.
            if (it == 1) {
                mRecyclerView.removeItemDecoration(decoration)
                mRecyclerView.layoutManager = WrapContentLinearLayoutManager(this)
            } else {
                mRecyclerView.layoutManager = GridLayoutManager(this, 2)
                mRecyclerView.addItemDecoration(decoration)
            }
            mViewModel.pageIndex = 1
            refresh(isShowLoading = true)
        })
        mViewModel.uiState.observe(this, HomeUiObserver(mViewModel, this))
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Requests the next page; HomeUiObserver appends it because pageIndex is no longer 1.
        mViewModel.pageIndex++
        refresh(false)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mViewModel.pageIndex = 1
        refresh(false)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode) {
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> {
                    val selectList = PictureSelector.obtainMultipleResult(data)
                    if (selectList.isNullOrEmpty()) return
                    mViewModel.uploadImgs(selectList)
                }
                // Request code 110 returns a Friend list. Their friendIDs are joined with commas,
                // for example "3,8", and sent with the current model's album_id.
                110 -> {
                    val list = data?.getSerializableExtra("data") as ArrayList<Friend>?
                    if (list.isNullOrEmpty()) return
                    mViewModel.inviteMember(1, hashMapOf(
                        "album_id" to mViewModel.model?.album_id.toString(),
                        "invtIds" to list.joinToString(",") { it.friendID }
                    ))
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Edit mode skips this. Outside invite mode, each resume refreshes the has_friend_invite
        // and has_album_invite values.
        if (mViewModel.isEdit.value == true) return
        if (mViewModel.data.isNullOrEmpty())
            mViewModel.getUserExamine()

    }

    override fun onBindViewModel(binding: ActivityMainBinding) {
        binding.viewModel = mViewModel
    }

    override fun getLayoutId(): Int = R.layout.activity_main

}
