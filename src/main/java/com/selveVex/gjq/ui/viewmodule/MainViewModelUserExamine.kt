/*
 * Fetches user verification info, then passes the raw result to handleUserExamine on the main
 * thread.
 */
package com.selveVex.gjq.ui.viewmodule

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainViewModel.userExamine() {
    // 调用仓库层的接口，获取用户认证信息
    val result = httpHelper.getUserExamine()

    // 在主线程中处理认证结果
    withContext(Dispatchers.Main) {
        handleUserExamine(result)
    }
}
