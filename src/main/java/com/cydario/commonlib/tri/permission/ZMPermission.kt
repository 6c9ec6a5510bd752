package com.cydario.commonlib.tri.permission

import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable

/** Asks for runtime permissions; the observable gives whether all of them were granted. */
class ZMPermission(private val activity: FragmentActivity) {

    fun request(vararg permissions: String): Observable<Boolean> = Observable.create { emitter ->
        if (permissions.all {
                ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
            }) {
            emitter.onNext(true)
            emitter.onComplete()
            return@create
        }
        val key = "zm_permission_${System.nanoTime()}"
        activity.activityResultRegistry.register(key,
            ActivityResultContracts.RequestMultiplePermissions()) { result ->
            emitter.onNext(result.values.all { it })
            emitter.onComplete()
        }.launch(arrayOf(*permissions))
    }
}
