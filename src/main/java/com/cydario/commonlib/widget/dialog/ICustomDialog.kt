/*
 * Listener for CustomDialog's buttons; implementers need only confirm, since cancel defaults to
 * doing nothing.
 */
package com.cydario.commonlib.widget.dialog

interface ICustomDialog {
    /** 点击确定按钮后回调 */
    fun confirm()

    /** 点击取消按钮后回调 */
    fun cancel() {

    }
}
