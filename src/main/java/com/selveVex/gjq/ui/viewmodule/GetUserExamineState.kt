package com.selveVex.gjq.ui.viewmodule

import com.selveVex.gjq.ui.viewmodule.MainViewModel.MainUiModel
import com.google.gson.JsonObject
import com.cydario.commonlib.http.core.HttpHelper

/**
 * State is written directly, with no dispatcher switch.
 */
private fun MainViewModel.getUserExamineState(it: HttpHelper) {
    when (it) {
        is HttpHelper.Success -> _uiState.value = MainUiModel(
            dialogBean = it.data as JsonObject?
        )
        is HttpHelper.Error -> _uiState.value =
            MainUiModel(showFailureDialog = it.exception.message)
    }
}
