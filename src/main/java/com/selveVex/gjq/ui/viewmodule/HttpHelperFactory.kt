/*
 * Supplies a new MainRepository on every call, usable as a plain function.
 */
package com.selveVex.gjq.ui.viewmodule

import com.selveVex.gjq.http.MainRepository

object HttpHelperFactory : () -> MainRepository {
    override fun invoke() = MainRepository()
}
