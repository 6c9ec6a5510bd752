/*
 * An activity base that turns its own type argument into a view model and drives the subclass
 * hooks from onCreate. The view model class comes from viewModelClass, which BaseFragment also
 * calls, so activities and fragments find it the same way. initContentView is the step that
 * BaseDbActivity overrides to inflate through data binding. One loading dialog is built on first
 * use, reused after that, and dismissed in onDestroy.
 */
package com.cydario.baselib.base.activity

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.cydario.baselib.R
import com.cydario.baselib.base.viewmodel.BaseViewModel
import com.cydario.baselib.help.ToolBarOptions
import java.lang.reflect.ParameterizedType

/**
 * onCreate runs setStatus, creates mViewModel (of the class given as the type argument), sets the
 * content, then onViewCreated, createObserver and initData.
 */
abstract class BaseActivity<VM : BaseViewModel> : AppCompatActivity() {
    /**
     * Assigned in onCreate before initContentView, so reading it earlier, as from setStatus,
     * throws.
     */
    lateinit var mViewModel: VM
    private var loadingDialog: Dialog? = null

    abstract fun getLayoutId(): Int

    abstract fun onViewCreated(savedInstanceState: Bundle?)

    abstract fun createObserver()

    open fun initData() {}

    open fun setStatus() {}

    open fun onNavigateRightClicked() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatus()
        // Uses the runtime class of the subclass, so a Foo declared as BaseActivity<FooViewModel>
        // gets FooViewModel; ViewModelProvider keeps handing back the same instance across
        // configuration changes.
        mViewModel = ViewModelProvider(this).get(viewModelClass(javaClass))
        initContentView()
        onViewCreated(savedInstanceState)
        createObserver()
        initData()
    }

    protected open fun initContentView() {
        setContentView(getLayoutId())
    }

    /** Fills the title bar of the layout: the title, the right icon, and Back. */
    fun setToolBar(options: ToolBarOptions) {
        findViewById<TextView>(R.id.tv_title_name)?.text = options.titleString
        findViewById<View>(R.id.iv_title_back)?.setOnClickListener { finish() }
        // Layouts without the right icon stop here, after the title and Back are already set.
        val right = findViewById<ImageView>(R.id.iv_title_right) ?: return
        if (options.rightId != 0) {
            right.setImageResource(options.rightId)
            right.visibility = View.VISIBLE
            right.setOnClickListener { onNavigateRightClicked() }
        } else {
            right.visibility = View.GONE
        }
    }

    fun showLoading() {
        if (isFinishing) return
        // Built once and then kept, so later calls reuse the same non-cancelable dialog.
        val dialog = loadingDialog ?: Dialog(this).apply {
            setContentView(R.layout.base_loading_dialog)
            setCancelable(false)
            loadingDialog = this
        }
        if (!dialog.isShowing) dialog.show()
    }

    fun dismissLoading() {
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
    }

    fun post(runnable: Runnable) {
        window.decorView.post(runnable)
    }

    override fun onDestroy() {
        // Dismisses first so the dialog's window does not outlive the activity.
        dismissLoading()
        super.onDestroy()
    }

    companion object {
        /** The BaseViewModel class among the type arguments of cls's superclasses. */
        @Suppress("UNCHECKED_CAST")
        internal fun <VM> viewModelClass(cls: Class<*>): Class<VM> {
            var type = cls.genericSuperclass
            while (type != null) {
                // At each parameterized supertype, the first type argument that is a BaseViewModel
                // class wins. For Main declared as BaseDbActivity<MainVm, ActivityMainBinding>,
                // the first level yields MainVm, and the binding argument fails the check. Type
                // variables are not Class objects, so they are passed over.
                if (type is ParameterizedType) {
                    type.actualTypeArguments.firstOrNull {
                        it is Class<*> && BaseViewModel::class.java.isAssignableFrom(it)
                    }?.let { return it as Class<VM> }
                    // For a class type, rawType is a Class, so the walk continues from that
                    // class's own superclass.
                    type = (type.rawType as Class<*>).genericSuperclass
                } else {
                    type = (type as Class<*>).genericSuperclass
                }
            }
            // When no level names a BaseViewModel subclass, the plain BaseViewModel is used.
            return BaseViewModel::class.java as Class<VM>
        }
    }
}
