package com.selveVex.gjq.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BookViewModel.invtListTask(isDialog: Boolean) {
    if (isDialog) withContext(Dispatchers.Main) {
        showLoading()
    }
    // Type 0 loads invtList; any other type loads inviteAlbumList, both with the same map.
    val response = if (type != 0) httpHelper.inviteAlbumList(map)
    else httpHelper.invtList(map)
    withContext(Dispatchers.Main) {
        when (response) {
            is HttpHelper.Success -> {
                // A fresh MainUiModel replaces the whole state.
                _uiState.value = BookViewModel.MainUiModel(invtList = response.data)
            }

            is HttpHelper.Error -> {
                // A failed later page is asked for again by the next load-more.
                if (pageIndex > 1) pageIndex--
                _uiState.value = BookViewModel.MainUiModel(showError = response.exception.message)
            }
        }
    }
}
