package com.cydario.commonlib.widget

import android.content.Context
import android.graphics.Bitmap
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView

import com.lxj.xpopup.core.BottomPopupView
import com.cydario.baselib.help.BitmapUtils
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.GlideEngine
import com.cydario.commonlib.helper.ext.gone

import d.b.a.c_2
import d.b.a.q.i.b
import d.g.a.a.k0
import d.g.a.a.r0.a

/**
 * desc：选择从哪里获取图片 设置图片保存弹出框
 */
class SelectPicturePopup(context: Context, val url: String?) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.pop_select_picture_layout

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvPhoto).setOnClickListener {
            selectImage()
            dismiss()
        }
        findViewById<TextView>(R.id.tvCamrea).setOnClickListener {
            openCamera()
            dismiss()
        }
        with(findViewById<TextView>(R.id.tvSave)){
            // Save is hidden when there is no url, so save() is reached through this popup only
            // with a non-null url.
            if (url == null) gone()
            else setOnClickListener {
                save()
                dismiss()
            }
        }

        findViewById<AppCompatTextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
    }

    //打开相机
    private fun openCamera() {
        // context must be an AppCompatActivity; any other Context throws ClassCastException here.
        val selectionModel = k0.a(context as AppCompatActivity).f(a.q())
        selectionModel.d(GlideEngine.createGlideEngine())
        selectionModel.f(false)
        selectionModel.i(true)
        selectionModel.h(true)
        selectionModel.t(1, 1)
        selectionModel.c(true)
        selectionModel.r(true)
        selectionModel.n(100)
        selectionModel.p(true)
        // 909 differs from the 188 used in selectImage, so the result handler can tell camera
        // results from gallery ones.
        selectionModel.b(909)
    }
    private fun save() {
        c_2.u(context)
            .b()
            .A0(url?:R.mipmap.def_user_header)
            .r0(object : d.b.a.q.h.g_2<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: b<in Bitmap>?
                ) {
                    // The timestamp in the name keeps repeated saves apart unless two fall in the
                    // same millisecond.
                    BitmapUtils.saveBmp2Gallery(context,resource,"haiou_image_${System.currentTimeMillis()}")
                }
            })
    }

    private fun selectImage() {
        // Same cast requirement as openCamera; here the result comes back under code 188.
        val selectionModel = k0.a(context as AppCompatActivity).g(a.q())
        selectionModel.d(GlideEngine.createGlideEngine())
        selectionModel.m(1)
        selectionModel.e(4)
        selectionModel.f(false)
        selectionModel.k(false)
        selectionModel.l(true)
        selectionModel.q(1)
        selectionModel.g(false)
        selectionModel.i(true)
        selectionModel.h(true)
        selectionModel.t(1, 1)
        selectionModel.j(false)
        selectionModel.c(true)
        selectionModel.r(true)
        selectionModel.n(100)
        selectionModel.p(true)
        selectionModel.b(188) //结果回调onActivityResult code
    }
}
