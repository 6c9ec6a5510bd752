/*
 * Sends an invite request and posts the outcome as a new MainUiModel on the main thread, echoing
 * the caller's type back on success.
 */
package com.selveVex.gjq.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import com.selveVex.gjq.ui.viewmodule.MainViewModel.MainUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainViewModel.inviteMemberRequest(map: HashMap<String, String>, type: Int) {
    // 调用仓库层的接口，邀请成员
    val result = httpHelper.inviteMember(map)
    // 在主线程中处理邀请结果
    withContext(Dispatchers.Main) {
        when (result) {
            is HttpHelper.Success -> {
                _uiState.value = MainUiModel(inviteMember = type)
            }

            is HttpHelper.Error -> {
                // Errors carry only the exception message, which may be null.
                _uiState.value = MainUiModel(showError = result.exception.message)
            }
        }
    }
}
