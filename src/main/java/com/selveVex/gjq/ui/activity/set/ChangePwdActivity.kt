/*
 * Lets the user change the password, reusing ChangeInfoViewModel with type set to 2 at bind time.
 * The uiState observer shows a loading dialog while a request runs and reports errors by toast. On
 * success it shows a message dialog. Its confirm step closes every activity, clears the stored
 * user and opens the login screen, so the user must log in again.
 */
package com.selveVex.gjq.ui.activity.set

import android.content.Intent
import android.os.Bundle
import com.selveVex.gjq.R
import com.selveVex.gjq.databinding.ActivityChangePwdBinding
import com.selveVex.gjq.ui.activity.sign.LoginActivity
import com.selveVex.gjq.ui.viewmodule.ChangeInfoViewModel
import com.cydario.baselib.base.activity.BaseDbActivity
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.baselib.lifecycle.KtxManager
import com.cydario.commonlib.helper.ext.clearUser
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog

class ChangePwdActivity : BaseDbActivity<ChangeInfoViewModel, ActivityChangePwdBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_change_pwd
    }

    override fun createObserver() {
        mViewModel.run {
            //监听请求状态，根据请求状态显示或隐藏页面加载弹窗
            uiState.observe(this@ChangePwdActivity, {
                if (it.showProgress) showLoading()
                if (it.change) {
                    dismissLoading()
                    showMessageDialog(
                        "修改成功,请重新登录",
                        object : ICustomDialog {
                            // All activities are finished and the user is cleared before
                            // LoginActivity starts, so the login screen is left alone and starts
                            // without the old session.
                            override fun confirm() {
                                KtxManager.finishAllActivity()
                                clearUser() //清除用户信息
                                startActivity(Intent(this@ChangePwdActivity, LoginActivity::class.java))
                                finish()
                            }

                            // Cancel does nothing here, so the stored session stays as it is.
                            override fun cancel() {

                            }

                        })
                }
                it.showError?.let {
                    dismissLoading()
                    toast(it)
                }
            })
        }
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        val options = ToolBarOptions()
        options.titleString = "更换密码"
        setToolBar(options)
    }

    override fun onBindViewModel(binding: ActivityChangePwdBinding) {
        binding.viewModel = mViewModel
        // Type 2 is set on every bind; the phone screen uses the same view model class but does
        // not set type.
        mViewModel.type = 2
    }


}
