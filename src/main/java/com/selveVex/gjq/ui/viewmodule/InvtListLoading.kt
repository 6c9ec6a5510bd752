/*
 * Wraps model.showLoading so it can be invoked as a function object.
 */
package com.selveVex.gjq.ui.viewmodule

class InvtListLoading(private val model: BookViewModel) {

   operator fun invoke() {
        model.showLoading()
    }
}
