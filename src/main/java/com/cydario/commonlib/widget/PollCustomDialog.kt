/*
 * Centered popup that shows the service agreement and privacy text, formatted by setPrivacy, under
 * a fixed title. Each button dismisses the popup before calling the matching ICustomDialog
 * callback, cancel or confirm.
 */
package com.cydario.commonlib.widget

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.widget.TextView

import com.lxj.xpopup.core.CenterPopupView
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.getString
import com.cydario.commonlib.helper.ext.setPrivacy
import com.cydario.commonlib.widget.dialog.ICustomDialog

class PollCustomDialog(context: Context, val event: ICustomDialog) :
    CenterPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.dialog_custom_pool_layout

    override fun onCreate() {
        val message = findViewById<TextView>(R.id.tvMessage)
        val st = R.string.user_login_pool_content.getString()
        message.setPrivacy(st, "")
        message.gravity = Gravity.LEFT
        // Needed so clickable spans in the message respond to taps.
        message.movementMethod = LinkMovementMethod.getInstance()

        val title = findViewById<TextView>(R.id.easy_dialog_title_text_view)
        title.text = "服务协议与隐私政策"
        val cancelBtn = findViewById<TextView>(R.id.easy_dialog_negative_btn)
        val confirmBtn = findViewById<TextView>(R.id.easy_dialog_positive_btn)

        // Dismissal comes first, so the callback runs after the popup has started closing.
        cancelBtn.setOnClickListener {
            dismiss()
            event.cancel()
        }

        confirmBtn.setOnClickListener {
            dismiss()
            event.confirm()
        }
    }

}
