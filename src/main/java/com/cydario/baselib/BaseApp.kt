package com.cydario.baselib

import android.app.Application
import android.content.Context
import com.cydario.baselib.lifecycle.KtxManager
import com.tencent.mmkv.MMKV

/**
 * The application base: it keeps the application context, initialises MMKV (which Prefs reads)
 * and tracks the activities for KtxManager.
 */
open class BaseApp : Application() {
    private var debug = false

    override fun onCreate() {
        super.onCreate()
        context = this
        MMKV.initialize(this)
        registerActivityLifecycleCallbacks(KtxManager)
    }

    fun isDebug(): Boolean = debug

    fun setDebug(debug: Boolean) {
        this.debug = debug
    }

    companion object {
        private var context: Context? = null

        @JvmStatic
        fun getAppContext(): Context = context!!

        val appContext: Context?
            @JvmName("appContextOrNull") get() = context
    }
}
