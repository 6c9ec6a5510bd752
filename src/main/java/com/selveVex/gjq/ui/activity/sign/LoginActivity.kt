/*
 * Drives the login screen from one observed view-model state, checking each flag in turn, so a
 * single emission can trigger several reactions. A code-sent state hides the loading indicator and
 * starts the countdown on the send button. A returned user is saved as the login token and
 * triggers a user-info request. Only when that request reports success does the screen open
 * MainActivity and close itself.
 */
package com.selveVex.gjq.ui.activity.sign

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.selveVex.gjq.R
import com.selveVex.gjq.databinding.ActivityLoginBinding
import com.selveVex.gjq.ui.activity.MainActivity
import com.selveVex.gjq.ui.viewmodule.SignViewModel
import com.cydario.baselib.base.activity.BaseDbActivity
import com.cydario.commonlib.helper.ext.putLoginToken
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.widget.ButtonCountTimer
import com.orhanobut.logger.Logger
import kotlinx.android.synthetic.main.activity_login.*

/**
 *    描述：登录界面
 */
class LoginActivity : BaseDbActivity<SignViewModel, ActivityLoginBinding>() {
    override fun getLayoutId() = R.layout.activity_login

    override fun onBindViewModel(binding: ActivityLoginBinding) {
        binding.viewModel = mViewModel
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {

    }

    override fun createObserver() {
        // The observer is bound to this activity's lifecycle, so states are handled only while the
        // screen is active.
        mViewModel.uiState.observe(this, Observer { state ->
            if (state.showProgress){
                showLoading()
            }
            if (state.getCode) {
                //请求验证码成功
                dismissLoading()
                ButtonCountTimer(btn_send, R.string.code_send, btn_time).start()
                toast("发送成功")
            }
            // Every emission that still carries a user saves the token again and repeats the
            // user-info request.
            if (state.user != null) {
                //获取登录信息成功并保存到本地缓存
                putLoginToken(state.user!!)
                //获取用户信息
                mViewModel.getUserInfo()

            }

            if (state.getUserInfo) {
              //获取用户信息成功
                dismissLoading()
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
            // Errors are checked last, so the loading indicator is hidden even if an earlier
            // branch showed it for the same state.
            if (state.showError != null) {
                dismissLoading()
                Logger.e(state.showError!!)
                toast(state.showError!!)
            }
        })
    }

}
