// Stand-in for PhotoViewer (com.wanglu.photoviewerlibrary), which no registry here serves: the
// clicked picture is shown full screen over the activity, loaded by the caller's
// ShowImageViewInterface; a tap closes it. Only the members the app calls.
package com.wanglu.photoviewerlibrary

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment

object PhotoViewer {
    interface ShowImageViewInterface {
        fun show(iv: ImageView, url: String)
    }

    private var url: String = ""
    private var showInterface: ShowImageViewInterface? = null

    fun setClickSingleImg(url: String, view: View): PhotoViewer {
        this.url = url
        return this
    }

    fun setShowImageViewInterface(i: ShowImageViewInterface): PhotoViewer {
        showInterface = i
        return this
    }

    fun start(fragment: Fragment) {
        val activity = fragment.requireActivity()
        val decor = activity.window.decorView as ViewGroup
        val image = ImageView(activity).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
        val overlay = FrameLayout(activity).apply {
            setBackgroundColor(Color.BLACK)
            addView(image, FrameLayout.LayoutParams(-1, -1))
            setOnClickListener { decor.removeView(this) }
        }
        decor.addView(overlay, FrameLayout.LayoutParams(-1, -1))
        showInterface?.show(image, url)
    }
}
