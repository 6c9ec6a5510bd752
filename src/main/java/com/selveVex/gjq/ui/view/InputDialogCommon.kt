/*
 * A DialogFragment that inflates dialog_input_common. When tvSend is tapped, it hands the text
 * from etComment to the constructor's listener and then dismisses itself. onStart docks its window
 * to the bottom, full width and as tall as its content.
 */
package com.selveVex.gjq.ui.view

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.selveVex.gjq.R

/** The comment box along the bottom: the text typed is handed to the listener on 发送. */
class InputDialogCommon(private val listener: SendListener) : DialogFragment() {

    interface SendListener {
        fun sendStr(str: String)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_input_common, container, false)
        val input = view.findViewById<EditText>(R.id.etComment)
        view.findViewById<View>(R.id.tvSend).setOnClickListener {
            val text = input.text.toString()
            // Blank or whitespace-only text does nothing and keeps the dialog open. Any other text
            // is passed exactly as typed, so "  hi " arrives with its spaces.
            if (text.isNotBlank()) {
                listener.sendStr(text)
                dismiss()
            }
        }
        return view
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }
}
