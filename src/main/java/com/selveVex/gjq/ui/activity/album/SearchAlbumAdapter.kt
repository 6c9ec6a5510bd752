/*
 * Binds each Album into a grid row. The cover is loaded into the rounded image when the builder's
 * build is called, and the name and creation time are written as text.
 */
package com.selveVex.gjq.ui.activity.album

import android.widget.TextView
import com.selveVex.gjq.R
import com.selveVex.gjq.model.Album
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.tri.loader.ZMImageLoader

class SearchAlbumAdapter(layoutResId: Int) :
    BaseQuickAdapter<Album, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: Album) {
        val rivCover = holder.getView<RoundedImageView>(R.id.rivCover)
        val tvName = holder.getView<TextView>(R.id.tvName)
        val tvTime = holder.getView<TextView>(R.id.tvTime)
        // The time view is made visible on every bind, so each row shows it whatever the layout's
        // default.
        tvTime.visible()
        ZMImageLoader.Builder().apply {
            target = rivCover
            url = item.album_img
            // Placeholder and error image always pick the same drawable: a pic_count of 0 gets
            // zombiemode for both, any other count gets defalultgdi.
            placeholderResId = if (item.pic_count == 0) R.drawable.zombiemode else R.drawable.defalultgdi
            errorResId = if (item.pic_count != 0) R.drawable.defalultgdi else R.drawable.zombiemode
        }.build()
        tvName.text = item.album_name
        // create_time is shown through toString, with no formatting.
        tvTime.text = item.create_time.toString()
    }
}
