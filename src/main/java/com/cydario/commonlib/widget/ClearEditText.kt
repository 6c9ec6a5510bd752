package com.cydario.commonlib.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText

/** An EditText whose end drawable, shown while it holds text, clears it when tapped. */
class ClearEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private val clearIcon: Drawable? = compoundDrawablesRelative[2]

    init {
        updateIcon()
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = updateIcon()
        })
    }

    private fun updateIcon() {
        val d = compoundDrawablesRelative
        setCompoundDrawablesRelativeWithIntrinsicBounds(
            d[0], d[1], if (text.isNullOrEmpty()) null else clearIcon, d[3]
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val icon = compoundDrawablesRelative[2]
        if (icon != null && event.action == MotionEvent.ACTION_UP &&
            event.x >= width - paddingEnd - icon.bounds.width()
        ) {
            setText("")
            return true
        }
        return super.onTouchEvent(event)
    }
}
