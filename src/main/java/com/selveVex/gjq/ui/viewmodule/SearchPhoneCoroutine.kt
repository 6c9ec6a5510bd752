/*
 * Looks up a phone number and passes the outcome to the UI update.
 */
package com.selveVex.gjq.ui.viewmodule

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 按手机号查询
 **/

suspend fun BookViewModel.searchPhoneTask() {
    showSearchPhoneLoading()
    // Runs on the caller's dispatcher, unlike the Main-thread UI steps.
    val tel = httpHelper.searchPhone(hashMapOf("mobile" to searchWord.value.toString()))
    withContext(Dispatchers.Main) {
        showSearchPhoneResult(tel)
    }
}
