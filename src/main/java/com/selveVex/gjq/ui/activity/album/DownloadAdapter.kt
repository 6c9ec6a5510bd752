/*
 * Binds each Picture to a grid cell that shows its thumbnail and a selection mark, and flips
 * isSelect on tap. It keeps a reference to DownloadActivity so that a deselect also clears the
 * activity's select-all state and resets its button label.
 */
package com.selveVex.gjq.ui.activity.album

import android.widget.ImageView

import com.selveVex.gjq.R
import com.selveVex.gjq.model.Picture
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.tri.loader.ZMImageLoader

import kotlinx.android.synthetic.main.activity_download_album_layout.*

@Suppress("CAST_NEVER_SUCCEEDS")
class DownloadAdapter(val activity: DownloadActivity, layoutResId: Int) :
    BaseQuickAdapter<Picture, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: Picture) {
        val mIvThumb     = holder.getView<RoundedImageView>(R.id.mIvThumb)//图片
        val mIsSelect     = holder.getView<ImageView>(R.id.mIsSelect)

        // The check mark is visible only while the item is selected.
        mIsSelect.setKtxVisible(item.isSelect)

        // Loads the thumbnail from the picture's path and uses the loading image both as
        // placeholder and on failure.
        ZMImageLoader.Builder().apply {
            target = mIvThumb
            url = item.path
            placeholderResId = R.mipmap.loading//默认图片
            errorResId = R.mipmap.loading//加载失败显示的图片
        }.build()

        holder.itemView.setOnClickListener {
            item.isSelect =!item.isSelect

            // Only deselecting touches the select-all state; selecting every item by hand leaves
            // the flag and label unchanged.
            if (!item.isSelect){
                activity.isSelectAll = false
                activity.tvSelectAll.text = "全选"
            }

            // Redraws the whole list so the tapped cell's check mark reflects the new flag.
            notifyDataSetChanged()
        }
    }
}
