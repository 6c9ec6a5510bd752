/*
 * Searches for users by the text in the search field and lists the matches with add-friend
 * buttons. onBindViewModel hands the view model to the data-binding layout, and the search check
 * reads the entered text from mViewModel.searchWord. The keyboard search action calls searchPhone.
 * Results come back through uiState, are copied into listData, and the list is redrawn. Friend
 * requests sent from the rows use the same view model, and their success or failure is shown here.
 */
package com.selveVex.gjq.ui.activity.book

import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.selveVex.gjq.R
import com.selveVex.gjq.databinding.ActivitySearchFriendBinding
import com.selveVex.gjq.model.Friend
import com.selveVex.gjq.ui.viewmodule.BookViewModel
import com.cydario.baselib.base.activity.BaseDbActivity
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.widget.ClearEditText
import common.log.error.ErrorToaster
import kotlinx.android.synthetic.main.activity_search_friend.*

class SearchFriendActivity : BaseDbActivity<BookViewModel, ActivitySearchFriendBinding>() {
    // The adapter holds this same list by reference, so the in-place clear and addAll below show
    // up after notifyDataSetChanged without passing a new list.
    private val listData = mutableListOf<Friend>()

    private val adapter = SearchFriendAdapter(this, R.layout.adapter_my_friend, listData)

    override fun getLayoutId() = R.layout.activity_search_friend


    override fun onViewCreated(savedInstanceState: Bundle?) {
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.adapter = adapter
        val et = findViewById<ClearEditText>(R.id.etSearch)

        et.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Null or blank input shows a toast and skips the search.
                    if (mViewModel.searchWord.value.isNullOrBlank()) {
                        toast("请输入搜索内容")
                        return false
                    }
                    mViewModel.searchPhone()

                }
                // The method returns false on every path, so the action is never marked as
                // consumed and the default editor handling still runs.
                return false
            }
        })
    }

    override fun createObserver() {
        mViewModel.uiState.observe(
            this,
            Observer { state ->
                if (state.showProgress) {
                    showLoading()
                }
                // There is no redraw here, because SearchFriendAdapter has already restyled the
                // tapped row when it was clicked.
                if (state.addFriend) {
                    dismissLoading()
                    toast("添加请求发送成功")
                }

                state.findFriend?.let {
                    dismissLoading()
                    // New results replace the earlier ones in listData, and the redraw shows the whole list.
                    listData.clear()
                    listData.addAll(it)
                    adapter.notifyDataSetChanged()
                }
                state.showError?.let {
                    dismissLoading()
                    ErrorToaster.report(it)
                    toast(it)
                }
            })
    }


    // This must run so the layout's bindings can reach the view model that holds searchWord.
    override fun onBindViewModel(binding: ActivitySearchFriendBinding) {
        binding.viewModel = mViewModel
    }
}
