/*
 * Builds a CustomDialog and shows it through XPopup with a width cap and fixed dismissal rules;
 * the short overload supplies a default title, the ok label and a cancel button.
 */
package com.cydario.commonlib.widget.dialog

import android.content.Context

import com.lxj.xpopup.core.BasePopupView
import com.cydario.commonlib.R
import com.example.qrcode.utils.getScreenWidth
import com.lxj.xpopup.XPopup


fun Context.showMessageDialog(msg: CharSequence, event: ICustomDialog) {
    showMessageDialog("提示", msg, getString(R.string.ok), true, event)
}

fun Context.showMessageDialog(
    title: CharSequence, msg: CharSequence, okText: String,
    isCancel: Boolean, event: ICustomDialog?,isBack:Boolean = true
) {
    val dialog: BasePopupView = CustomDialog(this, title, msg, event, okText, isCancel)
    XPopup.Builder(this).apply {
        // The width is 0.76 of the screen: 1080 gives 820.8, which is truncated to 820. Touches
        // outside never dismiss the dialog, and the back key dismisses it only when isBack is
        // true.
        maxWidth((getScreenWidth() * 0.76).toInt())
        isDestroyOnDismiss(true)
        dismissOnBackPressed(isBack)
        dismissOnTouchOutside(false)
    }.asCustom(dialog)
    dialog.show()
}
