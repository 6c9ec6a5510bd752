package com.cydario.commonlib.widget.sortlist

/** An entry of a letter-sorted list: the item and its initial ("#" or "A" to "Z"). */
open class SortItem<T>(val item: T, private val firstLetter: String) {
    fun getFirstLetter(): String = firstLetter
}
