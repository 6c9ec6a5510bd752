/*
 * Wraps SmartRefreshLayout with a fluent Builder that applies a fixed set of pull-to-refresh
 * defaults and exposes chainable setters. build() creates a Builder around this layout, applies
 * the defaults inside apply, and returns that Builder so callers can keep chaining, for example
 * adding a listener or calling isLoadMore() for a footer. Separately, initHeaderFooter registers
 * process-wide header and footer creators with theme colours. build() still installs its own
 * ClassicsHeader on the instance it is called on.
 */
package com.cydario.commonlib.tri.refresh

import android.content.Context
import android.util.AttributeSet

import androidx.annotation.ColorRes

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 *description: SmartRefreshLayout 的扩展
 */
class ZMSmartRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SmartRefreshLayout(context, attrs) {

    /** 初始化一些默认配置 */
    fun build() = Builder(this).apply {
        // Drag rate is pull height over finger travel, so 0.5 turns a 100 px finger move into a 50
        // px pull.
        setDragRate(0.5f)
        setReboundDuration(200)
        setDisableContentWhenRefresh(true) // 刷新时是否禁止列表的操作
        setDisableContentWhenLoading(false) // 加载时是否禁止列表的操作
        setEnableFooterFollowWhenNoMoreData(true) // 没有更多数据时 Footer 跟随内容
        // Sets a ClassicsHeader directly on this layout with a zero finish duration, rather than
        // relying on the default header creator.
        val header = ClassicsHeader(context)
        header.setFinishDuration(0)
        setRefreshHeader(header)
        // A rate of 1 means the pull must reach the full header or footer height to trigger; a 60
        // px header triggers at 60 px.
        setHeaderTriggerRate(1f)
        setFooterTriggerRate(1f)
    }

    companion object {
        /**
         *
         * 初始化全局RefreshLayout布局
         *
         * @param colorBg 背景颜色 like [R.color.themeColor]
         * @param colorText 文字、进度颜色 like[R.color.white]
         * @param header 自定义顶部样式，用法 {return YourHeader() } like [MaterialHeader]
         * @param footer 自定义底部样式，用法 {return YourFooter() } like[ClassicsFooter]
         *
         */
        fun initHeaderFooter(
            @ColorRes colorBg: Int, @ColorRes colorText: Int,
            header: (() -> RefreshHeader?)? = null,
            footer: (() -> RefreshFooter?)? = null
        ) {
            // Both creators are registered statically on SmartRefreshLayout, so they serve any
            // layout that needs a default header or footer, not only this subclass. The header
            // creator also sets the layout's primary colours each time it runs.
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
                layout.setPrimaryColorsId(colorBg, colorText)
                // Falls back to ClassicsHeader when no header lambda is given or the lambda
                // returns null; the footer creator below follows the same rule with a drawable
                // size of 20.
                header?.invoke() ?: ClassicsHeader(
                    context
                )
            }
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
                footer?.invoke() ?: ClassicsFooter(context).setDrawableSize(20F)
            }

        }
    }

    /**
     * Each setter forwards to refreshLayout and returns this Builder through apply, so calls chain
     * in any order; later calls overwrite earlier ones, including the defaults from build().
     */
    class Builder(var refreshLayout: ZMSmartRefreshLayout) {

        fun setOnRefreshListener(refreshListener: OnRefreshListener) =
            apply { refreshLayout.setOnRefreshListener(refreshListener) }

        /** 初始化加载更多的样式 */
        fun isLoadMore() = apply {
            // A fresh ClassicsFooter with the Translate spinner style is set on the layout,
            // independent of any footer creator registered in initHeaderFooter.
            val footerView: RefreshFooter = ClassicsFooter(refreshLayout.context).setSpinnerStyle(
                SpinnerStyle.Translate
            )
            refreshLayout.setRefreshFooter(footerView)
        }

        fun setOnRefreshLoadMoreListener(loadMoreListener: OnRefreshLoadMoreListener) =
            apply { refreshLayout.setOnRefreshLoadMoreListener(loadMoreListener) }

        /** 设置主题颜色 */
        fun setPrimaryColorsId(@ColorRes vararg primaryColorId: Int) =
            apply { refreshLayout.setPrimaryColorsId(*primaryColorId) }

        /** 设置阻尼 -> 拉动高度 / 手指移动距离 */
        fun setDragRate(rate: Float) = apply { refreshLayout.setDragRate(rate) }

        /** 设置回弹动画时长 */
        fun setReboundDuration(duration: Int) = apply { refreshLayout.setReboundDuration(duration) }

        /** 设置触发刷新距离 -> 与高度比例 */
        fun setHeaderTriggerRate(rate: Float) = apply { refreshLayout.setHeaderTriggerRate(rate) }

        /** 设置触发加载距离 -> 与高度比例 */
        fun setFooterTriggerRate(rate: Float) = apply { refreshLayout.setFooterTriggerRate(rate) }

        /** 设置全部加载结束后 -> Footer 是否跟随内容 */
        fun setEnableFooterFollowWhenNoMoreData(enable: Boolean) =
            apply { refreshLayout.setEnableFooterFollowWhenNoMoreData(enable) }

        /** 设置加载时是否禁止列表的操作 */
        fun setDisableContentWhenLoading(disable: Boolean) =
            apply { refreshLayout.setDisableContentWhenLoading(disable) }

        /** 设置刷新时是否禁止列表的操作 */
        fun setDisableContentWhenRefresh(disable: Boolean) =
            apply { refreshLayout.setDisableContentWhenRefresh(disable) }
    }
}
