/*
 * ViewModel for a form that changes the phone number, changes the password, or resets a forgotten
 * password, depending on type. Each input field is a LiveData that re-runs validate on every
 * setValue, so isVisible turns true only when all fields the current type needs are non-blank.
 * finishClick and sendCode check phone format first, then start a coroutine that shows loading,
 * builds a string map, calls SignRepository and publishes a fresh UserUiModel. Set type before
 * input arrives, because both validate and the request pick their fields by it.
 */
package com.selveVex.gjq.ui.viewmodule

import android.content.Intent
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selveVex.gjq.http.SignRepository
import com.selveVex.gjq.ui.activity.set.ForgetPwdActivity
import com.cydario.baselib.base.viewmodel.BaseViewModel
import com.cydario.baselib.other.isMobileNo
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChangeInfoViewModel : BaseViewModel() {
    /**
     * 类型为 1，修改手机号码
     * 类型2为修改密码
     * 类型3为忘记密码
     */
    var type: Int = 1

    /**
     * Each field overrides setValue so that every assignment recomputes isVisible; the six fields
     * share this pattern.
     */
    val oldPhone = object : MutableLiveData<CharSequence>() {
        override fun setValue(value: CharSequence?) {
            super.setValue(value)
            validate()
        }
    }
    val loginPwd = object : MutableLiveData<CharSequence>() {
        override fun setValue(value: CharSequence?) {
            super.setValue(value)
            validate()
        }
    }
    val newPhone = object : MutableLiveData<CharSequence>() {
        override fun setValue(value: CharSequence?) {
            super.setValue(value)
            validate()
        }
    }
    val newPass = object : MutableLiveData<CharSequence>() {
        override fun setValue(value: CharSequence?) {
            super.setValue(value)
            validate()
        }
    }
    val newPass2 = object : MutableLiveData<CharSequence>() {
        override fun setValue(value: CharSequence?) {
            super.setValue(value)
            validate()
        }
    }
    val code = object : MutableLiveData<CharSequence>() {
        override fun setValue(value: CharSequence?) {
            super.setValue(value)
            validate()
        }
    }

    /**
     * Starts false and is changed only by validate.
     */
    val isVisible = MutableLiveData(false)

    /**
     * Every state change builds a new instance, so flags from the previous state drop back to
     * their defaults; for example, an error state has showProgress false.
     */
    data class UserUiModel(
        val showProgress: Boolean = false,
        val showError: String? = null,
        val getCode: Boolean = false,
        val change: Boolean = false,
    )

    private val httpHelper by lazy {
        SignRepository()
    }

    private val _uiState = MutableLiveData<UserUiModel>()
    val uiState: LiveData<UserUiModel> get() = _uiState

    private fun showLoading() {
        _uiState.value = UserUiModel(showProgress = true)
    }

    //点击完成
    fun finishClick(v: View) {
        // Type 2 skips phone checks entirely, and type 3 checks only newPhone.
        if (type == 1) {
            // A null field turns into the string "null" through toString, and that string is what
            // isMobileNo checks.
            if (!oldPhone.value.toString().isMobileNo()) {
                v.context.toast("旧手机号格式有误")
                return
            }
            if (!newPhone.value.toString().isMobileNo()) {
                v.context.toast("新手机号格式有误")
                return
            }
        } else if (type == 3) {
            if (!newPhone.value.toString().isMobileNo()) {
                v.context.toast("手机号格式有误")
                return
            }
        }
        //开协程
        viewModelScope.launch(Dispatchers.Default) {
            // LiveData.setValue must run on the main thread, so the loading state is posted there
            // before the request runs off the main thread.
            withContext(Dispatchers.Main) {
                showLoading()
            }
            // Keys differ per type; a field that was never set is sent as the text "null".
            val map = if (type == 1) {
                hashMapOf(
                    "mobile" to oldPhone.value.toString(),
                    "passwd" to loginPwd.value.toString(),
                    "newMobile" to newPhone.value.toString(),
                    "mtCode" to code.value.toString()
                )
            } else if (type == 2) {
                hashMapOf(
                    "passwd" to loginPwd.value.toString(),
                    "newPass" to newPass.value.toString(),
                    "rePass" to newPass2.value.toString()
                )
            } else {
                hashMapOf(
                    "mobile" to newPhone.value.toString(),
                    "newPass" to newPass.value.toString(),
                    "rePass" to newPass2.value.toString(),
                    "mtCode" to code.value.toString()
                )
            }

            // The repository call is chosen by the same type branches as the map, so the map and
            // the endpoint always match.
            val http = if (type == 1) {
                httpHelper.changePhone(map)
            } else if (type == 2) {
                httpHelper.changePwd(map)
            } else {
                httpHelper.forgetPwd(map)
            }
            withContext(Dispatchers.Main) {
                when (http) {
                    is HttpHelper.Success -> {
                        _uiState.value = UserUiModel(change = true)
                    }

                    is HttpHelper.Error -> {
                        // The exception message may be null, in which case showError is null as
                        // well.
                        _uiState.value = UserUiModel(showError = http.exception.message)
                    }
                }
            }
        }
    }

    //点击忘记密码
    fun forgetPwd(v: View) {
        val context = v.context
        context.startActivity(Intent(context, ForgetPwdActivity::class.java))
    }

    //发送验证码,1跟3一样，手机号只有一个
    fun sendCode(v: View) {
        // Only newPhone is checked and sent, so for type 1 the code goes to the new number, not
        // oldPhone.
        if (!newPhone.value.toString().isMobileNo()) {
            v.context.toast("手机号格式有误")
            return
        }
        //开协程
        viewModelScope.launch(Dispatchers.Default) {
            withContext(Dispatchers.Main) {
                showLoading()
            }
            val hash = hashMapOf(
                "mobile" to newPhone.value.toString()
            )
            val http = httpHelper.getPhoneCode(hash)
            withContext(Dispatchers.Main) {
                when (http) {
                    is HttpHelper.Success -> {
                        _uiState.value = UserUiModel(getCode = true)
                    }

                    is HttpHelper.Error -> {
                        _uiState.value = UserUiModel(showError = http.exception.message)
                    }
                }
            }
        }
    }


    /**
     * Checks presence only and does not compare newPass with newPass2. For example, with type 2,
     * loginPwd "a", newPass "b" and newPass2 " ", the result is false because newPass2 is blank.
     * Any type other than 1 or 2 falls through to the type 3 rule.
     */
    fun validate() {
        isVisible.value = when (type) {
            1 -> {
                !oldPhone.value.isNullOrBlank() && !loginPwd.value.isNullOrBlank() &&
                        !newPhone.value.isNullOrBlank() && !code.value.isNullOrBlank()
            }

            2 -> {
                !loginPwd.value.isNullOrBlank() && !newPass.value.isNullOrBlank() &&
                        !newPass2.value.isNullOrBlank()
            }

            else -> {
                !newPhone.value.isNullOrBlank() && !code.value.isNullOrBlank() &&
                        !newPass.value.isNullOrBlank() && !newPass2.value.isNullOrBlank()
            }
        }
    }
}
