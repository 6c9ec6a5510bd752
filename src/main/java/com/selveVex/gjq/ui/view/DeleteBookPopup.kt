/*
 * A bubble popup that offers two actions on the friends currently selected in the BookViewModel's
 * list: end the friendship or add them to the blacklist. Either button gathers the selected Friend
 * items and shows a toast if there are none. Otherwise it opens a confirmation dialog, and that
 * dialog's confirm callback sends one comma-joined id string to the view model.
 */
package com.selveVex.gjq.ui.view

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import com.selveVex.gjq.R
import com.selveVex.gjq.model.Friend
import com.selveVex.gjq.ui.viewmodule.BookViewModel
import com.lxj.xpopup.core.BubbleAttachPopupView
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog

class DeleteBookPopup(context: Context, val viewModel: BookViewModel) :
    BubbleAttachPopupView(context) {


    override fun getImplLayoutId(): Int {
        return R.layout.popup_contact_book
    }

    /**
     * A type of 1 removes friends and any other value blacklists them; the selection is captured
     * here, so the confirm callback uses this list even after the popup closes.
     */
    private fun delete(type: Int) {
        val selected = mutableListOf<Friend>().apply {
            // Each element wraps a Friend in item, and only those with isSelect set are kept, in
            // list order.
            viewModel.data.forEach {
                it.run {
                    if (item.isSelect) {
                        this@apply.add(item)
                    }

                }

            }
        }
        if (selected.isEmpty()) {
            context.toast("请选择好友")
            return
        }
        //弹出一个信息确认窗口
        context.showMessageDialog(
            if (type == 1) "确认解除朋友关系吗？" else "确认将其加入黑名单吗？",
            if (type == 1) "您将不再出现在对方的通讯录中\n但对方不会得到通知" else "对方将无法添加您为好友\n并无法与您共处同一相册",
            okText = "确认", isCancel = true, event = object : ICustomDialog {
                override fun confirm() {
                    if (type == 1) {
                        // For example, selected friends with friendIDs 7 and 9 are sent as
                        // friendIds "7,9".
                        viewModel.delFriend(hashMapOf("friendIds" to selected.joinToString(",") {
                            it.friendID
                        }))
                    } else {
                        // Blacklisting sends member_id values rather than friendID.
                        viewModel.addBlack(hashMapOf("userIds" to selected.joinToString(",") {
                            it.member_id
                        }))
                    }
                }

                override fun cancel() {

                }

            }

        )
        // This is reached only with a non-empty selection, so with nothing selected the popup
        // stays open after the toast.
        dismiss()
    }


    override fun onCreate() {
        super.onCreate()
        findViewById<AppCompatTextView>(R.id.tv_delete_friend).setOnClickListener {
            delete(1)
        }
        findViewById<AppCompatTextView>(R.id.tv_blacklist).setOnClickListener {
            delete(2)
            dismiss()
        }
    }


}
