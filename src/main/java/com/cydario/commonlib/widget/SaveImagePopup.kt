/*
 * Bottom popup offering to save an image to the gallery. The save button starts an asynchronous
 * Glide bitmap load and dismisses at once, and the bitmap is written only when loading finishes.
 */
package com.cydario.commonlib.widget

import android.content.Context
import android.graphics.Bitmap

import androidx.appcompat.widget.AppCompatTextView

import com.lxj.xpopup.core.BottomPopupView
import com.cydario.baselib.help.BitmapUtils
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.R

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

/**
 * render：简易保存图片 设置图片保存弹出框
 */
class SaveImagePopup(context: Context, val url: String?) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.pop_save_layout

    override fun onCreate() {
        super.onCreate()
        findViewById<AppCompatTextView>(R.id.tvSave).setOnClickListener {
            save()
            dismiss()
        }
        findViewById<AppCompatTextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
    }


    private fun save() {
        // A null or empty url, as judged by isEmptyBase, loads the bundled default avatar instead;
        // the file name carries the current millisecond time, so saves made at different moments
        // get different names.
        Glide.with(context).asBitmap()
            .load(if (url.isEmptyBase()) R.mipmap.base_def_avatar else url)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    BitmapUtils.saveBmp2Gallery(
                        context,
                        resource,
                        "common_image_${System.currentTimeMillis()}"
                    )
                }
            })
    }

}
