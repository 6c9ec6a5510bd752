/*
 * Shows images full screen in a swipeable pager. It reads image URLs from the "list" extra, the
 * first page from "position", and the placeholder from "defAvatar". It builds one page view per
 * URL and loads it with Glide. The title shows "current/total", a tap closes the screen, and a
 * long press opens SaveImagePopup for the current URL.
 */
package com.cydario.commonlib.application

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.cydario.baselib.base.activity.BaseActivity
import com.cydario.baselib.base.viewmodel.BaseViewModel
import com.cydario.baselib.other.setStatusColor
import com.cydario.commonlib.R
import com.cydario.commonlib.adapter.AdvAdapter
import com.cydario.commonlib.widget.SaveImagePopup
import com.cydario.commonlib.widget.TouchImageView
import com.bumptech.glide.Glide
import com.lxj.xpopup.XPopup
import kotlinx.android.synthetic.main.activity_look_big_image_layout.*

/**
 * 描述:   全屏查看图片
 *
 */
class LookBigImageActivity : BaseActivity<BaseViewModel>() {

    private var imags: MutableList<String>? = null
    private var position = 0
    private var adapter: AdvAdapter? = null
    val list = ArrayList<View>()
    private var defAvatar = 0

    override fun onViewCreated(savedInstanceState: Bundle?) {
        // This is an unchecked cast, so the extra must hold a list of strings. If it is absent,
        // the result is null and the screen finishes.
        imags = this.intent.getSerializableExtra("list") as MutableList<String>?
        position = this.intent.getIntExtra("position", 0)
        defAvatar = this.intent.getIntExtra("defAvatar", R.mipmap.base_def_avatar)
        item_title_back_layout.setOnClickListener { finish() }
        mViewPager.setOnClickListener { finish() }
        // finish() does not return from this method, so the listeners below are still attached on
        // the null path.
        if (imags == null) {
            finish()
        } else {
            // Every page is inflated and starts loading up front, so n URLs mean n Glide requests
            // at once.
            for (imageBean in imags!!) {
                val imageView =
                    LayoutInflater.from(this).inflate(R.layout.base_image_layout, null)
                val matrixImageView =
                    imageView.findViewById<TouchImageView>(R.id.matrixImageView)
                Glide.with(this).load(imageBean).centerInside()
                    .placeholder(defAvatar).error(defAvatar).into(matrixImageView)
                list.add(imageView)
                matrixImageView.setOnClickListener { finish() }
            }
            adapter = AdvAdapter(list)
            mViewPager.adapter = adapter
            mViewPager.currentItem = position
            // The page listener is only added below, so setting currentItem does not call
            // onPageSelected, and the title must be set here by hand.
            title()
        }
        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageSelected(page: Int) {
                // position is kept up to date for the title and for the long-press popup, which
                // opens with imags[position].
                position = page
                title()
            }

            override fun onPageScrolled(page: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        mViewPager.setOnLongClickListener(object : View.OnLongClickListener{
            override fun onLongClick(v: View?): Boolean {
                XPopup.Builder(this@LookBigImageActivity)
                    .asCustom(SaveImagePopup(
                        this@LookBigImageActivity,
                        imags!![position])).show()

                // Returning false leaves the long press unconsumed.
                return false
            }
        })
    }

    override fun createObserver() {
    }

    override fun initData() {
    }

    override fun setStatus() {
        setStatusColor(this, R.color.color_000000, false, 0.2f)
    }

    /**
     * 修改标题
     */
    fun title() {
        // For example, position 0 with 5 images shows "1/5".
        item_title_name.text = "${(position + 1)}/${imags!!.size}"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_look_big_image_layout
    }
}
