package com.cydario.commonlib.widget.sortlist

interface OnTouchingLetterChangedListener {
    fun onTouchingLetterChanged(s: String)
}
