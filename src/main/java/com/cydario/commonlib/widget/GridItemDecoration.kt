package com.cydario.commonlib.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Gaps between the cells of a grid, filled with a colour; includeEdge gaps the outer sides too. */
class GridItemDecoration(
    private val hSpace: Int, private val vSpace: Int, @ColorInt color: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val position = parent.getChildAdapterPosition(view)
        if (position < 0) return
        val column = position % spanCount
        if (includeEdge) {
            outRect.left = hSpace - column * hSpace / spanCount
            outRect.right = (column + 1) * hSpace / spanCount
            if (position < spanCount) outRect.top = vSpace
            outRect.bottom = vSpace
        } else {
            outRect.left = column * hSpace / spanCount
            outRect.right = hSpace - (column + 1) * hSpace / spanCount
            if (position >= spanCount) outRect.top = vSpace
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val r = Rect()
            parent.layoutManager?.getDecoratedBoundsWithMargins(child, r)
            c.drawRect(r.left.toFloat(), r.top.toFloat(), child.left.toFloat(), r.bottom.toFloat(), paint)
            c.drawRect(child.right.toFloat(), r.top.toFloat(), r.right.toFloat(), r.bottom.toFloat(), paint)
            c.drawRect(child.left.toFloat(), r.top.toFloat(), child.right.toFloat(), child.top.toFloat(), paint)
            c.drawRect(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(), r.bottom.toFloat(), paint)
        }
    }
}
