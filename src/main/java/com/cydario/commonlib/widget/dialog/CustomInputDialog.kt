/*
 * Shows a centered popup with a title and a ClearEditText, and passes the typed text to an
 * ICustomInputDialog listener on confirm. Cancel always closes the dialog, while confirm closes it
 * only when the text is not blank.
 */
package com.cydario.commonlib.widget.dialog

import android.content.Context
import android.widget.TextView

import com.lxj.xpopup.core.CenterPopupView
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.widget.ClearEditText

class CustomInputDialog(
    context: Context, val title: String,
    val event: ICustomInputDialog? = null

) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_custom_input_layout

    override fun onCreate() {
        findViewById<TextView>(R.id.easy_dialog_title_text_view).text = title
        val content = findViewById<ClearEditText>(R.id.tvMessage)
        val btnCancel = findViewById<TextView>(R.id.easy_dialog_negative_btn)
        val btnSure = findViewById<TextView>(R.id.easy_dialog_positive_btn)
        // Both callbacks are called with ?., so a null event just closes the dialog; dismiss runs
        // before the callback in both handlers.
        btnCancel.setOnClickListener {
            dismiss()
            event?.cancel()
        }
        // Blank input keeps the dialog open, so the user can correct it.
        btnSure.setOnClickListener {
            // The text is passed on untrimmed, because isBlank only decides whether it goes
            // through: "  a " reaches confirm with its spaces intact.
            val input = content.text.toString()
            if (input.isBlank()) {
                // Empty input: show the field's hint as a prompt
                context.toast(content.hint.toString())
                return@setOnClickListener
            }
            dismiss()
            event?.confirm(input)
        }
    }
}
