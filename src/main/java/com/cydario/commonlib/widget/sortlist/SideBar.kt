package com.cydario.commonlib.widget.sortlist

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

/**
 * The letter index beside a sorted list: "#" then A to Z, one row each. Touching a letter that
 * the list holds (setExistMap) reports it and shows it in the text view given to setTextView.
 */
class SideBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 12 * resources.displayMetrics.scaledDensity
    }
    private var listener: OnTouchingLetterChangedListener? = null
    private var textView: TextView? = null
    private var exists: Map<String, Int> = emptyMap()
    private var chosen = -1

    fun setTextView(tv: TextView) {
        textView = tv
    }

    fun setOnTouchingLetterChangedListener(l: OnTouchingLetterChangedListener) {
        listener = l
    }

    fun setExistMap(map: HashMap<String, Int>) {
        exists = map
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val rowHeight = height.toFloat() / LETTERS.size
        LETTERS.forEachIndexed { i, letter ->
            paint.color = when {
                i == chosen -> Color.parseColor("#2F80ED")
                exists.containsKey(letter) -> Color.parseColor("#333333")
                else -> Color.parseColor("#BBBBBB")
            }
            canvas.drawText(letter, width / 2f, rowHeight * i + rowHeight * 0.75f, paint)
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val index = (event.y / height * LETTERS.size).toInt().coerceIn(0, LETTERS.size - 1)
        when (event.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                chosen = -1
                textView?.visibility = GONE
            }
            else -> if (index != chosen && exists.containsKey(LETTERS[index])) {
                chosen = index
                listener?.onTouchingLetterChanged(LETTERS[index])
                textView?.text = LETTERS[index]
                textView?.visibility = VISIBLE
            }
        }
        invalidate()
        return true
    }

    companion object {
        val LETTERS = listOf("#") + ('A'..'Z').map { it.toString() }
    }
}
