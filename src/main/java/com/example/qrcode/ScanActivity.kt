package com.example.qrcode

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.example.qrcode.camera.CameraStandIn
import lib.qrcode.scan.QrResultListener
import lib.qrcode.scan.util.QrImageDecoder

/**
 * The QR scanner (route RoutertPath.Scanner.PAGER_SCAN): it decodes what the camera sees and
 * returns the text as "result_content"; a frame with no code shows tip_decode_failed.
 */
class ScanActivity : AppCompatActivity(), QrResultListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            text = "将二维码放入框内，即可自动扫描"
            gravity = Gravity.CENTER
        })
    }

    override fun onResume() {
        super.onResume()
        @Suppress("DEPRECATION")
        QrImageDecoder.DecodeTask(this).execute(CameraStandIn.takeFrame())
    }

    override fun handDecode(result: com.google.zxing.Result?) {
        if (result == null) {
            Toast.makeText(this, com.selveVex.gjq.R.string.tip_decode_failed, Toast.LENGTH_SHORT).show()
            return
        }
        setResult(Activity.RESULT_OK, Intent().putExtra("result_content", result.text))
        finish()
    }
}
