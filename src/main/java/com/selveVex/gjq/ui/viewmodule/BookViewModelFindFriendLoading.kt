/*
 * Exposes showLoading as findFriendLoading, adding no other behaviour.
 */
package com.selveVex.gjq.ui.viewmodule

fun BookViewModel.findFriendLoading(){
    showLoading()
}
