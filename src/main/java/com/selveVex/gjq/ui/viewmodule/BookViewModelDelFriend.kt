package com.selveVex.gjq.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loading and the posted state both run on Main; the request itself does not.
 */
suspend fun BookViewModel.delFriendTask(map: HashMap<String, String>) {
    withContext(Dispatchers.Main) {
        showLoading()
    }

    val result = httpHelper.delFriend(
        map
    )

    withContext(Dispatchers.Main) {
        // A fresh state is posted each time; earlier fields fall back to their defaults.
        if(result is HttpHelper.Success){
            _uiState.value = BookViewModel.MainUiModel(delFriend = true)
        }else if(result is HttpHelper.Error){
            // If the exception has no message, showError is null; any other result type leaves the
            // state as it was.
            _uiState.value = BookViewModel.MainUiModel(showError = result.exception.message)
        }
    }
}
