/*
 * Drives the registration screen from the observed view-model state, after clearing any stored
 * login data when the view is created. Each emission is checked flag by flag, so one state can
 * hide the loading indicator, start the send-button countdown and report an error together. A
 * non-null user marks registration as done. Its token is saved, SetUserInfoActivity opens, and
 * this screen finishes.
 */
package com.selveVex.gjq.ui.activity.sign

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.selveVex.gjq.R
import com.selveVex.gjq.databinding.ActivityRegisterBinding
import com.selveVex.gjq.ui.viewmodule.RegisterViewModel
import com.cydario.baselib.base.activity.BaseDbActivity
import com.cydario.commonlib.helper.ext.clearUser
import com.cydario.commonlib.helper.ext.putLoginToken
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.widget.ButtonCountTimer
import com.orhanobut.logger.Logger
import kotlinx.android.synthetic.main.activity_register.*

/**
 *    描述：注册界面
 */

class RegisterActivity : BaseDbActivity<RegisterViewModel, ActivityRegisterBinding>() {
    override fun getLayoutId() = R.layout.activity_register

    override fun onBindViewModel(binding: ActivityRegisterBinding) {
        binding.viewModel = mViewModel
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        //清除所有登录信息
        clearUser()
    }

    override fun createObserver() {
        mViewModel.uiState.observe(this, Observer { state ->
            if (state.showProgress){
                showLoading()
            }
            // Passing validation only hides the loading indicator; it shows no message and does
            // not navigate.
            if (state.validatePass) {
                //验证通过
                dismissLoading()
            }
            if (state.getCode) {
                //请求验证码成功
                dismissLoading()
                ButtonCountTimer(btn_send, R.string.code_send, btn_time).start()
                toast("发送成功")
            }
            if (state.user!=null) {
                //注册成功并保存登录信息到本地缓存
                dismissLoading()
                putLoginToken(state.user!!)
                startActivity(Intent(this, SetUserInfoActivity::class.java))
                finish()
            }
            // This check runs after the user branch, so an error carried with a user is still
            // logged and shown after finish() has been called.
            if (state.showError != null) {
                dismissLoading()
                Logger.e(state.showError!!)
                toast(state.showError!!)
            }
        })
    }
}
