/*
 * Tracks activities in a list: each one is added on creation and removed on destruction, once
 * BaseApp registers this object as lifecycle callbacks. finishActivity finishes the tracked
 * instances of one exact class. exitSystem finishes all of them, then kills the process.
 */
package com.cydario.baselib.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Process

/** The stack of live activities, registered by BaseApp. */
object KtxManager : Application.ActivityLifecycleCallbacks {
    private val activities = mutableListOf<Activity>()

    fun finishActivity(cls: Class<out Activity>) {
        // Compares exact runtime classes, so subclasses of cls keep running.
        activities.filter { it.javaClass == cls }.forEach { it.finish() }
    }

    fun finishAllActivity() {
        // Finishes from a copy, so the list may change while the loop runs.
        activities.toList().forEach { it.finish() }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}

/** Finishes every activity and ends the process. */
fun exitSystem() {
    KtxManager.finishAllActivity()
    Process.killProcess(Process.myPid())
}
