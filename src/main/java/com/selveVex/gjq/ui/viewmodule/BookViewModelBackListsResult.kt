package com.selveVex.gjq.ui.viewmodule

import com.selveVex.gjq.ui.viewmodule.BookViewModel.MainUiModel
import com.google.gson.JsonObject
import com.cydario.commonlib.http.core.HttpHelper

/**
 * The result step of backListsTask, which calls it on the main thread.
 */
fun BookViewModel.backListsResult(result: HttpHelper<JsonObject>?) {
    if (result is HttpHelper.Success) {
        _uiState.value = MainUiModel(newFriendLists = result.data)  // 数据加载成功
    } else if (result is HttpHelper.Error) {
        // Throwable.message may be null, so showError can be null even on failure.
        _uiState.value = MainUiModel(showError = result.exception.message)
    }
}
