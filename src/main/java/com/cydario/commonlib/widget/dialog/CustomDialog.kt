/*
 * Shows a centered popup with a title, a message, a confirm button and an optional cancel button,
 * and reports each press to an ICustomDialog listener. The constructor values are read only in
 * onCreate, so changing okText or isCancel after onCreate has run does not update the views.
 */
package com.cydario.commonlib.widget.dialog

import android.content.Context
import android.widget.TextView

import com.lxj.xpopup.core.CenterPopupView
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.getString
import com.cydario.commonlib.helper.ext.visible

class CustomDialog constructor(
    context: Context, val title: CharSequence, val message: CharSequence,
    val event: ICustomDialog? = null,
    var okText: String = getString(R.string.ok),
    var isCancel: Boolean = true
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_custom_layout

    override fun onCreate() {

        findViewById<TextView>(R.id.tvMessage).text = message
        findViewById<TextView>(R.id.easy_dialog_title_text_view).text = title
        val btnCancel = findViewById<TextView>(R.id.easy_dialog_negative_btn)
        val btnSure = findViewById<TextView>(R.id.easy_dialog_positive_btn)
        // visible() is called only when isCancel is true; otherwise the cancel button keeps the
        // visibility set by the layout.
        if (isCancel) {
            btnCancel.visible()
            btnCancel.setOnClickListener {
                dismiss()
                event?.cancel()
            }
        }
        btnSure.text = okText
        // Only an exact match of okText with this literal recolors the confirm button.
        if (okText == "删除") {
            btnSure.setTextColor(getKtxColor(R.color.color_ff3333))
        }
        btnSure.setOnClickListener {
            dismiss()
            event?.confirm()
        }
    }
}
