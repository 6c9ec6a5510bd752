// Part of the XPopup stand-in (see XPopup.kt). A popup fills the activity's window: its content,
// inflated from getImplLayoutId() on the first show(), is placed by the subclass's gravity over
// an optional shadow; a tap outside the content or Back dismisses it unless the builder said no.
package com.lxj.xpopup.core

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition

class PopupInfo {
    var atView: View? = null
    var isRequestFocus = true
    var hasShadowBg = true
    var popupAnimation: PopupAnimation? = null
    var popupPosition: PopupPosition? = null
    var maxWidth = 0
    var isDestroyOnDismiss = false
    var dismissOnBackPressed = true
    var dismissOnTouchOutside = true
}

abstract class BasePopupView(context: Context) : FrameLayout(context) {
    var popupInfo = PopupInfo()
    private var created = false
    protected lateinit var contentView: View
    var isShow = false
        private set

    open fun getImplLayoutId(): Int = 0

    protected open fun onCreate() {}

    protected open fun onDismiss() {}

    /** Where the content sits in the window. */
    protected open fun contentGravity(): Int = Gravity.CENTER

    /** Places the content once the popup is in the window; the gravity is used otherwise. */
    protected open fun placeContent(params: LayoutParams) {}

    fun show(): BasePopupView {
        val activity = findActivity(context) ?: return this
        if (!created) {
            contentView = LayoutInflater.from(context).inflate(getImplLayoutId(), this, false)
            addView(contentView)
            created = true
            onCreate()
        }
        val params = LayoutParams(contentView.layoutParams ?: LayoutParams(-2, -2))
        params.gravity = contentGravity()
        if (popupInfo.maxWidth > 0) params.width = popupInfo.maxWidth
        placeContent(params)
        contentView.layoutParams = params
        contentView.isClickable = true
        setBackgroundColor(if (popupInfo.hasShadowBg) Color.parseColor("#7F000000") else 0)
        setOnClickListener { if (popupInfo.dismissOnTouchOutside) dismiss() }
        isFocusableInTouchMode = true
        (parent as? ViewGroup)?.removeView(this)
        (activity.window.decorView as ViewGroup).addView(this, -1, -1)
        requestFocus()
        isShow = true
        return this
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            if (popupInfo.dismissOnBackPressed) dismiss()
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    open fun dismiss() {
        if (!isShow) return
        isShow = false
        (parent as? ViewGroup)?.removeView(this)
        onDismiss()
    }

    private fun findActivity(context: Context): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> findActivity(context.baseContext)
        else -> null
    }
}

/** A popup in the middle of the window. */
abstract class CenterPopupView(context: Context) : BasePopupView(context)

/** A popup along the bottom of the window, as wide as the window. */
abstract class BottomPopupView(context: Context) : BasePopupView(context) {
    override fun contentGravity() = Gravity.BOTTOM

    override fun placeContent(params: LayoutParams) {
        params.width = LayoutParams.MATCH_PARENT
    }
}

/**
 * A popup just below the view given to the builder's atView, moved left as far as it needs to lie
 * inside the window.
 */
abstract class AttachPopupView(context: Context) : BasePopupView(context) {
    override fun contentGravity() = Gravity.TOP or Gravity.START

    override fun placeContent(params: LayoutParams) {
        val anchor = popupInfo.atView ?: return
        val location = IntArray(2)
        anchor.getLocationInWindow(location)
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val width = if (params.width > 0) params.width else contentView.measuredWidth
        params.leftMargin = minOf(location[0], anchor.rootView.width - width).coerceAtLeast(0)
        params.topMargin = location[1] + anchor.height
    }
}

abstract class BubbleAttachPopupView(context: Context) : AttachPopupView(context)
