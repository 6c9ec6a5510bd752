/*
 * Lets the logged-in user change their avatar, nickname and signature. On creation it copies the
 * stored login user into the view model's fields and loads the avatar into two image views. A
 * cropped picture from the picture selector arrives through onActivityResult and is uploaded by
 * the view model. The uiState observer then reacts to each outcome. A successful upload reloads
 * both image views from the new URL. A successful profile save stores the user, broadcasts it on
 * "update_user_info_event" and closes the screen. An error is logged and shown as a toast.
 */
package com.selveVex.gjq.ui.activity.set

import com.selveVex.gjq.R
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.selveVex.gjq.databinding.ActivityChangeUserinfoBinding
import com.selveVex.gjq.ui.viewmodule.SetInfoViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.entity.LocalMedia
import com.cydario.baselib.base.activity.BaseDbActivity
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.putLoginUserInfo
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.model.User
import com.cydario.commonlib.tri.loader.ZMImageLoader
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.orhanobut.logger.Logger
import kotlinx.android.synthetic.main.activity_change_userinfo.*

class ChangeUserInfoActivity : BaseDbActivity<SetInfoViewModel, ActivityChangeUserinfoBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_change_userinfo
    override fun onViewCreated(savedInstanceState: Bundle?) {
        val options = ToolBarOptions()
        options.titleString = "修改头像昵称"
        setToolBar(options)
        val user = loginUserInfo()
        if (user != null) {
            // Seeds headerUrl with the current portrait URL, so it holds a value before any
            // upload. A successful upload later overwrites it.
            mViewModel.headerUrl.value=user.head_portrait
            ZMImageLoader.Builder().apply {
                target = ivHeader
                // The square header view loads head_portrait2 with no error or placeholder image,
                // while the round view below loads head_portrait.
                url = user.head_portrait2
            }.build()
            // 加载失败与占位均使用同一张默认头像
            ZMImageLoader.Builder().apply {
                target = ivRoundHeader
                url = user.head_portrait
                errorResId = R.mipmap.default_avater
                placeholderResId = R.mipmap.default_avater
            }.build()
            // The string template turns a null nickname or signature into the literal text "null"
            // rather than an empty field.
            mViewModel.nickname.value = "${user.nickname}"
            mViewModel.signature.value = "${user.signature}"


        }

    }

    override fun onBindViewModel(binding: ActivityChangeUserinfoBinding) {
        binding.viewModel = mViewModel
    }


    override fun createObserver() {
        // One state can carry several fields. Each branch below is checked on its own, in order,
        // and each outcome branch dismisses the loading dialog.
        mViewModel.uiState.observe(
            this
        ) { it ->
            if (it.showProgress) {
                this.showLoading()
            }
            //修改头像和昵称
            it.setNickNamePortrai?.let {
                this.dismissLoading()
                // The returned user is saved locally first, then posted to listeners, and only
                // then is the screen finished.
                putLoginUserInfo(it)
                toast("修改成功")
                //通知更新头像昵称
                LiveEventBus.get<User>("update_user_info_event").post(it)
                finish()
            }
            //上传用户头像
            it.uploadImgSuccess?.let {
                this.dismissLoading()
                // The "picUrl" member of the upload response becomes the new headerUrl. Both image
                // views then reload from it, so the preview matches what will be saved.
                mViewModel.headerUrl.value = it["picUrl"].asString
                ZMImageLoader.Builder().apply {
                    target = ivRoundHeader
                    url = mViewModel.headerUrl.value.toString()
                    errorResId = R.mipmap.default_avater
                    placeholderResId = R.mipmap.default_avater
                }.build()
                ZMImageLoader.Builder().apply {
                    target = ivHeader
                    url = mViewModel.headerUrl.value.toString()
                }.build()
                tvSelect.setText("重新选择头像")
            }
            it.showError?.let {
                this.dismissLoading()
                Logger.e(it)
                toast(it)
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 图片选择返回结果,上传裁剪后的图片
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            val selectList = PictureSelector.obtainMultipleResult(data)
            if (selectList.isNullOrEmpty()) {
                return
            } else {
                // Only the first selected item is used, and its cutPath (the cropped file) is what
                // gets uploaded.
                val tempPath: LocalMedia = selectList[0]
                mViewModel.uploadImg(tempPath.cutPath)
            }

        }
    }
}
