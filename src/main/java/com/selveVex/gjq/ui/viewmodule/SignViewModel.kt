/*
 * Backs a sign-in screen that switches between phone-plus-code login and account-plus-password
 * login. Each input LiveData overrides setValue to store the value, refresh its validity flag and
 * call validate. validate sets isLoginVisible from the flags of the current loginType, and
 * clickType flips the mode, swaps the label and layouts, then revalidates. login, sendCode and
 * getUserInfo call SignRepository on Dispatchers.Default and switch to Main to publish a fresh
 * UserUiModel on uiState, so no flag from an earlier event carries over.
 */
package com.selveVex.gjq.ui.viewmodule

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selveVex.gjq.http.SignRepository
import com.cydario.baselib.base.viewmodel.BaseViewModel
import com.cydario.baselib.other.isMobileNo
import com.cydario.commonlib.helper.ext.putLoginUserInfo
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.commonlib.model.TokenModel
import com.cydario.commonlib.model.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SignViewModel : BaseViewModel() {
    /**
     * Built lazily, so the repository is only created when the first network action runs.
     */
    private val httpHelper: SignRepository by lazy { SignRepository() }
    var loginType = 1   // ① 验证码 ② 账户密码

    val isLoginVisible = MutableLiveData(false)

    //账号
    val account = object : MutableLiveData<CharSequence>() {
        override fun setValue(value: CharSequence?) {
            super.setValue(value)
            // Any non-null value counts, an empty one included; the flag is set before validate
            // reads it.
            isValidAccount.value = value != null
            validate()
        }
    }

    //密码
    val password = object : MutableLiveData<CharSequence>() {
        override fun setValue(value: CharSequence?) {
            super.setValue(value)
            validate()
        }
    }

    //手机号
    val phone = object : MutableLiveData<CharSequence>() {
        override fun setValue(value: CharSequence?) {
            super.setValue(value)
            // Only the length is checked: an 11-character input sets the flag and a 10-character
            // one clears it. sendCode applies isMobileNo separately.
            isValidPhone.value = value != null && value.toString().length == 11
            validate()
        }
    }

    //验证码
    val code = object : MutableLiveData<CharSequence>() {
        override fun setValue(value: CharSequence?) {
            super.setValue(value)
            // Exactly 6 characters are required; 5 or 7 clear the flag.
            isValidCode.value = value != null && value.toString().length == 6
            validate()
        }
    }

    val loginLable = MutableLiveData<CharSequence>("账号密码登录")//登录方式

    val isShowAccountLayout = MutableLiveData(View.GONE)//账号密码登录的输入布局
    val isShowCodeLayout = MutableLiveData(View.VISIBLE)//验证码登录的输入布局

    val isValidAccount = MutableLiveData(false)
    val isValidPhone = MutableLiveData(false)
    val isValidCode = MutableLiveData(false)

    /**
     * Mode 1 needs both the phone and code flags; any other mode needs a valid account and a
     * non-null password. The inactive mode's flags are ignored but kept, so switching back
     * restores its earlier result.
     */
    private fun validate() {
        if (loginType == 1)
            isLoginVisible.value = (isValidPhone.value == true && isValidCode.value == true)
        else
            isLoginVisible.value = (isValidAccount.value == true && password.value != null)
    }

    fun clickType(v: View) {
        // Toggles between 1 and 2. Starting from 1, a tap shows the account layout and labels the
        // switch for phone-code login.
        loginType = if (loginType == 1) 2 else 1

        if (loginType == 2) {
            loginLable.value = "手机验证码登录"
            isShowAccountLayout.value = View.VISIBLE
            isShowCodeLayout.value = View.GONE
        } else {
            loginLable.value = "账号密码登录"
            isShowAccountLayout.value = View.GONE
            isShowCodeLayout.value = View.VISIBLE
        }
        // The login button follows the fields of the mode now shown.
        validate()
    }


    data class UserUiModel(
        val showProgress: Boolean = false,
        val showError: String? = null,
        val getCode: Boolean = false,
        val validatePass: Boolean = false,
        val getUserInfo: Boolean = false,
        val user: TokenModel? = null
    )


    /**
     * Mutable source kept private and exposed read-only through uiState.
     */
    private val _uiState = MutableLiveData<UserUiModel>()
    val uiState: LiveData<UserUiModel>
        get() = _uiState

    private fun showLoading() {
        // Replaces the whole state, so any earlier error or result flag is cleared while loading.
        _uiState.value = UserUiModel(showProgress = true)
    }

    /**
     * 获取自己的个人资料
     */
    fun getUserInfo() {
        viewModelScope.launch(Dispatchers.Default) {
            val result = httpHelper.getUserInfo()
            // LiveData.setValue must run on the main thread, hence the switch before publishing.
            withContext(Dispatchers.Main) {
                when (result) {
                    is HttpHelper.Success -> {
                        (result.data as User?)?.apply {
                            putLoginUserInfo(this)
                        }
                        _uiState.value = UserUiModel(getUserInfo = true)
                    }
                    is HttpHelper.Error -> {
                        _uiState.value = UserUiModel(showError = result.exception.message)
                    }
                }
            }
        }
    }

    /**
     * 登录
     */
    fun login(v: View) {
        viewModelScope.launch(Dispatchers.Default) {
            // Loading is published on Main before the request map is built.
            withContext(Dispatchers.Main) { showLoading() }

            // The request fields depend on the mode. Mode 1 sends mobile and mtCode, and mode 2
            // sends user_name and passwd, each alongside login_type.
            val map = hashMapOf("login_type" to loginType.toString())
            if (loginType == 1) {
                map["mobile"] = phone.value.toString()
                map["mtCode"] = code.value.toString()
            } else {
                map["user_name"] = account.value.toString()
                map["passwd"] = password.value.toString()
            }

            val result = httpHelper.login(map)
            withContext(Dispatchers.Main) {
                when (result) {
                    is HttpHelper.Success -> {
                        // Only the token result is published here; getUserInfo is a separate call.
                        _uiState.value = UserUiModel(user = result.data)
                    }
                    is HttpHelper.Error -> {
                        _uiState.value = UserUiModel(showError = result.exception.message)
                    }
                }
            }
        }
    }


    /**
     * 获取验证码
     */
    fun sendCode(v: View) {
        // The format check runs on the calling thread before any coroutine starts. A failure only
        // shows a toast and leaves uiState untouched.
        if (isMobileNo(phone.value.toString()))
            viewModelScope.launch(Dispatchers.Default) {
                withContext(Dispatchers.Main) { showLoading() }

                val map = hashMapOf("mobile" to phone.value.toString())

                val result = httpHelper.getPhoneCode(map)
                withContext(Dispatchers.Main) {
                    when (result) {
                        is HttpHelper.Success -> {
                            _uiState.value = UserUiModel(getCode = true)
                        }
                        is HttpHelper.Error -> {
                            _uiState.value = UserUiModel(showError = result.exception.message)
                        }
                    }
                }
            }
        else v.context.toast("手机号格式有误")
    }

}
