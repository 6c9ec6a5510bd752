/*
 * Singleton function that returns a Friend's friendID unchanged, as a String.
 */
package com.selveVex.gjq.ui.viewmodule

import com.selveVex.gjq.model.Friend

object AddClickFriendId: (Friend) -> String {
    override fun invoke(bean: Friend): String {
        return bean.friendID
    }
}
