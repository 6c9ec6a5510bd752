package com.cydario.baselib.base.viewmodel

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel() {

    /** Bound to the back buttons: finishes the activity that shows v. */
    fun backClick(v: View) {
        var context: Context? = v.context
        while (context is ContextWrapper && context !is Activity) context = context.baseContext
        (context as? Activity)?.finish()
    }

    /** A new repository of type T. */
    inline fun <reified T : Any> createHttpHelper(): T = T::class.java.newInstance()
}
