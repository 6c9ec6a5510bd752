// Part of the XPopup stand-in (see XPopup.kt): the animation names the app passes.
package com.lxj.xpopup.enums

enum class PopupAnimation { NoAnimation, ScaleAlphaFromCenter, TranslateFromBottom }
