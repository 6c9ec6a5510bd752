/*
 * Uploads the picked images as one multipart form request from MainViewModel, switching to the
 * main thread to signal loading before the upload and to publish the result after it. Each item
 * adds its own form parts, then the whole part list goes to httpHelper.uploadImgList.
 */
package com.selveVex.gjq.ui.viewmodule

import android.os.Build
import com.luck.picture.lib.entity.LocalMedia
import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/**
 *功能：上传
 */


suspend fun MainViewModel.uploadImgsRequest(cutPath: List<LocalMedia>) {
    withContext(Dispatchers.Main){
        uploadImgsLoading()
    }

    val multipartBodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
    // On Android Q and later a non-blank androidQToPath wins; otherwise a non-blank compressPath
    // is used, else the original path.
    for (file in cutPath) {
        //cutPath为本地路径集合
        val path = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !file.androidQToPath
                .isNullOrBlank()
        ) {
            file.androidQToPath
        } else {
            //兼容Android Q及小于AndroidQ的版本
            if (file.compressPath
                    .isNullOrBlank()
            ) file.path else file.compressPath
        }

        val fileP: File = File(path)
        val requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), fileP)
        // album_id and dir are added once per file, so n files produce n copies of each, and a
        // null model sends the string "null".
        multipartBodyBuilder.addFormDataPart("album_id", model?.album_id.toString())
        multipartBodyBuilder.addFormDataPart("dir", "android")
        multipartBodyBuilder.addFormDataPart("file[]", fileP.name, requestBody)
    }


    val result = httpHelper.uploadImgList(
        multipartBodyBuilder.build().parts()
    )
    withContext(Dispatchers.Main){
        when(result){
            is HttpHelper.Success ->{
                // A new MainUiModel replaces the state, so every field except uploadImgSuccess or showError takes
                // its constructor default.
                _uiState.value=MainViewModel.MainUiModel(uploadImgSuccess =result.data )
            }
            is HttpHelper.Error -> {
                _uiState.value=MainViewModel.MainUiModel(showError =result.exception.message )
            }
        }
    }
}
