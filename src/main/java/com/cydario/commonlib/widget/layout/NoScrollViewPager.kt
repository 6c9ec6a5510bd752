/*
 * A ViewPager that changes page only through code: touch and key input never change the page, and
 * setCurrentItem(item) animates only between neighbouring pages.
 */
package com.cydario.commonlib.widget.layout

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class NoScrollViewPager : ViewPager {
    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

    override fun setCurrentItem(item: Int) {
        // From page 2 to 3 the difference is 1, so the pager scrolls smoothly; from 0 to 3 it
        // jumps without animation.
        super.setCurrentItem(item, Math.abs(currentItem - item) == 1)
    }

    /**
     * Both touch methods return false, so children keep their touches while swipes on the pager
     * itself do nothing.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return false
    }

    override fun executeKeyEvent(event: KeyEvent): Boolean {
        return false
    }
}
