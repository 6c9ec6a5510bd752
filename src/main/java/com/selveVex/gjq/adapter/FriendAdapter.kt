/*
 * Binds friend rows in a letter-sorted list, showing each row's avatar, name and an info line
 * whose controls depend on the view model's type. getPositionForSection finds the first row in a
 * given letter section so a caller can jump to it. convert reads viewModel.type on every bind:
 * type 3 shows an add-friend button, type 4 shows a blacklist date, other types show the shared
 * album count, and any positive type allows a selection mark.
 */
package com.selveVex.gjq.adapter

import android.widget.ImageView
import android.widget.TextView
import com.selveVex.gjq.R
import com.selveVex.gjq.model.Friend
import com.selveVex.gjq.ui.viewmodule.BookViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.commonlib.helper.DateUtils
import com.cydario.commonlib.helper.ext.invisible
import com.cydario.commonlib.helper.ext.loginPhone
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.tri.loader.ZMImageLoader
import com.cydario.commonlib.widget.sortlist.SortItem
import java.util.Locale

class FriendAdapter(data: MutableList<SortItem<Friend>>,
                    val viewModel: BookViewModel,)  : BaseQuickAdapter<SortItem<Friend>, BaseViewHolder>(R.layout.cell_friends_list, data){
    /**
     * 根据分组首字母获取该分组第一项的位置，未找到时返回 -1
     */
    fun getPositionForSection(section: Int): Int {
        // Linear scan in list order, so the first match wins. For example, section 65 matches a
        // row whose first letter is 'a' or 'A', since the letter is uppercased before its
        // character code is compared.
        for (i in 0 until itemCount) {
            val sortStr = data[i].getFirstLetter().uppercase(Locale.getDefault())
            val firstChar = sortStr[0].code
            if (firstChar == section) {
                return i
            }
        }
        return -1
    }


    override fun convert(holder: BaseViewHolder, item: SortItem<Friend>) {
        val model = item.item
        ZMImageLoader.Builder().apply {
            target = holder.getView(R.id.headImageView)
            url = model.head_portrait2
            placeholderResId = R.mipmap.ic_default_head
            errorResId = R.mipmap.ic_default_head
        }.build()

        val addFriendTV = holder.getView<TextView>(R.id.addFriendTV)
        if (viewModel.type == 3) {
            // The button shows only when is_friend is 0 or 2 and the row's mobile differs from the
            // logged-in phone, so it never appears on the user's own row.
            addFriendTV.setKtxVisible((model.is_friend == 0 || model.is_friend == 2)
                                    && model.mobile != loginPhone)

            addFriendTV.setOnClickListener {
                viewModel.addFriend(hashMapOf("type" to "1", "mobile" to  model.mobile.toString()))
            }
            // An is_friend of 2 gets the sent label on a grey background, and every other value
            // gets the add label on the coloured background.
            if (model.is_friend == 2){
                addFriendTV.text = "已发送"
                addFriendTV.setBackgroundResource(R.drawable.bg_button_solid_gainsboro_3)
            }else{
                addFriendTV.text = "添加好友"
                addFriendTV.setBackgroundResource(R.drawable.bg_button_solid_f09d4e_3)
            }
        }

        val selectImageView = holder.getView<ImageView>(R.id.selectImageView)
        // Invisible keeps the icon's space, so the row layout does not shift when the selection
        // changes.
        if (viewModel.type > 0 && model.isSelect){
            selectImageView.visible()
        }else{
            selectImageView.invisible()
        }
        holder.setText(R.id.nameTV, model.nickname.toString())
        if (viewModel.type == 4){
            // add_time is multiplied by 1000 before it is formatted as year and month.
            holder.setText(R.id.infoTV, "${model.signature}\n${DateUtils.dateString(model.add_time*1000, "yyyy年MM月")}进入黑名单"
            )
        }else{
            holder.setText(R.id.infoTV, "${model.signature}\n与您共享${model.share_album_num}个相册"
            )
        }
    }
}
