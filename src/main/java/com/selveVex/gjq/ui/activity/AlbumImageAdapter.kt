/*
 * Binds each preview path in an album's list row to an ImageView, with the default album artwork
 * as both placeholder and error image; the rows come from the data list passed to
 * BaseQuickAdapter.
 */
package com.selveVex.gjq.ui.activity

import android.widget.ImageView
import com.selveVex.gjq.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.commonlib.tri.loader.ZMImageLoader

class AlbumImageAdapter(val list: List<String>, layoutId: Int, data: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutId, data) {
    override fun convert(holder: BaseViewHolder, item: String) {
        ZMImageLoader.Builder().apply {
            target = holder.getView<ImageView>(R.id.ivImage)
            url = item
            placeholderResId = R.mipmap.default_album
            errorResId = R.mipmap.default_album
        }.build()
    }
}
