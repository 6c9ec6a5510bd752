package com.selveVex.gjq.ui.viewmodule

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InviteHandleTask(
    private val model: BookViewModel,
    private val map: HashMap<String, String>
) {
    /**
     * No loading state is shown here, and the same map goes to either endpoint.
     */
    suspend operator fun invoke() {

        // type 1 goes through the album endpoint
        val result =
            if (model.type != 1) model.httpHelper.inviteHandle(map) else model.httpHelper.inviteHandleAlbum(
                map
            )

        // Update UI state on the main thread
        withContext(Dispatchers.Main) {
            InviteHandleUiUpdate(model, result).invoke()
        }
    }
}
