/*
 * A single shared instance; initModuleAhead creates each class named in MODULES by reflection and
 * calls its onInitAhead.
 */
package com.cydario.commonlib.config

import com.cydario.baselib.BaseApp
import com.cydario.commonlib.application.AifbdIModuleInit

/** Runs the start-up hooks of the modules named in MODULES. */
class AifbdModuleLifecycleConfig private constructor() {

    fun initModuleAhead(application: BaseApp) {
        modules().forEach { it.onInitAhead(application) }
    }

    /**
     * Makes new instances on every call. Each listed class must exist, have a public no-argument
     * constructor and implement AifbdIModuleInit, or this throws.
     */
    private fun modules() = MODULES.map { Class.forName(it).newInstance() as AifbdIModuleInit }

    companion object {
        private val MODULES = listOf("com.cydario.commonlib.application.AifbdCommonModuleInit")
        private val instance = AifbdModuleLifecycleConfig()

        @JvmStatic
        fun getInstance() = instance
    }
}
