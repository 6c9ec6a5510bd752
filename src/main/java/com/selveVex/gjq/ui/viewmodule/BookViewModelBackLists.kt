/*
 * Calls httpHelper.backLists(), then passes the result to backListsResult on Main; with isDialog
 * true, InvtListLoading runs on Main first.
 */
package com.selveVex.gjq.ui.viewmodule

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BookViewModel.backListsTask(isDialog: Boolean) {
    if (isDialog){
        withContext(Dispatchers.Main) {
            InvtListLoading(this@backListsTask)()
        }
    }

    val result = httpHelper.backLists()

    withContext(Dispatchers.Main){
        backListsResult(result)
    }
}
