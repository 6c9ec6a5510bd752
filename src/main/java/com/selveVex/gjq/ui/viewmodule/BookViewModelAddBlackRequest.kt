/*
 * Launches in viewModelScope, shows loading on the main thread, awaits httpHelper.addBlack with
 * the map, then sets _uiState to addBlack or the error message.
 */
package com.selveVex.gjq.ui.viewmodule

import androidx.lifecycle.viewModelScope
import com.selveVex.gjq.ui.viewmodule.BookViewModel.MainUiModel
import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun BookViewModel.addBlackTask(map: HashMap<String, String>) {
    viewModelScope.launch {

        // 更新 UI 状态
        withContext(Dispatchers.Main) {
            showLoading()  // 设置为加载状态
        }

        // 异步网络请求获取数据
        val result = httpHelper.addBlack(map)

        // 在主线程中处理结果并更新内容
        withContext(Dispatchers.Main) {
            if (result is HttpHelper.Success) {
                // A fresh MainUiModel replaces the whole state, so fields set earlier are not
                // kept; results neither Success nor Error set nothing.
                _uiState.value = MainUiModel( addBlack = true)  // 数据加载成功
            } else if (result is HttpHelper.Error) {
                _uiState.value = MainUiModel(showError = result.exception.message)
            }
        }
    }
}
