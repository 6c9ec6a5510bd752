/*
 * Fetches the logged-in user's info off the main thread and reports the outcome to observers
 * through a LiveData of LaunchUiModel. getUserInfo calls the repository on the default dispatcher,
 * then switches to the main dispatcher before writing the state.
 */
package com.selveVex.gjq

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selveVex.gjq.http.SignRepository
import com.cydario.baselib.base.viewmodel.BaseViewModel
import com.cydario.commonlib.helper.ext.putLoginUserInfo
import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LaunchViewModel : BaseViewModel() {
    private val httpHelper: SignRepository by lazy { SignRepository() }

    private val _uiState = MutableLiveData<LaunchUiModel>()
    val uiState: LiveData<LaunchUiModel>
        get() = _uiState

    data class LaunchUiModel(
        val showProgress: Boolean = false,
        val showError: String? = null,
        val showUserError: String? = null,
        val getConfig: String? = null,
        val user: Boolean = false,
    )

    fun getUserInfo() {
        viewModelScope.launch(Dispatchers.Default) {
            val helper = httpHelper.getUserInfo()
            withContext(Dispatchers.Main) {
                if (helper is HttpHelper.Success) {
                    helper.data?.let {
                        it.putLoginUserInfo()
                    }
                    // Each emission is a fresh LaunchUiModel, so fields not passed return to their
                    // defaults and a success clears any earlier error.
                    _uiState.value = LaunchUiModel(user = true)
                } else if (helper is HttpHelper.Error) {
                    // A null exception message becomes an empty string; a result that is neither
                    // Success nor Error emits nothing.
                    _uiState.value = LaunchUiModel(showUserError = helper.exception.message ?: "")
                }
            }
        }
    }


}
