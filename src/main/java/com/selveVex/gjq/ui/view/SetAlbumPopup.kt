/*
 * A bubble menu offering upload, download and invite actions for the album held in
 * AddAlbumViewModel. Upload is handed to the view model. Download and invite start activities for
 * result with request codes 111 and 110, so the context must be an AppCompatActivity that handles
 * those results. Each action closes the menu afterwards, and the putExtras helper fills those
 * intents from name-value pairs.
 */
package com.selveVex.gjq.ui.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import com.selveVex.gjq.R
import com.selveVex.gjq.ui.activity.album.DownloadActivity
import com.selveVex.gjq.ui.activity.book.AddressBookActivity
import com.selveVex.gjq.ui.viewmodule.AddAlbumViewModel
import com.lxj.xpopup.core.BubbleAttachPopupView
import com.cydario.commonlib.helper.ext.userId
import com.cydario.commonlib.helper.logger.toast
import java.io.Serializable

class SetAlbumPopup(context: Context,val viewModel: AddAlbumViewModel):BubbleAttachPopupView(context) {

    override fun getImplLayoutId(): Int =R.layout.popup_set_album

    override fun onCreate() {
        super.onCreate()
        findViewById<AppCompatTextView>(R.id.tv_upload).setOnClickListener {
            viewModel.selectImage(context)
            dismiss()
        }
        findViewById<AppCompatTextView>(R.id.tv_download).setOnClickListener {
            // More than one entry is needed because the last item of listData is left out: with 4
            // items the first 3 are sent, and with 1 item the toast is shown instead.
            if (viewModel.listData.size>1) {
                // The sublist is only a view of listData, so it is copied into a new ArrayList and
                // the extra holds a detached snapshot.
                val list = ArrayList(viewModel.listData.subList(0, viewModel.listData.size - 1))
                val activity = context as AppCompatActivity
                val intent = Intent(activity, DownloadActivity::class.java)
                    .putExtras("list" to list)
                activity.startActivityForResult(intent, 111)
            }else{
                context.toast("本相册还没有上传图片哦~")
            }
            dismiss()
        }
        findViewById<AppCompatTextView>(R.id.tv_invite).setOnClickListener {
            // Only a user whose id equals the album's album_user gets to the address book; others
            // see the not-creator toast.
            if (viewModel.albumModel?.album_user!=userId){
                context.toast("非相册创建者，无法邀请")
            } else if (viewModel.albumModel==null){
                context.toast("请先输入相册名称以完成创建")
            } else {
                val activity = context as AppCompatActivity
                val intent = Intent(activity, AddressBookActivity::class.java)
                    .putExtras(
                        "type" to 1
                    )
                // Opens the address book with type 1 as an Int extra, and its result comes back
                // under request code 110.
                activity.startActivityForResult(intent, 110)
            }
            dismiss()
        }
    }
}

// Puts each pair into the intent, picking the putExtra overload by the value's type; unsupported values are skipped
private fun Intent.putExtras(vararg params: Pair<String, Any?>): Intent {
    for ((name, value) in params) {
        // Branches are tried in order and the first match wins, so an ArrayList, being
        // Serializable, is stored through the Serializable overload, while a null value matches
        // nothing and is skipped.
        when (value) {
            is Int -> putExtra(name, value)
            is Byte -> putExtra(name, value)
            is Char -> putExtra(name, value)
            is Short -> putExtra(name, value)
            is Boolean -> putExtra(name, value)
            is Long -> putExtra(name, value)
            is Float -> putExtra(name, value)
            is Double -> putExtra(name, value)
            is String -> putExtra(name, value)
            is CharSequence -> putExtra(name, value)
            is Serializable -> putExtra(name, value)
            is Parcelable -> putExtra(name, value)
            is Array<*> -> putExtra(name, value as Serializable)
            is ArrayList<*> -> putExtra(name, value)
            is BooleanArray -> putExtra(name, value)
            is ByteArray -> putExtra(name, value)
            is ShortArray -> putExtra(name, value)
            is CharArray -> putExtra(name, value)
            is IntArray -> putExtra(name, value)
            is LongArray -> putExtra(name, value)
            is FloatArray -> putExtra(name, value)
            is DoubleArray -> putExtra(name, value)
            is Bundle -> putExtra(name, value)
            is Intent -> putExtra(name, value)
        }
    }
    return this
}
