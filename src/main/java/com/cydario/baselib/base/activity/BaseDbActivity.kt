package com.cydario.baselib.base.activity

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.cydario.baselib.base.viewmodel.BaseViewModel

/**
 * The content is inflated through data binding, observes LiveData as this activity, and is handed
 * to onBindViewModel before onViewCreated runs.
 */
abstract class BaseDbActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseActivity<VM>() {

    abstract fun onBindViewModel(binding: DB)

    override fun initContentView() {
        val binding: DB = DataBindingUtil.setContentView(this, getLayoutId())
        binding.lifecycleOwner = this
        onBindViewModel(binding)
    }
}
