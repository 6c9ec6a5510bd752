package com.selveVex.gjq.ui.viewmodule

import com.selveVex.gjq.ui.viewmodule.MainViewModel.MainUiModel
import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The caller supplies the request parameters in map; they are passed on unchanged.
 */
private suspend fun MainViewModel.delAlbumRequest(map: HashMap<String, Any>) {
    // Loading is shown on Main before the network call starts.
    withContext(Dispatchers.Main) {
        showLoading()
    }
    when (val httpHelper= httpHelper.delAlbum(map)) {
        is HttpHelper.Success -> {
            withContext(Dispatchers.Main) {
                // Success only sets shouldRefresh; the response data is not read.
                _uiState.value = MainUiModel(
                    shouldRefresh = true
                )
            }
        }
        is HttpHelper.Error -> {
            withContext(Dispatchers.Main) {
                _uiState.value = MainUiModel(
                    showFailureDialog = httpHelper.exception.message
                )
            }
        }
    }
}
