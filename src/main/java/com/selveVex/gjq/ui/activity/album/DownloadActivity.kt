/*
 * Shows pictures in a three-column grid and lets the user pick a subset of them. When an "albumId"
 * extra is present, the pictures are fetched through the view model's album detail request.
 * Otherwise they are read from a serialized "list" extra. The adapter, the select-all toggle and
 * the finish button all work on the view model's listData, and each Picture's isSelect flag holds
 * its own selection. On finish, the selected pictures go to AddAlbumActivity in the album case, or
 * back to the caller as a result in the list case.
 */
package com.selveVex.gjq.ui.activity.album

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.GridLayoutManager

import com.selveVex.gjq.R
import com.selveVex.gjq.databinding.ActivityDownloadAlbumLayoutBinding
import com.selveVex.gjq.model.Picture
import com.selveVex.gjq.ui.viewmodule.AddAlbumViewModel
import com.cydario.baselib.base.activity.BaseDbActivity
import com.cydario.baselib.other.dp2px
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.widget.GridItemDecoration

import com.orhanobut.logger.Logger

import kotlinx.android.synthetic.main.activity_download_album_layout.*

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
class DownloadActivity : BaseDbActivity<AddAlbumViewModel, ActivityDownloadAlbumLayoutBinding>() {

    private val adapter = DownloadAdapter(this, R.layout.inner_add_album_download_pic_item)

    // Tracks the select-all button state; DownloadAdapter resets it to false when any item is
    // deselected.
    var isSelectAll = false

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(savedInstanceState: Bundle?) {

        setTitleStyle()

        mRecyclerView.layoutManager = GridLayoutManager(this, 3)
        mRecyclerView.addItemDecoration(
            GridItemDecoration(
                dp2px(4),
                dp2px(4), R.color.white_bg.getKtxColor(), false
            )
        )
        mRecyclerView.adapter = adapter
        // The adapter is given the view model's list itself, so later additions to listData are
        // what the grid shows once notified.
        adapter.setNewInstance(mViewModel.listData)


        if (intent.hasExtra("albumId")) {
            // The album id goes to the request as a string under "album_id"; the pictures arrive
            // later through createObserver.
            mViewModel.albumDetail(hashMapOf("album_id" to intent.getIntExtra("albumId",0).toString()))
        } else {
            // Expects the caller to have put an ArrayList of Picture under "list".
            mViewModel.listData.addAll(intent.getSerializableExtra("list") as ArrayList<Picture>)
        }


        tvSelectAll.setOnClickListener {
            // Forces every item to the new state, so a mix of selected and unselected items
            // becomes uniform.
            isSelectAll = !isSelectAll

            mViewModel.listData.forEach {
                it.isSelect = isSelectAll
            }
            if (isSelectAll){
                tvSelectAll.text = "取消全选"
            }else{
                tvSelectAll.text = "全选"
            }
            adapter.notifyDataSetChanged()
        }
        tvFinish.setOnClickListener {

            // Collects the selected pictures in list order; an empty list is still delivered if
            // nothing was picked.
            val data = arrayListOf<Picture>()

            mViewModel.listData.forEach {
                if (it.isSelect) data.add(it)
            }

            // Uses the same extra as the loading step, so pictures from an album always go on to
            // AddAlbumActivity with that album id.
            if (intent.hasExtra("albumId")){
                val albumIntent = Intent(this, AddAlbumActivity::class.java)
                albumIntent.putExtra("albumId", intent.getIntExtra("albumId",0))
                albumIntent.putExtra("data", data)
                startActivity(albumIntent)
            }else{
                // This local intent shadows the activity's intent property, so only the new result
                // carries the data.
                val intent = Intent()
                intent.putExtra("data", data)

                setResult(Activity.RESULT_OK, intent)
            }
            // Runs in both branches, so the screen closes whether it forwarded or returned the
            // selection.
            finish()

        }
    }

    override fun createObserver() {

        mViewModel.run {
            // One state may carry progress, album detail and error together, and each is handled
            // on its own.
            uiState.observe(this@DownloadActivity, {
                if (it.showProgress) {
                    showLoading()
                }

                it.albumDetail?.apply {
                    dismissLoading()
                    mViewModel.albumModel = this
                    // Appends the album's pictures to the shared list; a null or empty
                    // picture_list adds nothing.
                    if (picture_list.orEmpty().isNotEmpty()) mViewModel.listData.addAll(picture_list!!)
                    adapter.notifyDataSetChanged()
                }

                it.showError?.apply {
                    dismissLoading()
                    Logger.e(this)
                    this@DownloadActivity.toast(this)
                }
            })
        }
    }

    private fun setTitleStyle() {
        // Title colours depend on the view model's isCreate flag.
        if (mViewModel.isCreate) {
            tv_title_name.setTextColor(R.color.white_bg.getKtxColor())
            tv_title_name.setBackgroundColor(R.color.white.getKtxColor())
        } else {
            tv_title_name.setTextColor(R.color.colorPrimary.getKtxColor())
            tv_title_name.setBackgroundColor(R.color.white_bg.getKtxColor())
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_download_album_layout
    override fun onBindViewModel(binding: ActivityDownloadAlbumLayoutBinding) {
        // Exposes the view model to the layout's data binding.
        binding.viewModel = mViewModel
    }
}
