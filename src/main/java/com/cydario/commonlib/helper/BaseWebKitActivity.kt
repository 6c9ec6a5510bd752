package com.cydario.commonlib.helper

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.cydario.commonlib.R

/** The agreement page: the text of the agreement the extras name ("type" and "code"). */
class BaseWebKitActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        setContentView(webView)
        title = intent.getStringExtra("type")
        webView.loadDataWithBaseURL(
            null, "<p>${getString(R.string.agreement_content)}</p>",
            "text/html", "utf-8", null
        )
    }
}
