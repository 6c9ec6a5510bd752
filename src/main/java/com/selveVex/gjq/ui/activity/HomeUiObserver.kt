/*
 * Applies each MainUiModel from MainViewModel to MainActivity. Every field is checked on its own,
 * so a single emission can show loading, refresh the list and report an error together. Album
 * pages arrive through homeAlbum and are merged into viewModel.listData, the list MainActivity's
 * adapter was given, before notifyDataSetChanged is called. Deletes, uploads and invites end by
 * reloading page 1 or by closing screens.
 */
package com.selveVex.gjq.ui.activity

import androidx.lifecycle.Observer
import com.selveVex.gjq.model.Album
import com.selveVex.gjq.ui.activity.book.AddressBookActivity
import com.selveVex.gjq.ui.viewmodule.MainViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.baselib.lifecycle.KtxManager
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.orhanobut.logger.Logger
import kotlinx.android.synthetic.main.activity_main.*

class HomeUiObserver(val viewModel: MainViewModel, val activity: MainActivity) :
    Observer<MainViewModel.MainUiModel> {
    override fun onChanged(model: MainViewModel.MainUiModel) {
        if (model.showProgress) {
            activity.showLoading()
        }
        if (model.delAlbum) {
            activity.dismissLoading()
            // When a current album model is set, the delete result clears that model and reloads
            // page 1. Otherwise the selected entries are dropped locally.
            if (viewModel.model != null) {
                viewModel.model = null
                viewModel.pageIndex = 1
                activity.mViewModel.homeAlbum(false)
                activity.toast("退出成功")
            } else {
                viewModel.listData
                    .removeAll(viewModel.listData.filter { it.isSelect })
                activity.adapter.notifyDataSetChanged()
                LiveEventBus.get<String>("update_home_page_event").post("")
                activity.toast("删除成功")
            }
        }
        // A finished upload is handed to addPicture; the addPicture flag handled next then reloads
        // page 1.
        model.uploadImgSuccess?.let { viewModel.addPicture(it) }
        if (model.addPicture) {
            activity.dismissLoading()
            viewModel.pageIndex = 1
            activity.mViewModel.homeAlbum(false)
            activity.toast("上传成功")
        }
        model.inviteMember?.let {
            val inviteType = it
            activity.dismissLoading()
            activity.toast("邀请请求已发送")
            // Type 2 closes the address book screen and this one; any other type only shows the
            // toast.
            if (inviteType == 2) {
                KtxManager.finishActivity(AddressBookActivity::class.java)
                activity.finish()
            }
        }
        model.homeAlbum?.let {
            activity.dismissLoading()
            // Page 1 replaces the whole list. The add tile is put back only outside edit mode,
            // without invite data, and with a blank keyword.
            if (viewModel.pageIndex == 1) {
                activity.mViewModel.listData.clear()
                if (viewModel.isEdit.value != true && viewModel.data.isNullOrEmpty() && activity.mViewModel.keyword.value.isNullOrBlank()) {
                    activity.mViewModel.listData.add(Album(viewModel.type.value ?: 0))
                }
            }
            activity.mZMSmartRefreshLayout.closeHeaderOrFooter()
            // A page shorter than 20 albums is taken as the last one; for example, 13 results stop
            // further load-more.
            if (it.size < 20) {
                activity.mZMSmartRefreshLayout.finishLoadMoreWithNoMoreData()
            }
            // new albums are inserted before the create tile when it is the last entry, else at the end
            val last = viewModel.listData.lastOrNull()
            if (last != null && last.album_id <= 0) {
                // With [A, B, tile] and two new albums C and D, addAll at index 2 gives [A, B, C,
                // D, tile].
                viewModel.listData.addAll(viewModel.listData.size - 1, it)
            } else {
                viewModel.listData.addAll(it)
            }
            if (viewModel.listData.isEmpty()) {
                activity.contentLayout.gone()
                activity.empyLayout.visible()
            } else {
                activity.contentLayout.visible()
                activity.empyLayout.gone()
            }
            // Item types are reapplied from the current type, so new entries get the grid or list
            // layout.
            activity.mViewModel.also { it.setDataItemType(it.type.value!!) }
            activity.adapter.notifyDataSetChanged()
        }
        model.getUserExamine?.run {
            viewModel.hasFriendInvite = this["has_friend_invite"].asInt
            viewModel.hasAlbumInvite = this["has_album_invite"].asInt
        }
        model.showError?.let {
            activity.dismissLoading()
            activity.mZMSmartRefreshLayout.closeHeaderOrFooter()
            Logger.e(it)
            activity.toast(it)
        }
    }
}
