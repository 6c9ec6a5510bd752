package com.selveVex.gjq.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper

/**
 * 查询展示结果
 **/

internal fun BookViewModel.showSearchPhoneResult(it: HttpHelper) {
    // Success shows the results and Error only a toast. Any other result leaves the state
    // unchanged.
    when (it) {
        is HttpHelper.Success -> _uiState.value = BookViewModel.MainUiModel(obList = it.data)
        is HttpHelper.Error -> _uiState.value = BookViewModel.MainUiModel(toastMsg = it.exception.message)
        else -> {}
    }
}
