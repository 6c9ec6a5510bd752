/*
 * Collapses AppBarLayout offset callbacks into three states and calls onStateChanged only when the
 * state differs from the last one seen. Offset 0 is EXPANDED, an absolute offset at or beyond
 * totalScrollRange is COLLAPSED, and anything between is IDLE; with a range of 300, offsets -300
 * and -150 give COLLAPSED and IDLE.
 */
package com.cydario.commonlib.widget

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener{
    /**
     * Starts as IDLE, so a first offset in the middle range fires no callback.
     */
    private var mCurrentState = State.IDLE
    enum class State {
        EXPANDED, //展开状态
        COLLAPSED, //折叠状态
        IDLE //中间状态
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        if (verticalOffset == 0) {
            if (mCurrentState != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED)
            }
            mCurrentState = State.EXPANDED
        } else if (abs(verticalOffset) >= appBarLayout.totalScrollRange) {
            if (mCurrentState != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED)
            }
            mCurrentState = State.COLLAPSED
        } else {
            if (mCurrentState != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE)
            }
            mCurrentState = State.IDLE
        }
    }

    abstract fun onStateChanged(appBarLayout: AppBarLayout, state: State)

}
