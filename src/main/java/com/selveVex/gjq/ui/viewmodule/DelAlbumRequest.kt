/*
 * Deletes an album using the caller's parameter map, then publishes either a delAlbum flag or the
 * error message through _uiState.
 */
package com.selveVex.gjq.ui.viewmodule

import com.selveVex.gjq.ui.viewmodule.MainViewModel.MainUiModel
import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MainViewModel.delAlbumRequest(map: HashMap<String, String>) {
    withContext(Dispatchers.Main) {
        // showLoading runs on Main before the request, so it is shown while delAlbum suspends.
        showLoading()
    }
    when (val result = httpHelper.delAlbum(map)) {
        is HttpHelper.Success -> {
            withContext(Dispatchers.Main) {
                // Success only sets delAlbum; the response data is not read.
                _uiState.value = MainUiModel(
                    delAlbum = true
                )
            }
        }
        is HttpHelper.Error -> {
            // A fresh MainUiModel carries only showError, so delAlbum stays at its default.
            withContext(Dispatchers.Main) {
                _uiState.value = MainUiModel(
                    showError = result.exception.message
                )
            }
        }
    }
}
