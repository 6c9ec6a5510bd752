package com.cydario.commonlib.helper

import android.os.Environment
import com.cydario.baselib.BaseApp
import java.io.File

object DataCleanManager {
    /** The folder that this user's downloaded pictures go to. */
    @JvmStatic
    fun getPictureFile(userId: String): File {
        val context = BaseApp.getAppContext()
        val root = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir
        return File(root, userId).apply { mkdirs() }
    }
}
