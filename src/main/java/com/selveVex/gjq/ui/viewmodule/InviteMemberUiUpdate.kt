/*
 * Success publishes inviteMember as true and Error publishes the exception message; a null result
 * or any other subtype leaves _uiState as it was.
 */
package com.selveVex.gjq.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper

class InviteMemberUiUpdate(
    private val model: BookViewModel,
    private val result: HttpHelper<Any>?
) {
    operator fun invoke() {
        if (result is HttpHelper.Success) {
            model._uiState.value = BookViewModel.MainUiModel(inviteMember = true)
        } else if (result is HttpHelper.Error) {
            model._uiState.value = BookViewModel.MainUiModel(showError = result.exception.message)
        }
    }
}
