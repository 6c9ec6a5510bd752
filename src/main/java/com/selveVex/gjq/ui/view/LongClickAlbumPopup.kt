/*
 * A bottom sheet of actions for one album, used to change its picture, download it, invite
 * contacts, leave the shared album or cancel. onCreate first stores the album on the MainViewModel
 * and then wires each button, and every action closes the sheet. Invite and exit both compare the
 * album's user_id with the current user's id, so only the creator may invite and the creator may
 * not leave.
 */
package com.selveVex.gjq.ui.view

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.selveVex.gjq.R
import com.selveVex.gjq.model.Album
import com.selveVex.gjq.ui.activity.album.DownloadActivity
import com.selveVex.gjq.ui.activity.book.AddressBookActivity
import com.selveVex.gjq.ui.viewmodule.MainViewModel
import com.lxj.xpopup.core.BottomPopupView
import com.cydario.commonlib.helper.ext.getUserId
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.widget.dialog.showMessageDialog

class LongClickAlbumPopup(context: Context, val viewModel: MainViewModel,var model: Album) :
    BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.popup_long_album
    }

    override fun onCreate() {
        super.onCreate()
        //设置model
        viewModel.model = model
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
        //设置修改照片
        findViewById<TextView>(R.id.tv_population).setOnClickListener {
            viewModel.selectImage(context)
            dismiss()
        }
        //下载相册
        findViewById<TextView>(R.id.tv_download).setOnClickListener {
            // The cast requires the popup to be built with an AppCompatActivity context; any other
            // Context throws ClassCastException.
            val activity = context as AppCompatActivity
            val intent = Intent(activity, DownloadActivity::class.java)
            intent.putExtra("albumId", model.album_id)
            activity.startActivity(intent)
            dismiss()
        }
        //邀请
        findViewById<TextView>(R.id.tv_invite).setOnClickListener {
            // Non-creators get a toast and the sheet stays open, because the return skips dismiss.
            if (model.user_id != getUserId()){
                context.toast("非相册创建者，无法邀请")
                return@setOnClickListener
            }
            val activity = context as AppCompatActivity
            val intent = Intent(activity, AddressBookActivity::class.java)
            intent.putExtra("type", 1)
            intent.putExtra("albumId", model.album_id)
            // Request code 110 lets the host activity recognise this result; type 1 and albumId
            // travel as extras.
            activity.startActivityForResult(intent, 110)
            dismiss()
        }
        //退出共享相册
        findViewById<TextView>(R.id.tv_exit).setOnClickListener {
            // The sheet closes before the branch, so the creator sees the explanation dialog
            // without it.
            dismiss()
            if (model.user_id == getUserId()){
                context.showMessageDialog(
                    okText = "确定",
                    msg = "若要删除该相册,请进入左上角->工具页->相册",
                    title = "相册创建者无法退出共享相册",
                    isCancel = true,
                    event = null
                )
                return@setOnClickListener
            }
            // Non-creators leave the album through delAlbum; for example, album id 42 is sent as
            // albumIds "42".
            viewModel.delAlbum(hashMapOf("albumIds" to model.album_id.toString()))
        }
    }

}
