package com.cydario.commonlib.helper.ext

import android.app.Activity
import android.content.Intent

/** Opens the QR scanner (the qrcode module's /scanner/Scan page); its result comes back as 888. */
fun requestScan(activity: Activity) {
    activity.startActivityForResult(
        Intent().setClassName(activity, "com.example.qrcode.ScanActivity"), 888
    )
}
