/*
 * Binds home-screen album rows: item type 0 uses the grid layout and type 1 the list layout, and
 * each bind first splits on album_id. A positive album_id is a real album, drawn with its cover, a
 * shadow and, in list form, a four-column preview grid fed by AlbumImageAdapter. Any other id is
 * the add tile. Holders are recycled between both kinds of entry, so each branch resets the
 * visibility of the views it touches rather than relying on layout defaults.
 */
package com.selveVex.gjq.ui.activity

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selveVex.gjq.R
import com.selveVex.gjq.model.Album
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.cydario.baselib.other.dp2px
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.tri.loader.ZMImageLoader
import com.cydario.commonlib.widget.GridItemDecoration
import com.cydario.commonlib.widget.ShadowDrawable

class AlbumAdapter(val activity: Activity) : BaseMultiItemQuickAdapter<Album, BaseViewHolder>() {

    init {
        // Keys 0 and 1 are the itemType values that convert later compares against, and each one
        // maps to its own layout.
        addItemType(0, R.layout.item_home_album_grid)
        addItemType(1, R.layout.item_home_album_list)
    }

    override fun convert(holder: BaseViewHolder, item: Album) {
        val image = holder.getView<RoundedImageView>(R.id.iv_image)
        val tvAlbumName = holder.getView<TextView>(R.id.tv_album_name)
        val tvAlbumDesc = holder.getView<TextView>(R.id.tv_album_desc)
        tvAlbumDesc.visible()
        tvAlbumName.visible()
        if (item.album_id > 0) {
            ZMImageLoader.Builder().apply {
                target = image
                url = item.album_img
                // An album with no pictures shows the empty artwork while loading and on error;
                // any other count shows the default cover.
                placeholderResId = if (item.pic_count == 0) R.mipmap.empty_album else R.mipmap.default_album
                errorResId = if (item.pic_count == 0) R.mipmap.empty_album else R.mipmap.default_album
            }.build()
            if (item.album_img.isNullOrEmpty()) {
                image.setPadding(0, 0, 0, 0)
            } else {
                // The right and bottom 6dp padding leaves room for the shadow set just below,
                // whose last two arguments are the same 6dp.
                image.setPadding(0, 0, activity.dp2px(6), activity.dp2px(6))
                ShadowDrawable.setShadowDrawable(
                    image, Color.parseColor("#FFFFFF"),
                    0,
                    Color.parseColor("#44000000"),
                    activity.dp2px(4),
                    activity.dp2px(6), activity.dp2px(6)
                )
            }
            tvAlbumName.text = item.album_name
            if (item.itemType == 1) {
                // The divider is hidden only on the final row; with 3 albums, positions 0 and 1
                // show it and position 2 does not.
                holder.getView<View>(R.id.bottom_line).setKtxVisible(holder.layoutPosition < data.size - 1)
                holder.getView<View>(R.id.tv_album_files).visible()
                holder.getView<View>(R.id.tv_add_album).gone()
                // Shows pictures over total, for example 3 of 10 as "3/10".
                holder.setText(R.id.tv_album_files, "${item.pic_count}/${item.total_size}")
                tvAlbumDesc.text = "${item.user_desc}\n创建于：${item.create_time}"
                val mRecyclerView = holder.getView<RecyclerView>(R.id.mRecyclerView)
                if (item.pic_count <= 0 || item.album_plist.isNullOrEmpty()) {
                    mRecyclerView.gone()
                } else {
                    mRecyclerView.visible()
                    try {
                        // Each bind adds a decoration, so the previous one is removed first. On a
                        // fresh RecyclerView there is none, RecyclerView throws
                        // IndexOutOfBoundsException, and the empty catch swallows it.
                        mRecyclerView.removeItemDecorationAt(0)
                    } catch (e: Exception) {
                    }
                    mRecyclerView.layoutManager = GridLayoutManager(activity, 4)
                    mRecyclerView.addItemDecoration(
                        GridItemDecoration(
                            0,
                            activity.dp2px(12),
                            getKtxColor(R.color.white),
                            false
                        )
                    )
                    // Only the first four preview paths are shown, which fills one row of the
                    // four-column grid; with 7 paths, indices 0 to 3 are kept.
                    val list = if (item.album_plist!!.size > 4)
                        item.album_plist!!.subList(0, 4)
                    else item.album_plist!!
                    // A new adapter is built on every bind, with a mutable copy of the trimmed
                    // list as its data.
                    mRecyclerView.adapter = AlbumImageAdapter(list, R.layout.item_album_image, list.toMutableList())
                }
            } else {
                val ivSel = holder.getView<ImageView>(R.id.iv_sel)
                if (item.album_id > 0) {
                    ivSel.setKtxVisible(item.isSelect)
                    tvAlbumDesc.text = item.create_time.toString()
                }
            }
        } else {
            ZMImageLoader.Builder().apply {
                target = image
                // The add tile loads a local drawable resource instead of a URL and uses 5dp
                // shadow spacing instead of 6dp.
                url = R.mipmap.add_album
            }.build()
            image.setPadding(0, 0, activity.dp2px(5), activity.dp2px(5))
            ShadowDrawable.setShadowDrawable(
                image, Color.parseColor("#FFFFFF"),
                0,
                Color.parseColor("#44000000"),
                activity.dp2px(4),
                activity.dp2px(5), activity.dp2px(5)
            )
            if (item.itemType == 1) {
                // In list form the add tile shows only its add label and image, and hides the
                // name, preview grid, count and description a reused album holder may still carry.
                holder.getView<TextView>(R.id.tv_add_album).visible()
                tvAlbumName.gone()
                holder.getView<View>(R.id.mRecyclerView).gone()
                holder.getView<View>(R.id.tv_album_files).gone()
                holder.getView<View>(R.id.tv_album_desc).gone()
            } else {
                // A recycled holder may still show a picked album's mark.
                holder.getView<View>(R.id.iv_sel).gone()
                tvAlbumName.text = "新建相册"
                tvAlbumDesc.text = ""
            }
        }
    }
}
