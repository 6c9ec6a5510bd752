/*
 * Switches to the main dispatcher so showLoading runs on the UI thread, suspending until it
 * returns.
 */
package com.selveVex.gjq.ui.viewmodule

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 显示查询的加载动画
 **/

internal suspend fun BookViewModel.showSearchPhoneLoading() {
    withContext(Dispatchers.Main) {
        showLoading()
    }
}
