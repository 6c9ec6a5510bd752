/*
 * Turns a friend-search result into UI state: Success publishes its data as findFriend, Error
 * publishes the exception message as showError, and a null result or any other subtype leaves
 * state untouched.
 */
package com.selveVex.gjq.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import com.selveVex.gjq.model.Friend

class FindFriendUiUpdate(
    private val model: BookViewModel,
    private val result: HttpHelper<List<Friend>>?
) {

    operator fun invoke() {

        if (result is HttpHelper.Success) {
            model._uiState.value = BookViewModel.MainUiModel(findFriend = result.data)

        } else if (result is HttpHelper.Error) {
            model._uiState.value = BookViewModel.MainUiModel(showError = result.exception.message)
        }
    }
}
