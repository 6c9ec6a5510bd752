/*
 * Runs a two-step sign-up screen. Each bound input's overridden setValue updates its validity flag
 * and calls validate, which sets whether the action button is enabled. clickNext checks the
 * account and password locally, sends them to validatePass, and on success sets isNext and swaps
 * the visible layouts to the phone-and-code step. sendCode and clickRegister then request a code
 * and submit the registration. Each request first posts a progress state, then replaces it with
 * one UserUiModel holding a flag, token or error, observed through uiState.
 */
package com.selveVex.gjq.ui.viewmodule

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selveVex.gjq.http.SignRepository
import com.selveVex.gjq.ui.activity.sign.LoginActivity
import com.cydario.baselib.base.viewmodel.BaseViewModel
import com.cydario.baselib.other.isMobileNo
import com.cydario.baselib.other.isPsd
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.commonlib.model.TokenModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RegisterViewModel:BaseViewModel() {
        internal val httpHelper by lazy {
            SignRepository()
        }

    /**
     * Selects which rule validate applies; it is set to true only after validatePass succeeds and
     * nothing here sets it back.
     */
    var isNext:Boolean=false

    /**
     * Button-enabled state, recomputed by validate on every edit of a bound field.
     */
    val isRegisterisible = MutableLiveData<Boolean>(false)

    val account = object :MutableLiveData<CharSequence>(){
        override fun setValue(value: CharSequence?) {
            super.setValue(value)
            // Any non-null value counts as valid, including an empty one.
            isValidAccount.value = value!=null
            validate()
        }
    }
    val password = object :MutableLiveData<CharSequence>(){
        override fun setValue(value: CharSequence?) {
            super.setValue(value)
            validate()
        }
    }
    val password2 = object :MutableLiveData<CharSequence>(){
        override fun setValue(value: CharSequence?) {
            super.setValue(value)
            validate()
        }
    }
    val phone = object :MutableLiveData<CharSequence>(){
        override fun setValue(value: CharSequence?) {
            super.setValue(value)
            // Only the length is checked here, so a 10-character entry keeps the button off while
            // any 11 characters turn it on; isMobileNo checks the format on submit.
            isValidPhone.value = value!=null && value.length==11
            validate()
        }
    }
    val code = object :MutableLiveData<CharSequence>(){
        override fun setValue(value: CharSequence?) {
            super.setValue(value)
            isValidCode.value = value!=null && value.length==6
            validate()
        }
    }


    val isShowAccountLayout = MutableLiveData<Int>(View.VISIBLE)
    val isShowCodeLayout = MutableLiveData<Int>(View.GONE)


    val isValidAccount = MutableLiveData<Boolean>(false)
    val isValidPhone = MutableLiveData<Boolean>(false)
    val isValidCode = MutableLiveData<Boolean>(false)


    /**
     * In the first step the passwords only need to be non-null, because clickNext compares them
     * before any request; in the second step the phone must have 11 characters and the code 6.
     */
    private fun validate(){
        if(isNext){
            isRegisterisible.value = isValidPhone.value == true && isValidCode.value == true
        }else{
            isRegisterisible.value = isValidAccount.value == true
                    && password.value != null && password2.value!=null
        }

    }

    /**
     * The view's context must be an AppCompatActivity, or the cast throws after LoginActivity has
     * already been started.
     */
    fun clickLogin(v:View){
        val intent = Intent(v.context, LoginActivity::class.java)
        v.context.startActivity(intent)
        (v.context as AppCompatActivity).finish()
    }


    fun clickNext(v:View){
        // A null value becomes the string "null" through toString, so these checks and the request
        // parameters never see null.
        if(isPsd(account.value.toString())){
            v.context.toast("账号请设置为英文+数字组合")
            return
        }
        if(isPsd(password.value.toString())){
            v.context.toast("密码请设置为英文+数字组合")
            return
        }
        if(password.value.toString()!=password2.value.toString()){
            v.context.toast("密码输入不一致")
            return
        }

        // Work starts on Default, but every LiveData write is wrapped in Main, because setValue
        // must run on the main thread.
        viewModelScope.launch(Dispatchers.Default) {

            withContext(Dispatchers.Main){showLoading()}
            val params = hashMapOf<String,String>(
                "user_name" to account.value.toString(),
                "passwd" to password.value.toString() ,
                "repass" to password2.value.toString()
            )
            val it=httpHelper.validatePass(params)
            withContext(Dispatchers.Main){
                when(it){
                    is HttpHelper.Success->{
                        // The button is turned off because the phone and code fields are not yet
                        // valid; setting isNext first makes later edits use the second-step rule.
                        isRegisterisible.value = false
                        isNext = true
                        isShowAccountLayout.value = View.GONE
                        isShowCodeLayout.value = View.VISIBLE

                        // This replaces the progress state, so an observer can hide loading and
                        // react to the passed step.
                        _uiState.value = UserUiModel(validatePass = true)
                    }
                    is HttpHelper.Error->{
                        _uiState.value = UserUiModel(showError = it.exception.message)
                    }
                }
            }

        }
    }

    fun clickRegister(v:View){
        if(!phone.value.toString().isMobileNo()){
            v.context.toast("手机号格式有误")
            return
        }

        viewModelScope.launch(Dispatchers.Default) {

            withContext(Dispatchers.Main){showLoading()}
            // The account and password from the first step are sent again alongside the phone and
            // code.
            val params = hashMapOf<String,String>(
                "mobile" to phone.value.toString(),
                "source" to "android" ,
                "mtCode" to code.value.toString(),
                "user_name" to account.value.toString(),
                "passwd" to password.value.toString()
            )
            val it=httpHelper.register(params)
            withContext(Dispatchers.Main){
                when(it){
                    is HttpHelper.Success->{
                        _uiState.value = UserUiModel(
                            user = it.data
                        )
                    }
                    is HttpHelper.Error->{
                        _uiState.value = UserUiModel(showError = it.exception.message)
                    }
                }
            }

        }
    }
    internal fun showLoading(){
        _uiState.value = UserUiModel(showProgress = true)
    }

    /**
     * Each emission is a fresh instance with defaults, so posting one flag clears the others, for
     * example a new error drops an earlier user.
     */
    data class UserUiModel(
        val showProgress: Boolean = false,
        val showError :String? =null,
        val getCode :Boolean=false,
        val validatePass :Boolean=false,
        val user : TokenModel? = null
    )

    /**
     * Kept internal so only this module writes states, while views observe the read-only uiState.
     */
    internal val _uiState = MutableLiveData<UserUiModel>()
    val uiState: LiveData<UserUiModel>
        get() = _uiState


    fun sendCode(v: View) {

        // Uses the same phone-format check as clickRegister; a successful request emits getCode =
        // true.
        if(!phone.value.toString().isMobileNo()){
            v.context.toast("手机号格式有误")
            return
        }
        viewModelScope.launch(Dispatchers.Default) {
            withContext(Dispatchers.Main){showLoading()}
            val params = hashMapOf<String,String>(
                "mobile" to phone.value.toString()
            )
            val it=httpHelper.getPhoneCode(params)
            withContext(Dispatchers.Main){
                when(it){
                    is HttpHelper.Success->{
                        _uiState.value = UserUiModel(getCode = true)
                    }
                    is HttpHelper.Error->{
                        _uiState.value = UserUiModel(showError = it.exception.message)
                    }
                }
            }

        }
    }

}
