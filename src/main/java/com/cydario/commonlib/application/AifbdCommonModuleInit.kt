package com.cydario.commonlib.application

import android.os.Build
import android.os.StrictMode
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.baselib.BaseApp
import com.cydario.commonlib.R
import com.cydario.commonlib.tri.refresh.ZMSmartRefreshLayout
import d.j.a.a
import d.j.a.f_2
import d.p.b.b.c_2

class AifbdCommonModuleInit : AifbdIModuleInit {
    override fun onInitAhead(application: BaseApp?): Boolean {
        f_2.a(object : a() {
            override fun isLoggable(priority: Int, tag: String?): Boolean {
                return application?.isDebug()!!
            }
        })
        c_2.b(application)
        if (Build.VERSION.SDK_INT >= 24) {
            StrictMode.VmPolicy.Builder().let {
                StrictMode.setVmPolicy(it.build())
                it.detectFileUriExposure()
            }
        }
        ZMSmartRefreshLayout.initHeaderFooter(R.color.color_f2f2f2, R.color.color_666666)
        LiveEventBus.config().autoClear(true).lifecycleObserverAlwaysActive(true)
        return false
    }
    override fun onInitLow(application: BaseApp?): Boolean {
        return false
    }
}
