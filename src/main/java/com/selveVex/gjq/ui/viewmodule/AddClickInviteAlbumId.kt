/*
 * Singleton function that maps an Album to its album_id rendered as text.
 */
package com.selveVex.gjq.ui.viewmodule

import com.selveVex.gjq.model.Album

object AddClickInviteAlbumId: (Album) -> String {
    override fun invoke(bean: Album): String {
        return bean.album_id.toString()
    }
}
