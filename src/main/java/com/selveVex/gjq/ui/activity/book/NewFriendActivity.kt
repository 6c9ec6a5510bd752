/*
 * Shows two tabbed lists of invitations, friend requests and album invitations, and lets the user
 * accept or refuse each one. Both adapters bind the same listData, and mViewModel.type follows the
 * selected tab position (0 or 1). That type decides which adapter is attached, which row layout is
 * used and which id is sent with a reply. Pages are requested through mViewModel.pageIndex and
 * invtList, and rows arrive through the uiState observer, which appends them and marks the end
 * when a page is short. Tab changes, pull-to-refresh and a handled invite each clear listData and
 * ask for page one again.
 */
package com.selveVex.gjq.ui.activity.book

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.selveVex.gjq.R
import com.selveVex.gjq.model.InviteModel
import com.selveVex.gjq.ui.viewmodule.BookViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.cydario.baselib.base.activity.BaseActivity
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.commonlib.helper.DateUtils
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.invisible
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.setSpanColor
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.tri.loader.ZMImageLoader
import com.orhanobut.logger.Logger
import kotlinx.android.synthetic.main.activity_new_friend.*

/**
 * 新的好友/相册邀请
 */
class NewFriendActivity : BaseActivity<BookViewModel>(), OnRefreshLoadMoreListener {
    // Red-dot flags passed in by the caller; a missing extra reads as 0, which keeps that tab's
    // dot hidden.
    private val hasFriendInvite by lazy { intent.getIntExtra("hasFriendInvite", 0) }
    private val hasAlbumInvite by lazy { intent.getIntExtra("hasAlbumInvite", 0) }
    // The two tabs' dot views are kept so the observer can hide the current tab's dot once its
    // list comes back empty.
    private var ivDot1: View? = null
    private var ivDot2: View? = null
    // Backing list shared by both adapters; it is cleared whenever the tab changes, so it holds
    // rows for the tab being shown.
    private val listData = mutableListOf<InviteModel>()
    // Tab titles; the index of each title becomes the tab position that later sets
    // mViewModel.type.
    private val array = arrayListOf("好友邀请", "相册邀请")
    // Row adapter for friend invites, attached while mViewModel.type is not 1.
    private val adapter =
        object : BaseQuickAdapter<InviteModel, BaseViewHolder>(
            R.layout.act_new_friend_item, listData
        ) {
            init {
                // Registers the two action icons so the listener set with
                // setOnItemChildClickListener receives their taps.
                addChildClickViewIds(R.id.iv_agree, R.id.iv_refuse)
            }

            override fun convert(holder: BaseViewHolder, item: InviteModel) {
                ZMImageLoader.Builder().apply {
                    target = holder.getView<ImageView>(R.id.iv_header)
                    url = item.head_portrait
                    placeholderResId = R.mipmap.ic_head_default
                    errorResId = R.mipmap.ic_head_default
                }.build()

                val tvTitle = holder.getView<TextView>(R.id.tv_content)
                val ivAgree = holder.getView<ImageView>(R.id.iv_agree)
                val ivRefuse = holder.getView<ImageView>(R.id.iv_refuse)
                // Both icons are made visible first because a recycled holder may still carry an
                // icon hidden while binding an earlier item.
                ivAgree.visible()
                ivRefuse.visible()

                // Status 1 shows only the agreed badge, -1 shows only the refused badge, and any
                // other value shows both action icons.
                when (item.status) {
                    1 -> {
                        ivAgree.setImageResource(R.mipmap.icon_invite_agreed)
                        ivRefuse.invisible()
                    }
                    -1 -> {
                        //拒绝状态
                        ivRefuse.setImageResource(R.mipmap.icon_invite_refused)
                        ivAgree.invisible()
                    }
                    else -> {
                        ivRefuse.setImageResource(R.mipmap.icon_invite_refuse)
                        ivAgree.setImageResource(R.mipmap.icon_invite_agree)
                    }
                }

                tvTitle.text = "${item.nickname}申请加您为好友"
                // The nickname starts the text, so coloring from 0 to its length highlights just
                // the name.
                tvTitle.setSpanColor(0, item.nickname.length, R.color.color_6ccbb8.getKtxColor())
            }
        }
    // Row adapter for album invites, attached while mViewModel.type is 1; it uses the same status
    // handling as the friend rows.
    private val albumInviteAdapter =
        object : BaseQuickAdapter<InviteModel, BaseViewHolder>(
                R.layout.act_new_friend_album_item, listData
        ) {
            init {
                addChildClickViewIds(R.id.iv_agree, R.id.iv_refuse)
            }

            override fun convert(holder: BaseViewHolder, item: InviteModel) {
                ZMImageLoader.Builder().apply {
                    target = holder.getView<ImageView>(R.id.iv_header)
                    url = item.album_img
                    placeholderResId = R.mipmap.default_avater
                    errorResId = R.mipmap.default_avater
                }.build()

                val tvInviter = holder.getView<TextView>(R.id.tv_content)
                val tvAlbumStr = holder.getView<TextView>(R.id.tv_album_invite)
                val tvTime = holder.getView<TextView>(R.id.tv_time)
                val tvAlbumName = holder.getView<TextView>(R.id.tv_album_name)
                val ivAgree = holder.getView<ImageView>(R.id.iv_agree)
                val ivRefuse = holder.getView<ImageView>(R.id.iv_refuse)
                ivAgree.visible()
                ivRefuse.visible()
                when (item.status) {
                    1 -> {
                        ivAgree.setImageResource(R.mipmap.icon_invite_agreed)
                        ivRefuse.invisible()
                    }
                    -1 -> {
                        //拒绝状态
                        ivRefuse.setImageResource(R.mipmap.icon_invite_refused)
                        ivAgree.invisible()
                    }
                    else -> {
                        ivRefuse.setImageResource(R.mipmap.icon_invite_refuse)
                        ivAgree.setImageResource(R.mipmap.icon_invite_agree)
                    }
                }

                tvAlbumName.text = item.album_name
                // create_time is multiplied by 1000 before DateUtils formats it down to year and
                // month.
                tvTime.text = DateUtils.dateString(item.create_time * 1000, "yyyy年MM月")
                tvInviter.text = "由${item.nickname}创建的"
                tvAlbumStr.text = "“%s“\n邀请您加入相册".format(item.album_name)

                // Offset 1 skips the one-character prefix 由: for nickname "abc" the text is
                // 由abc创建的, and the span 1 to 4 covers abc.
                tvInviter.setSpanColor(1, item.nickname.length + 1, R.color.color_6ccbb8.getKtxColor())
                // The + 2 takes in the two quote marks around the name: for album_name "Trip" the
                // span 0 to 6 covers “Trip“.
                tvAlbumStr.setSpanColor(0, item.album_name!!.length + 2, R.color.color_6ccbb8.getKtxColor())
            }
        }

    override fun getLayoutId(): Int = R.layout.activity_new_friend

    // Builds the request for one agree or refuse tap. It sends status "1" or "-1" according to the
    // icon that was hit, plus album_id on the album tab or friendID otherwise. The request goes to
    // inviteHandle, whose result comes back through uiState.
    private fun opInvite(view: View, model: InviteModel) {
        val paramsMap = HashMap<String, String>()
        when (view.id) {
            R.id.iv_agree -> paramsMap["status"] = "1"
            R.id.iv_refuse -> paramsMap["status"] = "-1"
        }

        if (mViewModel.type == 1) {
            paramsMap["album_id"] = model.album_id.toString()
        } else {
            paramsMap["friendID"] = model.friendID
        }
        mViewModel.inviteHandle(paramsMap)
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        val toolBarOptions = ToolBarOptions().apply {
            titleString = "邀请状态"
        }
        setToolBar(toolBarOptions)
        // Builds one custom tab per title. The first tab starts in the selected look, with red
        // text and a visible underline, and the second starts with its underline hidden. The
        // selection listener is registered only after the tabs are added, so this initial look is
        // set here.
        array.forEachIndexed { index, s ->
            val newTab = mTabLayout.newTab()
            //设置自定义布局
            newTab.setCustomView(R.layout.item_head_tablayout)

            val tvTitle = newTab.customView?.findViewById<TextView>(R.id.mTitleTv)
            val mLine = newTab.customView?.findViewById<View>(R.id.mLine)

            tvTitle?.text = s
            if (index == 0) {
                tvTitle?.setTextColor(R.color.color_cf2e2e.getKtxColor())
                ivDot1 = newTab.customView?.findViewById(R.id.iv_dot)
                ivDot1?.setKtxVisible(hasFriendInvite > 0)
                mLine?.visible()
            } else if(index==1){
                mLine?.invisible()
                ivDot2 = newTab.customView?.findViewById(R.id.iv_dot)
                ivDot2?.setKtxVisible(hasAlbumInvite > 0)
            }

            mTabLayout.addTab(newTab)
        }

        // This activity handles both pull-to-refresh and load-more from the refresh layout.
        mZMSmartRefreshLayout.setOnRefreshLoadMoreListener(this)


        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.adapter = adapter
        // Both click listeners look up the tapped row in listData by adapter position, which works
        // because each adapter is backed by that list.
        adapter.setOnItemChildClickListener { _, view, position ->
            val inviteModel = listData[position]
            opInvite(view, inviteModel)
        }

        albumInviteAdapter.setOnItemChildClickListener { _, view, position ->
            val inviteModel = listData[position]
            opInvite(view, inviteModel)
        }

        mTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val tvTitle = tab.customView?.findViewById<TextView>(R.id.mTitleTv)
                val mLine = tab.customView?.findViewById<View>(R.id.mLine)
                tvTitle?.setTextColor(R.color.color_cf2e2e.getKtxColor())
                mLine?.visible()

                // Tab position 0 or 1 becomes the list type that requests, opInvite, the observer
                // and setEmpty all read.
                mViewModel.type = tab.position
                listData.clear()
                if (mViewModel.type == 1) {
                    mRecyclerView.adapter = albumInviteAdapter
                } else {
                    mRecyclerView.adapter = adapter
                }
                mViewModel.pageIndex = 1
                // The other tab's list may have more pages, even where this one had no more.
                mZMSmartRefreshLayout.resetNoMoreData()
                listData.clear()
                mViewModel.invtList(true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.apply {
                    val tvTitle = customView?.findViewById<TextView>(R.id.mTitleTv)
                    val mLine = customView?.findViewById<View>(R.id.mLine)
                    mLine?.invisible()
                    tvTitle?.setTextColor(R.color.color_666666.getKtxColor())
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })

        // Loads the first page for the tab that starts out selected, because adding the tabs did
        // not pass through onTabSelected.
        mViewModel.invtList(true)
    }

    // Reacts to every uiState emission; one state can carry progress, a handled invite, a page of
    // rows and an error, and each is handled in turn.
    override fun createObserver() {
        mViewModel.uiState.observe(this, Observer { state: BookViewModel.MainUiModel ->
            if (state.showProgress) {
                showLoading()
            }

            // After a handled invite the list restarts from page one, so the changed row is shown
            // with the status the server now returns.
            if (state.inviteHandle) {
                mViewModel.pageIndex = 1
                listData.clear()
                mRecyclerView.adapter?.notifyDataSetChanged()
                mViewModel.invtList(true)
                toast("操作成功")
            }

            state.invtList?.let { data ->
                dismissLoading()
                mZMSmartRefreshLayout.closeHeaderOrFooter()
                listData.addAll(data)
                // A page with fewer than 20 rows is taken as the last one: 15 rows turns load-more
                // off, while 20 rows leaves it on.
                if (data.size < 20) {
                    mZMSmartRefreshLayout.finishLoadMoreWithNoMoreData()
                }

                // An empty list after loading hides the current tab's red dot and installs the
                // empty view on the matching adapter.
                if (listData.isEmpty()) {
                    if (mViewModel.type == 1) {
                        ivDot2?.gone()
                    } else {
                        ivDot1?.gone()
                    }
                    setEmpty()
                }
                // Only the adapter that matches the current type is told about the new rows.
                if (mViewModel.type == 1) {
                    albumInviteAdapter.notifyDataSetChanged()
                } else {
                    adapter.notifyDataSetChanged()
                }
            }

            // An error closes any running refresh or load-more animation and the loading dialog,
            // then logs and shows the message.
            state.showError?.let {
                mZMSmartRefreshLayout.closeHeaderOrFooter()
                dismissLoading()
                Logger.e(it)
                toast(it)
            }
        })
    }

    // Sets the shared empty layout on the adapter that matches the current type.
    private fun setEmpty() {
        if (mViewModel.type == 1) {
            albumInviteAdapter.setEmptyView(R.layout.item_empty_view)
        } else {
            adapter.setEmptyView(R.layout.item_empty_view)
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Moves to the next page; the observer appends the new rows to listData instead of
        // replacing the existing ones.
        mViewModel.pageIndex++
        mViewModel.invtList()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mViewModel.pageIndex = 1
        // The list is cleared before the request so the first page replaces the old rows, and the
        // list is told at once, so no row of the old list can be bound or tapped meanwhile.
        listData.clear()
        mRecyclerView.adapter?.notifyDataSetChanged()
        mViewModel.invtList()
    }

}
