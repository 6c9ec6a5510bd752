package com.cydario.commonlib.widget

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.View

/** A rounded background with a drop shadow, set on a view with setShadowDrawable. */
class ShadowDrawable(
    private val bgColor: Int, private val shapeRadius: Int, shadowColor: Int,
    private val shadowRadius: Int, private val offsetX: Int, private val offsetY: Int
) : Drawable() {
    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = bgColor
        setShadowLayer(shadowRadius.toFloat(), offsetX.toFloat(), offsetY.toFloat(), shadowColor)
    }
    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = bgColor }
    private val rect = RectF()

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        rect.set(
            (bounds.left + shadowRadius - offsetX).toFloat(), (bounds.top + shadowRadius - offsetY).toFloat(),
            (bounds.right - shadowRadius - offsetX).toFloat(), (bounds.bottom - shadowRadius - offsetY).toFloat()
        )
    }

    override fun draw(canvas: Canvas) {
        canvas.drawRoundRect(rect, shapeRadius.toFloat(), shapeRadius.toFloat(), shadowPaint)
        canvas.drawRoundRect(rect, shapeRadius.toFloat(), shapeRadius.toFloat(), bgPaint)
    }

    override fun setAlpha(alpha: Int) {
        shadowPaint.alpha = alpha
        bgPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        shadowPaint.colorFilter = colorFilter
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    companion object {
        @JvmStatic
        fun setShadowDrawable(
            view: View, bgColor: Int, shapeRadius: Int, shadowColor: Int, shadowRadius: Int,
            offsetX: Int, offsetY: Int
        ) {
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            view.background = ShadowDrawable(bgColor, shapeRadius, shadowColor, shadowRadius, offsetX, offsetY)
        }
    }
}
