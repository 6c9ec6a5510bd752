/*
 * Shows the loading indicator, as a suspend wrapper around showLoading.
 */
package com.selveVex.gjq.ui.viewmodule

suspend fun MainViewModel.uploadImgsLoading() {
    //显示加载
    showLoading()
}
