/*
 * Listener for CustomInputDialog; confirm receives the non-blank text, and cancel defaults to
 * doing nothing.
 */
package com.cydario.commonlib.widget.dialog

interface ICustomInputDialog {
    /** 点击确定按钮后回调 */
    fun confirm(content: String)

    /** 点击取消按钮后回调 */
    fun cancel() {

    }
}
