/*
 * Backs the settings screen by calling SignRepository for feedback, user info, privacy switches
 * and account deletion, and reports each outcome through one LiveData of UserUiModel. Each call
 * launches on Dispatchers.Default for the request, then switches to Main before setting state,
 * since LiveData.value may only be set on the main thread. Every emission is a fresh model with
 * defaults, so flags from the previous state are not carried over. Successful user info and switch
 * responses are also saved as the login user.
 */
package com.selveVex.gjq.ui.viewmodule

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selveVex.gjq.http.SignRepository
import com.cydario.baselib.base.viewmodel.BaseViewModel
import com.cydario.commonlib.helper.ext.putLoginUserInfo
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.commonlib.model.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingViewModel : BaseViewModel() {

    private val httpHelper by lazy { SignRepository() }

    /**
     * Written only from Main, either inside withContext(Dispatchers.Main) or through showLoading.
     */
    private val _uiState = MutableLiveData<UserUiModel>()

    /*反馈*/
    fun feedback(map: HashMap<String, String>) {
        viewModelScope.launch(Dispatchers.Default) {
            // showLoading sets LiveData.value directly, so it must run on Main, not on the Default
            // coroutine.
            withContext(Dispatchers.Main) {
                showLoading()
            }
            val helper = httpHelper.feedback(map)
            withContext(Dispatchers.Main) {
                // A result that is neither Success nor Error emits nothing, leaving any progress
                // state showing.
                if (helper is HttpHelper.Success) {
                    _uiState.value = UserUiModel(feedback = true)
                } else if (helper is HttpHelper.Error) {
                    _uiState.value = UserUiModel(showError = helper.exception.message)
                }
            }
        }
    }


    fun getUserInfo() {
        viewModelScope.launch(Dispatchers.Default) {
            val helper = httpHelper.getUserInfo()
            withContext(Dispatchers.Main) {
                if (helper is HttpHelper.Success) {
                    // Null data skips saving but still emits a model with getUserInfo set to null.
                    helper.data?.let {
                        putLoginUserInfo(it)
                    }
                    _uiState.value = UserUiModel(getUserInfo = helper.data)
                } else if (helper is HttpHelper.Error) {
                    _uiState.value = UserUiModel(showError = helper.exception.message)
                }
            }
        }
    }

    fun switchAllow(type: Int, isAllow: Int) {
        viewModelScope.launch(Dispatchers.Default) {
            val map = hashMapOf(Pair("is_allow", "$isAllow"))
            // Type 1 goes to allowMobileSearch, 2 to allowAblumInvite, any other value to
            // autoAddAlbum; for example switchAllow(2, 0) sends is_allow "0" to allowAblumInvite.
            val helper = when (type) {
                1 -> {
                    httpHelper.allowMobileSearch(map)
                }
                2 -> {
                    httpHelper.allowAblumInvite(map)
                }
                else -> httpHelper.autoAddAlbum(map)
            }
            withContext(Dispatchers.Main) {
                if (helper is HttpHelper.Success) {
                    helper.data?.let {
                        putLoginUserInfo(it)
                    }
                    // An all-default model signals success by clearing both progress and error.
                    _uiState.value = UserUiModel()
                } else if (helper is HttpHelper.Error) {
                    _uiState.value = UserUiModel(showError = helper.exception.message)
                }
            }
        }
    }

    /*注销*/
    fun userDelete(map: HashMap<String, String>) {
        viewModelScope.launch(Dispatchers.Default) {
            withContext(Dispatchers.Main) {
                showLoading()
            }
            val helper = httpHelper.userDelete(map)
            withContext(Dispatchers.Main) {
                if (helper is HttpHelper.Success) {
                    _uiState.value = UserUiModel(userDelete = true)
                } else if (helper is HttpHelper.Error) {
                    _uiState.value = UserUiModel(showError = helper.exception.message)
                }
            }
        }
    }


    val uiState: LiveData<UserUiModel> get() = _uiState

    data class UserUiModel(
        val showProgress: Boolean = false,
        val showError: String? = null,
        val getUserInfo: User? = null,
        val feedback: Boolean = false,
        val userDelete: Boolean = false
    )

    /**
     * Sets the value directly, so callers must already be on the main thread.
     */
    private fun showLoading() {
        _uiState.value = UserUiModel(showProgress = true)
    }
}
