/*
 * Shows a letter-grouped friend list held in BookViewModel and loads it through a different view
 * model call chosen by the integer "type" intent extra. Server JSON keyed by letter is parsed in
 * buildViews into SortItem entries, appended to mViewModel.data and shown by mViewModel.mAdapter.
 * The search observer swaps the adapter's contents for a filtered copy, while item clicks toggle
 * the isSelect flag that deleteData later uses to drop entries after a success event. getData
 * reads type, albumId and the related fields, so onBindViewModel must have run before the first
 * load in onViewCreated.
 */
package com.selveVex.gjq.ui.activity.book

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selveVex.gjq.R
import com.selveVex.gjq.databinding.ActivityAddressBookBinding
import com.selveVex.gjq.model.Friend
import com.selveVex.gjq.ui.viewmodule.BookViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import common.log.error.ErrorToaster
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.cydario.baselib.base.activity.BaseDbActivity
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.tri.refresh.ZMSmartRefreshLayout
import com.cydario.commonlib.widget.sortlist.OnTouchingLetterChangedListener
import com.cydario.commonlib.widget.sortlist.SideBar
import com.cydario.commonlib.widget.sortlist.SortHelper
import com.cydario.commonlib.widget.sortlist.SortItem

/**
 * Acts as its own pull-to-refresh listener, so onRefresh below is the reload entry point for the
 * swipe gesture.
 */
class AddressBookActivity : BaseDbActivity<BookViewModel, ActivityAddressBookBinding>(),
    OnRefreshListener {
    /**
     * Kept as a field because the side bar's letter listener has to scroll this same manager that
     * the RecyclerView uses.
     */
    private val mLayoutManager by lazy { LinearLayoutManager(this) }

    override fun getLayoutId(): Int = R.layout.activity_address_book

    override fun createObserver() {
        /**
         * 搜索
         */
        mViewModel.searchWord.observe(this, Observer {
            // A null or blank query restores the full list; otherwise an item is kept when its
            // nickname or mobile contains the query as a case-sensitive substring, so "138" keeps
            // any friend whose mobile contains 138.
            if (it != null && !it.toString().isEmptyBase()) {
                val queryItem = arrayListOf<SortItem<Friend>>()
                mViewModel.data.forEach { u ->
                    val target = u.item
                    if (target.nickname.contains(it.toString()) || target.mobile.contains(it.toString())) {
                        queryItem.add(u)
                    }
                }
                // The filtered list is a new ArrayList, so mViewModel.data itself stays complete
                // for the next search.
                mViewModel.mAdapter.setNewInstance(queryItem)
            } else {
                mViewModel.mAdapter.setNewInstance(mViewModel.data)
            }
        })

        // Each flag is checked on its own, so a single uiState emission can trigger several of the
        // branches below.
        mViewModel.uiState.observe(this, Observer {
            if (it.showProgress) {
                showLoading()
            }
            // Closes the refresh header before building so the pull-to-refresh spinner stops once
            // data arrives.
            if (it.newFriendLists != null) {
                dismissLoading()
                //刷新完成
                findViewById<ZMSmartRefreshLayout>(R.id.mZMSmartRefreshLayout).closeHeaderOrFooter()
                buildViews(it.newFriendLists!!)
            }

            if (it.inviteMember) {
                toast("邀请请求已发送")
                LiveEventBus.get<String>("update_home_page_event").post("")
            }

            // Data is cleared first because buildViews appends; reloading without clearing would
            // duplicate every friend.
            if (it.addFriend) {
                dismissLoading()
                mViewModel.data.clear()
                mViewModel.newMember()
                toast("添加请求发送成功")
            }
            // After blocking or deleting, the selected rows are removed locally instead of
            // reloading from the server.
            if (it.addBlack) {
                dismissLoading()
                toast("已添加至黑名单")
                deleteData()
            }
            if (it.delFriend) {
                dismissLoading()
                toast("删除成功")
                deleteData()
            }

            if (it.delBlack) {
                dismissLoading()
                toast("移除黑名单成功")
                deleteData()
            }

            // The refresh header is also closed on error, otherwise a failed pull-to-refresh would
            // keep spinning.
            if (it.showError != null) {
                dismissLoading()
                findViewById<ZMSmartRefreshLayout>(R.id.mZMSmartRefreshLayout).closeHeaderOrFooter()
                ErrorToaster.report(it.showError!!)
                toast(it.showError!!)
            }

        })

    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = mLayoutManager
            adapter = mViewModel.mAdapter
        }
        //禁用加载更多
        findViewById<ZMSmartRefreshLayout>(R.id.mZMSmartRefreshLayout).setEnableLoadMore(false)
        // Load more is disabled just above, so only the pull-down gesture reaches onRefresh.
        findViewById<ZMSmartRefreshLayout>(R.id.mZMSmartRefreshLayout).setOnRefreshListener(this)
        findViewById<SideBar>(R.id.sideBar).apply {
            setTextView(this@AddressBookActivity.findViewById<TextView>(R.id.text_dialog))
            /**
             * 根据当前触摸字母获取适配器的位置，并滚动至当前位置
             */
            setOnTouchingLetterChangedListener(object : OnTouchingLetterChangedListener {
                override fun onTouchingLetterChanged(s: String) {
                    // The section key is the character code of the touched letter, e.g. "B" gives
                    // 66; -1 means no row starts with that letter, so no scroll happens.
                    val position = mViewModel.mAdapter.getPositionForSection(s[0].code)
                    if (position != -1) {
                        // Offset 0 puts the first row of that letter at the very top of the list.
                        mLayoutManager.scrollToPositionWithOffset(position, 0)
                    }
                }
            })
        }

        mViewModel.mAdapter.setOnItemLongClickListener(object :
            OnItemLongClickListener {
            override fun onItemLongClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ): Boolean {
                // Only type 0 switches to multi-select on long press: it becomes type 5, which the
                // click handler treats like type 1, and the pressed row starts out selected.
                if (mViewModel.type == 0) {
                    //进入多选
                    mViewModel.type = 5
                    mViewModel.isSelectShow.value = View.VISIBLE
                    mViewModel.isNotSelectShow.value = View.GONE
                    mViewModel.selectAllText.value = "全选"
                    mViewModel.mAdapter.data[position].item.isSelect = true
                    mViewModel.mAdapter.notifyDataSetChanged()
                }
                // Returning true consumes the long press even when type is not 0.
                return true
            }

        })

        mViewModel.mAdapter.setOnItemClickListener(object :
            OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val target = mViewModel.mAdapter.data[position].item
                // Types 1 and 5 toggle selection and reset the select-all label when a row is
                // deselected; types 2 and 4 only toggle; any other type ignores taps.
                when (mViewModel.type) {
                    1, 5 -> {
                        target.isSelect = !target.isSelect
                        if (!target.isSelect) {
                            mViewModel.selectAllText.value = "全选"
                        }
                        mViewModel.mAdapter.notifyItemChanged(position)
                    }
                    2, 4 -> {
                        target.isSelect = !target.isSelect
                        mViewModel.mAdapter.notifyItemChanged(position)

                    }
                    else -> {
                    }
                }
            }

        })

        // The first load passes true so the view model can show its progress dialog; refreshes
        // pass false.
        getData(true)
    }

    override fun onBindViewModel(binding: ActivityAddressBookBinding) {
        binding.viewModel = mViewModel
        // Missing extras fall back to 0, 0 and false, which gives the type-0 layout with
        // long-press selection.
        mViewModel.type = intent.getIntExtra("type", 0)
        mViewModel.albumId = intent.getIntExtra("albumId", 0)
        mViewModel.isAlbumCreate = intent.getBooleanExtra("isAlbumCreate", false)
        // Only types 1 to 4 change the header; other values keep the layout defaults.
        when (mViewModel.type) {
            1 -> {
                mViewModel.isSelectShow.value = View.VISIBLE
                mViewModel.isNotSelectShow.value = View.GONE
                mViewModel.selectAllText.value = "全选"
            }
            2 -> {
                mViewModel.title.value = "通讯录管理"
                mViewModel.isRigthAddShow.value = View.VISIBLE
                findViewById<AppCompatImageView>(R.id.iv_title_right).setImageResource(R.drawable.oval_add)
            }
            3 -> {
                mViewModel.title.value = "相册成员"
                mViewModel.isRigthAddShow.value = View.VISIBLE
            }
            4 -> {
                mViewModel.title.value = "黑名单"
                mViewModel.isRigthAddShow.value = View.VISIBLE
            }
        }
    }

    /**
     * The iteration order of these keys, "#" first and then A to Z, sets the order of sections in
     * the list.
     */
    private val arr = arrayOf(
        "#", "A", "B", "C", "D",
        "E", "F", "G", "H", "I",
        "J", "K", "L", "M", "N",
        "O", "P", "Q", "R", "S",
        "T", "U", "V", "W", "X",
        "Y", "Z"
    )

    /**
     * 通讯录
     */
    private fun buildViews(jsonObject: JsonObject) {
        // Filled by SortHelper.buildSortList with the sections that actually have friends, then
        // handed to the side bar.
        val exists = HashMap<String, Int>()
        arr.forEach {
            // Letters missing from the JSON are skipped, and empty arrays add nothing.
            if (jsonObject.has(it)) {
                val list: List<Friend>? = Gson().fromJson(
                    jsonObject.get(it).asJsonArray,
                    object : TypeToken<List<Friend>>() {}.type
                )
                if (!list.isNullOrEmpty()) {
                    mViewModel.data.addAll(
                        SortHelper.buildSortList(list, exists) { u ->
                            u.nickname
                        })
                }
            }
        }
        findViewById<SideBar>(R.id.sideBar).setExistMap(exists)
        // The empty view is set only when nothing was appended, so an empty response shows the
        // placeholder layout.
        if (mViewModel.data.isEmpty()) {
            setEmpty()
        }
        mViewModel.mAdapter.notifyDataSetChanged()
    }

    private fun setEmpty() {
        mViewModel.mAdapter.setEmptyView(R.layout.layout_recycleview_empty)
    }


    /**
     * 删除数据
     */
    private fun deleteData() {
        // filter builds a separate list of selected items first, so removeAll does not modify the
        // list it is iterating.
        mViewModel.data.removeAll(
            mViewModel.data.filter {
                it.item.isSelect
            }
        )
        if (mViewModel.data.isEmpty()) {
            setEmpty()
        }
        mViewModel.mAdapter.notifyDataSetChanged()
    }

    private fun getData(isDialog: Boolean = false) {
        // Type 3 loads through newMember, which takes no dialog flag, so isDialog only matters for
        // the other two calls.
        if (mViewModel.type == 3) {
            //成员
            mViewModel.newMember()
        } else if (mViewModel.type == 4) {
            //黑名单列表
            mViewModel.backLists(isDialog)
        } else {
            mViewModel.newFriendLists(isDialog)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request code 110 sends invitations; a cancelled result or
        // one with an empty list does nothing.
        if (resultCode == RESULT_OK && requestCode == 110) {
            val lists: ArrayList<Friend>? =
                data?.getSerializableExtra("data") as ArrayList<Friend>?
            if (lists.isNullOrEmpty()) return
            // The friend IDs are joined with commas, so friends 7 and 9 become "7,9", and they are
            // sent with the album ID from the intent.
            mViewModel.inviteMember(
                hashMapOf("album_id" to mViewModel.albumId.toString(), "invtIds" to lists.joinToString(
                    ","  ){ u->
                    u.friendID
                })
            )
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {

        // Cleared before reloading because buildViews appends to data, and pageIndex is reset so
        // paging starts again from page 1.
        mViewModel.data.clear()
        mViewModel.pageIndex = 1
        getData()
    }
}
