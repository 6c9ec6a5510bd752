/*
 * Shows a swipeable onboarding guide: one full-page ImageView is built per guide image and handed
 * to a pager adapter, and the enter button appears only on the last page. Tapping it starts
 * LaunchActivity and closes the guide.
 */
package com.selveVex.gjq

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.cydario.baselib.base.activity.BaseActivity
import com.cydario.baselib.base.viewmodel.BaseViewModel
import com.cydario.baselib.other.setStatusTopImmer
import com.cydario.commonlib.adapter.AdvAdapter
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.visible
import kotlinx.android.synthetic.main.activity_guide.*

class GuideActivity : BaseActivity<BaseViewModel>() {
    // The list order is the page order, and the page-change check treats index 2 as the last page,
    // which matches these three entries.
    private var guideImgs = listOf<Int>(
        R.mipmap.guide_1,
        R.mipmap.guide_2,
        R.mipmap.guide_3
    )
    override fun getLayoutId(): Int {
        return R.layout.activity_guide
    }



    override fun createObserver() {

    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        var pages: MutableList<View> = ArrayList()
        for (img in guideImgs) {
            val iv = ImageView(this@GuideActivity)
            // FIT_XY stretches each image to fill the page, ignoring its aspect ratio.
            iv.scaleType = ImageView.ScaleType.FIT_XY
            iv.setImageResource(img)
            pages.add(iv)
        }

        val pagerAdapter = AdvAdapter(pages)
        mViewPager.adapter = pagerAdapter

        btnGo.setOnClickListener {
            goHome()
            // Finishing the guide removes it from the back stack, so pressing back from
            // LaunchActivity does not return here.
            finish()
        }

        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // For example, swiping from page 1 to page 2 shows btnGo, and swiping back to page 1
            // hides it again with gone, which also frees its layout space.
            override fun onPageSelected(position: Int) {
                // 只在最后一页显示进入按钮
                if (position == 2) {
                    btnGo.visible()
                } else {
                    btnGo.gone()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
    }

    override fun setStatus() {
        setStatusTopImmer()
    }

    private fun goHome() {
        startActivity(Intent(this, LaunchActivity::class.java))
    }

}
