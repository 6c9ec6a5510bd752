/*
 * Requests new members of the current album and replaces the UI state on the main thread with the
 * result or the error.
 */
package com.selveVex.gjq.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BookViewModel.newMemberTask() {
    // Writes album_id into the shared map, so any later request built from map also carries it.
    map.put("album_id", albumId.toString())
    val request = httpHelper.newMember(map)
    withContext(Dispatchers.Main) {
        when (request) {
            is HttpHelper.Success -> _uiState.value = BookViewModel.MainUiModel(newFriendLists = request.data)
            is HttpHelper.Error -> _uiState.value = BookViewModel.MainUiModel(showError = request.exception.message)
        }
    }
}
