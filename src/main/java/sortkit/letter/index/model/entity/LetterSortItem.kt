package sortkit.letter.index.model.entity

import com.cydario.commonlib.widget.sortlist.SortItem

/** The sort-list entry under the name FriendAdapter uses. */
typealias LetterSortItem<T> = SortItem<T>
