/*
 * Runs a friend search: calls findFriendLoading on the main thread, fetches through httpHelper on
 * the caller's dispatcher, then applies the result on main.
 */
package com.selveVex.gjq.ui.viewmodule

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FindFriendTask(
    private val model: BookViewModel,
    private val map: HashMap<String, String>
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.Main) {
            model.findFriendLoading()
        }
        val result = model.httpHelper.findFriend(map)
        // Update UI state on the main thread
        withContext(Dispatchers.Main) {
            FindFriendUiUpdate(model, result).invoke()
        }
    }
}
