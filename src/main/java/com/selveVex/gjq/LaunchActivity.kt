/*
 * Launch screen that decides where the user goes first. On the first start after the stored
 * version code is lower than the installed one, it records the new version and opens the guide.
 * Otherwise it asks for camera permission on API 23 and up, waits a second, then either asks the
 * view model for user info when logged in or shows a login prompt. The observer then routes from
 * the view model's UI state: to the main screen, back to the login prompt, or closed on a network
 * error.
 */
package com.selveVex.gjq

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.selveVex.gjq.ui.activity.MainActivity
import com.selveVex.gjq.ui.activity.sign.RegisterActivity
import com.cydario.baselib.base.activity.BaseActivity
import com.example.qrcode.utils.getScreenWidth
import com.cydario.commonlib.helper.ext.isLogin
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.sys.AppUtils
import com.cydario.commonlib.config.ExtraSp
import com.cydario.commonlib.helper.sys.Prefs
import com.cydario.commonlib.tri.permission.PermissionConstant
import com.cydario.commonlib.tri.permission.ZMPermission
import com.cydario.commonlib.widget.PollCustomDialog
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LaunchActivity: BaseActivity<LaunchViewModel>() {


    override fun getLayoutId() = R.layout.activity_launch

    override fun onViewCreated(savedInstanceState: Bundle?) {
        // 进行下一步操作: the guide on the first start of a new version, else the permission, then routing
        if (isUpdate()) {
            startActivity(Intent(this, GuideActivity::class.java))
            finish()
        } else requestPermission()
    }
    override fun createObserver() {
        // The three checks are independent, so one state update can trigger more than one of them.
        mViewModel.uiState.observe(this) {
            if (it.user) {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
            it.showUserError?.let { error ->
                toast(error)
                startLogin()
            }
            if (it.showError != null) {
                toast(getString(R.string.base_net_err_exception))
                finish()
            }
        }
    }

    fun goHome() {
        if (isLogin()) {
            mViewModel.getUserInfo()
        } else {
            startLogin()
        }
    }

    private fun startLogin() {
        // Confirm opens registration; cancel closes this screen and ends the process.
        PollCustomDialog(this, object : ICustomDialog {
            override fun confirm() {
                startActivity(Intent(this@LaunchActivity, RegisterActivity::class.java))
                finish()
            }

            override fun cancel() {
                finish()
                System.exit(0);
            }
        }).apply dialog@{
            XPopup.Builder(this@LaunchActivity).apply {
                // The width is capped at 80% of the screen, for example 864 px on a 1080 px wide
                // screen.
                maxWidth((getScreenWidth() * 0.8).toInt())
                hasShadowBg(false)
                isDestroyOnDismiss(true)
                // Back and outside taps are disabled, so the dialog only closes through its two
                // buttons.
                dismissOnBackPressed(false)
                dismissOnTouchOutside(false)
                asCustom(this@dialog)
            }
            show()
        }
    }

    private fun isIntent() {
        // Bound to this screen, so leaving it within the second cancels the routing.
        lifecycleScope.launch {
            delay(1000L)
            withContext(Dispatchers.Main) {
                goHome()
            }
        }
    }

    private fun isUpdate(): Boolean {
        val infoPrefs = Prefs.with(ExtraSp.APP_SP_NAME)
        val lastVersion = infoPrefs.readInt(ExtraSp.VERSION_CODE)
        val currentVersion = AppUtils.getVersionCode(this)
        // With a stored 3 and an installed 4, it writes 4 and returns true, so the next launch
        // compares 4 with 4 and skips the guide.
        if (lastVersion < currentVersion) {
            infoPrefs.writeInt(ExtraSp.VERSION_CODE, currentVersion)
            return true
        }
        return false
    }

    private fun requestPermission() {
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            isIntent()
        }else{
            try{
                val permissions = ZMPermission(this)
                // Routing starts from the subscription callback, or from the catch block if the
                // request throws.
                permissions.request(*PermissionConstant.Group.CAMERA)
                    .subscribe {
                        isIntent()
                    }
            }catch (e: Exception){
                isIntent()
                e.printStackTrace()
            }
        }
    }
}
