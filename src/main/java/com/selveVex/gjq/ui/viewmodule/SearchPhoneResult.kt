/*
 * Turns a lookup result into a new MainUiModel in _uiState, carrying either the friend list or the
 * error message.
 */
package com.selveVex.gjq.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import com.selveVex.gjq.model.Friend

/**
 * 查询展示结果
 **/

internal fun BookViewModel.showSearchPhoneResult(it: HttpHelper<List<Friend>>?) {
    // A null result or any other variant leaves _uiState unchanged.
    when (it) {
        is HttpHelper.Success -> _uiState.value = BookViewModel.MainUiModel(findFriend = it.data)
        is HttpHelper.Error -> _uiState.value = BookViewModel.MainUiModel(showError = it.exception.message)
        else -> {}
    }
}
