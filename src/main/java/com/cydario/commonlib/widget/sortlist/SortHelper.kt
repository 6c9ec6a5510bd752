package com.cydario.commonlib.widget.sortlist

import net.sourceforge.pinyin4j.PinyinHelper

object SortHelper {

    /** The initial of text: its first Latin letter, or the pinyin initial of a Chinese one, or "#". */
    @JvmStatic
    fun initialOf(text: String?): String {
        val c = text?.trim()?.firstOrNull() ?: return "#"
        val letter = if (c.code < 128) c else
            PinyinHelper.toHanyuPinyinStringArray(c)?.firstOrNull()?.firstOrNull() ?: '#'
        return letter.uppercaseChar().takeIf { it in 'A'..'Z' }?.toString() ?: "#"
    }

    /**
     * Wraps each item of list with the initial of key(item), sorted by initial ("#" first) then
     * key, and counts in exists how many items each initial has.
     */
    @JvmStatic
    fun <T> buildSortList(list: List<T>, exists: HashMap<String, Int>, key: (T) -> String): List<SortItem<T>> {
        val items = list.map { SortItem(it, initialOf(key(it))) }
            .sortedWith(compareBy({ SideBar.LETTERS.indexOf(it.getFirstLetter()) }, { key(it.item) }))
        items.forEach { exists[it.getFirstLetter()] = (exists[it.getFirstLetter()] ?: 0) + 1 }
        return items
    }
}
