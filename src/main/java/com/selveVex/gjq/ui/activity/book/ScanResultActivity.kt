/*
 * Shows the users found for a phone number taken from the launching intent and lets the user send
 * a friend request from that list. onViewCreated sets the toolbar title and the list, then asks
 * the shared BookViewModel to look up the number. createObserver handles each uiState emission: it
 * shows or hides loading, fills the adapter with the found friends, redraws after a request is
 * sent, or reports errors. ScanResultAdapter reads phone and mViewModel from this activity, so
 * requests started from a row go through the same view model and are handled by this observer.
 */
package com.selveVex.gjq.ui.activity.book

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.selveVex.gjq.R
import com.selveVex.gjq.model.Friend
import com.selveVex.gjq.ui.viewmodule.BookViewModel
import com.cydario.baselib.base.activity.BaseActivity
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.commonlib.helper.logger.toast
import common.log.error.ErrorToaster
import kotlinx.android.synthetic.main.activity_scan_result.*

class ScanResultActivity : BaseActivity<BookViewModel>() {
    override fun getLayoutId(): Int = R.layout.activity_scan_result

    private val adapter = ScanResultAdapter(this, R.layout.adapter_my_friend)

    // This is read lazily on first use. If the extra is absent the value is null, and the
    // toString() calls on it produce the text "null" rather than throwing.
    val phone by lazy { intent.getStringExtra("phone") }


    override fun onViewCreated(savedInstanceState: Bundle?) {
        val toolBarOptions = ToolBarOptions()
        toolBarOptions.titleString = "扫描结果"
        setToolBar(toolBarOptions)
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.adapter = adapter

        mViewModel.findFriend(hashMapOf("mobile" to phone.toString()))
    }

    private fun buildViews(list: List<Friend>) {
        // The adapter gets a new mutable copy, so the adapter's later edits to its own list do not
        // change the list in the emitted state.
        adapter.setNewInstance(list.toMutableList())
    }

    override fun createObserver() {
        mViewModel.uiState.observe(
            this,
            Observer { state ->
                if (state.showProgress) {
                    showLoading()
                }
                // The redraw is what updates the tapped row: the adapter's click handler only sets
                // is_friend to 2, and rebinding turns that into the gray sent-style button.
                if (state.addFriend) {
                    dismissLoading()
                    adapter.notifyDataSetChanged()
                    toast("添加请求发送成功")
                }
                state.findFriend?.let {
                    dismissLoading()
                    buildViews(it)
                }
                // Each state field is checked on its own, so a single emission can both hide
                // loading and run several branches.
                state.showError?.let {
                    dismissLoading()
                    ErrorToaster.report(it)
                    toast(it)
                }
            })
    }
}
