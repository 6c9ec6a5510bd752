/*
 * A fragment base that inflates getLayoutId without attaching it to the container. In the
 * framework's onViewCreated, it resolves its view model the same way BaseActivity does and then
 * runs the subclass hooks. Loading calls do nothing when the host activity is not a BaseActivity.
 */
package com.cydario.baselib.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.cydario.baselib.base.activity.BaseActivity
import com.cydario.baselib.base.viewmodel.BaseViewModel

/** The fragment's own mViewModel; the loading dialog is its activity's. */
abstract class BaseFragment<VM : BaseViewModel> : Fragment() {
    lateinit var mViewModel: VM

    abstract fun getLayoutId(): Int

    abstract fun onViewCreated(savedInstanceState: Bundle?)

    abstract fun createObserver()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ViewModelProvider(this) scopes the model to this fragment, not to the activity;
        // mViewModel is unset before this point.
        mViewModel = ViewModelProvider(this).get(BaseActivity.viewModelClass(javaClass))
        onViewCreated(savedInstanceState)
        createObserver()
    }

    fun showLoading() {
        (activity as? BaseActivity<*>)?.showLoading()
    }

    fun dismissLoading() {
        (activity as? BaseActivity<*>)?.dismissLoading()
    }
}
