/*
 * Runs a two-step profile setup screen in which the user first picks an avatar, then enters a
 * nickname. The image picker result's first item is uploaded through the view model. All outcomes
 * return through one uiState observer, which updates the avatar, advances to MainActivity, or
 * reports an error. The step titles and visibility values live in the view model, which is exposed
 * to the layout through data binding.
 */
package com.selveVex.gjq.ui.activity.sign

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.selveVex.gjq.R
import com.selveVex.gjq.databinding.ActivitySetUserinfoBinding
import com.selveVex.gjq.ui.activity.MainActivity
import com.selveVex.gjq.ui.viewmodule.SetInfoViewModel
import com.luck.picture.lib.entity.LocalMedia
import com.makeramen.roundedimageview.RoundedImageView
import com.cydario.baselib.base.activity.BaseDbActivity
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.putLoginUserInfo
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.tri.loader.ZMImageLoader
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.orhanobut.logger.Logger

class SetUserInfoActivity :BaseDbActivity<SetInfoViewModel,ActivitySetUserinfoBinding>(){

    override fun getLayoutId(): Int = R.layout.activity_set_userinfo

    override fun onBindViewModel(binding: ActivitySetUserinfoBinding) {
        // Gives the layout's data binding access to the view model.
        binding.viewModel = mViewModel
    }

    override fun createObserver() {
        mViewModel.run {
            // Each emission's fields are checked one after another rather than as alternatives, so
            // a single state can trigger several branches.
            uiState.observe(this@SetUserInfoActivity, Observer {
                if(it.showProgress){
                    showLoading()
                }
                // Stores the returned user info before opening MainActivity, and finishes here so
                // that Back does not return to setup.
                it.setNickNamePortrai?.let{
                    dismissLoading()
                    it.putLoginUserInfo()
                    toast("设置成功")
                    startActivity(Intent(this@SetUserInfoActivity, MainActivity::class.java))
                    finish()
                }

                it.uploadImgSuccess?.let {
                    dismissLoading()
                    // Keeps the uploaded URL from the "picUrl" key in headerUrl, and both avatar
                    // views load their image from that value.
                    headerUrl.value = it["picUrl"].asString
                    ZMImageLoader.Builder().apply {
                        target = findViewById<RoundedImageView>(R.id.ivRoundHeader)
                        url = headerUrl.value.toString()
                    }.build()
                    ZMImageLoader.Builder().apply {
                        target = findViewById<ImageView>(R.id.ivHeader)
                        url = headerUrl.value.toString()
                    }.build()
                    findViewById<TextView>(R.id.tvSelect).text = "重新选择头像"
                    // Next is only shown once an upload has succeeded.
                    isShowNext.value = View.VISIBLE
                }

                // Errors also close the loading dialog, so a failed upload or save does not leave
                // the progress indicator showing.
                it.showError?.let {
                    dismissLoading()
                    Logger.e(it)
                    toast(it)
                }
            })

        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(savedInstanceState: Bundle?) {
        // Next does not navigate; it changes this same screen to the nickname step by updating the
        // view model's title and visibility fields.
        findViewById<TextView>(R.id.tvNext).setOnClickListener {
            mViewModel.titleSelect.value = "请设置您的昵称"
            mViewModel.isShowNext.value = View.GONE
            mViewModel.isShowNickname.value = View.VISIBLE
            findViewById<TextView>(R.id.tvSelect).text = "昵称将在通讯录主要位置显示"
            findViewById<TextView>(R.id.tvSelect).setTextColor(getKtxColor(R.color.color_AAAAAA))
            findViewById<ImageView>(R.id.ivHeader).gone()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // result of the picture picker
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            val selectList: List<LocalMedia>? = PictureSelector.obtainMultipleResult(data)
            // A null or empty selection returns without uploading.
            if(selectList.isNullOrEmpty()){
                return
            }
            // Uploads only the first item's cutPath, and the result comes back through
            // uploadImgSuccess.
            mViewModel.uploadImg(selectList[0].cutPath)
        }
    }
}
