/*
 * Loads the new-friend lists for BookViewModel and replaces the UI state on the main thread with
 * either the lists or the error message.
 */
package com.selveVex.gjq.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BookViewModel.newFriendListsTask(isDialog: Boolean) {
    if (isDialog) withContext(Dispatchers.Main) {
        showLoading()
    }
    val response = httpHelper.newFriendLists()

    withContext(Dispatchers.Main) {
        when (response) {
            is HttpHelper.Success -> {
                _uiState.value = BookViewModel.MainUiModel(newFriendLists = response.data)
            }

            is HttpHelper.Error -> {
                // Only the error message is kept, so any lists shown before are dropped with the
                // old state.
                _uiState.value = BookViewModel.MainUiModel(showError = response.exception.message)
            }
        }
    }
}
