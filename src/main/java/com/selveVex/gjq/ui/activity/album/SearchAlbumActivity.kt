/*
 * Drives an album search screen. The keyboard's search key, pull-to-refresh and load-more each set
 * the view model's page index and then ask it for albums. A single observer on the view model's UI
 * state merges each returned page into a list that the grid adapter shares. Page 1 replaces the
 * list, later pages are appended, and a short page stops further paging.
 */
package com.selveVex.gjq.ui.activity.album

import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selveVex.gjq.R
import com.selveVex.gjq.databinding.ActivitySearchAlbnumBinding
import com.selveVex.gjq.ui.viewmodule.MainViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.cydario.baselib.base.activity.BaseDbActivity
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.tri.refresh.ZMSmartRefreshLayout
import com.cydario.commonlib.widget.ClearEditText
import com.orhanobut.logger.Logger

class SearchAlbumActivity :
    BaseDbActivity<MainViewModel, ActivitySearchAlbnumBinding>(),
    OnRefreshLoadMoreListener {

    /**
     * Holds no list of its own until onViewCreated hands it the view model's list.
     */
    private val adapter: SearchAlbumAdapter = SearchAlbumAdapter(R.layout.layout_home_item)

    /**
     * Defaults to no loading dialog, and load-more relies on that default. The caller must set the
     * page index first.
     */
    private fun refresh(showLoading: Boolean = false) {
        mViewModel.homeAlbum(showLoading)
    }

    override fun getLayoutId(): Int = R.layout.activity_search_albnum

    override fun onViewCreated(savedInstanceState: Bundle?) {
        findViewById<ZMSmartRefreshLayout>(R.id.mZMSmartRefreshLayout).setOnRefreshLoadMoreListener(this)
        findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.mRecyclerView).adapter = adapter

        // The adapter takes the view model's list itself, so the observer's clear and addAll,
        // followed by notifyDataSetChanged, are what change the grid.
        adapter.setNewInstance(mViewModel.listData)

        findViewById<ClearEditText>(R.id.etSearch).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the search action is handled, and every branch returns false, so the event
                // is never reported as consumed. The keyword is read from the view model, not from
                // v.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val content = mViewModel.keyword.value
                    // A null, empty or whitespace-only keyword only shows a toast and sends no
                    // request.
                    if (content.isNullOrBlank()) {
                        toast("请输入搜索内容")
                        return false
                    }
                    // A new search starts again from page 1, so its results replace the old ones.
                    mViewModel.pageIndex = 1
                    mViewModel.homeAlbum(true)
                    return false
                }
                return false
            }
        })
    }

    override fun onBindViewModel(binding: ActivitySearchAlbnumBinding) {
        binding.viewModel = mViewModel
        mViewModel.type.value = 0
    }

    override fun createObserver() {
        mViewModel.uiState.observe(this, object : Observer<MainViewModel.MainUiModel> {
            override fun onChanged(value: MainViewModel.MainUiModel) {
                // The progress flag, the result and the error are checked separately, so one state
                // can show the dialog and also carry data or an error.
                if (value.showProgress) showLoading()
                value.homeAlbum?.apply {
                    dismissLoading()
                    // Page 1 means a new search or a refresh, so the old results are dropped; any
                    // higher page is appended instead.
                    if (mViewModel.pageIndex == 1) {
                        mViewModel.listData.clear()
                    }
                    findViewById<ZMSmartRefreshLayout>(R.id.mZMSmartRefreshLayout).closeHeaderOrFooter()
                    // A page with fewer than 20 items is treated as the last one: 12 items stops
                    // load-more, while exactly 20 leaves it on for another page.
                    if (size < 20) {
                        findViewById<ZMSmartRefreshLayout>(R.id.mZMSmartRefreshLayout).finishLoadMoreWithNoMoreData()
                    }
                    mViewModel.listData.addAll(this)
                    adapter.notifyDataSetChanged()
                }
                // On an error the header or footer is closed so the layout is not left spinning,
                // and the message is both logged and shown as a toast.
                value.showError?.apply {
                    dismissLoading()
                    findViewById<ZMSmartRefreshLayout>(R.id.mZMSmartRefreshLayout).closeHeaderOrFooter()
                    Logger.e(this)
                    toast(this)
                }
            }
        })
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is advanced before the request, with no loading dialog; a failure steps it back.
        mViewModel.pageIndex = mViewModel.pageIndex + 1
        refresh()
    }

    /**
     * Pull-to-refresh restarts from page 1 without a dialog, so the observer will clear the list
     * before adding results.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mViewModel.pageIndex = 1
        refresh(false)
    }
}
