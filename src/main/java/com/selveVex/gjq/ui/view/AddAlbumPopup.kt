/*
 * Bubble popup for the "+" menu. When it is created, it sets the red dot from the two invitation
 * counts. It then gives each of four rows a click that closes the popup and starts that row's
 * screen. Each Intent, extras included, is built once in onCreate and reused on every tap.
 */
package com.selveVex.gjq.ui.view

import android.content.Context
import android.content.Intent
import android.view.View
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.lxj.xpopup.core.BubbleAttachPopupView
import com.selveVex.gjq.R
import com.selveVex.gjq.ui.activity.album.AddAlbumActivity
import com.selveVex.gjq.ui.activity.book.AddFriendActivity
import com.selveVex.gjq.ui.activity.book.AddressBookActivity
import com.selveVex.gjq.ui.activity.book.NewFriendActivity

/**
 * The home screen's "+" menu: create an album, add a friend, the invitations (with a red dot
 * while some are unread) and the address book.
 */
class AddAlbumPopup(context: Context, private val hasFriendInvite: Int, private val hasAlbumInvite: Int) :
    BubbleAttachPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.popup_add_album

    override fun onCreate() {
        super.onCreate()
        // Counts of 0 and 3 show the dot, as would 2 and 0; only 0 and 0 hide it.
        findViewById<View>(R.id.iv_dot).setKtxVisible(hasFriendInvite > 0 || hasAlbumInvite > 0)
        open(R.id.tv_create_album, Intent(context, AddAlbumActivity::class.java).putExtra("isCreate", true))
        open(R.id.tv_add_friend, Intent(context, AddFriendActivity::class.java))
        // Both counts are passed on, so the invitations screen gets the same numbers the dot was
        // judged from.
        open(R.id.tv_new_friend, Intent(context, NewFriendActivity::class.java)
            .putExtra("hasFriendInvite", hasFriendInvite).putExtra("hasAlbumInvite", hasAlbumInvite))
        open(R.id.tv_address_book, Intent(context, AddressBookActivity::class.java).putExtra("type", 0))
    }

    private fun open(id: Int, intent: Intent) {
        findViewById<View>(id).setOnClickListener {
            dismiss()
            context.startActivity(intent)
        }
    }
}
