package com.selveVex.gjq.ui.viewmodule

import androidx.lifecycle.viewModelScope
import com.selveVex.gjq.ui.viewmodule.BookViewModel.MainUiModel
import com.google.gson.JsonObject
import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun BookViewModel.backLists(map: HashMap<String, Any>) {
    viewModelScope.launch {

        withContext(Dispatchers.Main) {
            showLoading() // 加载
        }

        val result = httpHelper.backLists(map)

        // 在主线程中处理结果并更新内容
        withContext(Dispatchers.Main) {
            if (result is HttpHelper.Success) {
                // The Success payload must be a JsonObject; any other type throws
                // ClassCastException inside this coroutine.
                val data = result.data as JsonObject
                val data1 = MainUiModel(backListsData = data)  // 数据加载成功
                _uiState.value = data1
            } else if (result is HttpHelper.Error) {
                // Throwable.message may be null, so errorMessage can be null even on failure.
                _uiState.value = MainUiModel(errorMessage = result.exception.message)
            }
        }
    }
}
