/*
 * Supplies a new MainRepository on each call, as a function object.
 */
package com.selveVex.gjq.ui.viewmodule

import com.selveVex.gjq.http.MainRepository

object MainViewModelHttpHelperFactory : () -> MainRepository {
    override fun invoke(): MainRepository = MainRepository()
}
