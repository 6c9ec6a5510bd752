/*
 * Holds the edit state for the logged-in user's avatar, nickname and signature, and sends changes
 * to the server. Nickname and signature re-run validation on every write, so the finish flag
 * follows the nickname. Saving info and uploading a cropped image both run on a background
 * dispatcher. Each posts a loading state on the main thread first, then replaces uiState with one
 * success or error model. Observers tell which request finished by which field of the model is
 * set.
 */
package com.selveVex.gjq.ui.viewmodule

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selveVex.gjq.http.SignRepository
import com.google.gson.JsonObject
import com.cydario.baselib.base.viewmodel.BaseViewModel
import com.cydario.commonlib.helper.ext.getUserId
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.commonlib.model.User
import com.cydario.commonlib.tri.loader.selectImage
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class SetInfoViewModel : BaseViewModel() {
    //region================数据

    private val httpHelper by lazy {
        SignRepository()
    }
    val isFinishVisible = MutableLiveData(false)
    val headerUrl = MutableLiveData<CharSequence>()
    /**
     * Overriding setValue makes every main-thread write, such as one from data binding, recompute
     * isFinishVisible straight away.
     */
    val nickname = object : MutableLiveData<CharSequence>() {
        override fun setValue(value: CharSequence?) {
            super.setValue(value)
            validate()
        }
    }
    val signature = object : MutableLiveData<CharSequence>() {
        override fun setValue(value: CharSequence?) {
            super.setValue(value)
            validate()
        }
    }
    val titleSelect = MutableLiveData<CharSequence>("请设置您的头像")
    val isShowNext = MutableLiveData(View.GONE)
    val isShowNickname = MutableLiveData(View.GONE)
    //endregion

    //region === UI

    data class UserUiModel(
        val showProgress: Boolean = false,
        val showError: String? = null,
        val uploadImgSuccess: JsonObject? = null,
        val setNickNamePortrai: User? = null
    )

    private val _uiState = MutableLiveData<UserUiModel>()
    val uiState: LiveData<UserUiModel> = _uiState

    private fun showLoading() {
        _uiState.value = UserUiModel(showProgress = true)
    }
    //endregion

    private fun validate() {
        // Only the nickname matters here: a null, empty or whitespace-only nickname hides the
        // finish action whatever the signature holds.
        isFinishVisible.value = !nickname.value.isNullOrBlank()
    }

    fun clickSelect(v: View) {
        (v.context as AppCompatActivity).selectImage(1, true)
    }

    fun clickSetInfo(v: View) {
        val user = loginUserInfo()
        // toString on an unset value gives the text "null". A null user makes every comparison
        // false, so nothing matches and the save branch runs.
        if (user?.head_portrait == headerUrl.value.toString() && user?.nickname == nickname.value.toString() &&
            user?.signature == signature.value.toString()
        ) {
            (v.context as AppCompatActivity).finish()
        } else {
            viewModelScope.launch(Dispatchers.Default) {
                // _uiState is written with setValue, which must run on the main thread, hence the
                // switch before and after the request.
                withContext(Dispatchers.Main) { showLoading() }
                // The same header URL is sent under two keys, and the user id comes from the
                // stored login.
                val params = hashMapOf(
                    "nickname" to nickname.value.toString(),
                    "head_portrait" to headerUrl.value.toString(),
                    "myID" to getUserId(),
                    "head_portrait2" to headerUrl.value.toString()
                )
                // A blank signature calls setNickNamePortrai without a signature key. Otherwise
                // the signature is added to params and setInfo is used.
                val result = if (signature.value.isNullOrBlank()) {
                    httpHelper.setNickNamePortrai(params)
                } else {
                    params["signature"] = signature.value.toString()
                    httpHelper.setInfo(params)
                }
                withContext(Dispatchers.Main) {
                    when (result) {
                        is HttpHelper.Success -> {
                            // Each result builds a fresh UserUiModel, so fields from an earlier
                            // state, such as an old error or upload result, are cleared.
                            _uiState.value =
                                UserUiModel(
                                    showProgress = false,
                                    setNickNamePortrai = result.data
                                )
                        }
                        is HttpHelper.Error -> {
                            _uiState.value =
                                UserUiModel(showProgress = false, showError = result.exception.message)
                        }
                    }
                }
            }
        }
    }

    fun uploadImg(cutPath: String) {
        viewModelScope.launch(Dispatchers.Default) {
            withContext(Dispatchers.Main) { showLoading() }
            val file = File(cutPath)
            // The whole file at cutPath becomes one multipart part named "file" under its own file
            // name.
            val requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file)
            val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
            val result = httpHelper.uploadImg(body)
            withContext(Dispatchers.Main) {
                when (result) {
                    is HttpHelper.Success -> {
                        _uiState.value =
                            UserUiModel(
                                showProgress = false,
                                uploadImgSuccess = result.data
                            )
                    }
                    is HttpHelper.Error -> {
                        _uiState.value =
                            UserUiModel(showProgress = false, showError = result.exception.message)
                    }
                }
            }
        }
    }
}
