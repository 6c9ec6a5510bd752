/*
 * Binds each label string into an item_mine_lables row and shows the ivDelete icon only while
 * isEdit is true. Taps on that icon go to the adapter's child-click listener instead of the row
 * click.
 */
package com.cydario.commonlib.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.ext.setKtxVisible

/**
 * Description:标签Adapter
 *
 */

class LableAdapter(data : ArrayList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_mine_lables, data) {
    //是否编辑
    var isEdit = false
    init {
        addChildClickViewIds(R.id.ivDelete)
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.getView<TextView>(R.id.tvLable).text = item
        // isEdit is read only here, when a row is bound, so rows already on screen keep their old
        // icon state until they are bound again.
        holder.getView<View>(R.id.ivDelete).setKtxVisible(isEdit)
    }
}
