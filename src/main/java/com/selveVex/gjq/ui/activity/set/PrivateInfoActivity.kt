package com.selveVex.gjq.ui.activity.set

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.cydario.baselib.base.activity.BaseActivity
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.baselib.lifecycle.KtxManager
import com.cydario.commonlib.helper.ext.clearUser
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.selveVex.gjq.LaunchActivity
import com.selveVex.gjq.R
import com.selveVex.gjq.ui.activity.book.AddressBookActivity
import com.selveVex.gjq.ui.viewmodule.SettingViewModel

/**
 * Privacy settings: the three switches (mobile search, album invites, auto-add to albums) as the
 * stored user has them, the blacklist, changing phone or password, and deleting the account.
 */
class PrivateInfoActivity : BaseActivity<SettingViewModel>() {
    private val switches = listOf(R.id.swMobileSearch, R.id.swAlbumInvite, R.id.swAutoAdd)

    override fun getLayoutId(): Int = R.layout.activity_private_info

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setToolBar(ToolBarOptions().apply { titleString = "隐私设置" })
        showSwitches()
        open(R.id.tvBlacklist, Intent(this, AddressBookActivity::class.java).putExtra("type", 4))
        open(R.id.tvChangePhone, Intent(this, ChangePhoneActivity::class.java))
        open(R.id.tvChangePwd, Intent(this, ChangePwdActivity::class.java))
        findViewById<View>(R.id.tvDelete).setOnClickListener {
            showMessageDialog("注销后账号及相册数据将无法恢复，确认注销吗？", object : ICustomDialog {
                override fun confirm() {
                    mViewModel.userDelete(hashMapOf("myID" to com.cydario.commonlib.helper.ext.getUserId()))
                }
            })
        }
    }

    override fun createObserver() {
        mViewModel.uiState.observe(this) {
            if (it.showProgress) showLoading()
            it.showError?.let { error ->
                dismissLoading()
                toast(error)
            }
            if (it.userDelete) {
                dismissLoading()
                clearUser()
                KtxManager.finishAllActivity()
                startActivity(Intent(this, LaunchActivity::class.java))
            }
            showSwitches()
        }
    }

    /** Sets the switches from the stored user; a change is sent as switchAllow type 1, 2 or 3. */
    private fun showSwitches() {
        val user = loginUserInfo()
        val values = listOf(user?.allow_mobile_search, user?.allow_ablum_invite, user?.auto_add_album)
        switches.forEachIndexed { i, id ->
            findViewById<SwitchCompat>(id).apply {
                setOnCheckedChangeListener(null)
                isChecked = values[i] == 1
                setOnCheckedChangeListener { _, checked ->
                    mViewModel.switchAllow(i + 1, if (checked) 1 else 0)
                }
            }
        }
    }

    private fun open(id: Int, intent: Intent) {
        findViewById<View>(id).setOnClickListener { startActivity(intent) }
    }
}
