/*
 * Lets the user change the bound phone number. The form is bound to ChangeInfoViewModel through
 * data binding, so the view model holds the input and makes the requests. The activity only reacts
 * to uiState. When a code has been sent, it runs a countdown on the send button. When the change
 * succeeds, it writes the new number into the stored login user. On an error, it clears loading
 * and shows the message.
 */
package com.selveVex.gjq.ui.activity.set

import android.os.Bundle
import com.selveVex.gjq.R
import com.selveVex.gjq.databinding.ActivityChangeInfoBinding
import com.selveVex.gjq.ui.viewmodule.ChangeInfoViewModel
import com.cydario.baselib.base.activity.BaseDbActivity
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.putLoginUserInfo
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.widget.ButtonCountTimer
import kotlinx.android.synthetic.main.activity_change_info.*

class ChangePhoneActivity : BaseDbActivity<ChangeInfoViewModel, ActivityChangeInfoBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_change_info
    }

    override fun createObserver() {
        mViewModel.run {
            //监听请求状态，根据请求状态隐藏页面加载弹窗
            uiState.observe(this@ChangePhoneActivity, {

                if (it.getCode) {
                    dismissLoading()
                    // Runs ButtonCountTimer on btn_send with the resend string resource, after the
                    // code request has succeeded.
                    ButtonCountTimer(
                        btn_send,
                        R.string.txt_regetMsgCode_validate2
                    ).start()
                    toast("发送成功")
                }

                if(it.change) {
                    toast("更换成功")
                    dismissLoading()
                    // The stored login user gets the view model's newPhone value and is saved
                    // back, so later reads of loginUserInfo see the new number. If no user is
                    // stored, nothing is written.
                    val user = loginUserInfo()
                    user?.mobile = mViewModel.newPhone.value.toString()
                    user?.let { it1 -> putLoginUserInfo(it1) }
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
        options.titleString = "更换手机号"
        setToolBar(options)
    }

    override fun onBindViewModel(binding: ActivityChangeInfoBinding) {
        // Hands the view model to the layout so its fields and click bindings act on it directly.
        binding.viewModel = mViewModel
    }


}
