package com.cydario.commonlib.widget.dialog

import android.content.Context

import com.lxj.xpopup.core.BasePopupView
import com.cydario.commonlib.helper.getScreenWidth

import d.h.a.a

fun Context.showInputDialog(title: String, event: ICustomInputDialog) {
    val dialog: BasePopupView = CustomInputDialog(this, title, event)
    a.a_2(this).apply {
        // 0.8 of the screen width: 1080 gives 864. No e() call here, unlike showMessageDialog.
        j((getScreenWidth() * 0.8).toInt())
        h(true)
        f(false)
    }.a(dialog)
    dialog.show()
}
