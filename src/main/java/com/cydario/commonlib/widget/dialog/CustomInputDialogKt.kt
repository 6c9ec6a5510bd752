/*
 * Builds a CustomInputDialog and shows it through XPopup; the dialog is capped in width, destroyed
 * on dismissal and kept open on outside touches.
 */
package com.cydario.commonlib.widget.dialog

import android.content.Context

import com.lxj.xpopup.core.BasePopupView
import com.example.qrcode.utils.getScreenWidth
import com.lxj.xpopup.XPopup


fun Context.showInputDialog(title: String, event: ICustomInputDialog) {
    val dialog: BasePopupView = CustomInputDialog(this, title, event)
    XPopup.Builder(this).apply {
        // 0.8 of the screen width: 1080 gives 864. Unlike showMessageDialog, back always dismisses.
        maxWidth((getScreenWidth() * 0.8).toInt())
        // A new CustomInputDialog is built on every call, so no instance is reused after it is
        // destroyed.
        isDestroyOnDismiss(true)
        dismissOnTouchOutside(false)
    }.asCustom(dialog)
    dialog.show()
}
