/*
 * Shows the app version and a feedback form. The user picks a category from a spinner, types text
 * and submits it through SettingViewModel.feedback. The chosen position is kept in index, checked
 * on submit, and sent one-based as the type field. The view model's uiState then drives the
 * loading dialog, a success toast that closes the screen, or an error toast.
 */
package com.selveVex.gjq.ui.activity.set

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.selveVex.gjq.R
import com.selveVex.gjq.ui.viewmodule.SettingViewModel
import com.cydario.baselib.base.activity.BaseActivity
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.sys.AppUtils
import kotlinx.android.synthetic.main.activity_about.*

class AboutActivity : BaseActivity<SettingViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_about
    }

    private val starArray = arrayListOf("Bug反馈", "意见建议")
    // Stays -1 until the spinner reports a selection, and the submit handler refuses to send while
    // it is -1.
    private var index = -1
    private fun initSpinner() {
        spinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, starArray)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position is 0 or 1, matching the two entries in starArray.
                index = position
            }
        }
    }

    override fun createObserver() {
        mViewModel.run {
            //监听请求状态，根据请求状态显示或隐藏页面加载弹窗
            uiState.observe(this@AboutActivity, {
                if (it.showProgress) showLoading()
                // A successful submission dismisses the loading dialog before the screen finishes.
                if (it.feedback) {
                    dismissLoading()
                    toast("反馈成功")
                    finish()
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
        options.titleString = "关于相集"
        setToolBar(options)
        initSpinner()
        tvVersion.text = "相集 ${AppUtils.getVersionName(this)}"
        tvCommit.setOnClickListener {
            if(index == -1) {
                toast("请选择类型")
                return@setOnClickListener
            }
            // A null or whitespace-only input counts as empty and blocks the request.
            val content = etContent.text
            if(content == null || content.isBlank()) {
                toast("请输入内容")
                return@setOnClickListener
            }
            // Position 0 is sent as type "1" and position 1 as "2"; the editable text is turned
            // into a plain string for the map.
            mViewModel.feedback(hashMapOf("type" to (index + 1).toString(),"content" to content.toString()))
        }
    }


}
