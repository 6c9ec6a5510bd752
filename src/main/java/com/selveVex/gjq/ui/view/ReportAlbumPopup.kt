/*
 * A bottom sheet for reporting the current album or picture. A first tap reveals the reason
 * buttons, and picking a reason sends it through CommonViewModel.report and closes the sheet.
 */
package com.selveVex.gjq.ui.view

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.selveVex.gjq.R
import com.selveVex.gjq.ui.viewmodule.CommonViewModel
import com.lxj.xpopup.core.BottomPopupView
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.visible

class ReportAlbumPopup(context: Context, val viewModel: CommonViewModel) :
    BottomPopupView(context) {
    override fun onCreate() {
        super.onCreate()
        // Tapping the report entry shows the reason list and hides the entry, so it cannot be
        // tapped twice while the sheet is open.
        findViewById<TextView>(R.id.tvReport).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                findViewById<LinearLayout>(R.id.contentLayout).visible()
                findViewById<TextView>(R.id.tvReport).gone()
            }
        })
        findViewById<TextView>(R.id.btn_complete).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
            }
        })
        // All five reasons share report(), and the clicked button itself is passed, so its label
        // becomes the reported content.
        findViewById<TextView>(R.id.btn_porn).setOnClickListener { report(it) }
        findViewById<TextView>(R.id.btn_violence).setOnClickListener { report(it) }
        findViewById<TextView>(R.id.btn_rumor).setOnClickListener { report(it) }
        findViewById<TextView>(R.id.btn_pol).setOnClickListener { report(it) }
        findViewById<TextView>(R.id.btn_attack).setOnClickListener { report(it) }
    }

    /**
     * Sends one request with the button text, the album id and the picture's phote_id (0 when no
     * picture is set), then dismisses right after the call.
     */
    private fun report(v: View?) {
        viewModel.report(
            hashMapOf(
                "content" to (v as TextView).text.toString(),
                "albumID" to viewModel.albumId.toString(),
                "picID" to (viewModel.picture?.phote_id ?: 0).toString()
            )
        )
        dismiss()
    }

    override fun getImplLayoutId(): Int = R.layout.popup_report_dialog
}
