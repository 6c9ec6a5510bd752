package com.cydario.commonlib.tri.permission

import android.Manifest

object PermissionConstant {
    object Group {
        val CAMERA = arrayOf(Manifest.permission.CAMERA)
    }
}
