/*
 * Turns a user-examine HTTP result into UI state: success exposes the returned JsonObject, error
 * its message.
 */
package com.selveVex.gjq.ui.viewmodule

import com.selveVex.gjq.ui.viewmodule.MainViewModel.MainUiModel
import com.google.gson.JsonObject
import com.cydario.commonlib.http.core.HttpHelper

internal fun MainViewModel.handleUserExamine(it: HttpHelper<JsonObject>?) {
    // A null argument matches no branch, leaving the state unchanged.
    when (it) {
        is HttpHelper.Success -> _uiState.value = MainUiModel(
            getUserExamine = it.data
        )
        is HttpHelper.Error -> _uiState.value =
            MainUiModel(showError = it.exception.message)
    }
}
