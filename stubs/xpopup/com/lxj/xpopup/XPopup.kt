// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: a popup is a view laid
// over the activity's window, centred, at the bottom, or below the view it is attached to. Only
// the members the app calls.
package com.lxj.xpopup

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition

class XPopup {
    class Builder(private val context: Context) {
        private val info = PopupInfo()

        fun atView(view: View) = apply { info.atView = view }
        fun isRequestFocus(requestFocus: Boolean) = apply { info.isRequestFocus = requestFocus }
        fun hasShadowBg(hasShadowBg: Boolean) = apply { info.hasShadowBg = hasShadowBg }
        fun popupAnimation(animation: PopupAnimation) = apply { info.popupAnimation = animation }
        fun popupPosition(position: PopupPosition) = apply { info.popupPosition = position }
        fun maxWidth(maxWidth: Int) = apply { info.maxWidth = maxWidth }
        fun isDestroyOnDismiss(destroy: Boolean) = apply { info.isDestroyOnDismiss = destroy }
        fun dismissOnBackPressed(dismiss: Boolean) = apply { info.dismissOnBackPressed = dismiss }
        fun dismissOnTouchOutside(dismiss: Boolean) = apply { info.dismissOnTouchOutside = dismiss }

        fun asCustom(popupView: BasePopupView): BasePopupView {
            popupView.popupInfo = info
            return popupView
        }
    }
}
