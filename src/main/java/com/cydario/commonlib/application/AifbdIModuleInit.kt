package com.cydario.commonlib.application

import com.cydario.baselib.BaseApp

/** A module's start-up hooks, called by AifbdModuleLifecycleConfig. */
interface AifbdIModuleInit {
    fun onInitAhead(application: BaseApp?): Boolean

    fun onInitLow(application: BaseApp?): Boolean
}
