/*
 * Bottom popup with four choices: pick a photo from the gallery, take one with the camera, save
 * the image at url, or cancel. Gallery and camera both start PictureSelector with square cropping
 * and Glide loading, and their results come back to the hosting activity under different request
 * codes. Save loads url through Glide and writes the bitmap to the gallery. Each option dismisses
 * the popup right after starting its action.
 */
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

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType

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
            // Without a url there is nothing to save, so the option is hidden rather than given a
            // listener.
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
        // The popup's context must be an AppCompatActivity; any other context makes this cast
        // throw ClassCastException.
        val selectionModel = PictureSelector.create(context as AppCompatActivity).openCamera(PictureMimeType.ofImage())
        selectionModel.imageEngine(GlideEngine.createGlideEngine())
        selectionModel.isCamera(false)
        selectionModel.isEnableCrop(true)
        selectionModel.isDragFrame(true)
        // Cropping starts at 1:1, but free-style cropping and the drag frame let the user reshape
        // it, and rotation is allowed.
        selectionModel.withAspectRatio(1, 1)
        selectionModel.freeStyleCropEnabled(true)
        selectionModel.showCropFrame(true)
        selectionModel.minimumCompressSize(100)
        selectionModel.rotateEnabled(true)
        // REQUEST_CAMERA differs from the CHOOSE_REQUEST used in selectImage, so the result
        // handler can tell camera results from gallery ones.
        selectionModel.forResult(PictureConfig.REQUEST_CAMERA)
    }
    private fun save() {
        Glide.with(context)
            .asBitmap()
            .load(url?:R.mipmap.def_user_header)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    BitmapUtils.saveBmp2Gallery(context,resource,"haiou_image_${System.currentTimeMillis()}")
                }
            })
    }

    private fun selectImage() {
        // Same cast requirement as openCamera; here the result comes back under CHOOSE_REQUEST.
        val selectionModel = PictureSelector.create(context as AppCompatActivity).openGallery(PictureMimeType.ofImage())
        selectionModel.imageEngine(GlideEngine.createGlideEngine())
        // One image only: maxSelectNum 1 with SINGLE selection mode, no in-picker camera, no
        // preview and no GIFs; compression is turned off.
        selectionModel.maxSelectNum(1)
        selectionModel.imageSpanCount(4)
        selectionModel.isCamera(false)
        selectionModel.isPreviewImage(false)
        selectionModel.isZoomAnim(true)
        selectionModel.selectionMode(PictureConfig.SINGLE)
        selectionModel.isCompress(false)
        selectionModel.isEnableCrop(true)
        selectionModel.isDragFrame(true)
        selectionModel.withAspectRatio(1, 1)
        selectionModel.isGif(false)
        selectionModel.freeStyleCropEnabled(true)
        selectionModel.showCropFrame(true)
        selectionModel.minimumCompressSize(100)
        selectionModel.rotateEnabled(true)
        selectionModel.forResult(PictureConfig.CHOOSE_REQUEST) //结果回调onActivityResult code
    }
}
