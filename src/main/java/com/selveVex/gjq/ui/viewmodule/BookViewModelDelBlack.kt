package com.selveVex.gjq.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * UI work runs on Main; the request stays on the caller's dispatcher.
 */
suspend fun BookViewModel.delBlackTask(map: HashMap<String, String>) {
    withContext(Dispatchers.Main) {
        showLoading()
    }

    val result = httpHelper.delBlack(
        map
    )

    withContext(Dispatchers.Main) {
        // A fresh state is posted each time; earlier fields fall back to their defaults.
        if(result is HttpHelper.Success){
            _uiState.value = BookViewModel.MainUiModel(delBlack = true)
        }else if(result is HttpHelper.Error){
            // showError is null if the exception has no message; other result types post nothing.
            _uiState.value = BookViewModel.MainUiModel(showError = result.exception.message)
        }
    }
}
