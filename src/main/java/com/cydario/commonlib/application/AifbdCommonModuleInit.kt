/*
 * Sets up the common module's early startup hooks. onInitAhead sends Logger output only while the
 * application reports isDebug, installs a VM policy on Android N and later, sets the refresh
 * header and footer colours, and configures LiveEventBus. onInitLow does no work, and both hooks
 * return false.
 */
package com.cydario.commonlib.application

import android.os.Build
import android.os.StrictMode
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.baselib.BaseApp
import com.cydario.commonlib.R
import com.cydario.commonlib.tri.refresh.ZMSmartRefreshLayout
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger

class AifbdCommonModuleInit : AifbdIModuleInit {
    override fun onInitAhead(application: BaseApp?): Boolean {
        Logger.addLogAdapter(object : AndroidLogAdapter() {
            override fun isLoggable(priority: Int, tag: String?): Boolean {
                // This is checked on every log call, so the debug flag is read live each time.
                return application?.isDebug()!!
            }
        })
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder().let {
                StrictMode.setVmPolicy(it.build())
                it.detectFileUriExposure()
            }
        }
        ZMSmartRefreshLayout.initHeaderFooter(R.color.color_f2f2f2, R.color.color_666666)
        // With these LiveEventBus options, the bus is cleared once it has no observers, and
        // observers get events even when their lifecycle is not active.
        LiveEventBus.config().autoClear(true).lifecycleObserverAlwaysActive(true)
        return false
    }
    override fun onInitLow(application: BaseApp?): Boolean {
        return false
    }
}
