/*
 * Loads a page of albums, optionally showing loading first, and posts the outcome as a new
 * MainUiModel on the main thread.
 */
package com.selveVex.gjq.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import com.selveVex.gjq.ui.viewmodule.MainViewModel.MainUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainViewModel.homeAlbumRequest(isDialog: Boolean) {
    if (isDialog) {
        withContext(Dispatchers.Main) {
            showLoading()
        }
    }
    // Clearing stops a keyword from an earlier search being resent.
    map.clear()
    // Type goes out one higher, so 0 is sent as "1"; an unset type throws.
    map["type"] = (type.value!! + 1).toString()
    map["page"] = pageIndex.toString()
    map["pageSize"] = "20"

    keyword?.value?.let {
        if (it.isNotBlank()) {
            map["keyword"] = keyword.value.toString()
        }
    }

    // Editing or a non-null data switches to the manage list endpoint.
    val result = if (isEdit.value == true || data != null) {
        httpHelper.manageList(map)
    } else {
        httpHelper.homeAlbum(map)
    }

    withContext(Dispatchers.Main) {
        when (result) {
            is HttpHelper.Success -> {
                _uiState.value = MainUiModel(homeAlbum = result.data)
            }

            is HttpHelper.Error -> {
                // A failed later page is asked for again by the next load-more.
                if (pageIndex > 1) pageIndex--
                _uiState.value = MainUiModel(showError = result.exception.message)
            }
        }
    }
}
