package com.cydario.commonlib.tri.loader

import androidx.appcompat.app.AppCompatActivity
import com.cydario.commonlib.helper.GlideEngine
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType

/** Opens the gallery for up to maxSelectNum images, cropped square when isCrop; result 188. */
fun AppCompatActivity.selectImage(maxSelectNum: Int, isCrop: Boolean = false) =
    selectImage(this, maxSelectNum, isCrop, false)

/** The same, also offering the camera in the gallery when isCamera. */
fun selectImage(activity: AppCompatActivity, maxSelectNum: Int, isCrop: Boolean, isCamera: Boolean) {
    PictureSelector.create(activity).openGallery(PictureMimeType.ofImage())
        .imageEngine(GlideEngine.createGlideEngine())
        .maxSelectNum(maxSelectNum)
        .selectionMode(if (maxSelectNum > 1) PictureConfig.MULTIPLE else PictureConfig.SINGLE)
        .isCamera(isCamera)
        .isEnableCrop(isCrop)
        .withAspectRatio(1, 1)
        .isCompress(true)
        .forResult(PictureConfig.CHOOSE_REQUEST)
}
