/*
 * Binds each found Friend to a row. It loads the avatar with a fallback image, shows the name, the
 * signature and the shared album count, and styles an add-friend button from is_friend. A tap
 * marks the model as pending and asks the owning ScanResultActivity's view model to send a
 * request. The row's look changes only when that activity redraws the list after addFriend reports
 * success.
 */
package com.selveVex.gjq.ui.activity.book

import android.widget.TextView
import com.selveVex.gjq.R
import com.selveVex.gjq.model.Friend
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.commonlib.helper.ext.isKtxVisible
import com.cydario.commonlib.helper.ext.loginPhone
import com.cydario.commonlib.tri.loader.ZMImageLoader

class ScanResultAdapter(
    private val activity: ScanResultActivity, layoutResId: Int
) :
    BaseQuickAdapter<Friend, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, model: Friend) {
        val builder = ZMImageLoader.Builder()
        builder.setTarget(helper.getView(R.id.im_head_avatar))
        builder.setUrl(model.head_portrait2)
        builder.setPlaceholderResId(R.mipmap.head_portrait)
        builder.setErrorResId(R.mipmap.head_portrait)
        builder.build()

        val tvFriend = helper.getView<TextView>(R.id.tvFriend)
        // Shown for non-friends and pending requests, never for the logged-in user
        tvFriend.isKtxVisible = (model.is_friend == 0 || model.is_friend == 2) && model.mobile != loginPhone
        // Only the value 2 gets the gray "sent" style. Every other value gets the blue add style,
        // even where the button is hidden.
        if (model.is_friend == 2) {
            tvFriend.text = "已发送"
            tvFriend.setBackgroundResource(R.drawable.shape_btn_gray)
        }else{
            tvFriend.text = "添加好友"
            tvFriend.setBackgroundResource(R.drawable.shape_btn_blue)
        }
        helper.setText(R.id.tvName, model.nickname.toString())
        helper.setText(
            R.id.tvSign,
            "${model.signature}\n与您共享${model.share_album_num}个相册"
        )

        tvFriend.setOnClickListener {
            // Setting this before the request means the redraw after success finds the model
            // already pending.
            model.is_friend = 2
            // The mobile sent is the number the activity was started with, not the row's own
            // mobile field.
            activity.mViewModel.addFriend(
                hashMapOf(
                    "type" to "1",
                    "mobile" to activity.phone.toString()

                )
            )
        }
    }
}
