/*
 * Sends an invite-member request on the caller's dispatcher, then switches to the main thread so
 * InviteMemberUiUpdate can write the model's UI state.
 */
package com.selveVex.gjq.ui.viewmodule

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InviteMemberTask(
    private val model: BookViewModel,
    private val map: HashMap<String, String>
) {
    suspend operator fun invoke() {
        val result = model.httpHelper.inviteMember(map)

        // Update UI state on the main thread
        withContext(Dispatchers.Main) {
            InviteMemberUiUpdate(model, result).invoke()
        }
    }
}
