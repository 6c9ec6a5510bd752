/*
 * Maps an invite-handle result to UI state: Success sets inviteHandle true and Error sets
 * showError to the exception message, while null changes nothing. Each write replaces the whole
 * MainUiModel.
 */
package com.selveVex.gjq.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper

class InviteHandleUiUpdate(
    private val model: BookViewModel,
    private val result: HttpHelper<Any>?
) {

    operator fun invoke() {

        if (result is HttpHelper.Success) {
            model._uiState.value = BookViewModel.MainUiModel(inviteHandle = true)

        } else if (result is HttpHelper.Error) {
            model._uiState.value = BookViewModel.MainUiModel(showError = result.exception.message)
        }
    }
}
