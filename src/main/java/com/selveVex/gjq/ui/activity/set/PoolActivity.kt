/*
 * Shows the service agreement and privacy policy layout under a titled toolbar. There are no view
 * model states to observe, so createObserver is empty.
 */
package com.selveVex.gjq.ui.activity.set

import android.os.Bundle
import com.cydario.baselib.base.activity.BaseActivity
import com.cydario.baselib.base.viewmodel.BaseViewModel
import com.cydario.baselib.help.ToolBarOptions
import com.selveVex.gjq.R

class PoolActivity : BaseActivity<BaseViewModel>() {
    override fun getLayoutId(): Int = R.layout.activity_pool

    override fun onViewCreated(savedInstanceState: Bundle?) {
        val options = ToolBarOptions()
        options.titleString = "服务协议与隐私政策"
        setToolBar(options)
    }

    override fun createObserver() {

    }
}
