/*
 * Maps a Friend to its member_id as a reusable function object.
 */
package com.selveVex.gjq.ui.viewmodule

import com.selveVex.gjq.model.Friend

object AddClickConfirmLambda : (Friend) -> String {
    override fun invoke(friend: Friend) = friend.member_id
}
