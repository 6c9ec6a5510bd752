/*
 * Uploads a picture list for the current album as a JSON body and reports the result through the
 * view model's UI state. The caller supplies the picture array; the album id comes from model and
 * the creator from getUserId. State is written on the Main dispatcher, whatever dispatcher the
 * caller runs on.
 */
package com.selveVex.gjq.ui.viewmodule

import com.selveVex.gjq.ui.viewmodule.MainViewModel.MainUiModel
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.cydario.commonlib.helper.ext.getUserId
import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.RequestBody

internal suspend fun MainViewModel.addPictureRequest(arr: JsonArray) {
    // If model is null, album_id is sent as the text "null", because toString runs on the nullable
    // result; album_pics is the array serialized to a string, not a nested JSON array.
    val map= hashMapOf<String, Any>(
        "creater" to getUserId(),
        "album_id" to model?.album_id.toString(),
        "album_pics" to arr.toString()
    )
    val body = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(map))
    when (val result = httpHelper.addPicture(body)) {
        is HttpHelper.Success -> {
            // Success sets only addPicture; the other MainUiModel fields keep their defaults.
            withContext(Dispatchers.Main) {
                _uiState.value = MainUiModel(
                    addPicture = true
                )
            }
        }
        is HttpHelper.Error -> {
            // Error replaces the whole state, so any earlier flag resets to its default; the
            // message may be null.
            withContext(Dispatchers.Main) {
                _uiState.value = MainUiModel(
                    showError = result.exception.message
                )
            }
        }
    }
}
