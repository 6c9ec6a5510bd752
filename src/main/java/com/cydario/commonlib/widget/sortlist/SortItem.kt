package com.cydario.commonlib.widget.sortlist

/** An entry of a letter-sorted list: the item and its initial ("#" or "A" to "Z"). */
open class SortItem<T>(val item: T, private val firstLetter: String) {
    val value: T get() = item

    fun getData(): T = item

    fun getFirstLetter(): String = firstLetter
}
