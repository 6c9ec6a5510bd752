/*
 * A settings screen that shows the logged-in user's avatar, name, signature and storage use, and
 * opens other screens from its rows. It fills the views at once from the locally held user and
 * then asks the view model for fresh data. Fresh data reaches the screen by two routes: the view
 * model's uiState, and a "update_user_info_event" on the event bus. Both routes pass the User to
 * updateInfo, which redraws every user view.
 */
package com.selveVex.gjq.ui.activity.set

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.Observer

import com.selveVex.gjq.R
import com.selveVex.gjq.ui.activity.MainActivity
import com.selveVex.gjq.ui.activity.book.AddressBookActivity
import com.selveVex.gjq.ui.viewmodule.SettingViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.makeramen.roundedimageview.RoundedImageView
import com.cydario.baselib.base.activity.BaseActivity
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.file.getFormatFileSize
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.model.User
import com.cydario.commonlib.tri.loader.ZMImageLoader

import common.util.format.number.NumberFormatUtils

import java.io.Serializable

class SettingActivity : BaseActivity<SettingViewModel>(){

    override fun getLayoutId(): Int = R.layout.activity_setting

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setToolBar(ToolBarOptions().apply { titleString = "设置" })

        findViewById<RelativeLayout>(R.id.userLayout).setOnClickListener {
            startActivity<ChangeUserInfoActivity>()
        }
        findViewById<TextView>(R.id.tvItem1).setOnClickListener {
            startActivity<MainActivity>("isEdit" to true)
        }
        findViewById<TextView>(R.id.tvItem2).setOnClickListener {
            startActivity<AddressBookActivity>("type" to 2)
        }
        findViewById<TextView>(R.id.tvItem3).setOnClickListener {
            startActivity<PrivateInfoActivity>()
        }
        findViewById<TextView>(R.id.tvItem4).setOnClickListener {
            startActivity<AboutActivity>()
        }
        // The stored user is shown before the request, so the screen has content while it waits; a
        // null user leaves the layout's defaults.
        val user = loginUserInfo()
        updateInfo(user)

        mViewModel.getUserInfo()
    }

    override fun createObserver() {
        // The observer is bound to this activity's lifecycle, so events are delivered only while
        // the screen is active.
        LiveEventBus.get("update_user_info_event", User::class.java).observe(this, {
            updateInfo(it)
        })
        mViewModel.uiState.observe(this, Observer {
            // One state can hold both a user and an error; each non-null part is handled in turn.
            it.getUserInfo?.apply {
                updateInfo(this)
            }
            it.showError?.apply {
                toast(this)
            }
        })
    }

    // Opens the given activity, putting each pair into the intent as an extra of the matching type
    private inline fun <reified T : Activity> startActivity(vararg params: Pair<String, Any?>) {
        val intent = Intent(this, T::class.java)
        // Branches are checked in order and the first match wins. A value of any unlisted type, or
        // null, matches nothing and is left out of the intent without notice.
        for ((name, value) in params) {
            when (value) {
                is Int -> intent.putExtra(name, value)
                is Byte -> intent.putExtra(name, value)
                is Char -> intent.putExtra(name, value)
                is Short -> intent.putExtra(name, value)
                is Boolean -> intent.putExtra(name, value)
                is Long -> intent.putExtra(name, value)
                is Float -> intent.putExtra(name, value)
                is Double -> intent.putExtra(name, value)
                is String -> intent.putExtra(name, value)
                is CharSequence -> intent.putExtra(name, value)
                is Serializable -> intent.putExtra(name, value)
                is Parcelable -> intent.putExtra(name, value)
                is Array<*> -> intent.putExtra(name, value as Serializable)
                is ArrayList<*> -> intent.putExtra(name, value)
                is BooleanArray -> intent.putExtra(name, value)
                is ByteArray -> intent.putExtra(name, value)
                is ShortArray -> intent.putExtra(name, value)
                is CharArray -> intent.putExtra(name, value)
                is IntArray -> intent.putExtra(name, value)
                is LongArray -> intent.putExtra(name, value)
                is FloatArray -> intent.putExtra(name, value)
                is DoubleArray -> intent.putExtra(name, value)
                is Bundle -> intent.putExtra(name, value)
                is Intent -> intent.putExtra(name, value)
            }
        }
        // This calls the platform's startActivity(Intent) overload, not this helper, because the
        // argument is an Intent.
        startActivity(intent)
    }

    /**
     * Does nothing for a null user.
     */
    private fun updateInfo(user: User?){
        user?.apply {
            val builder = ZMImageLoader.Builder()
            builder.target = findViewById<RoundedImageView>(R.id.ivHeader)
            builder.url = head_portrait2
            // This drawable is shown when the avatar URL fails to load.
            builder.errorResId = R.drawable.header
            builder.build()

            // The template writes the text "null" when the field is null.
            findViewById<TextView>(R.id.tvName).text="$nickname"
            findViewById<TextView>(R.id.tvInfo).text="${signature}"

            // Both amounts are multiplied by 1024×1024 before being formatted as file sizes.
            val progress = use_space*1024.0*1024.0
            val maxProgress = space*1024.0*1024.0
            // The percentage is computed from the raw amounts. For example, use_space 512 and
            // space 1024 give 50.
            findViewById<TextView>(R.id.tvSalc).text = "${NumberFormatUtils.formatDecimal((use_space/space*100))}%"

            // progress ÷ (max ÷ 100) gives the percentage again, and toInt cuts off the fraction,
            // so 33.9 becomes 33.
            findViewById<ProgressBar>(R.id.myProgressbar).progress = (progress/(maxProgress/100)).toInt()

            // toLong drops the fractional bytes. The two formatted sizes are joined with "/", and
            // every space is removed from the result.
            findViewById<TextView>(R.id.tvProgress).text = (progress.toLong().getFormatFileSize()+"/"+maxProgress.toLong().getFormatFileSize()).replace(" ","")
        }
    }

}
