/*
 * Drives the forgot-password screen through ChangeInfoViewModel, whose type is set to 3 when the
 * layout is bound. The uiState observer handles each outcome. A sent verification code starts a
 * countdown on the send button. A completed reset shows a dialog whose confirm action closes every
 * activity, clears the stored user and opens LoginActivity. Errors are shown as toasts.
 */
package com.selveVex.gjq.ui.activity.set

import com.selveVex.gjq.R
import android.content.Intent
import android.os.Bundle
import com.selveVex.gjq.databinding.ActivityChangeForgetBinding
import com.selveVex.gjq.ui.activity.sign.LoginActivity
import com.selveVex.gjq.ui.viewmodule.ChangeInfoViewModel
import com.cydario.baselib.base.activity.BaseDbActivity
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.baselib.lifecycle.KtxManager
import com.cydario.commonlib.helper.ext.clearUser
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.widget.ButtonCountTimer
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
import kotlinx.android.synthetic.main.activity_change_forget.*

class ForgetPwdActivity : BaseDbActivity<ChangeInfoViewModel, ActivityChangeForgetBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_change_forget


    override fun onViewCreated(savedInstanceState: Bundle?) {
        val options = ToolBarOptions()
        options.titleString = "忘记密码"
        setToolBar(options)
    }

    override fun createObserver() {
        mViewModel.uiState.observe(
            this
        ) { it ->
            if (it.showProgress) {
                this.showLoading()
            }
            if (it.getCode) {
                this.dismissLoading()
                // Starts a countdown on btn_send, using the given string resource for its label.
                ButtonCountTimer(btn_send, R.string.txt_regetMsgCode_validate2).start()
                toast("发送成功")
            }
            if (it.change) {
                this.dismissLoading()
                this.showMessageDialog("重置成功,请重新登录", object : ICustomDialog {
                    override fun confirm() {
                        // All activities are finished and the user is cleared before the login
                        // screen is started. This activity is then finished as well.
                        KtxManager.finishAllActivity()
                        clearUser()
                        startActivity(Intent(this@ForgetPwdActivity, LoginActivity::class.java))
                        finish()
                    }

                    // Cancel takes no action here.
                    override fun cancel() {
                    }
                })

            }
            it.showError?.let {
                this.dismissLoading()
                toast(it)
            }
        }
    }


    override fun onBindViewModel(binding: ActivityChangeForgetBinding) {
        binding.viewModel = mViewModel
        // Fixes the view model's type to 3 each time this screen binds it.
        mViewModel.type = 3
    }
}
